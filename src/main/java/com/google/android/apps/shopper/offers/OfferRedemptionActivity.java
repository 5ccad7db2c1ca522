/*
 * Shows one saved offer for redemption. onCreate reads the CachedOffer and an is_from_list flag
 * from the launching intent, parses the saved offer, and fills the layout with merchant, title,
 * terms, instructions and an optional barcode image. Buttons are wired to listeners held in
 * fields, chosen by the offer's status and provider. The from-list flag decides both the redeem
 * button's visibility and the exit animation in finish.
 */
package com.google.android.apps.shopper.offers;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ImageLoader;
import com.google.android.apps.shopper.util.ShopperBaseActivity;

import unnamed.Analytics;
import unnamed.AnalyticsScreen;
import unnamed.CachedOffer;
import unnamed.MessageProto;
import unnamed.OfferParseException;
import unnamed.PaymentSource;
import unnamed.VoucherState;

public class OfferRedemptionActivity extends ShopperBaseActivity {
  private final ImageLoader imageLoader = new ImageLoader(this, android.R.color.transparent);
  CachedOffer offer;
  private boolean fromList;

  RedeemOfferTask redemptionCallback;
  OfferActionTask redemptionState;
  
  private final View.OnClickListener redeemClickListener = new RedemptionCloseListener(this);
  private final View.OnClickListener markAsUsedClickListener = new RedeemClickListener(this);
  private final View.OnClickListener markAsUnusedClickListener = new MarkAsUsedClickListener(this);
  private final View.OnClickListener deleteClickListener = new RedeemOfferClickListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    offer = getIntent().getParcelableExtra("offer");
    // Without the offer extra nothing can be shown, so the screen cancels. fromList is still false
    // at this point, so finish plays the slide-out animation.
    if (offer == null) {
      Log.e("OfferRedemptionActivity", "Missing offer in OfferRedemptionActivity bundle.");
      setResult(RESULT_CANCELED);
      finish();
      return;
    }

    fromList = getIntent().getBooleanExtra("is_from_list", false);
    MessageProto savedOffer;
    try {
      // A parse failure also cancels, since every view below reads from savedOffer.
      savedOffer = offer.getSavedOffer();
    } catch (OfferParseException e) {
      Log.e("OfferRedemptionActivity", "Error deserializing saved offer:", e);
      setResult(RESULT_CANCELED);
      finish();
      return;
    }

    setContentView(R.layout.offer_redemption);

    View redeemButton = findViewById(R.id.offer_redemption_redeem_button);
    // When opened from the list, the redeem button is set to GONE, so it takes no space in the
    // layout.
    redeemButton.setVisibility(fromList ? View.GONE : View.VISIBLE);
    redeemButton.setOnClickListener(redeemClickListener);

    Button toggleUsedButton = (Button) findViewById(R.id.offer_redemption_toggle_used_button);
    // Only SAVED offers get the mark-as-used label. Any other status gets the mark-as-unused label
    // and listener.
    if (savedOffer.getStatus() == VoucherState.SAVED) {
      toggleUsedButton.setText(R.string.offer_redemption_mark_as_used_button);
      toggleUsedButton.setOnClickListener(markAsUsedClickListener);
    } else {
      toggleUsedButton.setText(R.string.offer_redemption_mark_as_unused_button);
      toggleUsedButton.setOnClickListener(markAsUnusedClickListener);
    }

    Button deleteButton = (Button) findViewById(R.id.offer_redemption_delete_button);
    deleteButton.setOnClickListener(deleteClickListener);
    if (savedOffer.getProvider() == PaymentSource.GOOGLE_VOUCHER) {
      // Google vouchers keep a disabled delete button. The background alpha of 100 out of 255 dims
      // it.
      deleteButton.setEnabled(false);
      deleteButton.getBackground().setAlpha(100);
    }
    
    TextView redemptionInstructions =
        (TextView) findViewById(R.id.offer_redemption_instructions);
    View codeBox = findViewById(R.id.offer_redemption_code_box);
    ImageView codeImage = (ImageView) findViewById(R.id.offer_redemption_code_image);
    String barcodeUrl = OfferUtils.getBarcodeUrl(savedOffer);
    // A null URL means no barcode. The code box and image then keep their layout visibility, and
    // the other instruction string is used.
    if (barcodeUrl != null) {
      codeBox.setVisibility(View.VISIBLE);
      codeImage.setVisibility(View.VISIBLE);
      redemptionInstructions.setText(R.string.offer_redemption_instructions_barcode);
      imageLoader.loadImmediately(codeImage, ImageLoader.createRequest(barcodeUrl));
    } else {
      redemptionInstructions.setText(R.string.offer_redemption_instructions_show);
    }

    TextView merchantName = (TextView) findViewById(R.id.offer_redemption_merchant_name);
    merchantName.setText(offer.getMerchantName());

    TextView title = (TextView) findViewById(R.id.offer_redemption_title);
    title.setText(offer.getTitle());

    TextView terms = (TextView) findViewById(R.id.offer_redemption_terms);
    // Without a region, the terms heading is hidden and the trimmed owner text fills the terms
    // view instead.
    if (savedOffer.hasRegion()) {
      terms.setText(savedOffer.getRegion());
    } else {
      findViewById(R.id.offer_redemption_terms_title).setVisibility(View.GONE);
      terms.setText(savedOffer.getOwner().trim());
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // This runs on every start, so returning to this screen records another view.
    Analytics.trackItem(AnalyticsScreen.OFFER_REDEMPTION);
  }

  @Override
  protected final boolean shouldShowNavigation() {
    return false;
  }

  @Override
  public void finish() {
    super.finish();

    // The downward slide-out plays only when the activity was not launched from the list.
    if (!fromList) {
      overridePendingTransition(R.anim.zorder_bottom, R.anim.slide_out_down);
    }
  }

}
