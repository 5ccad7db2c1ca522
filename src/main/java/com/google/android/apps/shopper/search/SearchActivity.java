package com.google.android.apps.shopper.search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.TrackingEvent;
import com.google.android.apps.shopper.analytics.events.LinkEvents;
import com.google.android.apps.shopper.analytics.events.SearchEvents;
import com.google.android.apps.shopper.auth.AccountHelper;
import com.google.android.apps.shopper.basecamp.Disclaimer;
import com.google.android.apps.shopper.titlebar.TitleBar;
import com.google.android.apps.shopper.util.ConnectivityMonitor;
import com.google.android.apps.shopper.util.StateListener;
import com.google.android.apps.shopper.widget.DisplayMode;
import com.google.android.apps.shopper.widget.GridAndListAdapter;
import com.google.android.apps.shopper.widget.GridAndListView;

import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import unnamed.ImageLoader;
import unnamed.ResultLayout;
import unnamed.SearchRequest;
import unnamed.SearchResponse;
import unnamed.SortOrder;

/**
 * Handles searching for text.
 */
public final class SearchActivity extends BaseShopperActivity {
  /**
   * Shared manager for loading images.
   */
  private ImageLoader dataManager;

  /**
   * The searchSession that this activity is displaying.
   */
  SearchSession searchSession;

  /**
   * The adapter containing all of the search results.
   */
  ResultsAdapter resultsAdapter;

  /**
   * Persists the state of the list.
   */
  private Parcelable listState;

  /**
   * The root container for the activity.
   */
  private View rootView;

  /**
   * The view containing all the search results.
   */
  GridAndListView resultsView;

  /**
   * The display mode chosen for the results.
   */
  DisplayMode displayMode;

  /**
   * The container for the 'in progress' UI elements, for example when loading the query.
   */
  private View progressContainer;

  /**
   * The container for the 'error' UI elements, for example when an error has occurred.
   */
  private View errorContainer;

  /**
   * A simple text message container, replacing the standard search result container when there is
   * a user message to be displayed.
   */
  private View messageContainer;

  /**
   * The container for the 'results' UI elements, for example when loading results has finished.
   */
  private View resultsContainer;

  /**
   * The button which triggers refining the search.
   */
  private TextView refineLabel;

  /**
   * The label showing the current sort order that initiates sorting search results.
   */
  private TextView sortLabel;

  /**
   * The action button shown together with an error message.
   */
  private Button retryButton;

  /**
   * The textual status display view.
   */
  private TextView statusText;

  /**
   * The search loading task.
   */
  SearchLoadTask loadTask;

  /**
   * The query text for this activity; nothing in this class assigns or reads it.
   */
  String searchQuery;

  /**
   * The paused state of this activity. Useful for event handlers to know if they need to
   * update the UI for an activity that is paused.
   */
  boolean paused = false;

  /**
   * Listener registered with the application.
   */
  private StateListener stateListener;

  private View.OnClickListener sortClickListener = new SortClickListener(this);

  private View.OnClickListener retryListener = new RetryClickListener(this);

  private View.OnClickListener refineClickListener = new RefineClickListener(this);

  private View.OnClickListener resetListener = new ResetSearchClickListener(this);

  private ResultsListener resultsListener = new ResultsListenerImpl(this);

  private PageListener pageListener = new PageListenerImpl(this);

  private SearchView searchView;

  /**
   * Builds an intent for an existing session, leaving the display mode to the response or the
   * user.
   */
  public static Intent createIntent(Context context, String searchId) {
    return createIntentWithMode(context, searchId, DisplayMode.UNDEFINED);
  }

  /**
   * The extras set here are the ones handleIntent reads back when no search action or view data is
   * present.
   */
  public static Intent createIntentWithMode(
      Context context, String searchId, DisplayMode displayMode) {
    Intent intent = new Intent(context, SearchActivity.class);
    intent.putExtra("searchId", searchId);
    intent.putExtra("displayMode", displayMode);
    return intent;
  }

