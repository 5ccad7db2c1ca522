/*
 * Shows one offer's details and lets the user buy, save or redeem it. onCreate takes the offer
 * from the launching intent: as serialized bytes when a referrer extra is present, otherwise as a
 * parcelable. If no offer is found it finishes at once; otherwise it binds the views by offer
 * type, which is coupon, voucher or saved offer. A LocalActivityManager hosts an embedded map
 * activity whose window is placed in the location view, and the lifecycle callbacks are forwarded
 * to it. onActivityResult matches the two dialog ids and the request codes 3 and 4.
 */
package com.google.android.apps.shopper.v3.offers;

import android.accounts.Account;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.offers.EmbeddedMapActivity;
import com.google.android.apps.shopper.offers.OfferBuyActivity;
import com.google.android.apps.shopper.offers.OfferRedemptionActivity;
import com.google.android.apps.shopper.offers.OfferUtils;
import com.google.android.apps.shopper.util.ImageLoader;
import com.google.android.apps.shopper.v3.BaseShopperActivity;

import java.util.List;

import unnamed.Analytics;
import unnamed.AnalyticsScreen;
import unnamed.CachedOffer;
import unnamed.CardGroup;
import unnamed.MessageProto;
import unnamed.NearbyType;
import unnamed.PaymentSource;
import unnamed.Profile;
import unnamed.Profile2;
import unnamed.RecordMessage2;
import unnamed.me;

/**
 * Displays the details of a particular offer: location, description, terms
 * and the actions to buy, save or redeem it.
 */
public class OfferDetailsActivity extends BaseShopperActivity {

  /**
   * Null is passed as the id of the embedded map activity and as the coupon's location
   * description.
   */
  private static final String TAG_NONE = null;

  /**
   * These dialog ids are also the request codes that onActivityResult checks after sign-in.
   */
  private static final int DIALOG_SIGN_IN_TO_SAVE = 1;
  private static final int DIALOG_SIGN_IN_TO_PURCHASE = 2;

  /**
   * onCreate calls finish when no offer is found, which skips the later lifecycle calls that read
   * this field without a check.
   */
  CachedOffer offer;

  Geocoder geocoder;

  private View termsToggle;
  private View storyToggle;

  /**
   * Created only after an offer is found, so it stays null when onCreate ends early, and onDestroy
   * checks for that.
   */
  private LocalActivityManager mgr;

  private TextView headerText;
  private ImageView imageView;
  private TextView ribbonText;
  private TextView primaryText;
  private TextView secondaryText;
  private View blueBar;
  private TextView timeRemainingText;
  private TextView purchasesText;
  private ImageView providerImage;
  private TextView descriptionText;
  private OfferLocationView locationView;
  private TextView termsText;
  private TextView storyText;
  private View storySection;

  private Button buyButton;
  Button saveButton;
  private Button redeemButton;

  private View buyPane;
  private View savePane;
  private View redeemPane;

  private final ImageLoader imageLoader = new ImageLoader(this);

  SaveOfferTask authTask;

  LoadSavedOfferTask savedStateTask;

  CachedOffer secondaryOffer;
  /**
   * Voucher expiry in milliseconds since the epoch, because updateTimeRemaining subtracts
   * System.currentTimeMillis from it.
   */
  private long expiryTime;

  /**
   * A no-argument Handler binds to the looper of the thread that constructs the activity, so the
   * timer runnable runs on that thread.
   */
  final Handler handler = new Handler();

  private View.OnClickListener saveClickListener = new SaveOfferClickListener(this);

  private View.OnClickListener buyClickListener = new SignInCheckClickListener(this);

  private View.OnClickListener redeemClickListener = new RedeemOfferClickListener(this);

  private final Runnable timeTicker = new RefreshTimerRunnable(this);

  /** Shows the map for the given coordinates on behalf of other classes. */
  static void showMapFor(OfferDetailsActivity activity, double latitude, double longitude) {
    activity.showMap(latitude, longitude);
  }

  /** Opens the redemption screen for the given offer. */
  static void startRedemption(OfferDetailsActivity activity, CachedOffer redeemOffer) {
    Intent intent = new Intent(activity, OfferRedemptionActivity.class);
    intent.putExtra("offer", redeemOffer);
    // Code 3 is matched in onActivityResult, which closes this screen when redemption returns
    // RESULT_OK.
    activity.startActivityForResult(intent, 3);
    activity.overridePendingTransition(R.anim.slide_in_up, R.anim.zorder_bottom);
  }

