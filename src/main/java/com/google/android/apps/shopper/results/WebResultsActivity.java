package com.google.android.apps.shopper.results;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.LocationMonitor;
import com.google.android.apps.shopper.util.ShopperBaseActivity;

import java.util.Arrays;

import unnamed.QueryType;
import unnamed.SearchOrigin;

/**
 * Screen that shows web search results in a WebView and sends links outside of the base URL to a
 * regular browser screen.
 */
public final class WebResultsActivity extends ShopperBaseActivity {

  /** Entry field for search keywords. */
  EditText searchText;

  /** Click button for re-launching search. */
  private ImageButton searchButton;

  /** Contents view for showing web page. */
  private WebView webView;

  /** Prefix for root of all web links.  Used to decide when links stay in this screen. */
  String baseUrl;

  /** Handler for the search button. */
  private View.OnClickListener searchClickListener = new WebSearchButtonListener(this);

  /** Handler to start a new search if they hit enter. */
  private View.OnKeyListener searchKeyListener = new WebSearchKeyListener(this);

  /** Opens links outside of the base URL in an external browser. */
  private WebViewClient webClient = new WebResultsClient(this);

  /**
   * Restarts the search within Shopper for the given text and closes the web results screen.
   * Null or blank text is ignored.
   *
   * @param activity  the web results activity
   * @param query     the text to search for
   * @param type      the input type of the query
   */
  static void startSearch(WebResultsActivity activity, String query, QueryType type) {
    // Leading and trailing blanks are trimmed, and text that is empty after trimming starts no
    // search.
    if (query != null) {
      String queryText = query.trim();
      if (queryText.length() != 0) {
        SearchResultsActivity.startQuerySearch(activity, Arrays.asList(new String[] {queryText}),
            type, SearchOrigin.SEARCH);
        activity.startActivity(new Intent(activity, SearchResultsActivity.class));
        // Finishing this screen means back does not return to the web results after a new in-app
        // search.
        activity.finish();
      }
    }
  }

  /**
   * Initiates the search.
   *
   * @see ShopperBaseActivity#onCreate(Bundle)
   */
  @Override
  protected final void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    setContentView(R.layout.web_results);

    // Read query.
    String query = null;
    Intent intent = getIntent();
    // Only ACTION_SEARCH intents carry a query; any other launch leaves it null.
    if ((intent != null) && Intent.ACTION_SEARCH.equals(intent.getAction())) {
      query = intent.getStringExtra(SearchManager.QUERY);
    }

    // If there's no query, close the screen.
    if ((query == null) || (query.length() == 0)) {
      // Returning here skips view setup, so the views stay null for this instance.
      finish();
      return;
    }

    // Hook up the search field and search button.
    searchText = (EditText) findViewById(R.id.web_results_text_view);
    searchText.setOnKeyListener(searchKeyListener);
    searchText.setText(query);
    searchButton = (ImageButton) findViewById(R.id.web_results_search_button);
    searchButton.setOnClickListener(searchClickListener);

    // Initialize web results display.
    webView = (WebView) findViewById(R.id.web_results_contents);
    webView.setWebViewClient(webClient);
    webView.getSettings().setJavaScriptEnabled(true);

    // Create base URL for all URLs.
    baseUrl = LocationMonitor.getInstance(this).getLocaleCode();

    // Load URL if we're starting fresh; restore if freezing/restoring.
    if (savedState != null) {
      // A restored state reloads the web view's own history in place of a fresh request.
      webView.restoreState(savedState);
    } else {
      // The query is URI-encoded so spaces and symbols survive inside the q parameter.
      webView.loadUrl(baseUrl + "/m/search?q=" + Uri.encode(query) + "&source=shopper");
    }
  }

  /**
   * Gives the web view focus when the screen resumes.
   *
   * @see android.app.Activity#onResume()
   */
  @Override
  protected final void onResume() {
    super.onResume();
    webView.requestFocus();
  }

  /**
   * Saves the state of the web view.
   *
   * @see android.app.Activity#onSaveInstanceState(Bundle)
   */
  @Override
  protected final void onSaveInstanceState(Bundle outState) {
    // Only the web view state is saved, which is what onCreate restores.
    webView.saveState(outState);
  }

  /**
   * Handles back press at this level by going to the previous history record on the WebView.
   *
   * @see android.app.Activity#onKeyDown(int, KeyEvent)
   */
  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back steps through web history first, and leaves the screen only when there is none.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
      webView.goBack();
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }
}
