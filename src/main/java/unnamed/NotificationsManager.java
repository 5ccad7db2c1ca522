package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.apps.common.c2dm.C2dmRegistrar;
import com.google.android.apps.shopper.GoogleDomains;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.auth.UserAccountManager;
import com.google.android.apps.shopper.util.PreferenceUtil;

/**
 * Class to manage user push notifications.
 */
public final class NotificationsManager implements SettingsChangeListener {

  /* package */ Context context;

  /**
   * A lazily created singleton without synchronization. It assumes that getInstance is called from
   * one thread.
   */
  private static NotificationsManager instance;

  /**
   * Currently running task to fetch the user alert settings from the shopper server.
   * Only one instance of the task should be running at a time.
   */
  /* package */ NotificationSettingsTask currentTask;

  private NotificationsManager(Context context) {
    this.context = context;

    if (isSdkSupported()) {
      C2dmRegistrar.start(context);
    }
  }

  public static NotificationsManager getInstance(Context context) {
    if (instance == null) {
      // The application context is kept so that the singleton does not hold an Activity.
      instance = new NotificationsManager(context.getApplicationContext());
    }

    return instance;
  }

  /**
   * Check to determine if the user can register for notifications
   *
   * @return true if the user can register for notifications
   */
  public boolean canRegister() {
    // All four conditions must hold. Sign-in and service availability are checked live on each
    // call.
    return isSdkSupported() && ShopperApplication.isNotJapanLocale() &&
        ServiceRegistry.getInstance(context).isAvailable() &&
        UserAccountManager.getInstance(context).isSignedIn();
  }

  /**
   * Check to determine if the c2dm framework is supported in this sdk version.
   *
   * @return true if the c2dm framework is supported for this version
   */
  private static boolean isSdkSupported() {
    // This requires an SDK level strictly above ECLAIR_MR1 (7), so level 8 or higher.
    return GoogleDomains.getSdkVersion() > Build.VERSION_CODES.ECLAIR_MR1;
  }

  /**
   * Register for notifications.
   */
  public void register() {
    RegistrationStatus status = getRegistrationStatus();
    // A pending retry counts as registered so that the same request is not queued twice. A null or
    // fatal status proceeds to register.
    if (status == RegistrationStatus.REGISTRATION_COMPLETE ||
        status == RegistrationStatus.REGISTRATION_ERROR_WILL_RETRY) {
      // Apparently we have already successfully registered with the
      // server.
      return;
    }

    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

    String account = preferences.getString(
        "preferences_notifications_robot_account",
        "notifications@service.example");
    // The preference value is used when set; otherwise the default account string is used.
    C2dmRegistrar.register(context, account);
  }

  /**
   * Unregister for notifications. If not already registered, this is a no-op.
   */
  public void unregister() {
    RegistrationStatus status = getRegistrationStatus();
    // The same guard as in register(): a completed or retrying deregistration is not repeated.
    if (status == RegistrationStatus.DEREGISTRATION_COMPLETE ||
        status == RegistrationStatus.DEREGISTRATION_ERROR_WILL_RETRY) {
      // Already unregistered successfully.
      return;
    }

    C2dmRegistrar.unregister(context);
  }

  /**
   * @return {@link RegistrationStatus}, or {@code null} if no server interaction has started
   */
  public RegistrationStatus getRegistrationStatus() {
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    String preferenceName = PreferenceUtil.accountKey(
        context, "saved_notification_registration_modification_status");
    String valueName = sharedPreferences.getString(preferenceName, null);
    RegistrationStatus result = null;
    if (valueName != null) {
      try {
        // An unknown stored name, for example one left from a renamed constant, is treated as no
        // status at all.
        result = RegistrationStatus.valueOf(valueName);
      } catch (IllegalArgumentException iae) {
        Log.e("NotificationsManager",
            "Invalid persisted value for " + RegistrationStatus.class.getSimpleName() + " : " +
            valueName);

        // Keep going with the null result
      }
    }

    return result;
  }

  /**
   * Saves the user's registration status.
   *
   * @param status the status
   */
  public void setRegistrationStatus(RegistrationStatus status) {
    String preferenceName = PreferenceUtil.accountKey(
        context, "saved_notification_registration_modification_status");
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    // commit() writes synchronously before the preference is adjusted below.
    preferences.edit().putString(preferenceName, status.name()).commit();

    // If the modification is a fatal failure (either registration or
    // deregistration), we adjust our saved preference to reflect the
    // current situation.
    switch (status) {
      // A failed deregistration means the device is still registered, so the switch is set back
      // on. A failed registration sets it off.
      case DEREGISTRATION_ERROR_FATAL_FAILURE:
        setEnabledPreference(true);
        break;
      case REGISTRATION_ERROR_FATAL_FAILURE:
        setEnabledPreference(false);
        break;
      default:
        // Do nothing
        break;
    }
  }

  /**
   * Set the enabled/disabled state of the alerts preference.
   *
   * @param enabled true if notifications should be enabled
   */
  private void setEnabledPreference(boolean enabled) {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    preferences.edit().putBoolean(getEnabledPreferenceKey(), enabled).commit();
  }

  @Override
  public void onSettingsChanged() {
    fetchSettings();
  }

  @Override
  public void onAccountChanged() {
    fetchSettings();
  }

  private void fetchSettings() {
    // Settings are fetched only when the user has never set the enabled preference, so an explicit
    // user choice is never overridden.
    if (canRegister() && !PreferenceUtil.hasAccountPreference(
        context, PreferenceManager.getDefaultSharedPreferences(context),
        "preferences_prefix_notifications_enabled")) {
      if (currentTask != null) {
        // Cancel any existing task to ensure only one is running at once.
        currentTask.cancel(true);
      }
      // Replacing the field first means that only the newest task is tracked. A cancelled task's
      // onPostExecute does not run.
      currentTask = new NotificationSettingsTask(this);
      currentTask.execute();
    }
  }

  String getEnabledPreferenceKey() {
    return PreferenceUtil.accountKey(context, "preferences_prefix_notifications_enabled");
  }

}
