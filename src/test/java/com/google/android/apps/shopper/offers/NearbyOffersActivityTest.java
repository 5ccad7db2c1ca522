/*
 * Checks the nearby offers tab. Before each test, tasks run inline and the device is placed at
 * fixed coordinates; each test then opens home tab 2. The list groups offers by merchant, with
 * further coupons as children. Category buttons filter the list, and a toggle swaps it with a map
 * whose overlay marks the offers. Saving while signed out goes through a prompt and the account
 * screen, whose result comes back to the tab and saves the offer.
 */
package com.google.android.apps.shopper.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.auth.AccountListActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.maps.MapView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.CachedOffer;
import unnamed.OffersManager;

@RunWith(RobolectricTestRunner.class)
public class NearbyOffersActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void setUp() {
    // Both settings must be in place before openTab, since the tab loads and filters offers as it
    // opens.
    OffersTesting.runTasksInline();
    // The map test reads this back: 37.39 degrees is stored as 37390000 microdegrees.
    OffersTesting.locateAt(app.context(), 37.39, -122.08);
  }

  /** The row the list shows for a group's head offer. */
  private static OffersListItem row(ExpandableListView list, int group) {
    // The group view is built fresh, collapsed and without a recycled view. The cast relies on
    // group views being OffersListItem.
    return (OffersListItem) list.getExpandableListAdapter().getGroupView(group, false, null, list);
  }

  @Test
  public void showsNearbyOffersAsListAndMapAndOpensOne() {
    NearbyOffersActivity nearby = (NearbyOffersActivity) OffersTesting.openTab(app.context(), 2);
    ExpandableListView list = nearby.findViewById(R.id.nearby_offers_list);
    // Eat by default: the pizza place's two coupons share a group.
    assertEquals(1, list.getExpandableListAdapter().getGroupCount());
    // The group head is the first coupon, and its single child is the second.
    assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));

    nearby.findViewById(R.id.nearby_offers_view_list_map_toggle_button).performClick();
    MapView map = nearby.findViewById(R.id.embedded_map);
    assertEquals(View.VISIBLE, map.getVisibility());
    Bundle state = new Bundle();
    map.onSaveInstanceState(state);
    // The center is 37.39 × 1,000,000 = 37,390,000, the latitude set in setUp.
    assertEquals(37390000, state.getInt("map_center_lat"));
    assertEquals(2, ((OfferOverlay) map.getOverlays().get(0)).size());
    // The toggle makes the hidden view INVISIBLE, not GONE, in both directions.
    assertEquals(View.INVISIBLE, list.getVisibility());
    nearby.findViewById(R.id.nearby_offers_view_list_map_toggle_button).performClick();
    assertEquals(View.VISIBLE, list.getVisibility());
    assertEquals(View.INVISIBLE, map.getVisibility());

    // Clicking group 0 starts details with the CachedOffer as a parcelable extra.
    list.performItemClick(list, 0, 0);
    Intent details = shadowOf(nearby).getNextStartedActivity();
    CachedOffer offer = details.getParcelableExtra("offer");
    assertEquals("Castro Street Pizza", offer.getMerchantName());
  }

  @Test
  public void categoryButtonsFilterTheOffers() {
    NearbyOffersActivity nearby = (NearbyOffersActivity) OffersTesting.openTab(app.context(), 2);
    ExpandableListView list = nearby.findViewById(R.id.nearby_offers_list);
    nearby.findViewById(R.id.nearby_offers_category_pamper_button).performClick();
    // The spa's expired facial is not offered.
    assertEquals(1, list.getExpandableListAdapter().getGroupCount());
    assertEquals("$15 off a 60-minute massage", row(list, 0).getOffer().getTitle());
    // A lone valid offer leaves its group with no children.
    assertEquals(0, list.getExpandableListAdapter().getChildrenCount(0));

    // All: the voucher first, then a group for each merchant's coupons.
    nearby.findViewById(R.id.nearby_offers_category_all_button).performClick();
    assertEquals(4, list.getExpandableListAdapter().getGroupCount());
    assertEquals("$20 for $40 of climbing", row(list, 0).getOffer().getTitle());
    // The voucher's button reads buy, unlike the coupons' save.
    assertEquals(nearby.getString(R.string.offers_list_item_buy_button),
        row(list, 0).getActionButton().getText().toString());
  }

  @Test
  public void savingFromTheListSignsInFirstThenSaves() throws Exception {
    NearbyOffersActivity nearby = (NearbyOffersActivity) OffersTesting.openTab(app.context(), 2);
    ExpandableListView list = nearby.findViewById(R.id.nearby_offers_list);
    CachedOffer offer = row(list, 0).getOffer();
    // Tapping the action button while signed out shows the sign-in prompt instead of saving.
    row(list, 0).getActionButton().performClick();
    AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(nearby.getString(R.string.offer_sign_in_to_save_message),
        shadowOf(prompt).getMessage().toString());
    prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // settle() runs the work the prompt's button posted.
    OffersTesting.settle();
    // The home tabs start activities for their tab.
    ShadowActivity.IntentForResult signIn =
        shadowOf(nearby.getParent()).getNextStartedActivityForResult();
    assertEquals(AccountListActivity.class.getName(),
        signIn.intent.getComponent().getClassName());

    // The account screen hands its intent, with the offer's key, back when signed in; the home
    // group passes a tab's results on to it.
    app.signIn("user@example.com");
    // The tab's onActivityResult is called with the recorded code and intent, which carries the
    // offer's key. With an account now signed in, it saves that offer.
    nearby.onActivityResult(signIn.requestCode, Activity.RESULT_OK, signIn.intent);
    OffersTesting.settle();
    assertTrue(OffersManager.getInstance(app.context()).getSavedOfferIds().contains(offer.getKey()));
    // Saved, it can now be redeemed from the list.
    assertEquals(nearby.getString(R.string.offers_list_item_redeem_button),
        row(list, 0).getActionButton().getText().toString());
  }
}
