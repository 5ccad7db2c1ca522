package unnamed;

import android.widget.Toast;

/**
 * Runnable for showing a toast, to be used for handlers.
 */
final class ToastRunnable implements Runnable {
  private int messageId;
  private NotificationRegistrationCallback callback;
  
  ToastRunnable(NotificationRegistrationCallback callback, int messageId) {
    this.callback = callback;
    this.messageId = messageId;
  }

  @Override
  public void run() {
    // Uses the callback's stored context, not the context passed to onRegistrationError.
    Toast.makeText(callback.context, messageId, Toast.LENGTH_SHORT).show();
  }
}
