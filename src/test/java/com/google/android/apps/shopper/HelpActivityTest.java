/*
 * Checks that the help screen loads its pages from the app's bundled html assets and routes taps
 * on links, whether it is reached through the home screen's menu or an intent that names a page.
 * Each test builds the activity under Robolectric and reads the WebView's last loaded url from its
 * shadow. Link handling is driven by calling the installed WebViewClient directly, with no real
 * page involved.
 */
package com.google.android.apps.shopper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.google.android.apps.shopper.home.HomeSearchActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Test
  public void helpShowsItsIndexPage() {
    HelpActivity help =
        Robolectric.buildActivity(HelpActivity.class, fromHomeMenu(4)).setup().get();
    WebView page = help.findViewById(R.id.help_contents);
    // No html-en-rUS or html-en folder: the default pages are shown.
    assertEquals("file:///android_asset/html/index.html", shadowOf(page).getLastLoadedUrl());
  }

  @Test
  public void linksOpenOutsideOrInTheHelpPages() {
    Intent whatsNew = new Intent(app.context(), HelpActivity.class)
        .putExtra("requested_page_key", "whatsnew.html");
    HelpActivity help = Robolectric.buildActivity(HelpActivity.class, whatsNew).setup().get();
    WebView page = help.findViewById(R.id.help_contents);
    ShadowWebView shadow = shadowOf(page);
    assertEquals("file:///android_asset/html/whatsnew.html", shadow.getLastLoadedUrl());

    // A link into another localized help folder returns true, meaning the client handled it. The
    // WebView then reloads the same page from the default folder, so html-fr/index.html becomes
    // html/index.html.
    assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page,
        "file:///android_asset/html-fr/index.html"));
    assertEquals("file:///android_asset/html/index.html", shadow.getLastLoadedUrl());
    // An http link is also handled, but it leaves the WebView's url as it was and starts an
    // ACTION_VIEW intent that carries the link as its data.
    assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "http://example.com/tos"));
    Intent browser = shadowOf(help).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, browser.getAction());
    assertEquals(Uri.parse("http://example.com/tos"), browser.getData());
  }

  /** Opens the home pane (not a first run) and picks the item of its menu: the started intent. */
  private Intent fromHomeMenu(int item) {
    // AsyncTask work runs inline on the calling thread, so the home screen's background loads
    // finish inside setup().
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    // Storing the current version code as the help version already shown is what makes the home
    // screen treat this run as not a first one.
    PreferenceManager.getDefaultSharedPreferences(app.context()).edit()
        .putInt("preferences_help_version_shown", ShopperApplication.getVersionCode()).commit();
    HomeSearchActivity home = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
    shadowOf(home).clickMenuItem(item);
    // getNextStartedActivity removes the oldest started intent from the queue, so the check below
    // fails if anything other than help was started first.
    Intent open = shadowOf(home).getNextStartedActivity();
    assertEquals(HelpActivity.class.getName(), open.getComponent().getClassName());
    return open;
  }
}
