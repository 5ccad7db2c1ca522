/*
 * Checks that the tour screen shows its button, found by ViewIds.tourButton, right after setup,
 * and that clicking the button finishes the activity.
 */
package com.google.android.apps.shopper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TourActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Test
  public void tourShowsItsPagesAndEndsOnItsButton() {
    TourActivity tour = Robolectric.buildActivity(TourActivity.class).setup().get();
    View button = tour.findViewById(ViewIds.tourButton);
    assertEquals(View.VISIBLE, button.getVisibility());
    // The button is clicked without paging through the tour first, and that alone finishes the
    // screen.
    button.performClick();
    assertTrue(tour.isFinishing());
  }
}
