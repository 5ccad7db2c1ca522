/*
 * Checks the offer details screen for a coupon, a voucher, a sold-out voucher, saving while signed
 * in and signed out, and a saved offer that can be redeemed. Each test opens the activity with the
 * offer as a parcelable extra, either through open or directly, then settles the main looper so
 * that posted loads such as the image and the map have filled their views. click taps a view and
 * returns the intent that the tap started. setUp fixes the location; one test moves it to reach a
 * voucher in another area.
 */
package com.google.android.apps.shopper.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.auth.AccountListActivity;
import com.google.android.apps.shopper.home.HomeSwitcherActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

import unnamed.CachedOffer;
import unnamed.OffersManager;

@RunWith(RobolectricTestRunner.class)
public class OfferDetailsActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void setUp() {
    OffersTesting.runTasksInline();
    OffersTesting.locateAt(app.context(), 37.39, -122.08);
  }

  /**
   * open also sets is_saved, and it settles after setup, so work posted while the screen starts
   * has run before any view is read.
   */
  private OfferDetailsActivity open(CachedOffer offer, boolean saved) {
    Intent intent = new Intent(app.context(), OfferDetailsActivity.class)
        .putExtra("offer", offer).putExtra("is_saved", saved);
    OfferDetailsActivity details =
        Robolectric.buildActivity(OfferDetailsActivity.class, intent).setup().get();
    OffersTesting.settle();
    return details;
  }

  /**
   * getNextStartedActivity takes the next recorded intent off the shadow's queue and returns null
   * if the tap started nothing.
   */
  private static Intent click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void couponSharesMapsCallsAndOpensTheMerchantsSite() throws Exception {
    OfferDetailsActivity details =
        open(OffersTesting.nearbyOffer(app.context(), "Free shoe rental"), false);
    assertEquals("Rock Gym Mountain View",
        ((TextView) details.findViewById(R.id.offer_details_merchant_name)).getText().toString());
    assertEquals("With a day pass",
        ((TextView) details.findViewById(R.id.offer_details_details)).getText().toString());

    // The share button starts an intent that wraps an ACTION_SEND intent under EXTRA_INTENT. Its
    // text is the merchant name, a colon and a space, then the offer title.
    Intent share = click(details, R.id.offer_share_button);
    Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, sent.getAction());
    assertEquals("Rock Gym Mountain View: Free shoe rental",
        sent.getStringExtra(Intent.EXTRA_TEXT));

    // The map button opens a geo URI with the gym's coordinates and a query that begins with the
    // merchant's name. The call and location buttons open the merchant's phone and site.
    Intent map = click(details, R.id.offer_map_button);
    assertEquals("geo", map.getData().getScheme());
    assertTrue(map.getData().toString().startsWith("geo:37.402,-122.074?q=Rock"));
    assertEquals("tel:650-555-0102", click(details, R.id.offer_call_button).getDataString());
    assertEquals("http://rockgym.example", click(details, R.id.offer_location_url).getDataString());
    // The embedded map is shown, and the image view holds a bitmap, which is only there because
    // open settled the image load.
    assertEquals(View.VISIBLE, details.findViewById(R.id.embedded_map).getVisibility());
    assertTrue(((ImageView) details.findViewById(R.id.offer_details_image)).getDrawable()
        instanceof BitmapDrawable);
  }

  @Test
  public void voucherShowsItsTabsAndBuyButton() throws Exception {
    OfferDetailsActivity details =
        open(OffersTesting.nearbyOffer(app.context(), "$20 for $40 of climbing"), false);
    TextView creative = details.findViewById(R.id.voucher_details_creative_text);
    assertTrue(creative.getText().toString().contains("Day pass and gear"));
    assertEquals("50% off", ((TextView) details.findViewById(R.id.voucher_details_discount_tag))
        .getText().toString());
    // The story and location buttons work as tabs: story replaces the creative text in the same
    // view, and location shows the location frame.
    details.findViewById(R.id.voucher_details_story_button).performClick();
    assertTrue(creative.getText().toString().contains("biggest climbing gym"));
    details.findViewById(R.id.voucher_details_location_button).performClick();
    assertEquals(View.VISIBLE,
        details.findViewById(R.id.offer_details_location_frame).getVisibility());

    Button buy = details.findViewById(R.id.offer_buy_button);
    assertTrue(buy.isEnabled());
    assertEquals(View.VISIBLE, details.findViewById(R.id.offer_buy_button_frame).getVisibility());
  }

  @Test
  public void soldOutVoucherCannotBeBought() throws Exception {
    // Moving the device before opening makes the nearby fetch return that area's offers, which is
    // where the burrito voucher comes from; its buy button must be disabled.
    OffersTesting.locateAt(app.context(), 37.77, -122.42);
    OfferDetailsActivity details =
        open(OffersTesting.nearbyOffer(app.context(), "$10 for $20 of burritos"), false);
    assertTrue(!details.findViewById(R.id.offer_buy_button).isEnabled());
  }

  @Test
  public void savingSignedInSavesToTheWalletAndOpensSavedOffers() throws Exception {
    app.signIn("user@example.com");
    CachedOffer coupon = OffersTesting.nearbyOffer(app.context(), "Free drink with any large pizza");
    OfferDetailsActivity details = open(coupon, false);
    // The intent from the tap is replaced: the home switcher is only looked for after settling,
    // once the save's posted work has run.
    Intent saved = click(details, R.id.offer_save_button);
    OffersTesting.settle();
    saved = shadowOf(details).getNextStartedActivity();
    assertEquals(HomeSwitcherActivity.class.getName(), saved.getComponent().getClassName());
    // Pane 3 is the pane that SavedOffersActivityTest opens to reach the saved offers list. The
    // details screen also finishes, and the coupon's key is now among the saved ids.
    assertEquals(3, saved.getIntExtra("pane", 0));
    assertTrue(details.isFinishing());
    assertTrue(OffersManager.getInstance(app.context()).getSavedOfferIds().contains(coupon.getKey()));
  }

  @Test
  public void savingSignedOutAsksToSignIn() throws Exception {
    OfferDetailsActivity details =
        open(OffersTesting.nearbyOffer(app.context(), "Free drink with any large pizza"), false);
    details.findViewById(R.id.offer_save_button).performClick();
    // Signed out, the save button shows an alert instead of saving. Accepting the alert starts the
    // account list for a result with request code 1.
    AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(details.getString(R.string.offer_sign_in_to_save_message),
        shadowOf(prompt).getMessage().toString());
    prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    OffersTesting.settle();
    ShadowActivity.IntentForResult signIn = shadowOf(details).getNextStartedActivityForResult();
    assertEquals(AccountListActivity.class.getName(),
        signIn.intent.getComponent().getClassName());
    assertEquals(1, signIn.requestCode);
  }

  @Test
  public void savedOfferShowsItsStoryAndTermsAndRedeemsWhenRedeemable() throws Exception {
    app.signIn("user@example.com");
    CachedOffer saved = null;
    for (Object offer : OffersManager.getInstance(app.context()).getSavedOffers(true)) {
      if (((CachedOffer) offer).getTitle().equals("$15 off a 60-minute massage")) {
        saved = (CachedOffer) offer;
      }
    }
    // Unlike open, this intent sets is_redeemable and not is_saved, and the offer comes from the
    // wallet rather than from the nearby fetch.
    Intent intent = new Intent(app.context(), OfferDetailsActivity.class)
        .putExtra("offer", saved).putExtra("is_redeemable", true);
    OfferDetailsActivity details =
        Robolectric.buildActivity(OfferDetailsActivity.class, intent).setup().get();
    OffersTesting.settle();
    assertEquals("Weekdays only",
        ((TextView) details.findViewById(R.id.offer_details_details)).getText().toString());
    assertEquals("By appointment.",
        ((TextView) details.findViewById(R.id.offer_details_restrictions)).getText().toString());
    // Redeem starts OfferRedemptionActivity for a result, not as a plain start.
    details.findViewById(R.id.offer_redeem_button).performClick();
    ShadowActivity.IntentForResult redeem = shadowOf(details).getNextStartedActivityForResult();
    assertEquals(OfferRedemptionActivity.class.getName(),
        redeem.intent.getComponent().getClassName());
  }
}
