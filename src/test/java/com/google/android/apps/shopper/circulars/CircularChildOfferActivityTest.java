/*
 * Opens the child offer screen for offer c102, which the helper loads, and checks its title and
 * that the list holds all three child offers. It reads the title and price from the last row the
 * adapter builds.
 */
package com.google.android.apps.shopper.circulars;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircularChildOfferActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Test
  public void listsAllTheChildOffers() {
    CircularChildOfferActivity screen = Robolectric.buildActivity(CircularChildOfferActivity.class,
        CircularChildOfferActivity.createIntent(app.context(),
            CircularsTesting.offer(app.context(), "c102"))).setup().get();

    assertEquals("Choices", String.valueOf(screen.getActionBar().getTitle()));
    ListView list = screen.findViewById(ViewIds.childOfferList);
    assertEquals(3, list.getAdapter().getCount());
    // Passing a null convertView makes the adapter inflate a fresh row for position 2.
    View last = list.getAdapter().getView(2, null, list);
    assertEquals("Honeycrisp apples",
        ((TextView) last.findViewById(ViewIds.circularOfferTitle)).getText().toString());
    assertEquals("$2.49 a lb",
        ((TextView) last.findViewById(ViewIds.circularOfferPrice)).getText().toString());
  }
}
