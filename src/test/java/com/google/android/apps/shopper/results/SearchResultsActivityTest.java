/*
 * Exercises SearchResultsActivity against the test server. search starts a text query through the
 * static startQuerySearch and builds the results screen, titles reads product names back from the
 * list, and clickRow taps the nth row of a given view type. Tests cover sorting and a brand filter
 * from the header dialogs and paging with the more row. They also cover the hand-off to
 * WebResultsActivity when nothing is found, retry after a broken reply, and starting from a system
 * search intent or a shopping link. AsyncTasks run inline and the main looper is idled after each
 * step.
 */
package com.google.android.apps.shopper.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.apps.shopper.util.LoadState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.CachedProduct;
import unnamed.QueryType;
import unnamed.SearchOrigin;

@RunWith(RobolectricTestRunner.class)
public class SearchResultsActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void runTasksInline() {
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  /** Starts a text search as the home search pane does, and opens the results screen. */
  static SearchResultsActivity search(String query) {
    // The activity is then built from a plain intent that carries no query, so the search itself
    // comes from this static call.
    SearchResultsActivity.startQuerySearch(
        RuntimeEnvironment.getApplication(), Arrays.asList(query),
        QueryType.TEXT, SearchOrigin.SEARCH);
    SearchResultsActivity results = Robolectric.buildActivity(SearchResultsActivity.class,
        new Intent(RuntimeEnvironment.getApplication(),
            SearchResultsActivity.class)).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return results;
  }

