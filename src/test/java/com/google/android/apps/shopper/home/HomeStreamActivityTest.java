/*
 * Tests the home stream screen end to end against the rule's server: sections drawn into
 * stream_container, item and caption clicks, search intents handed to SearchActivity, a location
 * that adds an area section, a failed refresh that keeps the earlier stream, and the camera tour
 * shown once. The open helper builds the screen and waits until either sections or the error text
 * appear, so each test starts from a loaded or failed stream. AsyncTasks run inline, yet stream
 * and image loads are still awaited with Loaders.waitFor.
 */
package com.google.android.apps.shopper.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.TourActivity;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.product.ProductInformationActivity;

import com.google.android.apps.shopper.search.SearchActivity;
import com.google.android.apps.shopper.search.SearchSessionManager;
import com.google.android.apps.shopper.stream.GenericStreamActivity;
import com.google.android.apps.shopper.testing.Loaders;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.apps.shopper.util.LocationMonitor;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.android.controller.ActivityController;

import unnamed.StreamModel;

@RunWith(RobolectricTestRunner.class)
public class HomeStreamActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void runTasksInline() {
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  private HomeStreamActivity open() {
    HomeStreamActivity home = Robolectric.buildActivity(HomeStreamActivity.class,
        HomeStreamActivity.createIntent(app.context())).setup().get();
    ViewGroup container = home.findViewById(ViewIds.stream_container);
    // Waiting for either outcome keeps open from hanging when the stream fails. Tests that need
    // sections assert the child count themselves.
    Loaders.waitFor(() -> container.getChildCount() > 0
        || home.findViewById(ViewIds.error_text).getVisibility() == View.VISIBLE);
    return home;
  }

  @Test
  public void theHomeStreamShowsItsSectionsAndAnItemOpensItsTarget() {
    HomeStreamActivity home = open();
    ViewGroup container = home.findViewById(ViewIds.stream_container);
    // Two grid sections, each a heading and a grid; the list section is not drawn, and the section
    // of an area shows only near it.
    assertEquals(4, container.getChildCount());
    assertEquals("Popular now", text(container.getChildAt(0), ViewIds.section_title));
    assertEquals("See all", text(container.getChildAt(0), ViewIds.section_caption));
    GridView popular = (GridView) container.getChildAt(1);
    assertEquals(4, popular.getAdapter().getCount());
    assertEquals("Canon PowerShot SD1300 IS",
        text(popular.getAdapter().getView(0, null, popular), ViewIds.item_caption));
    assertEquals("More to explore", text(container.getChildAt(2), ViewIds.section_title));
    // The images of the items on screen are fetched.
    ImageView image = popular.getChildAt(0).findViewById(ViewIds.item_image);
    // Images load asynchronously even with inline tasks, hence the wait until a bitmap is set on
    // the first item.
    Loaders.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);

    shadowOf(popular).performItemClick(0);
    Intent product = shadowOf(home).getNextStartedActivity();
    assertEquals(ProductInformationActivity.class.getName(), product.getComponent().getClassName());
    // The product id travels as a string extra, not a number.
    assertEquals("10215", product.getStringExtra("product_id"));

    GridView more = (GridView) container.getChildAt(3);
    shadowOf(more).performItemClick(0);
    Intent embedded = shadowOf(home).getNextStartedActivity();
    assertEquals(GenericStreamActivity.class.getName(), embedded.getComponent().getClassName());
    // An item of the second section embeds a whole stream, and its model is passed serialized
    // under STREAM_DATA.
    StreamModel kitchen = (StreamModel) embedded.getSerializableExtra(GenericStreamActivity.STREAM_DATA);
    assertEquals("Kitchen favourites", kitchen.getTitle());

