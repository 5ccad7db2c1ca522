/*
 * Starts each of the product's secondary screens from its own intent under Robolectric: reviews,
 * specifications, online and local stores, the store action dialog, videos, the lightbox, the
 * swivel viewer and the price screen. Product data comes from the test server through the app's
 * product store, loaded by catalog id. AsyncTasks run inline on the calling thread, and the main
 * looper is idled after each start or tap, so loads have finished before the asserts. One test
 * instead queues the tasks and then drains them by hand, to reproduce a sort change that arrives
 * while a page is still loading.
 */
package com.google.android.apps.shopper.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.apps.shopper.util.LocationMonitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.LegacyProductId;
import unnamed.LocalStore;
import unnamed.OfferType2;
import unnamed.OnlineSortType;
import unnamed.ProductContainer;
import unnamed.ProductReview;
import unnamed.Specification;
import unnamed.StoreOffer;
import unnamed.Video;

/** The screens a product's information opens, each started from its intent. */
@RunWith(RobolectricTestRunner.class)
public class ProductScreensTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void setUp() {
    // Runs every AsyncTask as soon as it is executed, so a screen's loads have finished by the
    // time the start returns.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    // In Palo Alto, the camera's Palo Alto store is nearer than the Mountain View one.
    Location here = new Location("fake");
    // A fixed fake location keeps the distance order and the distances shown in store rows the
    // same on every run.
    here.setLatitude(37.4440);
    here.setLongitude(-122.1600);
    LocationMonitor.getInstance(app.context()).setFakeLocation(here, "Palo Alto, CA");
  }

  /** The product of the data file, as the product store loads it for the information screen. */
  static ProductContainer load(String catalogId) throws Exception {
    // This is the same lookup the information screen makes, so the secondary screens get the
    // product as they would in the app.
    return ShopperApplication.getInstance().getProductStore().load(
        LegacyProductId.newBuilder().setType(OfferType2.CATALOG).setId(catalogId).build());
  }

  static <T extends Activity> T start(Class<T> type, Intent intent) {
    T activity = Robolectric.buildActivity(type, intent).setup().get();
    // Idling runs what the activity posted during setup, such as the adapter updates from its
    // loads.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  static void click(ListView list, int position) {
    // The row view is built only to give performItemClick a view; the position and item id come
    // from the adapter.
    list.performItemClick(list.getAdapter().getView(position, null, list), position,
        list.getAdapter().getItemId(position));
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  @Test
  public void reviewsOfAListedProductLoadMoreOnDemand() throws Exception {
    // The camera as the Nikon's details list it: three reviews counted, none brought.
    ProductContainer listed = ProductContainer.fromSummary(
        load("10216").getRelatedProducts().getItems().get(0));
    // The product is rebuilt from a related-product summary, so it arrives with a review count and
    // no reviews.
    ProductReviewsActivity activity = start(ProductReviewsActivity.class,
        ProductReviewsActivity.createIntent(app.context(), listed));
    ListView list = activity.findViewById(android.R.id.list);
    assertEquals("CANON POWERSHOT SD1300 IS", text(activity.getWindow().getDecorView(),
        R.id.product_title));
    // The header, then the row that loads the reviews.
    assertEquals(2, list.getAdapter().getCount());

    // Row 1 is the load row. Tapping it fetches the reviews, and idling applies them.
    click(list, 1);
    // Four rows: the header and the three reviews.
    assertEquals(4, list.getAdapter().getCount());
    assertEquals("Great little camera",
        ((ProductReview) list.getAdapter().getItem(1)).getTitle());
    // The histogram counts them: two of five stars (4.5 rounds up), one of four.
    ViewGroup histogram = activity.findViewById(R.id.histogram);
    // The histogram's first child counts five-star reviews and its second counts four-star ones,
    // which matches the two and one of the comment above.
    assertEquals("2", text(histogram.getChildAt(0), R.id.histogram_count));
    assertEquals("1", text(histogram.getChildAt(1), R.id.histogram_count));
    assertEquals("5 stars", text(histogram.getChildAt(0), R.id.histogram_label));
    // A tap on the last review is no request for more.
    int before = app.server.hits.get("/api/search").get();
    // If the last row were still the load row, this tap would add a request to the search
    // endpoint's count.
    click(list, 3);
    assertEquals(before, app.server.hits.get("/api/search").get());
  }

  @Test
  public void specificationsListTheProductsValues() throws Exception {
    SpecificationsActivity activity = start(SpecificationsActivity.class,
        SpecificationsActivity.createIntent(app.context(), load("10215")));
    ListView list = activity.findViewById(android.R.id.list);
    // Three specification rows, read straight from the product without a further request.
    assertEquals(3, list.getAdapter().getCount());
    Specification first = (Specification) list.getAdapter().getItem(0);
    assertEquals("Resolution", first.getName());
    assertEquals("12.1 MP", first.getValue());
  }

  @Test
  public void onlineStoresSortedByPriceAndResorted() throws Exception {
    OnlineStoresActivity activity = start(OnlineStoresActivity.class,
        OnlineStoresActivity.createIntentWithSort(app.context(), load("10215"),
            OnlineSortType.PRICE_ASCENDING));
    ListView list = activity.findViewById(android.R.id.list);
    // Four offers, with the cheapest first because the intent asked for ascending price.
    assertEquals(4, list.getAdapter().getCount());
    assertEquals("Second Shot", ((StoreOffer) list.getAdapter().getItem(0)).getMerchant().getName());
    View row = list.getAdapter().getView(0, null, list);
    // The price is shown as the server sent it, without padding the cents.
    assertEquals("$129.5", text(row, R.id.store_price));
    assertEquals("Used", text(row, R.id.store_condition));
    assertEquals("Price: low to high", text(activity.getWindow().getDecorView(), R.id.sort_label));

    activity.findViewById(R.id.sort_label).performClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // Item 1 of the sort dialog is price from high to low, as the label checked below shows.
    dialog.getListView().performItemClick(null, 1, 1);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Price: high to low", text(activity.getWindow().getDecorView(), R.id.sort_label));
    // The list is reloaded in the new order, so the first row now belongs to a different merchant.
    assertEquals("Big Box Electronics",
        ((StoreOffer) list.getAdapter().getItem(0)).getMerchant().getName());
  }

  @Test
  public void onlineStoresLoadMoreRows() throws Exception {
    OnlineStoresActivity activity = start(OnlineStoresActivity.class,
        OnlineStoresActivity.createIntent(app.context(), load("50001")));
    ListView list = activity.findViewById(android.R.id.list);
    // A page of ten offers, then the row that loads more.
    assertEquals(11, list.getAdapter().getCount());
    // Row 10 follows a full page of ten offers and loads the next page.
    click(list, 10);
    // Twelve rows, and the twelfth is an offer, so no load row follows the second page.
    assertEquals(12, list.getAdapter().getCount());
    assertEquals("Cable Shop 12",
        ((StoreOffer) list.getAdapter().getItem(11)).getMerchant().getName());
  }

  /** A dialer and a maps app that takes web and navigation links. */
  private void installDialerAndMaps() {
    // Registers one activity for DIAL on tel links and one for VIEW on http and navigation links,
    // so that the store dialog's intents each have an activity to resolve to.
    ShadowPackageManager packages = shadowOf(app.context().getPackageManager());
    ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
    packages.addActivityIfNotPresent(dialer);
    IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
    dial.addCategory(Intent.CATEGORY_DEFAULT);
    dial.addDataScheme("tel");
    packages.addIntentFilterForActivity(dialer, dial);
    ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.View");
    packages.addActivityIfNotPresent(maps);
    IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
    view.addCategory(Intent.CATEGORY_DEFAULT);
    view.addDataScheme("http");
    view.addDataScheme("google.navigation");
    packages.addIntentFilterForActivity(maps, view);
  }

  @Test
  public void localStoresByDistanceAndAStoresCallAndDirections() throws Exception {
    installDialerAndMaps();
    LocalStoresActivity activity = start(LocalStoresActivity.class,
        LocalStoresActivity.createIntent(app.context(), load("10215")));
    ListView list = activity.findViewById(android.R.id.list);
    ListAdapter stores = list.getAdapter();
    // Two nearby stores in the default order.
    assertEquals(2, stores.getCount());
    assertEquals("Big Box Electronics Mountain View", ((LocalStore) stores.getItem(0)).getName());

    activity.findViewById(R.id.sort_label).performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
    // Item 3 of the sort dialog is distance. Idling lets the reload finish.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Distance", text(activity.getWindow().getDecorView(), R.id.sort_label));
    // At the fake location, the other store comes first when sorted by distance.
    assertEquals("Camera World Palo Alto", ((LocalStore) stores.getItem(0)).getName());
    View row = stores.getView(0, null, list);
    assertEquals("Limited stock", text(row, R.id.store_stock));
    assertEquals("650-555-0102", text(row, R.id.store_phone));
    // In distance order, the distance takes the place of the price in the row.
    assertEquals("0.2 mi", text(row, R.id.store_price));

    click(list, 0);
    Intent next = shadowOf(activity).getNextStartedActivity();
    // The intent the row tap started is used to build the action dialog.
    LocalStoresActionDialog dialog = start(LocalStoresActionDialog.class, next);
    assertEquals("Camera World Palo Alto", dialog.getTitle().toString());
    // Call, directions, navigation and the web site.
    assertEquals(4, dialog.getListView().getAdapter().getCount());
    // Item 0 is the call action, which dials the store's number.
    click(dialog.getListView(), 0);
    Intent call = shadowOf(dialog).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL, call.getAction());
    assertEquals("tel:650-555-0102", call.getDataString());
    // The dialog finishes after starting its action.
    assertTrue(dialog.isFinishing());

    // The first dialog has finished, so a new one is built from the same intent for the directions
    // action.
    dialog = start(LocalStoresActionDialog.class, next);
    click(dialog.getListView(), 1);
    // Directions are a maps web link with the store's address URL-encoded as the destination.
    assertEquals("http://maps.google.com/maps?f=d&daddr="
        + "300%20University%20Ave%2C%20Palo%20Alto%2C%20CA",
        shadowOf(dialog).getNextStartedActivity().getDataString());
  }

  @Test
  public void storesPickedInAnotherOrderWhileTheirPageLoadsShowInThatOrder() throws Exception {
    List<Runnable> loads = new ArrayList<Runnable>();
    // Here AsyncTasks are queued instead of run, so a second sort pick can happen while the first
    // page is still loading.
    ShadowPausedAsyncTask.overrideExecutor(loads::add);
    LocalStoresActivity activity = start(LocalStoresActivity.class,
        LocalStoresActivity.createIntent(app.context(), load("10215")));
    ListAdapter stores = ((ListView) activity.findViewById(android.R.id.list)).getAdapter();
    // Price, high to low, then distance while the price page still loads.
    for (int which : new int[] {2, 3}) {
      // The picks are 2 (price, high to low) and then 3 (distance), with no load run in between.
      activity.findViewById(R.id.sort_label).performClick();
      ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which,
          which);
    }
    // The loop runs the queued loads in order and also any load queued while draining. The price
    // load finishes with a sort that no longer matches, so it asks for a first page in distance
    // order.
    while (!loads.isEmpty()) {
      loads.remove(0).run();
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("Distance", text(activity.getWindow().getDecorView(), R.id.sort_label));
    // The list ends in the last order picked, not the order whose load finished first.
    assertEquals("Camera World Palo Alto", ((LocalStore) stores.getItem(0)).getName());
  }

  @Test
  public void videosOpenOne() throws Exception {
    VideosListActivity activity = start(VideosListActivity.class,
        VideosListActivity.createIntent(app.context(), load("10215")));
    ListView list = activity.findViewById(android.R.id.list);
    // One video, and tapping it opens its link with ACTION_VIEW.
    assertEquals(1, list.getAdapter().getCount());
    assertEquals("PowerShot SD1300 hands-on", ((Video) list.getAdapter().getItem(0)).getTitle());
    click(list, 0);
    Intent view = shadowOf(activity).getNextStartedActivity();
    assertNotNull(view);
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals("http://m.youtube.example/watch?v=sd1300", view.getDataString());
  }

  @Test
  public void lightboxPagesItsImages() throws Exception {
    List<String> images = Arrays.asList("products/10215.png", "products/10216.png",
        "products/10301.png");
    // The same list serves as the full images and the thumbnails, and the screen opens on index 1.
    LightboxActivity activity = start(LightboxActivity.class, LightboxActivity.createIntent(
        app.context(), images, images, 1, load("10215").getSummary()));
    ViewGroup carousel = (ViewGroup) activity.carouselFragment.getView();
    ViewGroup thumbnails = activity.findViewById(R.id.thumbnail_scroll_view)
        .findViewById(R.id.thumbnail_container);
    assertEquals(3, carousel.getChildCount());
    assertEquals(3, thumbnails.getChildCount());
    // The carousel and the thumbnail strip both start with the image at the opening index
    // selected.
    assertTrue(carousel.getChildAt(1).isSelected());
    assertTrue(thumbnails.getChildAt(1).isSelected());

    // A thumbnail turns the carousel to its image, and a picked image marks its thumbnail.
    thumbnails.getChildAt(2).performClick();
    assertTrue(carousel.getChildAt(2).isSelected());
    assertTrue(thumbnails.getChildAt(2).isSelected());
    // Selection goes both ways: picking in the carousel moves the thumbnail mark, and only one
    // thumbnail stays selected.
    carousel.getChildAt(0).performClick();
    assertTrue(thumbnails.getChildAt(0).isSelected());
    assertFalse(thumbnails.getChildAt(2).isSelected());
  }

  @Test
  public void swivelViewerOpensOnTheStandIn() throws Exception {
    List<String> frames = Arrays.asList("products/10215.png", "products/10216.png");
    // The object id passes unchanged into the viewer fragment's arguments under the key object_id.
    SwivelViewerActivity activity = start(SwivelViewerActivity.class,
        SwivelViewerActivity.createIntent(app.context(), frames, 0, "katamari-10215",
            load("10215").getSummary()));
    assertEquals("katamari-10215",
        activity.viewerFragment.getArguments().getString("object_id"));
    ViewGroup thumbnails = activity.findViewById(R.id.thumbnail_scroll_view)
        .findViewById(R.id.thumbnail_container);
    assertEquals(2, thumbnails.getChildCount());
    assertTrue(thumbnails.getChildAt(0).isSelected());

    // A thumbnail turns the viewer, which reports the frame it shows.
    thumbnails.getChildAt(1).performClick();
    // The viewer reports the frame it has turned to through posted work, so the thumbnail mark
    // changes only after idling.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(thumbnails.getChildAt(1).isSelected());
    assertFalse(thumbnails.getChildAt(0).isSelected());
  }

  @Test
  public void priceScreenShowsTheOnlineOrTheNearbyStoresOfItsProduct() throws Exception {
    ProductContainer camera = load("10215");
    // Index 0 opens the online offers, titled as online stores. Index 1 opens the nearby stores.
    ProductPriceActivity online = start(ProductPriceActivity.class,
        ProductPriceActivity.createIntent(app.context(), camera, 0));
    ListView offers = online.findViewById(android.R.id.list);
    assertEquals(4, offers.getAdapter().getCount());
    assertEquals("Online stores", online.getActionBar().getTitle().toString());

    ProductPriceActivity nearby = start(ProductPriceActivity.class,
        ProductPriceActivity.createIntent(app.context(), camera, 1));
    ListView stores = nearby.findViewById(android.R.id.list);
    // The nearby tab shows the same two local stores as the local stores screen.
    assertEquals(2, stores.getAdapter().getCount());
    assertTrue(stores.getAdapter().getItem(0) instanceof LocalStore);
  }

  @Test
  @Config(qualifiers = "land")
  public void swivelViewerInLandscapeStartsWithItsControlsHidden() throws Exception {
    // In landscape, the viewer starts with the action bar hidden and the thumbnail bar invisible,
    // even without a product summary.
    SwivelViewerActivity activity = start(SwivelViewerActivity.class,
        SwivelViewerActivity.createIntent(app.context(),
            Arrays.asList("products/10215.png"), 0, "katamari-10215", null));
    assertFalse(activity.getActionBar().isShowing());
    assertEquals(View.INVISIBLE, activity.thumbnailBar.getVisibility());
    activity.showControls();
    assertTrue(activity.getActionBar().isShowing());
    // Once shown, the controls hide again on their own within three seconds of main-looper time.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
    assertFalse(activity.getActionBar().isShowing());
  }
}
