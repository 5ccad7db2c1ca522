package com.google.android.apps.shopper;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.google.android.apps.shopper.capture.CaptureActivity;
import com.google.android.apps.shopper.util.ShopperBaseActivity;

import java.io.IOException;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.Analytics;
import unnamed.AnalyticsScreen;

/**
 * Shows bundled HTML help from the assets folder, chosen by the device locale.
 */
public final class HelpActivity extends ShopperBaseActivity {
  /** Extract page names from a file:///android_asset/ URL. */
  private static final Pattern assetPagePattern =
      Pattern.compile("file:///android_asset/html[^/]*/(.*)");

  WebView webView;
  Button backButton;
  private final View.OnClickListener backListener = new HelpBackListener(this);
  private final View.OnClickListener doneListener = new HelpDoneListener(this);

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.help);

    webView = (WebView) findViewById(R.id.help_contents);
    webView.setWebViewClient(new HelpWebViewClient(this));

    Intent intent = getIntent();

    // A restored WebView keeps its own history, so the requested page is loaded only on a fresh
    // start.
    if (savedInstanceState != null) {
      webView.restoreState(savedInstanceState);
    } else {
      loadHelpPage(intent != null ? intent.getStringExtra("requested_page_key") : null);
    }

    backButton = (Button) findViewById(R.id.help_back_button);
    backButton.setOnClickListener(backListener);
    ((Button) findViewById(R.id.help_done_button)).setOnClickListener(doneListener);
  }


  @Override
  protected final void onSaveInstanceState(Bundle outState) {
    webView.saveState(outState);
  }


  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back steps through WebView history first and leaves the activity only when there is none.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (webView.canGoBack()) {
        webView.goBack();
        return true;
      }

      // let super.onKeyDown() handle this
    } else if (keyCode == KeyEvent.KEYCODE_FOCUS) {
      return true;
    } else if (keyCode == KeyEvent.KEYCODE_CAMERA) {
      startActivity(new Intent(this, CaptureActivity.class));
      return true;
    } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
      startActivity(ShopperApplication.createHomeIntent(this));
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }


  /**
   * Load the help page for the given key, using the current locale information to choose the right
   * asset. Fall back to language-only and then to default if necessary.
   *
   * @param userPage key for the requested page
   */
  void loadHelpPage(final String userPage) {
    String page = (userPage == null || userPage.length() == 0) ? "index.html" : userPage;
    Locale locale = Locale.getDefault();
    String language = locale.getLanguage();
    String country = locale.getCountry();

    // The checks stop at the first path that loads, so later fallbacks are not tried.
    if (!(tryLoadPage(buildPagePath(page, language, country)) ||
        tryLoadPage(buildPagePath(page, language, null)) ||
        tryLoadPage(buildPagePath(page, null, null)))) {
      Log.w("HelpActivity", "Help page not found: " + page);
    }
  }


  /** Assemble a page path from underlying parts. */
  private static String buildPagePath(final String page,
      final String language, final String country) {
    StringBuilder builder = new StringBuilder();
    builder.append("html");

    if (language != null) {
      builder.append('-').append(language);
    }

    // The "-r" prefix follows the Android resource qualifier style, for example "html-en-rUS".
    if (country != null) {
      builder.append("-r").append(country);
    }

    builder.append('/').append(page);

    return builder.toString();
  }


  /**
   * Try to load a page from the assets.
   *
   * @param path asset path to the page
   * @return whether the page was loaded
   */
  private boolean tryLoadPage(final String path) {
    try {
      // Opening and closing the asset only checks that it exists; a missing file throws
      // IOException and the next fallback is tried.
      getAssets().open(path).close();
      String url = "file:///android_asset/" + path;
      webView.loadUrl(url);
      trackPage(url);
      return true;
    } catch (IOException e) {
      return false;
    }
  }


  /** Convert an asset URL to a page name for analytics. Returns null if it wasn't an asset URL. */
  static String extractPageName(final String url) {
    Matcher matcher = assetPagePattern.matcher(url);

    if (matcher.matches()) {
      return matcher.group(1);
    } else {
      return null;
    }
  }


  final void trackPage(final String url) {
    String name = extractPageName(url);

    // URLs outside the asset pattern are not tracked.
    if (name != null) {
      Analytics.trackItemWithSuffix(AnalyticsScreen.HELP, name);
    }
  }


  // Help pages don't need menus.
  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    return true;
  }
}
