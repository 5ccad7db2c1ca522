/*
 * Drives the sales screen end to end under Robolectric against the rule's fake server, and checks
 * what the screen shows and what it starts. Each test builds the activity from its own
 * createIntent and lets background tasks run on the calling thread. It then waits on the main
 * looper for the stream's views before checking titles, captions and the started product intent.
 * The second test makes the server refuse requests, so only the error text appears.
 */
package com.google.android.apps.shopper.sales;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.product.ProductInformationActivity;

import com.google.android.apps.shopper.testing.Loaders;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SalesActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void runTasksInline() {
    // Background AsyncTask work runs at once on the calling thread, so only the results posted to
    // the main looper remain, and Loaders.waitFor drains those.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  @Test
  public void salesShowTheLowerPricesLargestSavingFirst() {
    SalesActivity sales = Robolectric.buildActivity(SalesActivity.class,
        SalesActivity.createIntent(app.context())).setup().get();
    ViewGroup container = sales.findViewById(ViewIds.stream_container);
    // The stream is filled after setup returns, so reading the container before it has children
    // would find nothing.
    Loaders.waitFor(() -> container.getChildCount() > 0);
    assertEquals("Sales", sales.getActionBar().getTitle().toString());
    assertEquals("Lower prices online", text(container.getChildAt(0), ViewIds.section_title));
    // Child 0 is the section's title and child 1 is its grid of three offers.
    GridView grid = (GridView) container.getChildAt(1);
    assertEquals(3, grid.getAdapter().getCount());
    // A null convert view makes the adapter build a fresh item view. Item 0 saves 9.01 and item 2
    // saves 1.00, which is the largest-saving-first order.
    assertEquals("Canon PowerShot SD1300 IS: $179.99 at Camera World, save $9.01",
        text(grid.getAdapter().getView(0, null, grid), ViewIds.item_caption));
    assertEquals("Abbey Road: $12.99 at Big Box Electronics, save $1.00",
        text(grid.getAdapter().getView(2, null, grid), ViewIds.item_caption));

    // Clicking the middle item opens product 10216.
    shadowOf(grid).performItemClick(1);
    Intent product = shadowOf(sales).getNextStartedActivity();
    assertEquals(ProductInformationActivity.class.getName(), product.getComponent().getClassName());
    assertEquals("10216", product.getStringExtra("product_id"));
  }

  @Test
  public void withoutAConnectionAndNothingKeptTheErrorShows() {
    // The counter is set before the screen starts, so its load fails and no stream sections are
    // added.
    app.server.unauthorizedReplies.set(100);
    SalesActivity sales = Robolectric.buildActivity(SalesActivity.class,
        SalesActivity.createIntent(app.context())).setup().get();
    TextView error = sales.findViewById(ViewIds.error_text);
    Loaders.waitFor(() -> error.getVisibility() == View.VISIBLE);
    assertEquals(0, ((ViewGroup) sales.findViewById(ViewIds.stream_container)).getChildCount());
  }

  private static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }
}
