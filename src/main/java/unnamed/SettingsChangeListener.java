package unnamed;

import com.google.android.apps.shopper.auth.AccountChangeListener;

/**
 * Notified when the settings of the app's services change, and when the account changes.
 */
public interface SettingsChangeListener extends AccountChangeListener {
  /**
   * Called after the services the app depends on have changed their state.
   */
  void onSettingsChanged();
}
