package com.google.android.apps.shopper.results;

import android.accounts.Account;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.auth.UserAccountManager;
import com.google.android.apps.shopper.util.LocationMonitor;
import com.google.android.apps.shopper.util.ShopperBaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.Analytics;
import unnamed.AnalyticsScreen;
import unnamed.CachedSearchResult;
import unnamed.ErrorCode;
import unnamed.InputType;
import unnamed.ListingMessage;
import unnamed.Response;
import unnamed.SearchOrigin;
import unnamed.QueryType;
import unnamed.SearchQuery;
import unnamed.SearchRequest;
import unnamed.SearchRequest2;
import unnamed.SearchResponse;
import unnamed.SelectField;
import unnamed.SelectType;
import unnamed.SortOrder;

/**
 * Displays the results of a product search and updates the display
 * accordingly (i.e. listing the results, redirecting to
 * {@link ProductDetailsActivity} if the search returns product details, or
 * falling back to web results if nothing was found).
 */

public final class SearchResultsActivity extends ShopperBaseActivity {

    private SearchResultsQueryHeader queryHeader;

    ProductDetailsHeader productHeader;

    private LinearLayout filterHeader;

    ListView resultsList;

    private ProgressBar progressBar;

    private TextView messageView;

    private Button retryButton;

    SearchResultsLoadTask searchTask;
    
    /** Search result to display once an activity intent is ready. */
    static CachedSearchResult pendingResults = null;

    /** Pending initial search for results to be displayed. */
    static InitialSearchTask pendingSearchTask = null;

    /** The current results, shown in this activity. */
    CachedSearchResult searchResult;

    /** The active instance of this activity. */
    static SearchResultsActivity activeInstance = null;

    /** Flag to specify whether or not to fall back to web results, or just
        display the (empty) list. */
    boolean fallBackToWeb = true;
    
    /** Sort types shown as options */
    static final SortOrder[] sortTypes = {
    	SortOrder.RELEVANCE,
    	SortOrder.PRICE_ASCENDING,
    	SortOrder.PRICE_DESCENDING
    };
    private boolean cachedFlag;
	private Locale locale;
	private Account account;

    private SortableSection sortCallback = new SortCallback(this);
    
    private AdapterView.OnItemClickListener itemClickListener =
    	new SearchResultsItemClickListener(this);
    
    private View.OnClickListener retryClickListener =
    	new SearchRetryClickListener(this);
    
    /**
     * Tries to reload the search results. Called after an error to retry the
     * search.
     */
    final void reloadResults() {
        // With no current result there is no query to repeat, so the retry does nothing and the
        // button stays visible.
        if (searchResult != null) {
            startSearchFromResult(
            		this,
                    searchResult.getQuery(),
                    SearchOrigin.SEARCH_RESULTS);
            retryButton.setVisibility(View.GONE);
            showSearchProgress();
        }
    }
    
    /**
     * Starts a new query search which can be called from from any context. The
     * search result will be displayed by the next launch of a
     * {@link SearchResultsActivity} instance.
     * 
     * @param context source of the start request
     * @param queries query strings
     * @param queryType type of the given queries
     * @param searchOrigin how the search was initiated
     */
    public static void startQuerySearch(
            Context context,
            List<String> queries,
            QueryType queryType,
            SearchOrigin searchOrigin) {
        // Dropping results first means a stale cached result can never be shown in place of the
        // search now being started.
        pendingResults = null;  // Invalidate cached results.
        // A null or empty query list clears the pending task, so a later onResume with nothing
        // pending finishes the activity.
        if (queries != null && !queries.isEmpty()) {
        	pendingSearchTask = new InitialSearchTask(
            		context,
                    queries,
                    queryType,
                    searchOrigin);
            pendingSearchTask.execute();
        } else {
            pendingSearchTask = null;
        }
    }
    
    /**
     * Rebuilds the adapter's rows from the current query, keeping the adapter's own load state;
     * does nothing before results or an adapter exist.
     */
    private void refreshAdapter() {
        SearchResultsAdapter adapter
                = (SearchResultsAdapter) resultsList.getAdapter();
        if (searchResult != null && adapter != null) {
            adapter.updateResults(searchResult.getQuery(), adapter.getLoadState());
        }
    }
    
