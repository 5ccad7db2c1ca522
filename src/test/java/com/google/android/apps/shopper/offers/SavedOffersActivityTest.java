package com.google.android.apps.shopper.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.auth.AccountListActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.CachedOffer;

@RunWith(RobolectricTestRunner.class)
public class SavedOffersActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void setUp() {
    OffersTesting.runTasksInline();
  }

  private static String title(ListView list, int position) {
    return ((CachedOffer) list.getAdapter().getItem(position)).getTitle();
  }

  @Test
  public void filtersTheWalletsOffersAndOpensOne() {
    app.signIn("user@example.com");
    SavedOffersActivity saved = (SavedOffersActivity) OffersTesting.openTab(app.context(), 3);
    // Expiring soon is the first filter: the massage coupon has 90 days left.
    assertEquals(View.VISIBLE, saved.emptyMessageView.getVisibility());

    saved.findViewById(R.id.saved_offers_category_available_button).performClick();
    assertEquals(1, saved.listView.getAdapter().getCount());
    assertEquals("$15 off a 60-minute massage", title(saved.listView, 0));
    saved.findViewById(R.id.saved_offers_category_used_expired_button).performClick();
    assertEquals("Second burrito half price", title(saved.listView, 0));
    saved.findViewById(R.id.saved_offers_category_purchased_button).performClick();
    assertEquals(View.VISIBLE, saved.emptyMessageView.getVisibility());

    saved.findViewById(R.id.saved_offers_category_available_button).performClick();
    saved.listView.performItemClick(saved.listView.getChildAt(0), 0, 0);
    Intent details = shadowOf(saved).getNextStartedActivity();
    assertEquals(OfferDetailsActivity.class.getName(), details.getComponent().getClassName());
    assertTrue(details.getBooleanExtra("is_redeemable", false));
  }

  @Test
  public void signedOutAsksToSignIn() {
    SavedOffersActivity saved = (SavedOffersActivity) OffersTesting.openTab(app.context(), 3);
    assertEquals(saved.getString(R.string.saved_offers_sign_in_message),
        ((TextView) saved.findViewById(R.id.saved_offers_message_text_view)).getText().toString());
    saved.findViewById(R.id.saved_offers_retry_button).performClick();
    assertEquals(AccountListActivity.class.getName(),
        shadowOf(saved).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void deletesTheCheckedOfferAndSyncsTheWallet() {
    app.signIn("user@example.com");
    SavedOffersActivity saved = (SavedOffersActivity) OffersTesting.openTab(app.context(), 3);
    saved.findViewById(R.id.saved_offers_category_available_button).performClick();
    int syncs = app.server.hits.get("/cm/b/transport").get();

    shadowOf(saved).clickMenuItem(12);
    assertEquals(View.VISIBLE, saved.findViewById(R.id.offer_delete_frame).getVisibility());
    saved.listView.performItemClick(saved.listView.getChildAt(0), 0, 0);
    saved.findViewById(R.id.offer_delete_confirm_button).performClick();
    OffersTesting.settle();

    assertEquals(View.VISIBLE, saved.emptyMessageView.getVisibility());
    assertEquals(syncs + 1, app.server.hits.get("/cm/b/transport").get());
    assertEquals(View.GONE, saved.findViewById(R.id.offer_delete_frame).getVisibility());
  }

  @Test
  public void deleteAllEmptiesTheFilterAfterConfirming() {
    app.signIn("user@example.com");
    SavedOffersActivity saved = (SavedOffersActivity) OffersTesting.openTab(app.context(), 3);
    saved.findViewById(R.id.saved_offers_category_used_expired_button).performClick();
    shadowOf(saved).clickMenuItem(13);
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    OffersTesting.settle();
    assertEquals(View.VISIBLE, saved.emptyMessageView.getVisibility());
    saved.findViewById(R.id.saved_offers_category_available_button).performClick();
    assertEquals(1, saved.listView.getAdapter().getCount());
  }
}