  /**
   * Creates a new session id for the query and request and opens it with an undefined display
   * mode.
   */
  public static Intent createIntentForSearch(Context context, String query,
      SearchRequest query2) {
    return createIntent(context,
        SearchSessionManager.createSearchId(context, query, query2));
  }

  @Override
  protected final void onResume() {
    super.onResume();
    paused = false;
    // disclaimerAccepted holds the disclaimer state from onCreate; a difference means it changed
    // while this activity was away, so bound results must be redrawn.
    if (disclaimerAccepted != Disclaimer.shouldShow(this)) {
      // Rebind the results when the disclaimer state has changed.
      if (resultsView.getAdapter() != null) {
        ResultsAdapter adapter = (ResultsAdapter) resultsView.getAdapter();
        if (searchSession.getResponse() != null) {
          // Rebinding with false keeps the current display mode rather than choosing it again.
          adapter.bindResults(searchSession.getResponse(), false);
        }
      }
    }
  }

  private boolean disclaimerAccepted;
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    dataManager = ImageLoader.getInstance(SearchActivity.this);

    // Display the fancy view
    setContentView(LayoutIds.search_activity);
    rootView = findViewById(ViewIds.search_root);
    // Captured here so onResume can detect a change in the disclaimer state.
    disclaimerAccepted = Disclaimer.shouldShow(this);

    // Get the results view
    resultsView = (GridAndListView) findViewById(ViewIds.results_view);

    messageContainer = findViewById(ViewIds.message_container);
    statusText = (TextView) findViewById(ViewIds.status_text);
    errorContainer = findViewById(ViewIds.error_container);
    progressContainer = findViewById(ViewIds.progress_container);
    resultsContainer = findViewById(ViewIds.results_container);
    retryButton = (Button) findViewById(ViewIds.retry_button);
    // Hidden until showError supplies an action for it.
    retryButton.setVisibility(View.GONE);
    displayMode = DisplayMode.UNDEFINED;

    refineLabel = (TextView) findViewById(ViewIds.refine_label);
    // Upper-cased with the default locale so the label follows the user's language rules.
    refineLabel.setText(getString(StringIds.refine).toUpperCase(Locale.getDefault()));
    refineLabel.setOnClickListener(refineClickListener);
    sortLabel = (TextView) findViewById(ViewIds.sort_label);
    sortLabel.setOnClickListener(sortClickListener);

    String searchId = null;
    // A restored instance takes priority over the launching intent, so recreation reuses the
    // session rather than starting a new search.
    if (savedInstanceState != null) {
      searchId = savedInstanceState.getString("searchId");
      displayMode = (DisplayMode) savedInstanceState.getSerializable("displayMode");
    }

    if (!TextUtils.isEmpty(searchId)) {
      searchSession = SearchSessionManager.loadSession(searchId);
      // A restored id that no longer maps to a session leaves searchSession null, and
      // refreshResults then finishes.
      refreshResults();
    } else {
      Intent intent = getIntent();
      handleIntent(intent);
    }