    /**
     * Starts a new search for the given input which can be called from any
     * context. The search result will be displayed by the next launch of a
     * {@link SearchResultsActivity} instance.
     * 
     * @param context source of the start request
     * @param request description of the requested results based on input
     */
    public static void startInputSearch(
            Context context,
            SearchRequest request) {
        pendingResults = null;  // Invalidate cached results.
        if (request != null) {
            pendingSearchTask = new InitialSearchTask(context, request);
            pendingSearchTask.execute();
        } else {
            pendingSearchTask = null;
        }
    }

    /**
     * Starts a music search which can be called from any context. The search
     * result will be displayed by the next launch of a
     * {@link SearchResultsActivity} instance.
     * 
     * @param context source of the start request
     * @param audioStream music recognition result to search with
     * @param origin how the search was initiated
     */
    public static void startMusicSearch(
    		Context context,
            Response audioStream,
            SearchOrigin origin) {
        pendingResults = null;  // Invalidate cached results.
        if (audioStream != null) {
            pendingSearchTask = new InitialSearchTask(
            		context,
                    audioStream,
                    origin);
            pendingSearchTask.execute();
        } else {
            pendingSearchTask = null;
        }
    }
    
    /**
     * Starts a search for the given result which can be called from any
     * context. The search result will be displayed by the next launch of a
     * {@link SearchResultsActivity} instance.
     * 
     * @param context source of the start request
     * @param query an existing query which should be loaded again
     * @param searchOrigin how the search was initiated
     */
    public static void startSearchFromResult(
            Context context,
            SearchQuery query,
            SearchOrigin searchOrigin) {
        // Music queries carry recognition results rather than query strings, so they are routed to
        // the music search path.
        if (query.getType() == QueryType.MUSIC) {
            startMusicSearch(
            		context,
                    query.getEarsResults(),
                    searchOrigin);
        } else {
            startQuerySearch(
            		context,
                    query.getQueries(),
                    query.getType(),
                    searchOrigin);
        }
    }
    
    @Override
    protected final void onStart() {
        super.onStart();
        Analytics.trackItem(AnalyticsScreen.SEARCH_RESULTS);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_results);

        progressBar = (ProgressBar)findViewById(
                R.id.search_results_progress_bar);
        messageView = (TextView)findViewById(
                R.id.search_results_message_text_view);
        queryHeader = (SearchResultsQueryHeader)findViewById(
                R.id.search_results_query_header);
        productHeader = (ProductDetailsHeader)findViewById(
                R.id.search_results_header);
        productHeader.setCallback(sortCallback);
        filterHeader = (LinearLayout)findViewById(
        		R.id.search_results_filter_header);

        resultsList = (ListView)findViewById(
                R.id.search_results_list_view);
        resultsList.setOnItemClickListener(itemClickListener);

        retryButton = (Button)findViewById(
                R.id.search_results_retry_button);
        retryButton.setOnClickListener(retryClickListener);
        retryButton.setVisibility(View.GONE);

        // Location state, locale and account are captured here so that onResume can tell whether
        // any of them changed while the activity was away.
        cachedFlag = LocationMonitor.getInstance(this).isLocationEnabled();
		locale = LocationMonitor.getInstance(this).getLocale();
		account = UserAccountManager.getInstance(this).getAccount();

