/*
 * Turns a C2DM message into a status-bar notification that opens the vouchers screen, and also
 * stores the message with the app's notification center. The intent extras supply the title,
 * summary, offer data and uri, and only the "featured_offer" type is accepted. Any
 * IllegalArgumentException raised while building the notification is caught and logged, so a bad
 * message is dropped without crashing the receiver.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.apps.common.c2dm.MessageHandler;
import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.offers.VouchersActivity;

/**
 * Handles a Notification c2dm message.
 */
public final class OfferNotificationReceiver implements MessageHandler {

  // Log tag.
  private static final String TAG = "NotificationC2dMessageCallback";

  @Override
  public void onMessage(Context context, Intent intent) {
    String title = intent.getStringExtra("title");
    String summary = intent.getStringExtra("summary");
    String geoToken = intent.getStringExtra("geo_token");
    String offerSource = intent.getStringExtra("offer_source");
    String offerId = intent.getStringExtra("offer_id");
    String uri = intent.getStringExtra("uri");

    try {
      long when = System.currentTimeMillis();

      // Check overall notification type
      String offerTypeStr = intent.getStringExtra("type");
      OfferType offerType;
      // The incoming type string maps to an OfferType. Any other value, including a missing type
      // (null), is logged and aborts the message.
      if ("featured_offer".equals(offerTypeStr)) {
        offerType = OfferType.VOUCHER;
      } else {
        Log.e(TAG, "invalid offer type " + offerTypeStr);
        throw new IllegalArgumentException();
      }

      // Get notification icon
      int iconResourceId = 0;
      switch (offerType) {
        case VOUCHER:
          iconResourceId = R.drawable.icon_status_bar_notify_offer_of_the_day;
          break;
        default:
          Log.e(TAG, "no icon for offer type " + offerType.name());
          throw new IllegalArgumentException();
      }

      Notification notification = new Notification(iconResourceId, title, when);

      Intent contentIntent = null;

      switch (offerType) {
        case VOUCHER:
          contentIntent = VouchersActivity.createIntent(
              context, Analytics.exceptionTracker.notificationViewed);
          contentIntent.putExtra("geo_token_extra", geoToken);
          contentIntent.putExtra("expected_offer_source_extra", offerSource);
          contentIntent.putExtra("expected_offer_id_extra", offerId);
          break;
        default:
          Log.e(TAG, "no content activity for offer type " + offerType.name());
          throw new IllegalArgumentException();
      }

      // The timestamp is set as the action so that each PendingIntent differs under
      // Intent.filterEquals. Without it, FLAG_UPDATE_CURRENT would overwrite the extras of an
      // earlier notification's PendingIntent that shares request code 0.
      contentIntent.setAction("" + when);

      PendingIntent contentPendingIntent = PendingIntent.getActivity(
          context, 0 /* requestCode unused */, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);

      notification.setLatestEventInfo(context, title, summary, contentPendingIntent);
      // Auto-cancel removes the notification from the bar once the user taps it.
      notification.flags |= Notification.FLAG_AUTO_CANCEL;

      // Sound and vibration.
      notification.defaults |= Notification.DEFAULT_SOUND;
      notification.defaults |= Notification.DEFAULT_VIBRATE;

      NotificationManager notificationManager = (NotificationManager) context.getSystemService(
          Context.NOTIFICATION_SERVICE);

      // Multiple offer-of-the-day notifications by tag will update.
      String notificationTag =
          offerType.name() + "|" + geoToken;

      // The tag plus id 1 identify the notification, so a new message with the same type and geo
      // token replaces the old one. For example, the tag is "VOUCHER|abc", and a null geo token
      // gives "VOUCHER|null".
      notificationManager.notify(notificationTag, 1, notification);

      // The message also joins the notifications the app keeps, under the offer's id.
      com.google.android.apps.shopper.notifications.NotificationCenter.get(context).store(
          unnamed.Notification.of(offerId != null ? offerId : "" + when, offerTypeStr, title,
              summary, null, uri, when));

      // Logged only after the notification is posted and stored; an exception earlier in the
      // method skips this event.
      Analytics.exceptionTracker.messageReceived.logEvent();
    } catch (IllegalArgumentException e) {
      Log.e(TAG, "Could not process a C2DM message due to an exception " + e.getMessage());
    }
  }
}
