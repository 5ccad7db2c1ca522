/*
 * Starts the product information screen the ways its callers do: by catalog and history id, from a
 * shopping web link, by offer id and mode, or with a product already loaded. It then checks what
 * the screen shows and which screens its controls start. AsyncTask work runs on the calling thread
 * and the shared start helper drains the main looper, so each load has ended before the
 * assertions. Hit counters on the test server's search path show whether a path went to the
 * network or used the product it was handed. Further tests cover refresh, account change, a
 * destroyed first instance, the loader's two deliveries and the details toggle.
 */
package com.google.android.apps.shopper.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.apps.shopper.widget.DisplayMode;
import com.google.android.apps.shopper.widget.GridAndListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.OfferType2;
import unnamed.OnlineSortType;
import unnamed.ProductContainer;
import unnamed.ProductQuery;
import unnamed.ProductSummary;

/** The product information screen, started as its callers start it. */
@RunWith(RobolectricTestRunner.class)
public class ProductInformationActivityTest {
  /**
   * Supplies the context, sign-in, and the fake server whose per-path hit counters several tests
   * compare before and after an action.
   */
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void setUp() {
    // Every AsyncTask then runs synchronously on the caller, so a load started while the activity
    // is created is done by the time setup returns.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  /**
   * Uses the other test class's start helper, which also idles the main looper after setup.
   */
  private static ProductInformationActivity open(Intent intent) {
    return ProductScreensTest.start(ProductInformationActivity.class, intent);
  }

  private static String text(ProductInformationActivity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /**
   * Only VISIBLE counts, so INVISIBLE and GONE both read as not shown.
   */
  private static boolean shown(ProductInformationActivity activity, int id) {
    return activity.findViewById(id).getVisibility() == View.VISIBLE;
  }

  @Test
  public void showsAProductOfTheDataFile() {
    // As the stream opens a product by its id.
    ProductInformationActivity activity = open(
        ProductInformationActivity.createIntent(app.context(), "10215", "h1"));
    assertFalse(shown(activity, R.id.loading_indicator));
    assertEquals("Canon PowerShot SD1300 IS", text(activity, R.id.product_title));
    assertEquals("3 reviews", text(activity, R.id.review_count));
    // The 0.5 delta accepts any rating from 4.0 to 5.0.
    assertEquals(4.5f, ((RatingBar) activity.findViewById(R.id.rating_bar)).getRating(), 0.5f);
    assertEquals("4 stores from $129.50 - $189.00", text(activity, R.id.price_note));
    assertTrue(text(activity, R.id.description_text).startsWith("A slim 12.1 megapixel camera"));
    assertEquals("DETAILS", text(activity, R.id.details_title));
    assertEquals("ACCESSORIES (1)", text(activity, R.id.accessories_title));
    assertEquals("RELATED PRODUCTS (1)", text(activity, R.id.related_title));
    assertTrue(shown(activity, R.id.specs_button));
    // The accessory's picture, as the server draws it.
    android.view.ViewGroup items = activity.findViewById(R.id.item_list);
    assertEquals(1, items.getChildCount());
    assertTrue(((android.widget.ImageView) items.getChildAt(0)).getDrawable()
        instanceof android.graphics.drawable.BitmapDrawable);
    assertFalse(shown(activity, R.id.disclaimer));
    assertFalse(shown(activity, R.id.similar_list));

    // The price note opens the online stores, the lowest price first.
    activity.findViewById(R.id.price_note).performClick();
    // Each call to getNextStartedActivity takes the next queued intent, so every click is read
    // right after it happens.
    Intent stores = shadowOf(activity).getNextStartedActivity();
    assertEquals(OnlineStoresActivity.class.getName(), stores.getComponent().getClassName());
    assertEquals(OnlineSortType.PRICE_ASCENDING, stores.getSerializableExtra("initial_sort"));
    activity.findViewById(R.id.specs_button).performClick();
    assertEquals(SpecificationsActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    activity.findViewById(R.id.reviews_summary).performClick();
    Intent reviews = shadowOf(activity).getNextStartedActivity();
    assertEquals(ProductReviewsActivity.class.getName(), reviews.getComponent().getClassName());
    assertEquals("Canon PowerShot SD1300 IS",
        ((ProductContainer) reviews.getSerializableExtra("product")).getTitle());
  }

  @Test
  public void opensFromAShoppingLinkAndFromTheHomeStream() {
    // Resolving the link only proves the manifest's filter sends it to this screen. setClass then
    // starts the screen directly from the same intent, with its catalog id.
    Intent link = new Intent(Intent.ACTION_VIEW,
        Uri.parse("http://www.google.co.uk/products/catalog?cid=10216"));
    link.setPackage(app.context().getPackageName());
    assertEquals(ProductInformationActivity.class.getName(), app.context().getPackageManager()
        .resolveActivity(link, 0).activityInfo.name);
    link.setClass(app.context(), ProductInformationActivity.class);
    assertEquals("Nikon Coolpix S3000", text(open(link), R.id.product_title));

    // Opens by offer id with the offer type and default mode, rather than by catalog id.
    ProductInformationActivity offer = open(ProductInformationActivity.createIntent(
        app.context(), "7781942", OfferType2.OFFER, ProductInfoMode.DEFAULT));
    assertEquals("Lodge Cast Iron Skillet 10 in", text(offer, R.id.product_title));
  }

  @Test
  public void aProductTheServerDoesntKnowShowsTheErrorAndCloses() {
    // An id the data does not hold. The screen must finish and toast the connectivity helper's
    // error message.
    ProductInformationActivity activity = open(
        ProductInformationActivity.createIntent(app.context(), "99999", null));
    assertTrue(activity.isFinishing());
    assertEquals(activity.getString(
        com.google.android.apps.shopper.util.ConnectivityMonitor.getErrorMessageId()),
        ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void refreshLoadsAProductTakenFromItsIntentAgain() throws Exception {
    ProductContainer product = ProductScreensTest.load("10215");
    // The counter is read after loading the product here, so only requests the screen makes are
    // counted.
    int before = app.server.hits.get("/api/search").get();
    ProductInformationActivity activity = open(
        ProductInformationActivity.createIntentForProduct(app.context(), product, null));
    // Shown at once, with no request.
    assertEquals(before, app.server.hits.get("/api/search").get());
    assertEquals("Canon PowerShot SD1300 IS", text(activity, R.id.product_title));
    // Refresh goes back to the server even though the product came in the intent. Idling lets the
    // result arrive, so exactly one more search is counted and the indicator is hidden again.
    shadowOf(activity).clickMenuItem(ViewIds.menuRefresh);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(before + 1, app.server.hits.get("/api/search").get());
    assertFalse(shown(activity, R.id.loading_indicator));
    assertEquals("Canon PowerShot SD1300 IS", text(activity, R.id.product_title));
    // Refreshing must start no other screen.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void relatedItemsAsListAndGridOpenOne() throws Exception {
    ProductInformationActivity activity = open(
        ProductInformationActivity.createIntent(app.context(), "10215", "h1"));
    ListView related = activity.findViewById(R.id.related_list);
    // Related row 0 must open catalog product 10216, tagged with the related-product source.
    ProductScreensTest.click(related, 0);
    Intent product = shadowOf(activity).getNextStartedActivity();
    assertEquals(ProductSource.RELATED_PRODUCT, product.getSerializableExtra("product_source"));
    assertEquals("10216", product.getStringExtra("product_id"));

    // Opens the related items screen on a query built from the loaded product's related list, with
    // history "h1", a title and list mode.
    RelatedItemsActivity items = ProductScreensTest.start(RelatedItemsActivity.class,
        RelatedItemsActivity.createIntent(app.context(),
            new ProductQuery(ProductScreensTest.load("10215").getRelatedProducts().getItems()),
            "h1", "Related", DisplayMode.LIST));
    assertEquals("Related", items.getActionBar().getTitle().toString());
    GridAndListView view = items.findViewById(R.id.grid_and_list_view);
    assertEquals(DisplayMode.LIST, view.getDisplayMode());
    ToggleButton toggle = items.findViewById(R.id.display_mode_toggle);
    // The toggle switches the combined view from list to grid.
    toggle.performClick();
    assertEquals(DisplayMode.GRID, view.getDisplayMode());
    // The cell comes straight from the adapter with no convertView. Its own click must start the
    // product, so the cell carries its click handling and passes on the history id "h1".
    View cell = view.getAdapter().getView(0, null, view);
    assertEquals("Nikon Coolpix S3000",
        ((TextView) cell.findViewById(R.id.product_row_title)).getText().toString());
    cell.performClick();
    Intent next = shadowOf(items).getNextStartedActivity();
    assertEquals(ProductInformationActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("10216", next.getStringExtra("product_id"));
    assertEquals("h1", next.getStringExtra("history_id"));
    // One click starts exactly one screen.
    assertNull(shadowOf(items).getNextStartedActivity());
  }

  @Test
  public void loaderShowsTheListedSummaryWhileItLoadsTheProduct() throws Exception {
    // The summary of product 10215 as listed in 10216's related products.
    ProductSummary listed =
        ProductScreensTest.load("10216").getRelatedProducts().getItems().get(0);
    ProductLoader loader =
        ProductLoader.forLegacyId(app.context(), listed.getLegacyId(), listed, null);
    List<ProductLoadResult> results = new ArrayList<ProductLoadResult>();
    // Records each delivery in order. Two are expected: first the listed summary marked syncing
    // with no reviews, then the loaded product, no longer syncing, with three reviews.
    loader.registerListener(0, (from, result) -> results.add(result));
    loader.startLoading();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, results.size());
    assertTrue(results.get(0).syncing);
    assertEquals("Canon PowerShot SD1300 IS", results.get(0).product.getTitle());
    assertEquals(0, results.get(0).product.getReviews().getReviews().size());
    assertFalse(results.get(1).syncing);
    assertEquals(3, results.get(1).product.getReviews().getReviews().size());
  }

  @Test
  public void aTapOnTheDetailsToggleShowsTheDetails() {
    ProductInformationActivity activity = open(
        ProductInformationActivity.createIntent(app.context(), "10215", null));
    assertFalse(shown(activity, R.id.details_panel));
    View toggle = activity.findViewById(R.id.details_toggle);
    // A real down/up touch pair is sent rather than performClick, so the toggle's touch handling
    // runs. The looper is idled so any posted change to the panel is done.
    toggle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    toggle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shown(activity, R.id.details_panel));
  }

  @Test
  public void aClosedScreenIsNotToldOfTheProductLoadedAgain() {
    Intent intent = ProductInformationActivity.createIntent(app.context(), "10215", null);
    // The first instance is built and then destroyed before a second opens with the same intent.
    // The second must still show the product.
    org.robolectric.android.controller.ActivityController<ProductInformationActivity> first =
        Robolectric.buildActivity(ProductInformationActivity.class, intent).setup();
    first.pause().stop().destroy();
    ProductInformationActivity again = open(intent);
    assertEquals("Canon PowerShot SD1300 IS", text(again, R.id.product_title));
  }

  @Test
  public void anAccountChangeRefreshesTheProduct() {
    ProductInformationActivity activity = open(
        ProductInformationActivity.createIntent(app.context(), "10215", null));
    // Counted after the screen has loaded, so the sign-in alone must cause exactly one more
    // search.
    int before = app.server.hits.get("/api/search").get();
    app.signIn("user@example.com");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(before + 1, app.server.hits.get("/api/search").get());
    assertFalse(shown(activity, R.id.loading_indicator));
    assertEquals("Canon PowerShot SD1300 IS", text(activity, R.id.product_title));
  }
}
