/*
 * Receives the outcome of push notification registration and unregistration and turns each into an
 * analytics event, a RegistrationStatus persisted through NotificationsManager and, on errors, a
 * toast. The success paths only log and persist the completed status. The error paths pick a
 * WILL_RETRY or FATAL_FAILURE status from the canRetry flag and the REGISTERING or UNREGISTERING
 * state. Toasts are posted through a Handler created with the object, so they run on the thread
 * that constructed it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.apps.common.c2dm.C2dmClient;
import com.google.android.apps.common.c2dm.RegistrationState2;
import com.google.android.apps.shopper.R;

/**
 * Callback for push notification registration/unregistration.
 */
public class NotificationRegistrationCallback implements C2dmClient {
  
  // Log tag
  private static final String TAG = "NotificationRegistrationCallback";
  
  /**
   * Handler() binds to the looper of the constructing thread, so this object must be created on a
   * thread that has a looper, such as the main thread.
   */
  private final Handler handler = new Handler();
  
  /**
   * Package-visible so that ToastRunnable shows its toast with this context instead of the one
   * passed to onRegistrationError.
   */
  final Context context;
  
  public NotificationRegistrationCallback(Context context) {
    this.context = context;
  }

  @Override
  public void onRegistrationError(Context context, Object registrar, boolean canRetry, String errorText, 
      RegistrationState2 state) {
    assert state != null;
    assert state == RegistrationState2.REGISTERING || state == RegistrationState2.UNREGISTERING;
    
    // When canRetry is true a WILL_RETRY status is recorded, and NotificationsManager.register()
    // and unregister() treat that status as already handled and skip their work.
    if (canRetry) {
      switch (state) {
        case REGISTERING:
          Analytics.exceptionTracker.registrationFailed.logRegistrationFailure(
              RegistrationFailure.RECOVERABLE_FAILURE);
          broadcastStatus(RegistrationStatus.REGISTRATION_ERROR_WILL_RETRY);
          showToast(R.string.preferences_notifications_registration_fail_with_retry_message);
          break;
        case UNREGISTERING:
          Analytics.exceptionTracker.deregistrationFailed.logDeregistrationFailure(
              RegistrationFailure.RECOVERABLE_FAILURE);
          broadcastStatus(RegistrationStatus.DEREGISTRATION_ERROR_WILL_RETRY);
          showToast(R.string.preferences_notifications_deregistration_fail_with_retry_message);
          break;
        default:
          Log.e(TAG, "invalid error context passed to onRegistrationError()");
          // should never happen
          break;
      }
    } else {
      // Without the retry option, the failure is not recoverable
      switch (state) {
        case REGISTERING:
          Analytics.exceptionTracker.registrationFailed.logRegistrationFailure(
              RegistrationFailure.NON_RECOVERABLE_FAILURE);
          // Persisting a fatal registration status also makes NotificationsManager set the enabled
          // preference back to false; a fatal deregistration sets it to true.
          broadcastStatus(RegistrationStatus.REGISTRATION_ERROR_FATAL_FAILURE);
          showToast(R.string.preferences_notifications_registration_fail_no_retry_message);
          break;
        case UNREGISTERING:
          Analytics.exceptionTracker.deregistrationFailed.logDeregistrationFailure(
              RegistrationFailure.NON_RECOVERABLE_FAILURE);
          broadcastStatus(RegistrationStatus.DEREGISTRATION_ERROR_FATAL_FAILURE);
          showToast(R.string.preferences_notifications_deregistration_fail_no_retry_message);
          break;
        default:
          Log.e(TAG, "invalid error context passed to onRegistrationError()");
          // should never happen
          break;
      }
    }
    
  }

  /**
   * The success path for registration, called with the registration id.
   */
  @Override
  public void onRegistrationSuccess(Object registrar, String registrationId) {
    Analytics.exceptionTracker.registrationCompleted.logEvent();
    broadcastStatus(RegistrationStatus.REGISTRATION_COMPLETE);
  }

  /**
   * The success path for unregistration.
   */
  @Override
  public void onUnregistrationCompleted(Object registrar) {
    Analytics.exceptionTracker.deregistrationCompleted.logEvent();
    broadcastStatus(RegistrationStatus.DEREGISTRATION_COMPLETE);
  }

  private void broadcastStatus(RegistrationStatus status) {
    NotificationsManager manager = NotificationsManager.getInstance(context);
    manager.setRegistrationStatus(status);
  }
  
  private void showToast(int messageStringId) {
    handler.post(new ToastRunnable(this, messageStringId));
  }
}
