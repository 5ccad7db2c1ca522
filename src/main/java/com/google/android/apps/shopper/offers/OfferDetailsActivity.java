/*
 * Shows the details of one offer taken from the launching intent, either as a parcelled offer or,
 * when a "referrer" extra is present, as serialized protocol buffer bytes decoded into a
 * CachedOffer. onCreate picks a layout by offer type and hands it to the superclass through the
 * bundle before calling super.onCreate. It then wires the action buttons and fills in coupon,
 * voucher or saved-offer details. Vouchers get three tabs (deal, story, location) driven by
 * selectTab, plus a countdown: onResume posts a runnable on the shared handler and onPause removes
 * it. Sign-in, purchase and redemption screens report back through onActivityResult, keyed by the
 * request codes declared here.
 */
package com.google.android.apps.shopper.offers;

import android.accounts.Account;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ActivityMenuHelper;
import com.google.android.apps.shopper.util.ImageLoader;

import unnamed.Analytics;
import unnamed.AnalyticsScreen;
import unnamed.CachedOffer;
import unnamed.CardGroup;
import unnamed.InvalidProtocolBufferException;
import unnamed.MessageProto;
import unnamed.NearbyType;
import unnamed.PaymentSource;
import unnamed.Profile;
import unnamed.Profile2;
import unnamed.RecordMessage2;

public final class OfferDetailsActivity extends EmbeddedMapActivity {

  static final String TAG = "OfferDetailsActivity";
  /**
   * Dialog ids for showDialog and onCreateDialog. They reuse the numbers of the request codes
   * below, but dialog ids and activity request codes are separate namespaces.
   */
  private static final int DIALOG_BUY_BUTTON_SIGN_IN = 2;
  private static final int DIALOG_SAVE_BUTTON_SIGN_IN = 1;
  /**
   * Request codes for startActivityForResult. onActivityResult branches on these values, so each
   * one must stay distinct.
   */
  private static final int REQUEST_CODE_SIGN_IN_TO_SAVE = 1;
  private static final int REQUEST_CODE_SIGN_IN_TO_BUY = 2;
  private static final int REQUEST_CODE_PURCHASE = 4;
  private static final int REQUEST_CODE_REDEEM = 3;

  /**
   * Intent extra key under which startBuyFlow reads the Account passed on to the purchase screen.
   */
  static final String INTENT_PARAM_ACCOUNT = "account";

  /**
   * Set only in onCreate. When it is still null there, the activity finishes before any code that
   * dereferences it.
   */
  CachedOffer offer;
  CachedOffer pendingOffer;
  Geocoder geocoder;
  /**
   * Created only when the intent marks the offer as saved and the offer is not already a
   * SAVED_OFFER.
   */
  LoadSavedOfferTask savedStateTask;
  /**
   * A new task is created for every successful sign-in-to-save result.
   */
  SaveOfferTask signInTask;
  private final ImageLoader imageLoader =
      new ImageLoader(this);

  /**
   * Interval between updates of the voucher countdown.
   */
  private static final int UPDATE_FREQUENCY_MS = 1000; // 1 second
  /**
   * Constructed with the activity on the main thread, so posted runnables run there. onResume
   * posts to it and onPause clears it.
   */
  final Handler handler = new Handler();

  private TextView creativeTextView;
  private TextView termsTextView;
  private TextView googleTermsLinkView;
  private View locationFrame;
  private Button dealButton;
  /**
   * Absolute expiry time in epoch milliseconds, taken from the voucher timestamp;
   * updateTimeRemaining subtracts the current time from it.
   */
  private long expiryTimeMillis;
  private ImageView imageView;
  private OfferLocationView locationView;

  /**
   * Assigned only for offers that are neither redeemable nor vouchers, and stays null otherwise.
   */
  Button saveButton;

  // Buttons in the UI's vouchers tab bar.
  private Button storyButton;
  private Button locationButton;

  private ActivityMenuHelper optionsMenuHelper;

