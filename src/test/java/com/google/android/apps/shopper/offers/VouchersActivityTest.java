/*
 * Drives the vouchers tab, opened as tab 1 of the offers screen, through its area spinner and two
 * embedded child activities kept by its local activity manager under "details" and "subscription".
 * Every test first sets inline task running and a faked location, which decides the area the
 * spinner starts on. The subscription test seeds the singleton repository before the tab opens. It
 * then changes checkboxes and reads back both the summary messages and the areas the repository
 * marks.
 */
package com.google.android.apps.shopper.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.Coupon;

@RunWith(RobolectricTestRunner.class)
public class VouchersActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void setUp() {
    OffersTesting.runTasksInline();
    OffersTesting.locateAt(app.context(), 37.39, -122.08);
  }

  /**
   * Reads the title of the offer the embedded details activity holds. A child with that id must
   * already be running, or there is no activity to read.
   */
  private static String shownOffer(VouchersActivity vouchers) {
    OfferDetailsActivity details =
        (OfferDetailsActivity) vouchers.getLocalActivityManager().getActivity("details");
    return details.offer.getTitle();
  }

  /**
   * Linear search for the spinner position whose entry code equals name. The same index is also
   * used against the subscription list, so the test relies on both lists keeping the same order.
   * It fails the test when nothing matches.
   */
  private static int area(VouchersActivity vouchers, String name) {
    for (int i = 0; i < vouchers.areaSpinner.getCount(); i++) {
      if (((Coupon) vouchers.areaSpinner.getItemAtPosition(i)).getCode().equals(name)) {
        return i;
      }
    }
    throw new AssertionError("No area " + name);
  }

  @Test
  public void showsTheVoucherOfTheAreaHereAndOfAnotherArea() {
    VouchersActivity vouchers = (VouchersActivity) OffersTesting.openTab(app.context(), 1);
    assertEquals("Mountain View, CA",
        ((Coupon) vouchers.areaSpinner.getSelectedItem()).getCode());
    assertEquals("$20 for $40 of climbing", shownOffer(vouchers));

    // A new selection is not applied at once; settling lets its work finish before the details
    // title is read again.
    vouchers.areaSpinner.setSelection(area(vouchers, "New York, NY"));
    OffersTesting.settle();
    assertEquals("$25 for $50 at Hudson Books", shownOffer(vouchers));
  }

  @Test
  public void updatesSubscriptionsAndSummarisesThem() throws Exception {
    app.signIn("user@example.com");
    VouchersRepository repository = VouchersRepository.getInstance(app.context());
    // Seeds two subscriptions, matched by description, with an empty second list, before the tab
    // opens, so the subscription screen starts from them.
    repository.updateSubscriptions(Arrays.asList(
        Coupon.newBuilder().setDescription("sf").build(),
        Coupon.newBuilder().setDescription("nyc").build()), Collections.<Coupon>emptyList());
    VouchersActivity vouchers = (VouchersActivity) OffersTesting.openTab(app.context(), 1);
    vouchers.findViewById(R.id.vouchers_subscribe_button).performClick();
    OffersTesting.settle();
    VouchersSubscriptionActivity subscription = (VouchersSubscriptionActivity)
        vouchers.getLocalActivityManager().getActivity("subscription");
    ListView areas = subscription.areaList;
    // The area of the voucher shown and the areas subscribed to come checked.
    assertTrue(areas.isItemChecked(area(vouchers, "Mountain View, CA")));
    assertTrue(areas.isItemChecked(area(vouchers, "New York, NY")));
    // Unchecking a seeded area makes it the one the update should report as removed.
    areas.setItemChecked(area(vouchers, "San Francisco, CA"), false);
    subscription.updateButton.performClick();
    OffersTesting.settle();

    // "You will get offers for" every area checked; "no longer" for those unchecked.
    String added = subscription.addedMessage.getText().toString();
    assertTrue(added, added.contains("Mountain View") && added.contains("New York"));
    assertTrue(added, !added.contains("San Francisco"));
    String removed = subscription.removedMessage.getText().toString();
    assertTrue(removed, removed.contains("San Francisco") && !removed.contains("New York"));
    List<String> subscribed = new ArrayList<String>();
    // The hidden flag is what this check reads as subscribed. The expected list keeps the area
    // shown by default, keeps the other seeded area, and drops the one unchecked.
    for (Coupon area : repository.getAreas(true, true)) {
      if (area.getHidden()) {
        subscribed.add(area.getDescription());
      }
    }
    assertEquals(Arrays.asList("mtv", "nyc"), subscribed);
  }
}
