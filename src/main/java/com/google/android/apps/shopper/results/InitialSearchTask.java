package com.google.android.apps.shopper.results;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

import unnamed.CacheManager;
import unnamed.CachedSearchResult;
import unnamed.ListingMessage;
import unnamed.QueryType;
import unnamed.Response;
import unnamed.SearchOrigin;
import unnamed.SearchRequest;

/**
 * This background task executes the initial search and waits for the response.  When the response
 * is available, the task stores it for the {@link SearchResultsActivity} and has an active
 * instance, if any, display it.
 */
final class InitialSearchTask extends AsyncTask<Void, Void, CachedSearchResult> {

  /** The application context. */
  private final Context context;

  /** The list of keywords. */
  private List queries;

  /** The best query found from the audio query manager. */
  private Response musicQuery;

  /** The search request sent to the product search query manager. */
  private SearchRequest productQuery;

  /** The input type to log for these search queries. */
  private QueryType inputType;

  /** The search source for the query. */
  private SearchOrigin searchSource;

  /**
   * Initializes the task to search for the given list of keywords.
   *
   * @param context  the context
   * @param queries  the list of strings searched for
   * @param type     the input type (text search, barcode, recognition, etc)
   * @param source   the value indicating where this search originated from for logging and tracking
   *                 purposes
   */
  public InitialSearchTask(Context context, List queries, QueryType type, SearchOrigin source) {
    this.context = context;
    this.queries = queries;
    this.inputType = type;
    this.searchSource = source;
    // Only the request constructor sets productQuery, which doInBackground checks first.
    this.productQuery = null;

    // Make sure anything from a previous search is cleared out.
    SearchResultsActivity.pendingResults = null;
  }

  /**
   * Initializes the task to search for the given search request.
   *
   * @param context  the context
   * @param query    the search request to load
   */
  public InitialSearchTask(Context context, SearchRequest query) {
    this.context = context;
    // Keywords, type and scope come from the request so getQueryText and getInputType still answer
    // for it.
    this.queries = query.getKeywordsList();
    this.inputType = query.getType();
    this.searchSource = query.getScope();
    this.productQuery = query;

    // Make sure anything from a previous search is cleared out.
    SearchResultsActivity.pendingResults = null;
  }

  /**
   * Initializes the task to search for an audio query manager query.
   *
   * @param context  the context
   * @param query    the best query from the audio query manager
   * @param source   the value indicating where this search originated from for logging and tracking
   *                 purposes
   */
  public InitialSearchTask(Context context, Response query,
      SearchOrigin source) {
    this.context = context;
    this.musicQuery = query;
    this.inputType = QueryType.MUSIC;
    this.searchSource = source;
    this.productQuery = null;

    // Make sure anything from a previous search is cleared out.
    SearchResultsActivity.pendingResults = null;
  }

  /**
   * Performs the search in a background thread.
   *
   * @see android.os.AsyncTask#doInBackground(Object[])
   */
  @Override
  protected final CachedSearchResult doInBackground(Void... arguments) {
    CacheManager cacheManager = CacheManager.getInstance(context);

    // The source is picked by which constructor was used: a request first, then an audio response,
    // then keywords.
    if (productQuery != null) {
      return cacheManager.load(productQuery);
    } else if (musicQuery != null) {
      return cacheManager.searchByEarsResults(musicQuery, inputType, searchSource);
    } else {
      return cacheManager.search(queries, inputType, searchSource);
    }
  }

  /**
   * Stores the result for the search results screen and displays it in the active instance, if
   * any.
   *
   * @param result  the search result
   */
  @Override
  protected final void onPostExecute(CachedSearchResult result) {
    // The result is stored statically so a results screen created later can still show it.
    SearchResultsActivity.pendingResults = result;
    SearchResultsActivity.refreshActiveInstance();

    // Display the results if there's an active search results activity in the foreground.
    if (SearchResultsActivity.activeInstance != null) {
      // A screen only shows the result now if one is active; otherwise it relies on
      // pendingResults.
      SearchResultsActivity.activeInstance.showSearchResult(result);
    }
  }

  /**
   * Returns the text representation of the search query that is being searched for.
   *
   * @return the search query's text representation
   */
  public final String getQueryText() {
    String queryText;
    if (musicQuery != null) {
      // The text comes from the first track's listing, so the response must hold at least one
      // track.
      ListingMessage bestResult = musicQuery.getTracks(0).getDetail();
      queryText = bestResult.getTitle() + " - " + bestResult.getSubtitle();
    } else {
      // Returns null when there are no keywords; only the first keyword is used.
      queryText = (queries != null) && !queries.isEmpty() ? (String) queries.get(0) : null;
    }
    return queryText;
  }

  /**
   * Returns the input type for this search query.
   *
   * @return the input type
   */
  public final QueryType getInputType() {
    return inputType;
  }
}