  /**
   * Handles clicks on the offer terms link.
   */
  private final View.OnClickListener termsLinkListener = new OfferTermsClickListener(this);

  private View.OnClickListener saveClickListener = new OfferDetailsLoadClickListener(this);
  private View.OnClickListener buyClickListener = new OfferDetailsPurchaseClickListener(this);
  private View.OnClickListener redeemClickListener = new OfferDetailsSaveClickListener(this);

  /**
   * Opens the redemption screen for the given offer.
   */
  static void startRedemption(OfferDetailsActivity activity, CachedOffer offer) {
    Intent intent = new Intent(activity, OfferRedemptionActivity.class);
    intent.putExtra("offer", offer);
    activity.startActivityForResult(intent, REQUEST_CODE_REDEEM);
    activity.overridePendingTransition(R.anim.slide_in_up, R.anim.zorder_bottom);
  }

  static void dispatchAnalytics(OfferDetailsActivity activity) {
    Analytics.dispatch();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Offers launched with a referrer arrive as protocol buffer bytes. A decode failure only logs
    // and leaves offer null, which the check below handles.
    Intent intent = getIntent();
    if (intent.hasExtra("referrer")) {
      // Activity launched from platform.
      if (intent.hasExtra("nearby_coupon")) {
        // NearbyCoupon.
        byte[] protoBuffer = intent.getByteArrayExtra("nearby_coupon");
        try {
          Profile2 nearbyCoupon = Profile2.parseFrom(protoBuffer);
          offer = new CachedOffer(nearbyCoupon);
        } catch (InvalidProtocolBufferException e) {
          Log.w(TAG, "Failed to decode NearbyCoupon:", e);
        }
      } else if (intent.hasExtra("purchasable_coupon")) {
        // PurchasableCoupon.
        byte[] protoBuffer =
            intent.getByteArrayExtra("purchasable_coupon");
        try {
          RecordMessage2 purchasableCoupon = RecordMessage2.parseFrom(protoBuffer);
          offer = new CachedOffer(purchasableCoupon);
        } catch (InvalidProtocolBufferException e) {
          Log.w(TAG, "Failed to decode PurchasableCoupon:", e);
        }
      }
    } else {
      // All other cases.
      offer = intent.getParcelableExtra("offer");
    }

    // The superclass still gets a layout resource in its bundle before the activity finishes with
    // RESULT_CANCELED. The return skips every later line that dereferences offer.
    if (offer == null) {
      Log.w(TAG, "Cannot show details without an offer.");
      Bundle fallbackArguments = savedInstanceState == null
          ? new Bundle() : savedInstanceState;
      fallbackArguments.putInt("com.google.android.apps.shopper.layout_res",
          R.layout.coupon_details);
      super.onCreate(fallbackArguments);
      setResult(RESULT_CANCELED);
      finish();
      return;
    }

    // The layout id travels to super.onCreate in the saved-state bundle, or in a fresh one. Every
    // findViewById below depends on which layout was chosen.
    int layoutResource = offer.getType() == NearbyType.NEARBY_VOUCHER ?
                         R.layout.voucher_details :
                         R.layout.coupon_details;
    Bundle arguments = savedInstanceState == null
        ? new Bundle() : savedInstanceState;
    arguments.putInt("com.google.android.apps.shopper.layout_res", layoutResource);

    // The second argument is true when this activity has no parent. The title bar is set up only
    // after super.onCreate.
    optionsMenuHelper = new ActivityMenuHelper(this, getParent() == null);
    super.onCreate(arguments);
    optionsMenuHelper.setUpTitleBar();

    // Map, call, directions and share buttons exist only for non-voucher offers. A button whose
    // data is missing stays visible but is disabled and dimmed to alpha 100 out of 255.
    if (offer.getType() != NearbyType.NEARBY_VOUCHER) {
      String address = offer.getDescription();
      String telephoneNumber = offer.getSubtitle();
      Location location = offer.getLocation();

      Button mapButton = (Button) findViewById(R.id.offer_map_button);
      if (location != null && address != null) {
        // Each part is encoded separately, so only the joining plus stays literal. Example:
        // latitude 1.5, longitude 2.5, merchant Cafe and address Main St give
        // geo:1.5,2.5?q=Cafe+Main%20St.
        Uri mapUri = Uri.parse("geo:" + Uri.encode(Double.toString(location.getLatitude()))
                                + "," + Uri.encode(Double.toString(location.getLongitude()))
                                + "?q=" + Uri.encode(offer.getMerchantName())
                                + "+" + Uri.encode(address));
        mapButton.setOnClickListener(new OfferUrlClickListener(this, mapUri));
      } else {
        mapButton.getBackground().setAlpha(100);
        mapButton.setEnabled(false);
      }
      mapButton.setVisibility(View.VISIBLE);

      Button callButton = (Button) findViewById(R.id.offer_call_button);
      if (telephoneNumber != null) {
        Uri callUri = Uri.parse("tel:" + Uri.encode(telephoneNumber));
        callButton.setOnClickListener(new PhoneCallClickListener(this, callUri));
      } else {
        callButton.getBackground().setAlpha(100);
        callButton.setEnabled(false);
      }
      callButton.setVisibility(View.VISIBLE);

      Button directionsButton = (Button) findViewById(R.id.offer_direction_button);
      if (address != null) {
        Uri directUri = Uri.parse("google.navigation:q=" + Uri.encode(address));
        directionsButton.setOnClickListener(new ViewUrlClickListener(this, directUri));
      } else {
        directionsButton.getBackground().setAlpha(100);
        directionsButton.setEnabled(false);
      }
      directionsButton.setVisibility(View.VISIBLE);

      Button shareButton = (Button) findViewById(R.id.offer_share_button);
      String shareText = offer.getMerchantName() + ": " + offer.getTitle();
      shareButton.setOnClickListener(new ShareClickListener(this, shareText));
    }

    geocoder = new Geocoder(this);

    Intent parentIntent = getIntent();
    // Saved state is loaded in the background only when the caller flags the offer as saved and it
    // is not already a saved-offer record.
    if (parentIntent.getBooleanExtra("is_saved", false) &&
        offer.getType() != NearbyType.SAVED_OFFER) {
      savedStateTask = new LoadSavedOfferTask(this);
      savedStateTask.execute(false);
    }

    TextView merchantNameTextView = (TextView) findViewById(R.id.offer_details_merchant_name);
    merchantNameTextView.setText(offer.getMerchantName());
    TextView titleTextView = (TextView) findViewById(R.id.offer_details_title);
    titleTextView.setText(offer.getTitle());

    imageView = (ImageView) findViewById(R.id.offer_details_image);
    if (offer.hasImageUrl()) {
      imageView.setVisibility(View.VISIBLE);
      // Vouchers request a 168x126 image and other offers 80x65, loaded immediately rather than
      // queued.
      int width = offer.getType() == NearbyType.NEARBY_VOUCHER ? 168 : 80;
      int height = offer.getType() == NearbyType.NEARBY_VOUCHER ? 126 : 65;
      imageLoader.loadImmediately(imageView, imageLoader.createScaledRequest(offer.getImageUrl(), width, height));
    }

    locationView = (OfferLocationView) findViewById(R.id.offer_details_location);

    // Exactly one call-to-action is shown. Redeem wins when the intent flags the offer redeemable,
    // then buy for vouchers, then save for everything else.
    if (getIntent().getBooleanExtra("is_redeemable", false)) {
      View redeemButton = findViewById(R.id.offer_redeem_button);
      redeemButton.setOnClickListener(redeemClickListener);
      redeemButton.setVisibility(View.VISIBLE);
    } else if (offer.getType() == NearbyType.NEARBY_VOUCHER) {
      setupBuyButton();
    } else {
      saveButton = (Button) findViewById(R.id.offer_save_button);
      saveButton.setOnClickListener(saveClickListener);
      findViewById(R.id.offer_save_button_frame).setVisibility(View.VISIBLE);
    }

    // The offer getters can throw. A failure logs and leaves the remaining detail views unfilled,
    // but the activity stays open.
    try {
      if (offer.getType() == NearbyType.NEARBY_COUPON) {
        showCouponDetails(offer.getNearbyCoupon());
      } else if (offer.getType() == NearbyType.NEARBY_VOUCHER) {
        RecordMessage2 voucher = offer.getNearbyVoucher();

        TextView discountSummaryView =
            (TextView) findViewById(R.id.voucher_details_discount_tag);
        discountSummaryView.setVisibility(voucher.hasFlags() ? View.VISIBLE : View.GONE);
        if (voucher.hasFlags()) {
          discountSummaryView.setText(Html.fromHtml(
              getString(R.string.voucher_details_discount_tag, voucher.getFlags())));
        }
        findViewById(R.id.voucher_details_discount_tag_image).setVisibility(
            voucher.hasFlags() ? View.VISIBLE : View.GONE);
        TextView purchasedView =
            (TextView) findViewById(R.id.voucher_details_purchased_count);
        purchasedView.setVisibility(voucher.hasRank() ? View.VISIBLE : View.GONE);
        findViewById(R.id.voucher_details_purchased_count_label).setVisibility(
            voucher.hasRank() ? View.VISIBLE : View.GONE);
        // With both rank and depth, the formatted string uses both; with rank alone, the bare
        // number is shown.
        if (voucher.hasRank()) {
          if (voucher.hasDepth()) {
            purchasedView.setText(getString(R.string.voucher_details_purchased_count,
                voucher.getRank(), voucher.getDepth()));
          } else {
            purchasedView.setText(Integer.toString(voucher.getRank()));
          }
        }

        // The countdown target comes from the timestamp. The expiry label is formatted from
        // getSecondary only when hasPrimary is true; otherwise showExpiry receives null.
        expiryTimeMillis = voucher.getTimestamp();
        // Run once now so the countdown text is filled before the first delayed refresh.
        updateTimeRemaining();
        String expiryText = voucher.hasPrimary()
            ? OfferUtils.formatDate(OfferUtils.getExpiryMillis(voucher.getSecondary())) : null;
        OfferUtils.showExpiry(this,
            (TextView) findViewById(R.id.offer_details_expiry), expiryText,
            offer.isExpiringSoon());

        creativeTextView = (TextView) findViewById(R.id.voucher_details_creative_text);
        creativeTextView.setVisibility(View.VISIBLE);
        termsTextView = (TextView) findViewById(R.id.voucher_details_terms_content);
        termsTextView.setText(Html.fromHtml(voucher.getKind()));

        googleTermsLinkView = (TextView) findViewById(R.id.voucher_details_google_terms_link);
        googleTermsLinkView.setText(Html.fromHtml("<u>"
            + getString(R.string.google_offer_terms_link_text) + "</u><br />"));
        googleTermsLinkView.setOnClickListener(termsLinkListener);
        findViewById(R.id.voucher_details_terms_title).setVisibility(View.VISIBLE);
        termsTextView.setVisibility(View.VISIBLE);
        googleTermsLinkView.setVisibility(View.VISIBLE);

        Profile config = voucher.getConfig();
        locationView.set(offer.getMerchantName(), config);
        if (config.hasMeta()) {
          showMap(config.getMeta().getLatitude(),
              config.getMeta().getLongitude());
        }

        // Hidden at first. This field and the tab buttons must be assigned before selectTab, which
        // dereferences them all.
        locationFrame = findViewById(R.id.offer_details_location_frame);
        locationFrame.setVisibility(View.GONE);

        dealButton = (Button) findViewById(R.id.voucher_details_deal_button);
        dealButton.setOnClickListener(tabListener(OfferKind.DEAL));
        storyButton = (Button) findViewById(R.id.voucher_details_story_button);
        storyButton.setOnClickListener(tabListener(OfferKind.STORY));
        locationButton = (Button) findViewById(R.id.voucher_details_location_button);
        locationButton.setOnClickListener(tabListener(OfferKind.LOCATION));

        // The deal tab is the initial selection. It also sets the terms visibility that was forced
        // on just above.
        selectTab(OfferKind.DEAL);
      } else if (offer.getType() == NearbyType.SAVED_OFFER) {
        showSavedOfferDetails(offer.getSavedOffer());
      }
    } catch (InvalidProtocolBufferException e) {
      Log.w(TAG, "Error decoding saved offer:", e);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Only vouchers have a countdown, so only they schedule the refresh. Removing callbacks in
    // onPause when nothing was posted is harmless.
    if (offer.getType() == NearbyType.NEARBY_VOUCHER) {
      handler.postDelayed(refreshRunnable, UPDATE_FREQUENCY_MS);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    handler.removeCallbacks(refreshRunnable);
  }

  /**
   * Called to update the expiry clock every second.
   */
  private final Runnable refreshRunnable = new OfferDetailsTickRunnable(this);

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return ActivityMenuHelper.addMenuItems(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return optionsMenuHelper.handleMenuItem(item);
  }

  /**
   * Configures and displays the buy button used as the primary call-to-action of vouchers.
   */
  private void setupBuyButton() {
    Button buyButton = (Button) findViewById(R.id.offer_buy_button);
    buyButton.setText(R.string.offer_buy_button);
    buyButton.setOnClickListener(buyClickListener);
    findViewById(R.id.offer_buy_button_frame).setVisibility(View.VISIBLE);
    try {
      RecordMessage2 voucher = offer.getNearbyVoucher();
      // A height field that is present and equal to zero marks the voucher sold out: the button is
      // disabled, relabelled and dimmed. An absent height leaves it enabled.
      if (voucher.hasHeight() && (voucher.getHeight() == 0)) {
        buyButton.setEnabled(false);
        buyButton.setText(R.string.offer_buy_button_sold_out);
        buyButton.getBackground().setAlpha(100);
      }
    } catch (InvalidProtocolBufferException e) {
      Log.w(TAG, "Error decoding voucher:", e);
    }
  }

  /**
   * Items are joined with newlines and the trailing newline is dropped, so ["A","B"] gives "A\nB"
   * and an empty list gives an empty string. Restrictions are cleared.
   */
  private void showCouponDetails(Profile2 coupon) {
    OfferUtils.showExpiry(this,
      (TextView) findViewById(R.id.offer_details_expiry),
      offer.hasExpiry() ? offer.getExpiryText() : null,
      offer.isExpiringSoon());
    StringBuilder detailsBuilder = new StringBuilder();
    for (String item : coupon.getItemsList()) {
      detailsBuilder.append(item).append('\n');
    }
    if (detailsBuilder.length() > 0) {
      detailsBuilder.deleteCharAt(detailsBuilder.length() - 1);
    }
    getDetailsView().setText(detailsBuilder.toString());
    getRestrictionsView().setText("");

    Profile config = coupon.getHeader();
    locationView.set(offer.getMerchantName(), config);
    if (config.hasMeta()) {
      showMap(config.getMeta().getLatitude(),
          config.getMeta().getLongitude());
    }
  }

  /**
   * Updates the countdown showing the time left until the voucher expires.
   */
  final void updateTimeRemaining() {
    // Past expiry clamps to zero; otherwise the gap is truncated to whole seconds. Example:
    // 3,725,400 ms left becomes 3725 s, which formatElapsedTime renders as 1:02:05.
    long offset = expiryTimeMillis - System.currentTimeMillis();
    if (offset < 0) {
      offset = 0;
    } else {
      offset /= 1000;
    }
    String time = DateUtils.formatElapsedTime(offset);
    ((TextView) findViewById(R.id.voucher_details_time_remaining)).setText(time);
  }

  /**
   * Returns a click listener that switches to the given tab.
   */
  private View.OnClickListener tabListener(final OfferKind action) {
    return new OfferDetailsActionListener(this, action);
  }

  /**
   * Rebuilds the voucher content for the chosen tab and toggles visibility. On a decode failure it
   * hides the creative text and location frame and leaves the tab selection unchanged.
   */
  final void selectTab(OfferKind action) {
    RecordMessage2 voucher;
    try {
      voucher = offer.getNearbyVoucher();
    } catch (InvalidProtocolBufferException e) {
      Log.w(TAG, "Error decoding voucher:", e);
      // can't render anything for this tab.
      creativeTextView.setVisibility(View.GONE);
      locationFrame.setVisibility(View.GONE);
      return;
    }

    // Deal details.
    StringBuilder detailsBuilder = new StringBuilder();
    for (String item : voucher.getItems()) {
      detailsBuilder.append("&#8226 ").append(item).append("<br />");
    }
    // Items ["X","Y"] with note N produce "&#8226 X<br />&#8226 Y<br /><br />N<br />". The string
    // is built for every tab but shown only on the deal tab.
    detailsBuilder.append("<br />").append(voucher.getNote()).append("<br />");

    // Pick the content for the selected tab.
    if (action == OfferKind.DEAL) {
      creativeTextView.setText(Html.fromHtml(detailsBuilder.toString()));
    } else if (action == OfferKind.STORY) {
      // The location tab leaves the previous creative text in place, but the next line hides it.
      creativeTextView.setText(Html.fromHtml(voucher.getOwner() + "<br>"));
    }

    // Configure the tabs.
    creativeTextView.setVisibility(action != OfferKind.LOCATION ? View.VISIBLE : View.GONE);
    // The terms title also needs the voucher to have kind text. The terms body and link show on
    // the deal tab regardless.
    findViewById(R.id.voucher_details_terms_title).setVisibility(
        action == OfferKind.DEAL && voucher.hasKind() ? View.VISIBLE : View.GONE);
    termsTextView.setVisibility(action == OfferKind.DEAL ? View.VISIBLE : View.GONE);
    googleTermsLinkView.setVisibility(action == OfferKind.DEAL ? View.VISIBLE : View.GONE);
    locationFrame.setVisibility(action == OfferKind.LOCATION ? View.VISIBLE : View.GONE);
    dealButton.setSelected(action == OfferKind.DEAL);
    storyButton.setSelected(action == OfferKind.STORY);
    locationButton.setSelected(action == OfferKind.LOCATION);
  }

  private void showSavedOfferDetails(MessageProto savedOffer) {
    OfferUtils.showExpiry(this,
        (TextView) findViewById(R.id.offer_details_expiry),
        offer.hasExpiry() ? offer.getExpiryText() : null,
        offer.isExpiringSoon());
    // Saved offers from the voucher payment source hide the details view; all others show the
    // owner text as HTML.
    if (savedOffer.getProvider() != PaymentSource.GOOGLE_VOUCHER) {
      getDetailsView().setText(Html.fromHtml(savedOffer.getOwner().trim()));
    } else {
      getDetailsView().setVisibility(View.GONE); // not used for vouchers
    }
    getRestrictionsView().setText(savedOffer.getRegion());
    locationView.set(offer.getMerchantName(), savedOffer.getConfig());

    // Address entries are joined with ", " and the trailing separator is kept. ["1 Main
    // St","Springfield"] becomes "1 Main St, Springfield, " before it is sent to the geocoding
    // task.
    if (savedOffer.getConfig().hasExtra()) {
      CardGroup location = savedOffer.getConfig().getExtra();
      StringBuilder builder = new StringBuilder();
      for (String component : location.getEntriesList()) {
        builder.append(component).append(", ");
      }

      GeocodeTask geocoderTask = new GeocodeTask(this);
      geocoderTask.execute(builder.toString());
    }

    String barcodeUrl = OfferUtils.getBarcodeUrl(savedOffer);
    // A null barcode URL skips the request entirely. Otherwise it is queued with add and then
    // flush is called.
    if (barcodeUrl != null) {
      imageLoader.add(ImageLoader.createRequest(barcodeUrl));
      imageLoader.flush();
    }
  }

  /**
   * Looks the view up on every call instead of caching it.
   */
  private TextView getDetailsView() {
    return (TextView) findViewById(R.id.offer_details_details);
  }

  private TextView getRestrictionsView() {
    return (TextView) findViewById(R.id.offer_details_restrictions);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Failed sign-ins show a toast and start nothing. An OK redemption finishes this screen. An OK
    // purchase finishes it only when the activity was launched with a referrer. Other request
    // codes are ignored.
    if (requestCode == REQUEST_CODE_SIGN_IN_TO_SAVE) {
      if (resultCode == RESULT_OK) {
        signInTask = new SaveOfferTask(this);
        signInTask.execute();
      } else {
        Toast.makeText(this, R.string.authentication_failed, Toast.LENGTH_SHORT).show();
      }
    } else if (requestCode == REQUEST_CODE_SIGN_IN_TO_BUY) {
      if (resultCode == RESULT_OK) {
        startBuyFlow();
      } else {
        Toast.makeText(this, R.string.authentication_failed, Toast.LENGTH_SHORT).show();
      }
    } else if (requestCode == REQUEST_CODE_REDEEM) {
      if (resultCode == RESULT_OK) {
        finish();
      }
    } else if (requestCode == REQUEST_CODE_PURCHASE) {
      if (getIntent().hasExtra("referrer")) {
        if (resultCode == RESULT_OK) {
          finish();
        }
      }
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Runs each time the screen becomes visible, so returning from another activity is tracked
    // again.
    Analytics.trackItem(AnalyticsScreen.OFFER_DETAILS);
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    // Unknown ids return null before any dialog is built. The positive button receives the dialog
    // id, so one listener class serves both the save and the buy prompts.
    int resId = 0;
    switch (id) {
      case DIALOG_SAVE_BUTTON_SIGN_IN:
        resId = R.string.offer_sign_in_to_save_message;
        break;
      case DIALOG_BUY_BUTTON_SIGN_IN:
        resId = R.string.offer_sign_in_to_purchase_message;
        break;
      default:
        return null;
    }

    return new AlertDialog.Builder(this)
        .setMessage(resId)
        .setCancelable(true)
        .setPositiveButton(R.string.authentication_sign_in_button,
            new AccountSignInClickListener(this, id))
        .setNegativeButton(R.string.button_cancel, new OfferDetailsDismissListener(this))
        .setOnCancelListener(new OfferDetailsCancelListener(this))
        .create();
  }

  final void startBuyFlow() {
    Intent parentIntent = getIntent();
    Account account = parentIntent.getParcelableExtra(INTENT_PARAM_ACCOUNT);
    // The referrer extra doubles as the share flag for the purchase screen. A missing account
    // extra passes null.
    boolean shouldIncludeActivityOnShare = parentIntent.hasExtra("referrer");
    Intent intent = OfferBuyActivity.createIntent(this, offer, account,
        shouldIncludeActivityOnShare);
    startActivityForResult(intent, REQUEST_CODE_PURCHASE);
  }

  final void showMap(double latitude, double longitude) {
    Intent intent = new Intent();
    intent.putExtra("com.google.android.apps.shopper.latitude", latitude);
    intent.putExtra("com.google.android.apps.shopper.longitude", longitude);
    // Zoom level 17 is sent along with the coordinates through the same intent.
    intent.putExtra("com.google.android.apps.shopper.zoom_level", 17);
    showLocationFromIntent(intent);

    Drawable drawable = getResources().getDrawable(R.drawable.map_pin);
    OfferMapOverlay pin = new OfferMapOverlay(drawable);
    pin.addItem(currentGeoPoint());
    // Adds a new overlay to the existing list, so every call places another pin.
    getMapView().getOverlays().add(pin);

    getMapView().setVisibility(View.VISIBLE);
  }
}