    // The caption's action searches.
    container.getChildAt(0).findViewById(ViewIds.section_caption).performClick();
    assertEquals(SearchActivity.class.getName(),
        shadowOf(home).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void aSearchIntentOpensTheSearchScreenForItsQuery() {
    Intent search = HomeStreamActivity.createIntent(app.context())
        .setAction(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "tea");
    HomeStreamActivity home =
        Robolectric.buildActivity(HomeStreamActivity.class, search).setup().get();
    // An ACTION_SEARCH intent is forwarded at once. The query is stored in a search session, and
    // only the session's id goes in the searchId extra.
    Intent started = shadowOf(home).getNextStartedActivity();
    assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("tea", SearchSessionManager.loadSession(started.getStringExtra("searchId"))
        .getQuery());
  }

  @Test
  public void aRecreatedScreenDoesNotSearchAgain() {
    Intent search = HomeStreamActivity.createIntent(app.context())
        .setAction(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "tea");
    ActivityController<HomeStreamActivity> home =
        Robolectric.buildActivity(HomeStreamActivity.class, search).setup();
    assertEquals(SearchActivity.class.getName(),
        shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());

    // recreate rebuilds the activity with the same intent. No second SearchActivity start means
    // the query is searched once, not once per creation.
    home.recreate();
    assertNull(shadowOf(home.get()).getNextStartedActivity());
  }

  @Test
  public void nearAnAreaItsSectionShows() {
    Location here = new Location("fake");
    here.setLatitude(37.39);
    here.setLongitude(-122.08);
    // setFakeLocation sets both the position and the area name, which becomes the section title
    // "Around Mountain View".
    LocationMonitor.getInstance(app.context()).setFakeLocation(here, "Mountain View");
    HomeStreamActivity home = open();
    ViewGroup container = home.findViewById(ViewIds.stream_container);
    // Six children: the area section adds a heading and a grid at positions 2 and 3, pushing "More
    // to explore" down to 4 and 5.
    assertEquals(6, container.getChildCount());
    assertEquals("Around Mountain View", text(container.getChildAt(2), ViewIds.section_title));
  }

  @Test
  public void afterALocationChangeTheStreamIsDrawnAgain() {
    HomeStreamActivity home = open();
    ViewGroup container = home.findViewById(ViewIds.stream_container);
    Location here = new Location("fake");
    here.setLatitude(37.39);
    here.setLongitude(-122.08);
    LocationMonitor.getInstance(app.context()).setFakeLocation(here, "Mountain View");
    // Setting a location after the stream is shown makes the screen redraw on its own. The wait
    // ends when the area section appears.
    Loaders.waitFor(() -> container.getChildCount() == 6);
    assertEquals("Around Mountain View", text(container.getChildAt(2), ViewIds.section_title));
  }

  @Test
  public void aStreamThatCannotBeUpdatedShowsTheKeptOne() {
    open();
    // The first open has already loaded a stream. From here the next 100 replies are unauthorized,
    // so the second open cannot update and shows a status line over the kept stream's four
    // children.
    app.server.unauthorizedReplies.set(100);
    HomeStreamActivity home = open();
    ViewGroup container = home.findViewById(ViewIds.stream_container);
    Loaders.waitFor(() -> home.findViewById(ViewIds.stream_status).getVisibility() == View.VISIBLE);
    assertEquals(4, container.getChildCount());
  }

  @Test
  public void theFirstStartWithACameraShowsTheTourOnce() {
    shadowOf(app.context().getPackageManager())
        .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
    ActivityController<HomeStreamActivity> first = Robolectric.buildActivity(
        HomeStreamActivity.class, HomeStreamActivity.createIntent(app.context())).setup();
    Intent tour = shadowOf(first.get()).getNextStartedActivityForResult().intent;
    assertEquals(TourActivity.class.getName(), tour.getComponent().getClassName());
    // Even a cancelled tour records the tutorial version as shown, and the wait covers that write
    // landing after the result.
    shadowOf(first.get()).receiveResult(tour, Activity.RESULT_CANCELED, null);
    Loaders.waitFor(() -> PreferenceManager.getDefaultSharedPreferences(app.context())
        .getInt("preferences_tutorial_version_shown", -1) == ShopperApplication.getTutorialVersion());

    HomeStreamActivity again = Robolectric.buildActivity(HomeStreamActivity.class,
        HomeStreamActivity.createIntent(app.context())).setup().get();
    // With the tutorial version recorded, a second start asks for no result, so the tour is not
    // shown again.
    assertNull(shadowOf(again).getNextStartedActivityForResult());
  }

  private static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }
}