    // Runs after the session is known so the label reflects its request's sort order.
    updateSortLabel();
    stateListener = new StateListenerImpl(this);
    ShopperApplication.getInstance().getEventBus().register(stateListener);
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    boolean superResult = super.onCreateOptionsMenu(menu);
    // Search view setup is skipped when the superclass declines the menu or the drawer is open.
    if (superResult && !isNavigationDrawerOpen()) {
      if (TitleBar.isTitleBarEnabled()) {
        final MenuItem searchItem = this.searchItem;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
          // Expanded at once so the query box is always visible; focus is cleared so the keyboard
          // does not pop up.
          searchItem.expandActionView();
          searchView = (SearchView) searchItem.getActionView();
          searchView.clearFocus();
          searchItem.setOnActionExpandListener(new SearchItemExpandListener(SearchActivity.this));
          if (searchSession != null && searchSession.getQuery() != null) {
            searchView.setQuery(searchSession.getQuery(), false);
          }
        }
      }
      if (ShopperApplication.isDebugBuild()) {
        menu.add(Menu.NONE, ViewIds.export_search, Menu.NONE, "Export search");
      }
    }

    return superResult;
  }

  /**
   * Debug menu option that shares the current search request as text.
   */
  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == ViewIds.export_search) {
      SearchRequest request = searchSession.getRequest();
      if (request == null) {
        request = SearchRequest.getDefaultInstance();
      }
      // The session query is used both as the subject id and the first field of the exported text.
      String searchId = searchSession.getQuery();

      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");

      AccountHelper helper = AccountHelper.getInstance((Context) this);
      String user = helper.getAccountName();
      if (user != null) {
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {user});
      }
      intent.putExtra(Intent.EXTRA_SUBJECT, "Shopper search ID: " + searchId);
      // The shared text has the form q|query|base64 request; the request falls back to the default
      // instance so encoding never sees null.
      intent.putExtra(Intent.EXTRA_TEXT,
          "q|" + searchId + "|" + Base64.encodeToString(request.toByteArray(), 0));

      startActivity(intent);
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  protected final void onPause() {
    // Set before the superclass runs so handlers triggered during pausing already see the paused
    // state.
    paused = true;

    // If the search view has focus, dismiss it
    if (hasSearchFocus()) {
      rootView.requestFocus();
    }

    super.onPause();
  }

  @Override
  public final void onBackPressed() {
    // Back first drops focus from the search box; only a second press leaves the activity.
    if (hasSearchFocus()) {
      rootView.requestFocus();
    } else {
      super.onBackPressed();
    }
  }

  private boolean hasSearchFocus() {
    // SearchView exists only from Honeycomb; before that, or before the menu is built, there is no
    // search focus.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && searchView != null) {
      return searchView.hasFocus();
    }
    return false;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request codes 0 and 1 are both treated as a changed session; only code 1 also refreshes the
    // sort label.
    if ((requestCode == 0 || requestCode == 1) && resultCode == RESULT_OK) {
      showResults(searchSession.getResponse(), true);

      // The sort order may have changed.
      if (requestCode == 1) {
        updateSortLabel();
      }
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle bundle) {
    super.onSaveInstanceState(bundle);
    // Assumes a session exists; handleIntent and refreshResults finish the activity when it does
    // not.
    bundle.putString("searchId", searchSession.getId());
    bundle.putSerializable("displayMode", displayMode);
  }

  /**
   * Parse the intent and fetch the query based on the contents.
   */
  private void handleIntent(Intent intent) {
    // An explicit display mode from the intent overrides the UNDEFINED default set in onCreate.
    if (intent.hasExtra("displayMode")) {
      displayMode = (DisplayMode) intent.getSerializableExtra("displayMode");
    }

    if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
      String query = intent.getStringExtra(SearchManager.QUERY);
      if (!TextUtils.isEmpty(query)) {
        searchSession = SearchSessionManager.loadSession(
            SearchSessionManager.createSearchIdForQuery(SearchActivity.this, query, true));
        refreshResults();

        // Track how the search was invoked, by default, from the search dialog.
        TrackingEvent event = SearchEvents.defaultEvent;
        // The last path segment of the data URI tells which entry point started the search;
        // unknown values keep the default event.
        if (intent.getData() != null) {
          String invokeType = intent.getData().getLastPathSegment();
          if ("network".equals(invokeType)) {
            event = SearchEvents.networkEvent;
          } else if ("history".equals(invokeType)) {
            event = SearchEvents.historyEvent;
          }
        }
        event.track();

        return;
      }
    } else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
      Uri data = intent.getData();
      if (data != null) {
        String query = data.getQueryParameter("q");
        if (!TextUtils.isEmpty(query)) {
          searchSession = SearchSessionManager.loadSession(
              SearchSessionManager.createSearchIdForQuery(SearchActivity.this, query, false));
          refreshResults();
          LinkEvents.viewEvent.track();
        } else {
          // If no query was provided, launch home instead.
          startActivity(ShopperApplication.getHomeIntent(SearchActivity.this));
          finish();
        }
        // A view intent without data falls through to the failure below.
        return;
      }
    } else if (intent.hasExtra("searchId")) {
      String searchId = intent.getStringExtra("searchId");
      if (!TextUtils.isEmpty(searchId)) {
        searchSession = SearchSessionManager.loadSession(searchId);
        refreshResults();
        return;
      }
    }

    // If no session was loaded or created, report a failure.
    Toast.makeText(this,
        ConnectivityMonitor.getErrorMessageId(),
        Toast.LENGTH_SHORT).show();
    // Reached for a search action with an empty query, an empty search id, or an unrecognised
    // intent.
    finish();
  }

  @Override
  public final void onDestroy() {
    ShopperApplication.getInstance().getEventBus().removeListener(stateListener);
    // The session is released only when leaving for good, not on configuration changes that
    // recreate the activity.
    if (isFinishing() && searchSession != null) {
      SearchSessionManager.release(searchSession.getId());
    }
    super.onDestroy();
  }

  @Override
  protected final void onRestartAfterStop() {
    super.onRestartAfterStop();
    // Reattaches the adapter detached in onStopping and restores the scroll position saved there.
    resultsView.setAdapter(resultsAdapter);
    resultsView.onRestoreInstanceState(listState);
  }

  @Override
  protected final void onStopping() {
    super.onStopping();
    listState = resultsView.onSaveInstanceState();
    // Detaching the adapter while stopped, and stopping the image loader, keeps the list from
    // loading while it is off screen.
    resultsView.setAdapter((GridAndListAdapter) null);
    dataManager.stop();
  }

  /**
   * If the intent is explicitly launching search, use the current display mode.
   */
  private Intent applyDisplayMode(Intent intent) {
    String action = intent.getAction();
    // Only outgoing search actions carry the current mode, so a new search keeps the grid or list
    // the user chose.
    if (Intent.ACTION_SEARCH.equals(action) && displayMode != DisplayMode.UNDEFINED) {
      intent.putExtra("displayMode", displayMode);
    }
    return intent;
  }

  @Override
  public final void startActivity(Intent intent) {
    super.startActivity(applyDisplayMode(intent));
  }

  @Override
  public final void startActivity(Intent intent, Bundle bundle) {
    super.startActivity(applyDisplayMode(intent), bundle);
  }

  /**
   * Resets the UI and starts loading or showing the results of the current session. Finishes the
   * activity if there is no session.
   */
  void refreshResults() {
    // A null session means loading failed; the user sees an error toast and the activity closes.
    if (searchSession == null) {
      Toast.makeText(this,
          ConnectivityMonitor.getErrorMessageId(),
          Toast.LENGTH_SHORT).show();
      finish();
    } else {
      String statusMessage = searchSession.getStatusMessage(getResources());

      // Reset the 'error' container in case it has been previously shown.
      errorContainer.setVisibility(View.GONE);

      // Show progress while the search request is loading.
      progressContainer.setVisibility(View.VISIBLE);
      retryButton.setVisibility(View.GONE);
      showStatus(statusMessage);

      // A pending load is finished first; otherwise a cached response is shown, or the search is
      // created from scratch.
      if (searchSession.getPendingLoad() != null) {
        // Load the search, then show the results once loaded.
        new SearchLoadTask(this, onLoadedRunnable).execute();
      } else {
        // If the search has been computed and loaded, simply show the results.
        if (searchSession.getResponse() != null) {
          showResults(searchSession.getResponse(), true);
        } else {
          // Otherwise create the search.
          new SearchCreateTask(SearchActivity.this).execute();
        }
      }
    }
  }

  Runnable onLoadedRunnable = new ResultsLoadedRunnable(this);

  /**
   * Execute search load task to load search results for client display.
   */
  void showResults(SearchResponse searchResponse, boolean newResults) {
    // Cancel a running load task and wait for it before starting a new one.
    if (loadTask != null) {
      loadTask.cancel(true);
      try {
        loadTask.get();
      } catch (CancellationException | InterruptedException | ExecutionException ignored) {
        // Doesn't matter!
      }
    }
    loadTask = new SearchLoadTask(this);
    loadTask.execute();

    if (searchResponse == null || !searchResponse.isOk()) {
      // An error occurred.
      showError(getString(ConnectivityMonitor.getErrorMessageId()), StringIds.retry, retryListener);
    } else {
      // Empty means both no products and no offers; either one alone is enough to show results.
      if (searchResponse.getProductList().getItemCount() <= 0
          && searchResponse.getOfferCount() <= 0) {
        // Filters are checked before the query so an empty filtered search offers refinement
        // rather than a reset.
        if (searchSession.hasFilters()) {
          // No results with the current filters.
          showError(getString(StringIds.no_results_filtered), StringIds.refine_search,
              refineClickListener);
        } else if (searchSession.getQuery() != null) {
          // No results were found and the query exists.
          showError(getString(StringIds.no_results), StringIds.reset_search,
              resetListener);
        } else {
          // No results were found and the query does not exist.
          showError(getString(ConnectivityMonitor.getErrorMessageId()), StringIds.retry,
              retryListener);
        }
      } else {
        // Hide the status message and show the results.
        messageContainer.setVisibility(View.GONE);
        resultsContainer.setVisibility(View.VISIBLE);

        // For new results, use the display mode set by the user, otherwise the layout suggested
        // by the response, otherwise a list.
        if (newResults) {
          // Defaults to a list; a user-chosen mode wins over the response layout.
          DisplayMode newDisplayMode = DisplayMode.LIST;
          if (displayMode != DisplayMode.UNDEFINED) {
            newDisplayMode = displayMode;
          } else {
            if (searchResponse.hasLayout()
                && searchResponse.getLayout() == ResultLayout.GRID) {
              newDisplayMode = DisplayMode.GRID;
            }
          }
          resultsView.setDisplayMode(newDisplayMode);
        }

        // The existing adapter is reused; one is created only the first time or after onStopping
        // cleared it.
        resultsAdapter = (ResultsAdapter) resultsView.getAdapter();
        if (resultsAdapter == null) {
          resultsAdapter = ResultsAdapter.create(SearchActivity.this, dataManager,
              searchSession.getConfig(), pageListener, resultsListener);
          resultsView.setAdapter(resultsAdapter);
        }

        // Bind the new search results to change the content of the view.
        resultsAdapter.bindResults(searchResponse, newResults);
      }
    }
  }

  /**
   * Without an action the retry button is hidden, so only the message shows.
   */
  private void showError(String errorMessage, int actionText, View.OnClickListener action) {
    // Reset the UI to show the status text.
    errorContainer.setVisibility(View.VISIBLE);
    progressContainer.setVisibility(View.GONE);
    if (action != null) {
      retryButton.setVisibility(View.VISIBLE);
      retryButton.setOnClickListener(action);
      retryButton.setText(actionText);
    } else {
      retryButton.setVisibility(View.GONE);
    }
    showStatus(errorMessage);
  }

  private void showStatus(String status) {
    // The message container replaces the results container; the two are never visible together.
    resultsContainer.setVisibility(View.GONE);
    messageContainer.setVisibility(View.VISIBLE);
    statusText.setText(status);
  }

  private void updateSortLabel() {
    // Relevance is assumed when there is no session or request.
    SortOrder currentOrder = SortOrder.RELEVANCE;
    if (searchSession != null && searchSession.getRequest() != null) {
      currentOrder = searchSession.getRequest().getSortOrder();
    }
    // Set the appropriate label for the current order.
    for (SortOption option : SearchSortActivity.sortOptions) {
      if (option.order.equals(currentOrder)) {
        sortLabel.setText(getString(option.labelId).toUpperCase(Locale.getDefault()));
        break;
      }
    }
  }
}
