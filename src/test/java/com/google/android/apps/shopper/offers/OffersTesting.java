/*
 * Shared helpers for the offers screen tests. They make async tasks run synchronously, drain the
 * main looper, fix the device's location, fetch a nearby offer by title and open a home tab. Tests
 * call runTasksInline and locateAt in setUp before building any screen, then call settle after
 * each action whose result is posted.
 */
package com.google.android.apps.shopper.offers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.google.android.apps.shopper.home.HomeSwitcherActivity;
import com.google.android.apps.shopper.util.LocationMonitor;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.CachedOffer;
import unnamed.NearbyOffers;
import unnamed.OffersManager;
import unnamed.SearchPage;

/** Runs the offers screens' tasks in turn on the test's thread, and opens the home tabs. */
final class OffersTesting {
  private OffersTesting() {}

  /** Tasks run where they are started; their results are posted to the main looper. */
  static void runTasksInline() {
    // Runnable::run runs each task on the calling thread. Results are still posted to the main
    // looper, which is why tests call settle afterwards.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  /** Runs what the main looper holds, and what that posts, until it is empty. */
  static void settle() {
    // idle runs every task that is due, including tasks that those tasks post, until nothing due
    // is left.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Puts the device at a place through the location monitor's fake location. */
  static void locateAt(Context context, double lat, double lng) {
    Location location = new Location("fake");
    location.setLatitude(lat);
    location.setLongitude(lng);
    LocationMonitor.getInstance(context).setFakeLocation(location, "Here");
  }

  /** The nearby offer of the stand-in server's data with this title, fetched as the app does. */
  static CachedOffer nearbyOffer(Context context, String title) throws Exception {
    NearbyOffers nearby = OffersManager.getInstance(context).getNearbyOffers(null, true, true);
    // The offers list is searched before the section items, so if a title appears in both, the
    // copy from the offers list is returned.
    List<CachedOffer> offers = new ArrayList<CachedOffer>(nearby.offers);
    for (Object page : nearby.sections) {
      offers.addAll(((SearchPage) page).items);
    }
    for (CachedOffer offer : offers) {
      if (offer.getTitle().equals(title)) {
        return offer;
      }
    }
    throw new AssertionError("No nearby offer " + title);
  }

  /** Opens the home switcher on a pane and returns the tab's activity. */
  static Activity openTab(Context context, int pane) {
    Intent intent = new Intent(context, HomeSwitcherActivity.class).putExtra("pane", pane);
    HomeSwitcherActivity switcher =
        Robolectric.buildActivity(HomeSwitcherActivity.class, intent).setup().get();
    settle();
    // The switcher shows its panes through a local activity manager. After settling, the current
    // activity there is the started tab for the requested pane.
    return switcher.getLocalActivityManager().getCurrentActivity();
  }
}