  /** The titles of the product rows. */
  static List<String> titles(SearchResultsActivity results) {
    ListView list = results.findViewById(R.id.search_results_list_view);
    List<String> titles = new ArrayList<String>();
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      // Only CachedProduct items are counted; other rows, such as the more row, are skipped.
      if (list.getAdapter().getItem(i) instanceof CachedProduct) {
        titles.add(((CachedProduct) list.getAdapter().getItem(i)).getName());
      }
    }
    return titles;
  }

  static void clickRow(SearchResultsActivity results, int viewType, int nth) {
    ListView list = results.findViewById(R.id.search_results_list_view);
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      // nth counts down only on rows of the wanted type; nth-- == 0 compares before decrementing,
      // so 0 picks the first such row and 1 the second.
      if (list.getAdapter().getItemViewType(i) == viewType && nth-- == 0) {
        View row = list.getAdapter().getView(i, null, list);
        list.performItemClick(row, i, i);
        shadowOf(Looper.getMainLooper()).idle();
        return;
      }
    }
    // Thrown when fewer than nth+1 rows have that type.
    throw new AssertionError("No row of type " + viewType);
  }

  @Test
  public void textSearchShowsResultsThatSortAndFilter() {
    SearchResultsActivity results = search("camera");
    assertEquals(Arrays.asList("Canon PowerShot SD1300 IS", "Nikon Coolpix S3000",
        "Canon NB-6L Battery"), titles(results));
    TextView summary = results.findViewById(R.id.product_details_header_summary);
    // The header summary mentions the result count, 3.
    assertTrue(summary.getText().toString(), summary.getText().toString().contains("3"));

    // Sort: lowest price first.
    results.findViewById(R.id.product_details_header_sort_button).performClick();
    // Item 1 of the sort dialog is the lowest-price-first order.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList("Canon NB-6L Battery", "Nikon Coolpix S3000",
        "Canon PowerShot SD1300 IS"), titles(results));

    // Filter: the brand Nikon.
    results.findViewById(R.id.product_details_header_filter_button).performClick();
    AlertDialog filters = ShadowAlertDialog.getLatestAlertDialog();
    // Item 0 of the filter dialog opens a second dialog that lists brands, and item 1 there is the
    // brand picked.
    assertEquals("Brand\u2026", filters.getListView().getAdapter().getItem(0).toString());
    shadowOf(filters).clickOnItem(0);
    AlertDialog brands = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Nikon", brands.getListView().getAdapter().getItem(1).toString());
    shadowOf(brands).clickOnItem(1);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList("Nikon Coolpix S3000"), titles(results));
    TextView filterText = results.findViewById(R.id.search_results_filter_header_text);
    // The filter header text ends with the chosen brand name.
    assertTrue(filterText.getText().toString().endsWith(" Nikon"));
  }

  @Test
  public void moreRowLoadsTheNextPage() {
    SearchResultsActivity results = search("tea");
    // The first page holds ten products.
    assertEquals(10, titles(results).size());
    clickRow(results, SearchResultsAdapter.STYLE_PAGINATION_LINK, 0);
    List<String> all = titles(results);
    // The second page adds two products, none repeating the first page, and costs exactly one more
    // search request.
    assertEquals(12, all.size());
    assertEquals(12, all.stream().distinct().count());
    assertEquals(2, app.server.hits.get("/api/search").get());
  }

  @Test
  public void moreRowShowsProgressUntilTheNextPageIsShown() {
    SearchResultsActivity results = search("tea");
    View progress = results.findViewById(R.id.search_results_header)
        .findViewById(R.id.product_details_header_progress_bar);
    ListView list = results.findViewById(R.id.search_results_list_view);
    // The more row is the last adapter position.
    int more = list.getAdapter().getCount() - 1;
    assertEquals(SearchResultsAdapter.STYLE_PAGINATION_LINK,
        list.getAdapter().getItemViewType(more));
    list.performItemClick(list.getAdapter().getView(more, null, list), more, more);
    // Checked before idling, while the next page's results are still posted on the main looper;
    // after idling the bar is gone and twelve products are listed.
    assertEquals(View.VISIBLE, progress.getVisibility());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.GONE, progress.getVisibility());
    assertEquals(12, titles(results).size());
  }

  @Test
  public void searchWithoutResultsOffersWebResults() {
    SearchResultsActivity results = search("zeppelin");
    // A search with no results finishes the screen and starts the web results screen, passing the
    // query in a search intent.
    assertTrue(results.isFinishing());
    Intent web = shadowOf(results).getNextStartedActivity();
    assertEquals(WebResultsActivity.class.getName(), web.getComponent().getClassName());
    assertEquals(Intent.ACTION_SEARCH, web.getAction());
    assertEquals("zeppelin", web.getStringExtra(SearchManager.QUERY));

    WebResultsActivity page = Robolectric.buildActivity(WebResultsActivity.class, web).setup()
        .get();
    WebView view = page.findViewById(R.id.web_results_contents);
    // The loaded page URL must carry the query as q.
    String url = shadowOf(view).getLastLoadedUrl();
    assertTrue(url, url.contains("q=zeppelin"));

    // The page's search field searches in the app again.
    ((TextView) page.findViewById(R.id.web_results_text_view)).setText(" camera ");
    page.findViewById(R.id.web_results_search_button).performClick();
    Intent again = shadowOf(page).getNextStartedActivity();
    assertEquals(SearchResultsActivity.class.getName(), again.getComponent().getClassName());
    results = Robolectric.buildActivity(SearchResultsActivity.class, again).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(3, titles(results).size());
  }

  @Test
  public void failedSearchOffersARetryThatSearchesAgain() {
    // Only the next search reply is broken, so the retry later gets a normal reply.
    app.server.breakNextReply("/api/search", new byte[] {(byte) 0xff, 0x01});
    SearchResultsActivity results = search("camera");
    TextView message = results.findViewById(R.id.search_results_message_text_view);
    // The message starts with the server error string, and more text may follow.
    assertTrue(message.getText().toString().startsWith(results.getString(R.string.error_server)));
    View retry = results.findViewById(R.id.search_results_retry_button);
    assertEquals(View.VISIBLE, retry.getVisibility());

    retry.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(3, titles(results).size());
  }

  @Test
  public void failedNextPageLeavesTheResultsAndMarksTheMoreRow() {
    SearchResultsActivity results = search("tea");
    app.server.breakNextReply("/api/search", new byte[] {(byte) 0xff, 0x01});
    // The broken reply hits the next-page request, not the first search.
    clickRow(results, SearchResultsAdapter.STYLE_PAGINATION_LINK, 0);
    assertEquals(10, titles(results).size());
    ListView list = results.findViewById(R.id.search_results_list_view);
    // The first page stays, the adapter's load state is ERROR and no search task remains.
    assertEquals(LoadState.ERROR, ((SearchResultsAdapter) list.getAdapter()).getLoadState());
    assertTrue(results.searchTask == null);
  }

  @Test
  public void systemSearchIntentSearches() {
    // A platform search intent with the QUERY extra starts the search on its own, without
    // startQuerySearch.
    Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "camera");
    SearchResultsActivity results =
        Robolectric.buildActivity(SearchResultsActivity.class, search).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(3, titles(results).size());
  }

  @Test
  public void shoppingLinkOpensTheProductItNames() {
    Intent link = new Intent(Intent.ACTION_VIEW,
        Uri.parse("http://www.google.com/products/catalog?cid=10216&q=coolpix"));
    SearchResultsActivity results =
        Robolectric.buildActivity(SearchResultsActivity.class, link).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // A shopping link skips the list and opens the details of the product it names, setting the
    // static product.
    Intent next = shadowOf(results).getNextStartedActivity();
    assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("Nikon Coolpix S3000", ProductDetailsActivity.product.getName());
  }
}