  static void dispatchAnalytics(OfferDetailsActivity activity) {
    Analytics.dispatch();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.v3_offer_details);

    Intent intent = getIntent();
    // With a referrer, the offer comes as bytes under one of two keys. The coupon key is checked
    // first, so if both are present the purchasable bytes are ignored.
    if (intent.hasExtra("referrer")) {
      if (intent.hasExtra("nearby_coupon")) {
        byte[] bytes = intent.getByteArrayExtra("nearby_coupon");
        try {
          // If parsing throws, the failure is logged and offer stays null, which ends the screen
          // below.
          offer = new CachedOffer(Profile2.parseFrom(bytes));
        } catch (me e) {
          Log.w("v3.OfferDetailsActvity", "Failed to decode NearbyCoupon:", e);
        }
      } else if (intent.hasExtra("purchasable_coupon")) {
        byte[] bytes = intent.getByteArrayExtra("purchasable_coupon");
        try {
          offer = new CachedOffer(RecordMessage2.parseFrom(bytes));
        } catch (me e) {
          Log.w("v3.OfferDetailsActvity", "Failed to decode PurchasableCoupon:", e);
        }
      }
    } else {
      offer = (CachedOffer) intent.getParcelableExtra("offer");
    }
    
    // Reached when the extra is missing, when a referrer intent has neither byte key, or when
    // parsing fails.
    if (offer == null) {
      Log.w("v3.OfferDetailsActvity", "Cannot show details without an offer.");
      setResult(RESULT_CANCELED);
      finish();
      return;
    }

    mgr = new LocalActivityManager(this, false /* oneShot */);
    // Passing savedInstanceState lets the manager restore its hosted activities. The manager must
    // exist before any showMap call below starts the map.
    mgr.dispatchCreate(savedInstanceState);

    headerText = (TextView) findViewById(R.id.offer_details_header);
    imageView = (ImageView) findViewById(R.id.offer_details_image);
    ribbonText = (TextView) findViewById(R.id.offer_details_ribbon);
    primaryText = (TextView) findViewById(R.id.offer_details_primary_text);
    secondaryText = (TextView) findViewById(R.id.offer_details_secondary_text);

    blueBar = findViewById(R.id.offer_details_blue_bar);
    timeRemainingText = (TextView) findViewById(R.id.offer_details_time_remaining);
    purchasesText = (TextView) findViewById(R.id.offer_details_purchases);
    providerImage = (ImageView) findViewById(R.id.offer_details_provider);
    descriptionText = (TextView) findViewById(R.id.offer_details_description);
    locationView = (OfferLocationView) findViewById(R.id.offer_details_location);

    termsText = (TextView) findViewById(R.id.offer_details_terms_content);
    termsToggle = findViewById(R.id.offer_details_terms_content_control);

    storyText = (TextView) findViewById(R.id.offer_details_story_content);
    storyToggle = findViewById(R.id.offer_details_story_content_control);

    // Each toggle gets its own listener bound to its own text view. collapseIfLong decides later
    // whether each toggle is visible.
    termsToggle.setOnClickListener(new ExpandTextClickListener(this, termsText));
    storyToggle.setOnClickListener(new ExpandTextClickListener(this, storyText));

    // No fixed extra spacing is added, and the spacing is multiplied by 1.2, which is 20 percent
    // more.
    termsText.setLineSpacing(0, 1.2f);
    storyText.setLineSpacing(0, 1.2f);

    storySection = findViewById(R.id.offer_details_story);

    buyButton = (Button) findViewById(R.id.offer_details_buy_button);
    saveButton = (Button) findViewById(R.id.offer_details_save_button);
    redeemButton = (Button) findViewById(R.id.offer_details_redeem_button);

    buyPane = findViewById(R.id.offer_details_buy_pane);
    savePane = findViewById(R.id.offer_details_save_pane);
    redeemPane = findViewById(R.id.offer_details_redeem_pane);

    boolean isSaved = getIntent().getBooleanExtra("is_saved",
                                                  false /* defaultValue */);
    // The saved state is loaded only when the caller marks the offer as saved and the offer is not
    // already a saved-offer type.
    if (isSaved && offer.getType() != NearbyType.SAVED_OFFER) {
      savedStateTask = new LoadSavedOfferTask(this);
      savedStateTask.execute(false /* fromCache */);
    }

    geocoder = new Geocoder(this);

