/*
 * Robolectric tests that drive the CacheManager singleton and ProductDatabaseHelper against the
 * test server that the rule provides. Searches go through CacheManager, and the results are then
 * checked in the history sections, in the item refresh cache, in the cloud shopping list and in
 * the stored query rows. Some tests write SearchQuery rows straight into the database and then
 * read them back through getRecentQueries.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {
  /**
   * The rule provides the context, the server whose per-path hit counters the tests read, and
   * signIn.
   */
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  /**
   * Wraps the single search term in a one-element list and always searches as a TEXT query.
   */
  private CachedSearchResult search(String text, SearchOrigin origin) {
    return CacheManager.getInstance(app.context())
        .search(Collections.singletonList(text), QueryType.TEXT, origin);
  }

  @Test
  public void searchIsSavedInTheHistoryUnlessItCameFromTheSearchBox() {
    // The framework's idea of today is Robolectric's clock; the app stamps queries with real time.
    SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    CachedSearchResult result = search("canon", SearchOrigin.SEARCH);
    assertEquals(ErrorCode.SUCCESS, result.getErrorCode());
    assertEquals(ResponseType.SEARCH_RESULTS, result.getResponse().getResponseType());
    assertEquals(2, result.getQuery().getProductCount());
    assertTrue(result.getQuery().isSaved());

    // This search comes from the search box, so it must not be added: history stays at one section
    // with one entry, "canon".
    search("nikon", SearchOrigin.SEARCH_QSB);

    List<FlatItemList> history = CacheManager.getInstance(app.context()).getHistorySections();
    assertEquals(1, history.size());
    assertEquals(app.context().getString(R.string.home_history_today), history.get(0).getName());
    assertEquals(1, history.get(0).getCount());
    assertEquals("canon", ((SearchQuery) history.get(0).getEntry(0)).getFirstQuery());
  }

  @Test
  public void detailsRefreshIsCachedUnderItsQueryAndServedFromTheCacheWhileFresh() {
    CacheManager cache = CacheManager.getInstance(app.context());
    SearchQuery query = search("canon powershot", SearchOrigin.SEARCH).getQuery();
    CachedProduct result = query.getProduct(0);

    CachedProduct details = cache.updateItem(query, result, SearchOrigin.SEARCH_RESULTS, true);
    assertEquals("10215", details.getId());
    assertEquals(CacheStatus.COMPLETE, details.getStatus());
    assertEquals(4, details.getProduct().getEntriesCount());
    // Records the search hit count after the first refresh, so the repeat refresh below can be
    // shown to reach /api/search no more times.
    int searches = app.server.hits.get("/api/search").get();

    assertEquals("10215", cache.updateItem(query, result, SearchOrigin.SEARCH_RESULTS, true).getId());
    assertEquals(searches, app.server.hits.get("/api/search").get());
    // The saved history query now holds just the refreshed product, 10215, as its only product.
    SearchQuery saved = (SearchQuery) cache.getHistorySections().get(0).getEntry(0);
    assertEquals(1, saved.getProductCount());
    assertEquals("10215", saved.getProduct(0).getId());
  }

  @Test
  public void starredProductsGoUpToTheCloudListWhichClears() {
    app.signIn("user@example.com");
    CacheManager cache = CacheManager.getInstance(app.context());
    SearchQuery query = search("abbey road", SearchOrigin.SEARCH).getQuery();
    CachedProduct product =
        cache.updateItem(query, query.getProduct(0), SearchOrigin.SEARCH_RESULTS, true);
    // Starring the refreshed product should report success, which leads the next fetch to return
    // one item with that product's code and name.
    assertTrue(cache.setChecked(product, true));

    ListGroup list = cache.fetchShoppingList();
    assertEquals(1, list.getItemsCount());
    assertEquals("20411", list.getItems(0).getCode());
    assertEquals("Abbey Road", list.getItems(0).getName());

    cache.clearShoppingList(list);
    // Clearing drops the locally held list, and a fresh fetch comes back empty.
    assertNull(cache.getShoppingList());
    assertEquals(0, cache.fetchShoppingList().getItemsCount());
  }

  @Test
  public void aProductLinkedUnderARepeatOfTheLastQueryShowsInThatQuerysHistory() {
    CachedProduct product = search("canon", SearchOrigin.SEARCH).getQuery().getProduct(0);
    ProductDatabaseHelper db = new ProductDatabaseHelper(app.context());
    // Clears the cache first, so the query saved with row id 1000 is the only and most recent row.
    db.clearCache();
    db.saveQuery(new SearchQuery(1000L, QueryType.TEXT, Arrays.asList("lens"), null, true, null));
    product.markHistory(true);
    // The product is saved under a new SearchQuery with id 2000 but the same terms; the assertions
    // expect it to attach to row 1000 instead.
    db.saveProduct(
        new SearchQuery(2000L, QueryType.TEXT, Arrays.asList("lens"), null, true, null), product);

    SearchQuery stored = (SearchQuery) db.getRecentQueries().get(0);
    assertEquals(1000L, stored.getRowId());
    assertEquals(1, stored.getProductCount());
  }

  @Test
  public void theHistoryListsOnlyTheQueriesMarkedAsHistory() {
    ProductDatabaseHelper db = new ProductDatabaseHelper(app.context());
    db.saveQuery(new SearchQuery(1000L, QueryType.TEXT, Arrays.asList("lens"), null, true, null));
    // The false flag leaves this query out of history, so only row 1000 is listed.
    db.saveQuery(new SearchQuery(2000L, QueryType.TEXT, Arrays.asList("tripod"), null, false, null));

    List recent = db.getRecentQueries();
    assertEquals(1, recent.size());
    assertEquals(1000L, ((SearchQuery) recent.get(0)).getRowId());
  }
}
