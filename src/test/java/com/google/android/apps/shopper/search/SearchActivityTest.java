/*
 * Exercises the search screens under Robolectric, with AsyncTasks run inline and the main looper
 * idled after each start. Helpers start a typed search and read the result titles from the
 * adapter. Two other helpers stand in for the platform's result flow: one starts the activity that
 * was asked for with startActivityForResult, and the other hands the finished activity's result
 * back to the activity that asked for it. Together they let the tests walk from search to refine
 * and selection, or to sort, and back, and then check the reordered or filtered results. Other
 * tests cover the grid mode, paging, an empty query, no results and a failed reply with a retry.
 */
package com.google.android.apps.shopper.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.apps.shopper.widget.DisplayMode;
import com.google.android.apps.shopper.widget.GridAndListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubserver.Wire;
import unnamed.SelectField;
import unnamed.SelectType;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void runTasksInline() {
    // Tasks run on the calling thread, so results are loaded by the time the activity's setup
    // returns.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  /** A typed search, as the search box hands it to the screen. */
  private SearchActivity search(String query) {
    // This is the ACTION_SEARCH intent with the query extra, the form a typed search takes.
    Intent intent = new Intent(Intent.ACTION_SEARCH).setClass(app.context(), SearchActivity.class)
        .putExtra(SearchManager.QUERY, query);
    return start(intent);
  }

  private static SearchActivity start(Intent intent) {
    SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    // Idling delivers the work the activity posted once its search had loaded.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static GridAndListView results(Activity activity) {
    return activity.findViewById(ViewIds.results_view);
  }

  private static List<String> titles(Activity activity) {
    // Titles are read from the adapter, not from views, so rows that aren't laid out still count.
    ResultsAdapter adapter = (ResultsAdapter) results(activity).getAdapter();
    List<String> titles = new ArrayList<String>();
    for (int i = 0; i < adapter.getCount(); i++) {
      titles.add(adapter.getItem(i).getName());
    }
    return titles;
  }

  /** Starts what the activity asked for with startActivityForResult. */
  private static <T extends Activity> T startNext(Activity from, Class<T> type) {
    // Reading the next started activity consumes it, and the component is checked before the
    // activity is built.
    Intent next = shadowOf(from).getNextStartedActivityForResult().intent;
    assertEquals(type.getName(), next.getComponent().getClassName());
    T activity = Robolectric.buildActivity(type, next).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  /** Hands a finished activity's result back to the one that started it. */
  private static void returnResult(Activity from, Activity finished, Intent request) {
    ShadowActivity shadow = shadowOf(finished);
    assertTrue(finished.isFinishing());
    // The original request intent is passed so that the shadow can match the result to the request
    // code the caller used.
    shadowOf(from).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void typedSearchShowsItsResultsAsAListOrAsAGrid() {
    SearchActivity list = search("camera");
    GridAndListView view = results(list);
    assertEquals(DisplayMode.LIST, view.getDisplayMode());
    assertEquals(Arrays.asList("Canon PowerShot SD1300 IS", "Nikon Coolpix S3000",
        "Canon NB-6L Battery"), titles(list));
    View row = view.getAdapter().getView(0, null, view);
    assertEquals("Canon PowerShot SD1300 IS",
        ((TextView) row.findViewById(R.id.search_results_list_item_name)).getText().toString());
    assertEquals(View.GONE, list.findViewById(ViewIds.message_container).getVisibility());

    // The search id stands for the same query and lets the grid intent reopen it without typing.
    String id = SearchSessionManager.createSearchIdForQuery(app.context(), "camera", false);
    SearchActivity grid =
        start(SearchActivity.createIntentWithMode(app.context(), id, DisplayMode.GRID));
    assertEquals(DisplayMode.GRID, results(grid).getDisplayMode());
    assertEquals(3, results(grid).getAdapter().getCount());
    // A search started from the grid keeps showing a grid.
    grid.startActivity(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "tea"));
    // The display mode travels as an extra on the next search intent.
    assertEquals(DisplayMode.GRID,
        shadowOf(grid).getNextStartedActivity().getSerializableExtra("displayMode"));
  }

  @Test
  public void theSearchBoxHoldsTheQuery() {
    SearchActivity activity = search("camera");
    // The search box is the platform's search_src_text view, found by its id in the android
    // package.
    TextView box = activity.getWindow().getDecorView().findViewById(
        activity.getResources().getIdentifier("search_src_text", "id", "android"));
    assertEquals("camera", box.getText().toString());
  }

  @Test
  public void resultsPageOnWhenTheLastOneShowsAndATouchOpensOne() {
    SearchActivity activity = search("tea");
    GridAndListView view = results(activity);
    assertEquals(10, view.getAdapter().getCount());
    // Building the last row's view is what asks for the next page; idling applies it.
    view.getAdapter().getView(9, null, view);
    shadowOf(Looper.getMainLooper()).idle();
    // Twelve results after the second page.
    assertEquals(12, view.getAdapter().getCount());

    // A tap on a result from the second page opens the product details screen.
    view.getAdapter().getView(11, null, view).performClick();
    Intent details = shadowOf(activity).getNextStartedActivity();
    assertEquals("com.google.android.apps.shopper.results.ProductDetailsActivity",
        details.getComponent().getClassName());
  }

  @Test
  public void emptyQueryStartsNoSearch() {
    SearchActivity activity = search("");
    // An empty query finishes the screen. The hit map has no entry for the search endpoint, so no
    // request was made.
    assertTrue(activity.isFinishing());
    assertNull(app.server.hits.get("/api/search"));
  }

  @Test
  public void searchWithNoResultsOffersANewSearch() {
    SearchActivity activity = search("zeppelin");
    TextView status = activity.findViewById(ViewIds.status_text);
    // With no results, the retry button is relabeled to offer a reset search instead of a retry.
    assertEquals(activity.getString(R.string.search_no_results), status.getText().toString());
    TextView action = activity.findViewById(ViewIds.retry_button);
    assertEquals(activity.getString(R.string.search_reset_search), action.getText().toString());
  }

  @Test
  public void refineByAFilterKeepsTheMatchingResults() {
    SearchActivity search = search("camera");
    search.findViewById(ViewIds.refine_label).performClick();
    // Peeking leaves the request in place for startNext, and the intent is kept so the result can
    // be matched later.
    Intent refineIntent = shadowOf(search).peekNextStartedActivityForResult().intent;
    SearchRefineActivity refine = startNext(search, SearchRefineActivity.class);
    ListView filters = refine.findViewById(ViewIds.filter_list);
    int brand = -1;
    // The Brand filter is found by its title rather than by a fixed position in the list.
    for (int i = 0; i < filters.getAdapter().getCount(); i++) {
      if (((unnamed.SelectField) filters.getAdapter().getItem(i)).getTitle().equals("Brand")) {
        brand = i;
      }
    }
    filters.performItemClick(filters.getAdapter().getView(brand, null, filters), brand, brand);

    Intent selectionIntent = shadowOf(refine).peekNextStartedActivityForResult().intent;
    SearchRefineSelectionActivity selection =
        startNext(refine, SearchRefineSelectionActivity.class);
    ListView values = selection.findViewById(ViewIds.filter_list);
    // The values are a single choice, and the first value is checked when the screen opens.
    assertEquals(ListView.CHOICE_MODE_SINGLE, values.getChoiceMode());
    assertTrue(values.isItemChecked(0));
    int canon = -1;
    for (int i = 0; i < values.getAdapter().getCount(); i++) {
      if (values.getAdapter().getItem(i).equals("Canon")) {
        canon = i;
      }
    }
    values.performItemClick(values.getAdapter().getView(canon, null, values), canon, canon);
    // The selection goes back to the refine screen first, and only then does the refine screen
    // apply the filters and return to the search.
    returnResult(refine, selection, selectionIntent);

    refine.findViewById(ViewIds.right_button).performClick();
    returnResult(search, refine, refineIntent);
    // Only the results that match the chosen brand are kept, in their original order.
    assertEquals(Arrays.asList("Canon PowerShot SD1300 IS", "Canon NB-6L Battery"),
        titles(search));
  }

  @Test
  public void aChoiceOfSeveralValuesConfirmsWithOkAndClearsWithReset() {
    // A boolean field titled Nearby with one value, built from wire-format bytes so the screen
    // gets exactly this field.
    SelectField nearby = (SelectField) SelectField.PARSER.a(new Wire()
        .varint(1, SelectType.BOOLEAN.getNumber()).string(2, "Nearby")
        .message(3, new Wire().string(1, "Yes")).toByteArray());
    SearchRefineSelectionActivity selection = Robolectric.buildActivity(
        SearchRefineSelectionActivity.class,
        SearchRefineSelectionActivity.createSelectionIntent(app.context(), null, null, nearby))
        .setup().get();
    ListView values = selection.findViewById(ViewIds.filter_list);
    // Index 1 is checked by hand; the reset button should put the check back on index 0.
    values.setItemChecked(1, true);
    Button clear = selection.findViewById(ViewIds.right_button);
    assertEquals(selection.getString(R.string.ok),
        ((Button) selection.findViewById(ViewIds.left_button)).getText().toString());
    assertEquals(selection.getString(R.string.search_reset), clear.getText().toString());
    clear.performClick();
    assertTrue(values.isItemChecked(0));
    assertFalse(values.isItemChecked(1));
  }

  @Test
  public void sortByPriceOrdersTheResults() {
    SearchActivity search = search("camera");
    TextView label = search.findViewById(ViewIds.sort_label);
    // The sort label shows the sort's name in upper case, starting at relevance.
    assertEquals(search.getString(R.string.sort_relevance).toUpperCase(), label.getText());
    label.performClick();
    Intent sortIntent = shadowOf(search).peekNextStartedActivityForResult().intent;
    SearchSortActivity sort = startNext(search, SearchSortActivity.class);
    ListView options = sort.findViewById(ViewIds.sort_list);
    // Option 1 is ascending price, as the label checked below confirms.
    options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
    returnResult(search, sort, sortIntent);

    // The results come back cheapest first, the reverse of the relevance order.
    assertEquals(Arrays.asList("Canon NB-6L Battery", "Nikon Coolpix S3000",
        "Canon PowerShot SD1300 IS"), titles(search));
    assertEquals(search.getString(R.string.sort_price_ascending).toUpperCase(), label.getText());
  }

  @Test
  public void lightThemedSearchHandsItsIntentOnToTheSearchScreen() {
    Intent intent = new Intent(Intent.ACTION_SEARCH)
        .setClass(app.context(), SearchWithLightThemedSuggestionsActivity.class)
        .putExtra(SearchManager.QUERY, "tea");
    SearchWithLightThemedSuggestionsActivity light =
        Robolectric.buildActivity(SearchWithLightThemedSuggestionsActivity.class, intent)
            .setup().get();
    // The light-themed activity starts the search screen with the same action and query, and then
    // finishes.
    Intent next = shadowOf(light).getNextStartedActivity();
    assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(Intent.ACTION_SEARCH, next.getAction());
    assertEquals("tea", next.getStringExtra(SearchManager.QUERY));
    assertTrue(light.isFinishing());
  }

  @Test
  public void aFailedSearchOffersARetryThatLoadsTheResults() {
    // The server answers with an error (ResponseType ERROR, ErrorCode2 1).
    app.server.breakNextReply("/api/search", new byte[] {0x08, 0x00, 0x10, 0x01});
    // The broken reply reaches this first search, so the screen shows its error state.
    SearchActivity activity = search("camera");
    Button retry = activity.findViewById(ViewIds.retry_button);
    assertEquals(View.VISIBLE, retry.getVisibility());
    assertEquals(activity.getString(R.string.search_retry), retry.getText().toString());

    // The retry makes a second request. It returns the three results and hides the message
    // container.
    retry.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(3, results(activity).getAdapter().getCount());
    assertEquals(View.GONE, activity.findViewById(ViewIds.message_container).getVisibility());
  }
}