    headerText.setText(offer.getMerchantName().toUpperCase());
    if (offer.hasImageUrl()) {
      imageView.setVisibility(View.VISIBLE);
      int w = offer.getType() == NearbyType.NEARBY_VOUCHER ? 168 : 80;
      int h = offer.getType() == NearbyType.NEARBY_VOUCHER ? 126 : 65;

      imageLoader.load(imageView,
                          imageLoader.createScaledRequest(offer.getImageUrl(), w, h));
    }
    boolean isRedeemable = getIntent().getBooleanExtra("is_redeemable",
                                                       false /* defaultValue */);
    // Exactly one pane is shown. INVISIBLE keeps the hidden panes' layout space, unlike GONE. The
    // redeemable check comes first, so a redeemable voucher shows redeem rather than buy.
    if (isRedeemable) {
      redeemButton.setOnClickListener(redeemClickListener);

      buyPane.setVisibility(View.INVISIBLE);
      savePane.setVisibility(View.INVISIBLE);
      redeemPane.setVisibility(View.VISIBLE);
    } else if (offer.getType() == NearbyType.NEARBY_VOUCHER) {
      showBuyButton();
    } else {
      // Coupons and saved offers both land here and get the save pane.
      saveButton.setOnClickListener(saveClickListener);

      buyPane.setVisibility(View.INVISIBLE);
      savePane.setVisibility(View.VISIBLE);
      redeemPane.setVisibility(View.INVISIBLE);
    }

