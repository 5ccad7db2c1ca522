package com.google.android.apps.shopper.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.notifications.NotificationListActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The current location line of the navigation drawer, on a drawer screen. */
@RunWith(RobolectricTestRunner.class)
public class CurrentLocationFragmentTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Test
  public void drawerShowsTheLocationStateAndOpensTheChoiceOfLocation() {
    LocationManager locations =
        (LocationManager) app.context().getSystemService(android.content.Context.LOCATION_SERVICE);
    shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    NotificationListActivity screen =
        Robolectric.buildActivity(NotificationListActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    TextView line = screen.findViewById(ViewIds.current_location_text);
    assertEquals(screen.getString(R.string.location_disabled), line.getText().toString());

    line.performClick();
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(SelectLocationActivity.class.getName(), next.getComponent().getClassName());
  }
}
