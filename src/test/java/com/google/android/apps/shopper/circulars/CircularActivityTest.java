/*
 * Opens the circular screen for fixed merchant ids against the test server and waits for the load
 * to settle. Merchant 21 has three categories, 99 has no circular, and 22 has a circular without
 * categories. A corrupted reply is also tried. The checks cover the title, the category rows, the
 * intent that opens a category, and the error and empty views.
 */
package com.google.android.apps.shopper.circulars;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.CircularDetails;

@RunWith(RobolectricTestRunner.class)
public class CircularActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  private CircularActivity open(long merchantId) {
    // The title given to createIntent stays on screen when the load fails, as the no-circular case
    // shows.
    return Robolectric.buildActivity(CircularActivity.class,
        CircularActivity.createIntent(app.context(), merchantId, "Weekly ad")).setup().get();
  }

  private static String title(CircularActivity screen) {
    // String.valueOf turns a null title into "null" instead of throwing.
    return String.valueOf(screen.getActionBar().getTitle());
  }

  @Test
  public void showsTheMerchantsCircularWithItsCategoriesAndOpensOne() throws Exception {
    CircularActivity screen = open(21);
    ListView list = screen.findViewById(android.R.id.list);
    // The list becomes visible only once the reply is bound, so waiting on it synchronises with
    // the load.
    CircularsTesting.await(() -> list.getVisibility() == View.VISIBLE);

    assertEquals("Fresh Market Weekly Ad", title(screen));
    assertEquals(3, list.getAdapter().getCount());
    View produce = list.getAdapter().getView(0, null, list);
    assertEquals("Produce",
        ((TextView) produce.findViewById(com.google.android.apps.shopper.ViewIds.circularCategoryName)).getText().toString());
    assertEquals("3 offers",
        ((TextView) produce.findViewById(com.google.android.apps.shopper.ViewIds.circularCategoryCount)).getText().toString());

    // The click passes the row position as the category index and sends the whole circular along,
    // which is identified here by its tracking id.
    list.performItemClick(produce, 0, 0);
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(CircularCategoryOffersActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(0, next.getIntExtra("category_position", -1));
    assertEquals("fresh-market-w50",
        ((CircularDetails) next.getSerializableExtra("circular_details")).getTrackingId());
  }

  @Test
  public void aMerchantWithNoCircularShowsItsMessage() throws Exception {
    CircularActivity screen = open(99);
    TextView message = screen.findViewById(android.R.id.message);
    CircularsTesting.await(() -> message.getVisibility() == View.VISIBLE);
    assertEquals("This circular couldn't be loaded.", message.getText().toString());
    assertEquals("Weekly ad", title(screen));
  }

  @Test
  public void aCircularWithoutCategoriesShowsTheEmptyView() throws Exception {
    CircularActivity screen = open(22);
    View empty = screen.findViewById(android.R.id.empty);
    // With no list to wait for, the loaded title is the sign that the reply has arrived.
    CircularsTesting.await(() -> "Corner Hardware Deals".equals(title(screen)));
    assertEquals(View.VISIBLE, empty.getVisibility());
    assertEquals(View.GONE, screen.findViewById(android.R.id.list).getVisibility());
  }

  @Test
  public void anUnreadableReplyShowsTheLoadError() throws Exception {
    // Only the next details reply is replaced with three unparseable bytes, which leads to the
    // same message as a missing circular.
    app.server.breakNextReply("/api/circulars/details", new byte[] {1, 2, 3});
    CircularActivity screen = open(21);
    TextView message = screen.findViewById(android.R.id.message);
    CircularsTesting.await(() -> message.getVisibility() == View.VISIBLE);
    assertEquals("This circular couldn't be loaded.", message.getText().toString());
  }
}