    // If anything in this block throws the caught exception, the rest of that branch is skipped
    // and the failure is only logged.
    try {
      if (offer.getType() == NearbyType.NEARBY_COUPON) {
        Profile2 coupon = offer.getNearbyCoupon();
        primaryText.setText(coupon.getSubtitle());

        String expiryText = offer.hasExpiry() ? offer.getExpiryText() : null;
        OfferUtils.showExpiry(
            this, secondaryText, expiryText, offer.isExpiringSoon());

        blueBar.setVisibility(View.GONE);

        descriptionText.setVisibility(View.VISIBLE);
        descriptionText.setText(coupon.getNote());
        termsText.setText(coupon.getLabel());

        storySection.setVisibility(View.GONE);

        // Runs after the terms text is set, because it measures whatever text the view holds at
        // that moment.
        collapseIfLong(termsText, termsToggle);


        Profile header = coupon.getHeader();
        locationView.set(offer.getMerchantName(),
                         TAG_NONE /* description */,
                         header);

        // The map is started only when the header carries coordinates; otherwise the location view
        // gets no map view.
        if (header.hasMeta()) {
          showMap(header.getMeta().getLatitude(), header.getMeta().getLongitude());
        }
      } else if (offer.getType() == NearbyType.NEARBY_VOUCHER){
        RecordMessage2 voucher = offer.getNearbyVoucher();
        primaryText.setText(voucher.getLabel());
        // The ribbon shows only when the voucher has a flags value, which is inserted into a
        // string resource and parsed as HTML.
        ribbonText.setVisibility(voucher.hasFlags() ? View.VISIBLE : View.GONE);
        if (voucher.hasFlags()) {
          ribbonText.setText(
              Html.fromHtml(getString(R.string.voucher_details_discount_tag, voucher.getFlags())));
        }

        blueBar.setVisibility(View.VISIBLE);

        descriptionText.setVisibility(View.GONE);

        // With both rank and depth, the resource shows the two counts; with rank only, the bare
        // number; with neither, the text is left as the layout set it.
        if (voucher.hasRank()) {
          if (voucher.hasDepth()) {
            purchasesText.setText(getString(R.string.voucher_details_purchased_count,
                                            voucher.getRank(), voucher.getDepth()));
          } else {
            purchasesText.setText(Integer.toString(voucher.getRank()));
          }
        }

        // This must be set before updateTimeRemaining, which counts down from it. The ticker
        // posted in onResume reads the same field.
        expiryTime = voucher.getTimestamp();
        updateTimeRemaining();

        String expiryText = voucher.hasPrimary() ?
            OfferUtils.formatDate(OfferUtils.getExpiryMillis(voucher.getSecondary())) : null;
        OfferUtils.showExpiry(
            this, secondaryText, expiryText, offer.isExpiringSoon());

        imageLoader.load(providerImage, ImageLoader.createRequest(
                voucher.getPath()));

        storySection.setVisibility(View.VISIBLE);
        storyText.setText(Html.fromHtml(voucher.getOwner()));
        termsText.setText(Html.fromHtml(voucher.getKind()));

        // Story and terms are collapsed only after their HTML text is set, so the length check
        // sees the final text.
        collapseIfLong(storyText, storyToggle);
        collapseIfLong(termsText, termsToggle);

        Profile header = voucher.getConfig();

        locationView.set(voucher.getExtra(),
                         null /* description */,
                         header);
        if (header.hasMeta()) {
          showMap(header.getMeta().getLatitude(), header.getMeta().getLongitude());
        }

      } else if (offer.getType() == NearbyType.SAVED_OFFER) {
        // Saved offers take a separate path that binds story, terms, location, address lookup and
        // barcode.
        bindOffer(offer.getSavedOffer());
      }
    } catch (me e) {
      Log.w("v3.OfferDetailsActvity", "Error decoding saved offer:", e);
    }
  }

  @Override
  protected void onStart() {
    super.onStart();

    Analytics.trackItem(AnalyticsScreen.OFFER_DETAILS);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Forwarded so that the embedded map activity follows this activity's lifecycle.
    mgr.dispatchResume();

    if (offer.getType() == NearbyType.NEARBY_VOUCHER) {
      // Only vouchers show a countdown, and the first tick is posted one second after each resume.
      handler.postDelayed(timeTicker, 1000 /* delayMillis */);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();

    // isFinishing tells the manager whether the hosted activities are finishing too. Removing the
    // ticker stops countdown updates while the screen is paused.
    mgr.dispatchPause(isFinishing());
    handler.removeCallbacks(timeTicker);
  }

  @Override
  protected void onStop() {
    super.onStop();

    mgr.dispatchStop();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // The manager is missing when onCreate finished early without an offer.
    if (mgr != null) {
      mgr.dispatchDestroy(isFinishing());
    }
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    // Both sign-in dialogs are built the same way; only the message differs. The dialog id is
    // handed to the account picker listener.
    switch (id) {
      case DIALOG_SIGN_IN_TO_SAVE:
      case DIALOG_SIGN_IN_TO_PURCHASE:
        int messageId =
            id == DIALOG_SIGN_IN_TO_SAVE ?
            R.string.offer_sign_in_to_save_message :
            R.string.offer_sign_in_to_purchase_message;

        int buttonText = R.string.authentication_sign_in_button;
        return new AlertDialog.Builder(this)
            .setMessage(messageId)
            .setCancelable(true)
            .setPositiveButton(buttonText, new AccountPickerClickListener(this, id))
            .setNegativeButton(
                R.string.button_cancel,
                new DismissClickListener(this))
            .setOnCancelListener(
                new DismissCancelListener(this))
            .create();
      default:
        return null;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // After sign-in succeeds the pending save task or purchase continues; any other result shows a
    // failure toast and stops there.
    if (requestCode == DIALOG_SIGN_IN_TO_SAVE) {
      if (resultCode == RESULT_OK) {
        authTask = new SaveOfferTask(this);
        authTask.execute();
      } else {
        Toast.makeText(this, R.string.authentication_failed, Toast.LENGTH_SHORT).show();
      }
    } else if (requestCode == DIALOG_SIGN_IN_TO_PURCHASE) {
      if (resultCode == RESULT_OK) {
        startBuy();
      } else {
        Toast.makeText(this, R.string.authentication_failed, Toast.LENGTH_SHORT).show();
      }
    } else if (requestCode == 3 /* OfferRedemptionActivity */) {
      if (resultCode == RESULT_OK) {
        finish();
      }
    } else if (requestCode == 4 /* OfferBuyActivity */) {
      // After a successful purchase the screen closes only if it was opened from a referrer;
      // otherwise the user stays on the details.
      if (getIntent().hasExtra("referrer") &&
          resultCode == RESULT_OK) {
        // Go back to the referrer.
        finish();
      }
    }
  }

  /**
   * Binds a saved offer's label, expiry, story, terms and location. For one provider value the
   * story section is hidden. If the config has an address card group, its entries are joined and
   * geocoded in a background task. A barcode URL, if there is one, is queued on the image loader.
   */
  private void bindOffer(MessageProto proto) {
    primaryText.setText(proto.getLabel());

    String expiryText = offer.hasExpiry() ? offer.getExpiryText() : null;
    OfferUtils.showExpiry(this, secondaryText, expiryText, offer.isExpiringSoon());

    if (proto.getProvider() != PaymentSource.GOOGLE_VOUCHER) {
      storySection.setVisibility(View.VISIBLE);
      storyText.setText(Html.fromHtml(proto.getOwner().trim()));
    } else {
      storySection.setVisibility(View.GONE);
    }

    termsText.setText(proto.getRegion());

    locationView.set(offer.getMerchantName(),
                     proto.getConfig());
    if (proto.getConfig().hasExtra()) {
      CardGroup cards = proto.getConfig().getExtra();
      StringBuilder sb = new StringBuilder();
      // Every entry gets a comma and space after it, so the entries "1 Main St" and "Springfield"
      // give "1 Main St, Springfield, " with a trailing separator.
      for (String card : (List<String>) cards.getEntriesList()) {
        sb.append(card).append(", ");
      }
      new GeocodeAddressTask(this).execute(sb.toString());
    }

    collapseIfLong(storyText, storyToggle);
    collapseIfLong(termsText, termsToggle);

    // A null URL means the proto has no barcode, so nothing is queued.
    String url = OfferUtils.getBarcodeUrl(proto);
    if (url != null) {
      imageLoader.add(ImageLoader.createRequest(url));
      imageLoader.flush();
    }
  }

  /**
   * Shows the buy pane and labels the button with the voucher price, or as sold out when no units
   * remain.
   */
  private void showBuyButton() {
    buyPane.setVisibility(View.VISIBLE);
    savePane.setVisibility(View.INVISIBLE);
    redeemPane.setVisibility(View.INVISIBLE);

    buyButton.setOnClickListener(buyClickListener);

    try {
      RecordMessage2 voucher = offer.getNearbyVoucher();
      // The offset is read as hundredths, so 1250 gives $12.50. The %.2f format uses the default
      // locale, so the decimal separator follows that locale.
      String price = "$" + String.format("%.2f", voucher.getOffset() / 100.0);
      buyButton.setText(getString(R.string.offer_buy_button_price, price));

      int remaining = voucher.getDepth() - voucher.getRank();
      // Only an exact zero counts as sold out, for example a depth of 50 with a rank of 50. The
      // button is then disabled, relabeled and dimmed to alpha 100 out of 255.
      if (remaining == 0) {
        buyButton.setEnabled(false);
        buyButton.setText(R.string.offer_buy_button_sold_out);
        buyButton.getBackground().setAlpha(100);
      }
    } catch (me e) {
      Log.w("v3.OfferDetailsActvity", "Error decoding voucher:", e);
    }
  }

  /**
   * Negative remaining time is clamped to zero, and milliseconds become whole seconds for
   * formatElapsedTime. For example, 3,725,400 ms is 3725 s, which shows as 1:02:05.
   */
  final void updateTimeRemaining() {
    long ms = expiryTime - System.currentTimeMillis();
    String timeRemaining = DateUtils.formatElapsedTime(ms < 0 ? 0 : ms / 1000);
    timeRemainingText.setText(timeRemaining);
  }

  /**
   * A missing account extra is passed on as null. fromShare repeats the referrer check that
   * onActivityResult uses for code 4.
   */
  final void startBuy() {
    Account account = getIntent().getParcelableExtra("account");
    boolean fromShare = getIntent().hasExtra("referrer");
    Intent intent = OfferBuyActivity.createIntent(this, offer, account,
        fromShare);
    startActivityForResult(intent, 4 /* OfferBuyActivity */);
  }

  /**
   * Text whose trimmed length is at most 180 characters hides the toggle. Longer text, such as 200
   * characters, is cut to 4 lines and the toggle is shown. Max lines is never reset here.
   */
  private static void collapseIfLong(TextView textView, View toggle) {
    String text = textView.getText().toString();
    if (text != null && text.trim().length() <= 180) {
      toggle.setVisibility(View.GONE);
    } else {
      textView.setMaxLines(4);
      toggle.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Starts the map inside the local manager under a null id and puts its decor view into the
   * location view, passing zoom level 17 with the coordinates. mgr must already exist, which
   * onCreate ensures before any binding.
   */
  private void showMap(double latitude, double longitude) {
    Intent intent = new Intent(this, EmbeddedMapActivity.class);
    intent.putExtra("com.google.android.apps.shopper.latitude", latitude);
    intent.putExtra("com.google.android.apps.shopper.longitude", longitude);
    intent.putExtra("com.google.android.apps.shopper.zoom_level", 17);

    Window window = mgr.startActivity(TAG_NONE, intent);
    locationView.setMapView(window.getDecorView());
  }
}
