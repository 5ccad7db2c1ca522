package com.google.android.apps.shopper.offers;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.shopper.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import unnamed.Detail3;
import unnamed.CachedOffer;
import unnamed.InvalidProtocolBufferException;
import unnamed.Dimensions;
import unnamed.MessageProto;
import unnamed.NearbyType;
import unnamed.Quota;
import unnamed.VoucherState;

/**
 * Utility methods for offer messages.
 */
public final class OfferUtils {

  /**
   * Checks if a given offer is in state {@link VoucherState#SAVED}.
   *
   * @param offer The offer to check.
   *
   * @return {@code true} if the offer is in state {@link VoucherState#SAVED}.
   */
  public static boolean isSavedOffer(CachedOffer offer) {
    // A deserialization failure is logged and reported as not saved rather than thrown to the
    // caller.
    boolean retval = false;
    try {
      // The type check runs first, so getSavedOffer is only called for offers of the saved type.
      retval = offer.getType() == NearbyType.SAVED_OFFER
          && offer.getSavedOffer().getStatus() == VoucherState.SAVED;
    } catch (InvalidProtocolBufferException e) {
      Log.w("OfferUtils", "Error deserializing saved offer:", e);
    }
    return retval;
  }

  /**
   * Extracts a barcode URL from the quota image of an offer message, if present.
   *
   * @param message the message to extract the barcode from.
   *
   * @return a URL for an image containing the barcode, or null if none is
   *         present.
   */
  public static String getBarcodeUrl(MessageProto message) {
    String barcodeUrl = null;

    // Sources are tried in order: image URL, secondary URL, generated barcode from the data, then
    // the hint.
    Quota quota = message.getQuota();
    if (quota != null) {
      Detail3 image = quota.getHints();
      if (image.hasName()) {
        barcodeUrl = image.getName();
      } else if (image.hasTag()) {
        barcodeUrl = image.getTag();
      } else if (quota.hasContents()) {
        // The barcode data is URI-encoded so characters such as an ampersand cannot break the
        // query string.
        barcodeUrl = "https://shopper.example/coupons/barcode?cht=bcc128&chs=300x200"
            + "&chl=" + Uri.encode(quota.getContents());
      }
    }

    // An empty hint yields no URL, so the method may still return null.
    if (barcodeUrl == null && message.getHint().length() > 0) {
      barcodeUrl = "https://shopper.example/coupons/barcode?cht=bcc128&chs=300x200"
          + "&chl=" + Uri.encode(message.getHint());
    }

    return barcodeUrl;
  }

  /**
   * Extracts the expiry date of a coupon.
   *
   * @param date The expiry date.
   *
   * @return The millisecond date of expiry.
   */
  public static long getExpiryMillis(Dimensions date) {
    // Width, height and depth hold year, one-based month and day. Calendar months are zero-based,
    // so the minus one is needed; 2012, 3, 15 gives 15 March 2012 at 23:59:59 local time.
    return new GregorianCalendar(date.getWidth(), date.getHeight() - 1,
        date.getDepth(), 23, 59, 59).getTimeInMillis();
  }

  /**
   * Formats a date for display to the user.
   *
   * @param millis Date in milliseconds since the Epoch.
   *
   * @return The formatted date.
   */
  public static String formatDate(long millis) {
    // The result uses the default locale and time zone.
    return DateFormat.getDateInstance().format(new Date(millis));
  }

  /** Displays an expiration date (or redemption date for saved offers). */
  public static void showExpiry(Context context, TextView expiryView,
      String expiryString, boolean isExpiry) {
    // Expiry date.
    expiryView.setVisibility(expiryString != null ? View.VISIBLE : View.GONE);
    // A null string hides the view and leaves its old text and color untouched.
    if (expiryString != null) {
      String label = context.getString(
          isExpiry ? R.string.offers_expires_date : R.string.offers_redeem_date,
          expiryString);
      expiryView.setText(Html.fromHtml(label));
      // Expiry dates use the expiring-soon color, and redemption dates use the normal expiry
      // color.
      if (isExpiry) {
        expiryView.setTextColor(context.getResources().getColor(
            R.color.offer_expiring_soon_text));
      } else {
        expiryView.setTextColor(context.getResources().getColor(
            R.color.offer_expiry_text));
      }
    }
  }
}