        // Restores the web fallback flag and any saved results; the key is only present if
        // onSaveInstanceState ran, so the default of true applies otherwise.
        if (savedInstanceState != null) {
        	if (savedInstanceState.containsKey(
        			SearchResultsActivity.class.getName()
        			+ ".FALL_BACK_TO_WEB")) {
        		fallBackToWeb = savedInstanceState.getBoolean(
        				SearchResultsActivity.class.getName()
        				+ ".FALL_BACK_TO_WEB");
        	}
            CachedSearchResult results = CachedSearchResult.fromBundle(
            		savedInstanceState); 
            if (results != null) {
                showSearchResult(results);
            }
        }
    }
    
    @Override
    protected final void onResume() {
        super.onResume();
        // Set only between onResume and onPause, so refreshActiveInstance reaches this activity
        // only while it is in the foreground.
        activeInstance = this;

        // The stored value came from isLocationEnabled, but the comparison uses
        // isLocationAvailable.
        boolean newCachedFlag =
			LocationMonitor.getInstance(this).isLocationAvailable();
        Locale newLocale = LocationMonitor.getInstance(this).getLocale();
        boolean cachedFlagChanged = newCachedFlag != cachedFlag;
        boolean localeChanged = !newLocale.equals(locale);
        if (cachedFlagChanged || localeChanged) {
        	cachedFlag = newCachedFlag;
        	locale = newLocale;
        	// If only the location flag changed and it is now false, the current results are
        	// redrawn rather than fetched again.
        	if (localeChanged || newCachedFlag) {
        		// Only reload results if the locale has changed or we had just
        		// gotten the location.
        		reloadResults();
        	} else if (!cachedFlag &&
        			searchResult != null) {
        		showSearchResult(searchResult);
        	}
        }

        refreshAdapter();

        // Compared by reference, so any different Account instance counts as a change and triggers
        // a reload.
        if (UserAccountManager.getInstance(this).getAccount()
        		!= account) {
			account = UserAccountManager.getInstance(this).getAccount();
			reloadResults();
        }
        
        // An Intent is processed only while nothing is shown; the intent_handled extra and
        // setIntent(null) keep a repeated onResume from starting the same search twice.
        if (searchResult == null) {
            // Handle a search requested by the Intent, if any. The Intent is
            // marked as handled so that a repeated call to onResume will not
            // handle it again.
            boolean intentHandled = false;
            Intent intent = getIntent();
            if (intent != null) {
                if (!intent.getBooleanExtra("intent_handled", false)) {
                    Uri data = intent.getData();
                    if (data != null && "http".equals(data.getScheme())) {
                        // This was a request for a URL in the Intent's Uri.
                        intentHandled = true;
                        intent.putExtra("intent_handled", true);
                        setIntent(null);
                        List<String> queries
                        		= new ArrayList<String>(2);
                        QueryType queryType = null;
                        InputType inputType = null;
                        // For hyperlink searches the identifier goes into the list first, so a cid
                        // or offerid takes precedence over q when both are present.
                        if (data.getPath().contains("catalog")) {
                            String cid = data.getQueryParameter("cid");
                            if (cid != null) {
                                queries.add(cid);
                                queryType = QueryType.CATALOG_ID;
                                inputType = InputType.CATALOG_INPUT_TYPE;
                            }
                        } else {
                            String pid = data.getQueryParameter("offerid");
                            if (pid != null) {
                                queries.add(pid);
                                queryType = QueryType.OFFER_ID;
                                inputType = InputType.OFFER_INPUT_TYPE;
                            }
                        }
                        String q = data.getQueryParameter("q");
                        if (!TextUtils.isEmpty(q)) {
                            // Any plus signs that remain after URI decoding are turned back into
                            // spaces in the text query.
                            queries.add(q.replace("+", " "));
                            // Only change type if no cid and oid was provided.
                            if (queryType == null) {
                                queryType = QueryType.TEXT;
                                inputType = InputType.QUERY_INPUT_TYPE;
                            }
                        }
                        if (!queries.isEmpty()) {
                            pendingSearchTask = new InitialSearchTask(
                            		this,
                                    queries,
                                    queryType,
                                    SearchOrigin.HYPERLINK);
                            pendingSearchTask.execute();
                            showSearchProgress();
                            // Track this event.
                            Analytics.events.linkSearch.track(inputType);
                        } else {
                            // Nothing to search for: go to the home screen.
                            startActivity(
                                    ShopperApplication.createHomeIntent(this));
                            finish();
                        }
                    } else if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
                        // This was a query search request.
                        intentHandled = true;
                        intent.putExtra("intent_handled", true);
                        String query = intent.getStringExtra(SearchManager.QUERY);
                        setIntent(null);
                        if (query != null && query.length() > 0) {
                            pendingSearchTask = new InitialSearchTask(
                            		this,
                                    Arrays.asList(query),
                                    QueryType.TEXT,
                                    SearchOrigin.INTENT);
                            pendingSearchTask.execute();
                            showSearchProgress();
                            // Track this event.
                            Analytics.events.intentSearch.track(InputType.QUERY_INPUT_TYPE);
                        } else {
                            // Nothing to search for: go to the home screen.
                            startActivity(
                                    ShopperApplication.createHomeIntent(this));
                            finish();
                        }
                    }
                }
            }
            // Without an Intent search, results or a task started elsewhere are used; with neither
            // there is nothing to show, so the activity closes.
            if (!intentHandled) {
                if (pendingResults != null) {
                    // Look for any results from a search initiated elsewhere.
                    showSearchResult(pendingResults);
                } else if (pendingSearchTask != null) {
                    // Look for an existing search task launched elsewhere.
                    showSearchProgress();
                } else {
                    // No previous results or search: return to previous context.
                    this.finish();
                }
            }
        }
    }
    
    @Override
    public final void onPause() {
        super.onPause();
        activeInstance = null;
    }
    
    @Override
    protected final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag is always saved, even with no results, so that a restored instance keeps the
        // same no-results behaviour.
        outState.putBoolean(
        		SearchResultsActivity.class.getName() + ".FALL_BACK_TO_WEB",
        		fallBackToWeb);
        if (searchResult != null) {
            searchResult.saveToBundle(outState);
        }
    }
    
    /**
     * Displays the given search results to the user. This method must be
     * called in the context of the UI thread.
     * 
     * @param results delivered results to base the display upon
     */
    final void showSearchResult(CachedSearchResult results) {
        // Taking the results consumes the shared pending state, so later instances will not show
        // these results again or wait on a finished task.
        searchResult = results;
        pendingResults = null;
        pendingSearchTask = null;
        SearchResponse resultsResponse = searchResult.getResponse();
        // A null response means the request itself failed; the error code only separates an
        // offline message from a generic server message.
        if (resultsResponse == null) {
            String messageText;
            ErrorCode errorCode = searchResult.getErrorCode(); 
            if (errorCode == ErrorCode.OFFLINE) {
                messageText = getString(R.string.error_offline);
            } else {
                messageText = getString(R.string.error_server);
            }
            messageText += " "
                    + getString(R.string.search_results_saved_to_history);
            retryButton.setVisibility(View.VISIBLE);
            showMessage(messageText, false);
        } else {
            switch (resultsResponse.getResponseType()) {
            case SEARCH_RESULTS:
                showResultsList(searchResult);
                break;
            // Product details are handed to ProductDetailsActivity through its cached query, and
            // this activity closes so that Back skips it.
            case PRODUCT_DETAILS:
                ProductDetailsActivity.setCachedQuery(searchResult.getQuery());
                startActivity(new Intent(this, ProductDetailsActivity.class));
                finish();
                break;
            case NO_RESULTS:
                String query = searchResult.getQuery().getFirstQuery();
                // With no results, the first query is resent as a web search when fallback is
                // enabled. If there is no text query to resend, a message is shown instead.
                if (fallBackToWeb) {
                    if (query != null) {
                        Intent webIntent =
                                new Intent(this, WebResultsActivity.class);
                        webIntent.setAction(Intent.ACTION_SEARCH);
                        webIntent.putExtra(SearchManager.QUERY, query);
                        startActivity(webIntent);
                        finish();
                    } else {
                        showMessage(getString(
                                R.string.search_results_no_results_found),
                                false);
                    }
                } else {
                    showResultsList(searchResult);
                }
                break;
            case ERROR:
                String messageText = getString(R.string.error_server) + " "
                        + getString(
                                R.string.search_results_saved_to_history);
                retryButton.setVisibility(View.VISIBLE);
                showMessage(messageText, false);
                break;
            default:
                break;
            }
        }
    }
    
    /**
     * Shows a "please wait" search progress message.
     */
    private void showSearchProgress() {
        // Does nothing with no pending task, since its input type and query text drive the
        // message.
        if (pendingSearchTask != null) {
            // Clear any existing results list.
            if (resultsList != null) {
                // Detaching the adapter keeps rows from an earlier search from showing behind the
                // progress message.
                resultsList.setAdapter(null);
            }
            QueryType queryType = pendingSearchTask.getInputType();
            if (queryType == QueryType.IMAGE) {
                showMessage(getString(
                        R.string.search_results_searching_by_image), true);
            } else if (queryType == QueryType.CATALOG_ID
                    || queryType == QueryType.OFFER_ID) {
                showMessage(getString(
                        R.string.search_results_searching_for_product), true);
            } else {
                showMessage(
                        String.format(
                                getString(R.string.search_results_searching),
                                pendingSearchTask.getQueryText()),
                        true);
            }
        }
    }

    /**
     * Shows a list of the current results, populating from the given cache.
     *
     * @param results result set to populate the list with
     */   
    private void showResultsList(CachedSearchResult results) {
    	// Populate the query header.
    	SearchQuery queryDescription = results.getQuery();
        if (queryDescription.getType() == QueryType.MUSIC) {
            Response earsResult = queryDescription.getEarsResults();
            if (earsResult != null && earsResult.getTracksCount() > 0) {
                ListingMessage track = earsResult.getTracks(0).getDetail();
                queryHeader.setMusicQuery(track);
            }
        } else {
            String query;
            // Barcode searches show the raw first query in the header; other types use the display
            // name.
            if (queryDescription.getType() == QueryType.BARCODE) {
                query = queryDescription.getFirstQuery();
            } else {
                query = queryDescription.getDisplayName();        	
            }
            queryHeader.setQuery(query);
        }

        findViewById(R.id.search_results_message_pane).setVisibility(View.GONE);
        findViewById(R.id.search_results_list_pane).setVisibility(
                View.VISIBLE);
        resultsList.setAdapter(new SearchResultsAdapter(this, results));

        updateHeader(results);
    }
    
    /**
     * Shows the given text message in place of the results list.
     * 
     * @param message text to show in place of the result listing
     * @param progressBarVisible whether or not to show the progress bar
     */
    private void showMessage(String message, boolean progressBarVisible) {
        findViewById(R.id.search_results_list_pane).setVisibility(View.GONE);
        findViewById(R.id.search_results_message_pane).setVisibility(
                View.VISIBLE);
        messageView.setText(message);
        progressBar.setVisibility(progressBarVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Updates the header for the filter and sort based on the search results.
     *
     * @param results the search results to display a header
     */
    final void updateHeader(CachedSearchResult results) {
        // Assumes a non-null response; callers reach this only from showResultsList with a
        // SEARCH_RESULTS or NO_RESULTS response.
        SearchRequest2 requestAndResponse = results.getResponse().getPaging();
        SortOrder sortType;
        if (requestAndResponse != null) {
        	// When the response has no paging data, the sort order comes from the last choice
        	// saved in preferences, with RELEVANCE as the default.
        	sortType = requestAndResponse.getFallbackSort();
        } else {
        	SharedPreferences preferences
        			= PreferenceManager.getDefaultSharedPreferences(this);
        	int sortOrdinal = preferences.getInt(
        			"preferences_search_results_sort_type",
        			SortOrder.RELEVANCE.getNumber());
        	sortType = SortOrder.forNumber(sortOrdinal);
        }
        productHeader.setSortTypeAndMessage(
        		sortType,
                getString(R.string.search_results_header_summary,
                		results.getResponse().getTotalResults()),
                true);
        
        // Display a filter message.
        if (requestAndResponse != null
        		&& requestAndResponse.getFiltersCount() > 0) {
        	filterHeader.setVisibility(View.VISIBLE);
        	TextView filterHeaderText = (TextView)findViewById(
        			R.id.search_results_filter_header_text);
        	StringBuilder filterInfo = new StringBuilder(
        			getString(R.string.search_results_active_filters));
        	// Marks the end of the label text so that only the label, and not the filter values,
        	// is made bold.
        	int filterMessageLength = filterInfo.length();
        	for (int i = 0; i < requestAndResponse.getFiltersCount(); i++) {
        		if (i == 0) {
        			filterInfo.append(' ');
        		} else {
        			filterInfo.append(", ");
        		}
        		SelectField field = requestAndResponse.getFilters(i);
        		SelectType type = field.getType();
        		if (type == SelectType.SINGLE_SELECT) {
        			// Single-select filters show their first option's value; boolean filters show
        			// their label; any other type adds only the separator.
        			filterInfo.append(field.getOptions(0).getText());
        		} else if (type == SelectType.BOOLEAN) {
        			filterInfo.append(field.getLabel());
         		}
        	}
            Spannable spannable = new SpannableString(filterInfo.toString());
            spannable.setSpan(
            		new StyleSpan(Typeface.BOLD),
            		0,
            		filterMessageLength,
            		0);
        	filterHeaderText.setText(spannable);
        } else {
        	filterHeader.setVisibility(View.GONE);
        }
    }
    
    /**
     * Refreshes the results list of the currently active instance of this
     * activity, if there is one and it shows search results. If there is no
     * currently active instance, the method does nothing.
     */
    public static void refreshActiveInstance() {
        // Static so that code without a reference to the activity can ask it to refresh; does
        // nothing while it is paused or before results arrive.
        if (activeInstance != null
        		&& activeInstance.searchResult != null) {
            activeInstance.refreshAdapter();
        }
    }
}
