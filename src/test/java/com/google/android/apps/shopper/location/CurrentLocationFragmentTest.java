/*
 * Checks the navigation drawer's location line on a drawer screen. With both network and GPS
 * providers off, the line shows the disabled text, and tapping it opens the location chooser.
 * Every activity built through started() is recorded. After each test, each one is paused, stopped
 * and destroyed, then the main looper is idled, so loaders and posted work end inside the test
 * that created them.
 */
package com.google.android.apps.shopper.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.notifications.NotificationListActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The current location line of the navigation drawer, on a drawer screen. */
@RunWith(RobolectricTestRunner.class)
public class CurrentLocationFragmentTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  /** The screens a test started, closed after it so that no loader of theirs outlives it. */
  private final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

  /**
   * Registers the controller for teardown and returns its activity.
   */
  private <T extends Activity> T started(ActivityController<T> controller) {
    started.add(controller);
    return controller.get();
  }

  @After
  public void closeScreens() {
    for (ActivityController<?> controller : started) {
      // Destroying the screens stops their loaders before the next test's screens are built.
      controller.pause().stop().destroy();
    }
    // Runs work posted during destruction so that it cannot fire in a later test.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void drawerShowsTheLocationStateAndOpensTheChoiceOfLocation() {
    LocationManager locations =
        (LocationManager) app.context().getSystemService(android.content.Context.LOCATION_SERVICE);
    // Turning both providers off is the state that the disabled text reflects.
    shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
    NotificationListActivity screen =
        started(Robolectric.buildActivity(NotificationListActivity.class).setup());
    // The location state is filled in by posted work, so the line is read only after idling.
    shadowOf(Looper.getMainLooper()).idle();
    TextView line = screen.findViewById(ViewIds.current_location_text);
    assertEquals(screen.getString(R.string.location_disabled), line.getText().toString());

    line.performClick();
    // The chooser is started as a plain activity, not for a result.
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(SelectLocationActivity.class.getName(), next.getComponent().getClassName());
  }
}
