package com.google.android.apps.shopper.results;

import android.os.AsyncTask;

import com.google.android.apps.shopper.util.ErrorNotifier;
import com.google.android.apps.shopper.util.LoadState;

import unnamed.CacheManager;
import unnamed.CachedSearchResult;
import unnamed.ErrorCode;
import unnamed.SearchOrigin;
import unnamed.SearchQuery;
import unnamed.SearchRequest2;
import unnamed.SearchResponse;

/**
 * Background task to fetch a page of search results and display it to the activity.
 */
final class SearchResultsLoadTask extends AsyncTask<Void, Void, CachedSearchResult> {
  private SearchResultsActivity activity;
  private SearchQuery searchRequest;
  private SearchRequest2 category;
  private SearchOrigin searchSource;
  private int pageOffset;
  private int pageSize;

  /**
   * Creates a task to fetch a page from the specified search request.  Pages are always fetched
   * with ten results.
   *
   * @param activity       the search results activity
   * @param request        the search query
   * @param category       the category for the search query
   * @param source         the search source used for refinement searches
   * @param pageOffset     the offset of the first product to fetch
   * @param pageSize       the requested number of results
   */
  SearchResultsLoadTask(SearchResultsActivity activity, SearchQuery request,
      SearchRequest2 category, SearchOrigin source, int pageOffset, int pageSize) {
    this.activity = activity;
    this.searchRequest = request;
    this.category = category;
    this.searchSource = source;
    this.pageOffset = pageOffset;
    // The page size passed in is ignored; every page asks for 10 results.
    this.pageSize = 10;
  }

  /**
   * Turns on the progress indicator in the activity.
   *
   * @see android.os.AsyncTask#onPreExecute()
   */
  @Override
  protected final void onPreExecute() {
    // The progress indicator is shown as soon as the task starts.
    activity.productHeader.showProgressBar(true);
  }

  /**
   * Submits the specific search request to fetch a page of results to append to the current list.
   *
   * @param arguments  currently unused arguments for the task
   * @see android.os.AsyncTask#doInBackground(Object[])
   */
  @Override
  protected final CachedSearchResult doInBackground(Void... arguments) {
    return CacheManager.getInstance(activity).fetchPage(
        searchRequest, category, searchSource, pageOffset, pageSize);
  }

  /**
   * Shows the fetched page, or an error if no results were returned.
   *
   * @param cached  the cached result that we fetched
   * @see android.os.AsyncTask#onPostExecute(Object)
   */
  @Override
  protected final void onPostExecute(CachedSearchResult cached) {
    // Reset the task field to allow another search to be started.
    activity.searchTask = null;
    // Clearing searchTask first lets the activity start another load no matter which branch
    // follows.
    SearchResultsAdapter adapter = (SearchResultsAdapter) activity.resultsList.getAdapter();
    SearchResponse searchResponse = cached.getResponse();

    // Show the first page as a new result, otherwise append the page to the list.
    if (searchResponse != null) {
      switch (searchResponse.getResponseType()) {
        case SEARCH_RESULTS:
          // Offset 0 is the first page, so it replaces the whole display; later pages only refresh
          // the adapter and header.
          if (pageOffset == 0) {
            activity.showSearchResult(cached);
          } else {
            adapter.updateResults(searchRequest, LoadState.READY);
            activity.updateHeader(cached);
          }
          return;

        // An empty result is still shown as a result rather than as an error.
        case NO_RESULTS:
          activity.showSearchResult(cached);
          return;
      }
    }

    // No page of results, so show the error.
    showError(cached);
  }

  /**
   * Shows the error appropriate for the error code in the cached result.
   *
   * @param cached  the error result that we fetched
   */
  private void showError(CachedSearchResult cached) {
    activity.productHeader.showProgressBar(false);
    // A failed first page has no list to show, so a dialog appears; a failed later page marks the
    // pagination row instead.
    if (pageOffset == 0) {
      ErrorNotifier.showErrorDialog(activity);
    } else {
      SearchResultsAdapter adapter = (SearchResultsAdapter) activity.resultsList.getAdapter();
      // An OFFLINE error code gives the OFFLINE state; every other failure becomes ERROR.
      adapter.updateResults(null, cached.getErrorCode() == ErrorCode.OFFLINE
          ? LoadState.OFFLINE : LoadState.ERROR);
    }
  }
}
