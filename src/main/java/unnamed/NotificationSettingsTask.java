/*
 * Fetches the server's notification consent settings on a background thread. On the main thread it
 * then applies the default they carry, but only when the user can register and no account
 * preference exists yet. NotificationsManager creates and cancels this task and keeps it in
 * currentTask, and the task clears that field when it finishes.
 */
package unnamed;

import android.os.AsyncTask;
import android.preference.PreferenceManager;

import com.google.android.apps.shopper.auth.UserAccountManager;
import com.google.android.apps.shopper.util.PreferenceUtil;

import java.io.IOException;

/**
 * Task to fetch the user alert settings from the shopper server.
 */
final class NotificationSettingsTask extends AsyncTask<Void, Void, ConsentSettings> {

  private NotificationsManager notificationsManager;

  NotificationSettingsTask(NotificationsManager notificationsManager) {
    super();
    this.notificationsManager = notificationsManager;
  }

  @Override
  protected ConsentSettings doInBackground(Void... voids) {
    return loadSettings();
  }

  @Override
  protected void onPostExecute(ConsentSettings result) {
    // Cleared first so that a later fetchSettings() starts a fresh task instead of cancelling this
    // finished one.
    notificationsManager.currentTask = null;

    if (result != null && notificationsManager.canRegister() &&
        !PreferenceUtil.hasAccountPreference(
            notificationsManager.context,
            PreferenceManager.getDefaultSharedPreferences(notificationsManager.context),
            "preferences_prefix_notifications_enabled")) {
      switch (result.getMode()) {
        case ENABLE_BY_DEFAULT:
        // ASK_USER falls through and is treated the same as ENABLE_BY_DEFAULT: the preference is
        // set to true and registration starts.
        case ASK_USER:

          // Enable the preference and register.
          PreferenceManager.getDefaultSharedPreferences(notificationsManager.context)
              .edit()
              .putBoolean(notificationsManager.getEnabledPreferenceKey(), true)
              .commit();

          notificationsManager.register();
          Analytics.exceptionTracker.defaultEnabledState.autoEnable.logEvent();
          break;

        case DISABLE_BY_DEFAULT:
          // Explicitly set the preference to false.
          PreferenceManager.getDefaultSharedPreferences(notificationsManager.context)
            .edit().putBoolean(notificationsManager.getEnabledPreferenceKey(), false).commit();

          // Now, unregister.
          notificationsManager.unregister();
          Analytics.exceptionTracker.defaultEnabledState.autoDisable.logEvent();
          break;

        default:
          // Reached for any mode other than the three listed; the exception is thrown on the main
          // thread from onPostExecute.
          throw new IllegalArgumentException("unrecognixed action " + result.getMode());
      }
    }
  }

  /**
   * Load the notification settings from the shopper server.
   *
   * @return {@link ConsentSettings}, or {@code null} if unavailable
   */
  private ConsentSettings loadSettings() {
    ProtoMessage request = ProtoMessage.newBuilder().setAck(Ack.newBuilder()).build();

    try {
      ProtoBundle response = ApiClient.getInstance(notificationsManager.context).
          sendRequest(request, Analytics.deviceTracker.settingsRequest,
              ApiClient.defaultChecker);

      // Logged as soon as the request returns, even when the response holds no scope entry and
      // null is returned.
      Analytics.deviceTracker.settingsLogger.settingsFetchSucceeded.log();

      return (response != null && response.getScopeCount() > 0) ? response.getScope(0) : null;
    } catch (AuthException authException) {
      // An auth failure signs the account out before logging. In that case, and on IO or parse
      // errors, the method falls through to return null.
      UserAccountManager.getInstance(notificationsManager.context).signOut();
      Analytics.deviceTracker.settingsLogger.settingsFetchFailed.log();
    } catch (IOException | ParseException ioException) {
      // Ignored; null is returned below
    }

    return null;
  }

}
