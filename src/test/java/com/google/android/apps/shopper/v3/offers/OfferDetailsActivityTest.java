/*
 * Tests OfferDetailsActivity with offers fetched from the StubServer's nearby data. Saving while
 * signed in stores the offer and goes on to the saved-offers pane; saving while signed out asks to
 * sign in. A voucher shows its story and terms, and redeeming a saved offer hands on its saved
 * copy. Each test fetches its offer through OffersManager, puts it in an intent and opens the
 * screen with open().
 */
package com.google.android.apps.shopper.v3.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.auth.AccountListActivity;
import com.google.android.apps.shopper.home.HomeSwitcherActivity;
import com.google.android.apps.shopper.offers.OfferRedemptionActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.apps.shopper.v3.V3Testing;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.CachedOffer;
import unnamed.NearbyOffers;
import unnamed.NearbyType;
import unnamed.OffersManager;
import unnamed.SearchPage;

@RunWith(RobolectricTestRunner.class)
public class OfferDetailsActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void setUp() {
    // AsyncTask work runs on the calling thread, leaving only main-looper deliveries to idle();
    // the location is set before any offer is fetched.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    V3Testing.locateAt(app.context(), 37.39, -122.08);
  }

  /** The nearby coupon or voucher of the stand-in server's data with this title, as fetched. */
  private CachedOffer nearbyCoupon(String title) throws Exception {
    // Searches the top-level offers first, then each section's items; the lists are untyped, hence
    // the casts.
    NearbyOffers nearby = OffersManager.getInstance(app.context()).getNearbyOffers(null, true, true);
    for (Object offer : nearby.offers) {
      if (((CachedOffer) offer).getTitle().equals(title)) {
        return (CachedOffer) offer;
      }
    }
    for (Object page : nearby.sections) {
      for (CachedOffer offer : ((SearchPage) page).items) {
        if (offer.getTitle().equals(title)) {
          return offer;
        }
      }
    }
    // Reached only when the server's nearby data has no offer with that title.
    throw new AssertionError("No nearby coupon " + title);
  }

  private OfferDetailsActivity open(Intent intent) {
    // Only the component is filled in; the caller's extras carry the offer and its flags.
    intent.setClass(app.context(), OfferDetailsActivity.class);
    OfferDetailsActivity details =
        Robolectric.buildActivity(OfferDetailsActivity.class, intent).setup().get();
    // Lets whatever the screen posted while starting run before the test looks at its views.
    shadowOf(Looper.getMainLooper()).idle();
    return details;
  }

  @Test
  public void savingSignedInSavesTheOfferAndOpensSavedOffers() throws Exception {
    app.signIn("user@example.com");
    CachedOffer coupon = nearbyCoupon("Free drink with any large pizza");
    OfferDetailsActivity details = open(new Intent().putExtra("offer", coupon));
    assertEquals("CASTRO STREET PIZZA",
        ((TextView) details.findViewById(R.id.offer_details_header)).getText().toString());
    assertEquals(View.VISIBLE, details.findViewById(R.id.offer_details_save_pane).getVisibility());

    details.findViewById(R.id.offer_details_save_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent saved = shadowOf(details).getNextStartedActivity();
    assertEquals(HomeSwitcherActivity.class.getName(), saved.getComponent().getClassName());
    // Pane 3 of HomeSwitcherActivity is the one the test expects for saved offers, and the details
    // screen closes after handing over.
    assertEquals(3, saved.getIntExtra("pane", 0));
    assertTrue(details.isFinishing());
    // The saved ids hold the offer's key, so the save reached OffersManager.
    assertTrue(OffersManager.getInstance(app.context()).getSavedOfferIds()
        .contains(coupon.getKey()));
  }

  @Test
  public void voucherShowsItsStoryAndTerms() throws Exception {
    OfferDetailsActivity details =
        open(new Intent().putExtra("offer", nearbyCoupon("$20 for $40 of climbing")));
    assertEquals("Mountain View's biggest climbing gym.",
        ((TextView) details.findViewById(R.id.offer_details_story_content)).getText().toString());
    assertEquals("Limit 2 per person.",
        ((TextView) details.findViewById(R.id.offer_details_terms_content)).getText().toString());
  }

  @Test
  public void savingSignedOutAsksToSignIn() throws Exception {
    OfferDetailsActivity details =
        open(new Intent().putExtra("offer", nearbyCoupon("Free drink with any large pizza")));
    details.findViewById(R.id.offer_details_save_button).performClick();
    AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(details.getString(R.string.offer_sign_in_to_save_message),
        shadowOf(prompt).getMessage().toString());
    prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Runs what the positive button posted, which starts AccountListActivity for a result.
    shadowOf(Looper.getMainLooper()).idle();
    ShadowActivity.IntentForResult signIn = shadowOf(details).getNextStartedActivityForResult();
    assertEquals(AccountListActivity.class.getName(),
        signIn.intent.getComponent().getClassName());
    // The request code is 1 here and 3 for redemption below; the result comes back tagged with it.
    assertEquals(1, signIn.requestCode);
  }

  @Test
  public void redeemingASavedNearbyOfferRedeemsItsSavedCopy() throws Exception {
    app.signIn("user@example.com");
    // Loads the signed-in user's saved offers first, so the saved copy of the nearby offer is
    // known when the screen opens.
    OffersManager.getInstance(app.context()).getSavedOffers(true);
    // The extras mark the offer as saved and redeemable, which shows the redeem pane.
    OfferDetailsActivity details = open(new Intent()
        .putExtra("offer", nearbyCoupon("$15 off a 60-minute massage"))
        .putExtra("is_saved", true).putExtra("is_redeemable", true));
    assertEquals(View.VISIBLE,
        details.findViewById(R.id.offer_details_redeem_pane).getVisibility());

    details.findViewById(R.id.offer_details_redeem_button).performClick();
    ShadowActivity.IntentForResult redeem = shadowOf(details).getNextStartedActivityForResult();
    assertEquals(OfferRedemptionActivity.class.getName(),
        redeem.intent.getComponent().getClassName());
    assertEquals(3, redeem.requestCode);
    // The intent carried the nearby offer, yet redemption receives an offer of type SAVED_OFFER,
    // which is the saved copy.
    assertEquals(NearbyType.SAVED_OFFER,
        ((CachedOffer) redeem.intent.getParcelableExtra("offer")).getType());
  }
}
