/*
 * Balloon view that summarizes one offer: merchant, title, expiry, a 50x50 thumbnail and a single
 * action button. setOffer reads the saved and redeemable key sets at call time, so those setters
 * must run first to affect the button. The button's label, enabled state and listener are derived
 * from four flags: voucher, redeemable, saved and highlighted.
 */
package com.google.android.apps.shopper.offers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ImageLoader;

import java.util.Set;

import unnamed.CachedOffer;
import unnamed.NearbyType;

public class OfferDetailsBalloon extends FrameLayout {
  /**
   * Raw sets matched against offer.getKey(); a null set counts as containing nothing.
   */
  private Set savedCouponKeys, redeemableCouponKeys;

  /** Listeners. */
  private OfferSelectListener defaultAction, savedAction;

  private final ImageLoader imageLoader;

  public OfferDetailsBalloon(Context context) {
    super(context);
    imageLoader =
        new ImageLoader(context, R.drawable.img_holder);
  }

  public OfferDetailsBalloon(Context context, AttributeSet attrs) {
    super(context, attrs);
    imageLoader =
        new ImageLoader(context, R.drawable.img_holder);
  }

  /**
   * Requires the balloon's children to be inflated already, because the button is looked up on
   * each call.
   */
  public void setCloseButtonListener(OnClickListener closeButtonListener) {
    Button closeButton = (Button) findViewById(R.id.offer_details_balloon_close_button);
    closeButton.setOnClickListener(closeButtonListener);
  }

  public void setOffer(CachedOffer offer,
      final OfferSelectListener defaultAction, OfferSelectListener savedAction) {
    this.defaultAction = defaultAction;
    this.savedAction = savedAction;

    ((TextView)findViewById(R.id.offer_details_balloon_merchant_name)).setText(
        offer.getMerchantName());
    ((TextView)findViewById(R.id.offer_details_balloon_title)).setText(
        offer.getTitle());

    TextView expiryView = (TextView)findViewById(R.id.offer_details_balloon_expiry);
    OfferUtils.showExpiry(getContext(), expiryView, offer.getExpiryText(), offer.isExpiringSoon());

    ImageView imageView = (ImageView) findViewById(R.id.offer_details_balloon_image);
    // Without an image URL, the placeholder is set and cancel is called for this view.
    if (offer.hasImageUrl()) {
      imageLoader.load(imageView, imageLoader.createScaledRequest(offer.getImageUrl(), 50, 50));
    } else {
      imageView.setImageResource(R.drawable.img_holder);
      imageLoader.cancel(imageView);
    }

    boolean isVoucher = (offer.getType() == NearbyType.NEARBY_VOUCHER),
        highlighted = offer.isHighlighted(),
        saved = (savedCouponKeys != null && savedCouponKeys.contains(offer.getKey())),
        redeemable = (redeemableCouponKeys != null && redeemableCouponKeys.contains(offer.getKey()));

    // Display the call-to-action button depending on the context.
    Button saveButton = (Button)
        findViewById(R.id.offer_details_balloon_save_button);
    // Label precedence is voucher, then redeemable, then saved, then highlighted, then save.
    // Example: a highlighted, unsaved, non-redeemable coupon shows the saving label and is
    // disabled. A redeemable offer of any type gets savedAction.
    boolean enabled = isVoucher || redeemable || (!highlighted && !saved);
    OfferSelectListener buttonAction = redeemable ? savedAction : defaultAction;
    saveButton.setBackgroundResource(R.drawable.btn_save);
    saveButton.setText(isVoucher
        ? R.string.offers_list_item_buy_button :
          (redeemable
           ? R.string.offers_list_item_redeem_button :
             saved
             ? R.string.offers_list_item_saved_button
             : (highlighted
                ? R.string.offers_list_item_saving_button
                : R.string.offers_list_item_save_button)));
    saveButton.setEnabled(enabled);
    saveButton.setOnClickListener(new OfferButtonListener(this, buttonAction, offer));
  }

  public void setSavedCouponKeys(Set savedCouponKeys) {
    this.savedCouponKeys = savedCouponKeys;
  }

  public void setRedeemableCouponKeys(Set redeemableCouponKeys) {
    this.redeemableCouponKeys = redeemableCouponKeys;
  }
}
