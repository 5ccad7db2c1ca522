/*
 * Checks the saved offers tab: its filter buttons, its sign-in prompt, single and bulk delete, and
 * how expiry decides between the available list and the used or expired list. Each test opens the
 * home switcher on pane 3, signing in first where the wallet is needed, and drives the screen
 * through its buttons, menu items and list. Some tests replace the wallet's offers by calling
 * categorizeOffers directly with coupons from savedCoupon, which parses a wire message through a
 * non-public CachedOffer constructor.
 */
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

import java.lang.reflect.Constructor;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Wire;

import unnamed.CachedOffer;
import unnamed.MessageProto;

@RunWith(RobolectricTestRunner.class)
public class SavedOffersActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void setUp() {
    OffersTesting.runTasksInline();
  }

  /**
   * The adapter's items are CachedOffer instances, so the cast holds for every position.
   */
  private static String title(ListView list, int position) {
    return ((CachedOffer) list.getAdapter().getItem(position)).getTitle();
  }

  @Test
  public void filtersTheWalletsOffersAndOpensOne() {
    app.signIn("user@example.com");
    SavedOffersActivity saved = (SavedOffersActivity) OffersTesting.openTab(app.context(), 3);
    // Expiring soon is the first filter: the massage coupon has 90 days left.
    assertEquals(View.VISIBLE, saved.emptyMessageView.getVisibility());

    // Each filter button refills the list: available holds only the massage coupon, used and
    // expired has the burrito offer first, and purchased is empty.
    saved.findViewById(R.id.saved_offers_category_available_button).performClick();
    assertEquals(1, saved.listView.getAdapter().getCount());
    assertEquals("$15 off a 60-minute massage", title(saved.listView, 0));
    saved.findViewById(R.id.saved_offers_category_used_expired_button).performClick();
    assertEquals("Second burrito half price", title(saved.listView, 0));
    saved.findViewById(R.id.saved_offers_category_purchased_button).performClick();
    assertEquals(View.VISIBLE, saved.emptyMessageView.getVisibility());

    saved.findViewById(R.id.saved_offers_category_available_button).performClick();
    // Clicking the available row opens details with is_redeemable set to true.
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
    // Signed out, the retry button starts the account list rather than reloading.
    saved.findViewById(R.id.saved_offers_retry_button).performClick();
    assertEquals(AccountListActivity.class.getName(),
        shadowOf(saved).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void deletesTheCheckedOfferAndSyncsTheWallet() {
    app.signIn("user@example.com");
    SavedOffersActivity saved = (SavedOffersActivity) OffersTesting.openTab(app.context(), 3);
    saved.findViewById(R.id.saved_offers_category_available_button).performClick();
    // Counts hits on the transport path before deleting, so that the later assertion shows exactly
    // one more sync follows the confirmation.
    int syncs = app.server.hits.get("/cm/b/transport").get();

    // Menu item 12 shows the delete frame; the row click that follows checks that row, and the
    // confirm button deletes it.
    shadowOf(saved).clickMenuItem(12);
    assertEquals(View.VISIBLE, saved.findViewById(R.id.offer_delete_frame).getVisibility());
    saved.listView.performItemClick(saved.listView.getChildAt(0), 0, 0);
    saved.findViewById(R.id.offer_delete_confirm_button).performClick();
    OffersTesting.settle();

    // Deleting the only available offer leaves the filter empty, makes one more sync and hides the
    // delete frame again.
    assertEquals(View.VISIBLE, saved.emptyMessageView.getVisibility());
    assertEquals(syncs + 1, app.server.hits.get("/cm/b/transport").get());
    assertEquals(View.GONE, saved.findViewById(R.id.offer_delete_frame).getVisibility());
  }

  @Test
  public void deleteAllEmptiesTheFilterAfterConfirming() {
    app.signIn("user@example.com");
    SavedOffersActivity saved = (SavedOffersActivity) OffersTesting.openTab(app.context(), 3);
    saved.findViewById(R.id.saved_offers_category_used_expired_button).performClick();
    // Menu item 13 asks for confirmation before deleting everything under the current filter.
    // Afterwards, used and expired is empty while available still holds its one offer.
    shadowOf(saved).clickMenuItem(13);
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    OffersTesting.settle();
    assertEquals(View.VISIBLE, saved.emptyMessageView.getVisibility());
    saved.findViewById(R.id.saved_offers_category_available_button).performClick();
    assertEquals(1, saved.listView.getAdapter().getCount());
  }

  @Test
  public void deleteAllOfAFilterEmptiedMeanwhileLeavesDeleteMode() {
    app.signIn("user@example.com");
    SavedOffersActivity saved = (SavedOffersActivity) OffersTesting.openTab(app.context(), 3);
    saved.findViewById(R.id.saved_offers_category_used_expired_button).performClick();
    shadowOf(saved).clickMenuItem(13);
    // A reload while the dialog is up leaves nothing under used and expired.
    saved.categorizeOffers(Arrays.asList());
    AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
    // Confirming when nothing is left under the filter must still end delete mode, so the delete
    // frame is hidden.
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    OffersTesting.settle();
    assertEquals(View.GONE, saved.findViewById(R.id.offer_delete_frame).getVisibility());
  }

  @Test
  public void leavingDeleteModeUnchecksRowsScrolledOutOfView() throws Exception {
    app.signIn("user@example.com");
    SavedOffersActivity saved = (SavedOffersActivity) OffersTesting.openTab(app.context(), 3);
    // Forty coupons are more than the list shows at once, which the next assertion checks: the
    // last position is beyond the child count, so the checked row has no view when delete mode
    // ends.
    CachedOffer[] coupons = new CachedOffer[40];
    for (int i = 0; i < coupons.length; i++) {
      coupons[i] = savedCoupon(Integer.toString(i), LocalDate.of(2031, 1, 25));
    }
    saved.categorizeOffers(Arrays.asList(coupons));
    saved.findViewById(R.id.saved_offers_category_available_button).performClick();
    shadowOf(saved).clickMenuItem(12);
    int last = saved.listView.getCount() - 1;
    assertTrue(last >= saved.listView.getChildCount());
    saved.listView.setItemChecked(last, true);
    // Turning delete mode off must clear the checks the list itself holds, including the check on
    // the row scrolled out of view.
    shadowOf(saved).clickMenuItem(12);
    assertEquals(0, saved.listView.getCheckedItemCount());
  }

  /**
   * A coupon saved in the wallet (MessageProto as the sync sends it), still SAVED, with a date,
   * made as the sync makes it.
   */
  private static CachedOffer savedCoupon(String id, LocalDate expiry) throws Exception {
    // The constructor that takes a MessageProto is not public, so reflection makes it callable.
    Constructor<CachedOffer> fromWallet =
        CachedOffer.class.getDeclaredConstructor(MessageProto.class);
    fromWallet.setAccessible(true);
    // The Wire message nests an id pair, a title of "Coupon " followed by the id, the expiry as
    // year, month and day varints, and further fields, and it is parsed as a MessageProto before
    // construction.
    return fromWallet.newInstance(MessageProto.parseFrom(new Wire()
        .message(1, new Wire().string(1, "LOCAL").string(2, id)).string(3, "Coupon " + id)
        .message(10, new Wire().varint(1, expiry.getYear()).varint(2, expiry.getMonthValue())
            .varint(3, expiry.getDayOfMonth()))
        .varint(22, 0).message(24, new Wire().string(1, id).string(2, "LOCAL")).toByteArray()));
  }

  @Test
  public void anOfferIsAvailableThroughItsLastDayThenListedAsExpired() throws Exception {
    app.signIn("user@example.com");
    SavedOffersActivity saved = (SavedOffersActivity) OffersTesting.openTab(app.context(), 3);
    CachedOffer later = savedCoupon("1", LocalDate.of(2031, 1, 25));
    CachedOffer past = savedCoupon("2", LocalDate.now().minusDays(1));
    // Expiry millis is the last second of the expiry day, 23:59:59 in the default time zone, so
    // the coupon stays available through that whole day.
    assertEquals(new GregorianCalendar(2031, Calendar.JANUARY, 25, 23, 59, 59).getTimeInMillis(),
        later.getExpiryMillis());
    // The second coupon expired yesterday, so it goes under used and expired, and its row's action
    // button reads expired.
    saved.categorizeOffers(Arrays.asList(later, past));

    saved.findViewById(R.id.saved_offers_category_available_button).performClick();
    assertEquals(1, saved.listView.getAdapter().getCount());
    assertEquals("Coupon 1", title(saved.listView, 0));
    saved.findViewById(R.id.saved_offers_category_used_expired_button).performClick();
    assertEquals(1, saved.listView.getAdapter().getCount());
    // getView with a null convertView builds a new row, and the adapter's rows are OffersListItem
    // views.
    OffersListItem row =
        (OffersListItem) saved.listView.getAdapter().getView(0, null, saved.listView);
    assertEquals("Coupon 2", row.getOffer().getTitle());
    assertEquals(saved.getString(R.string.offers_list_item_expired_button),
        row.getActionButton().getText().toString());
  }
}
