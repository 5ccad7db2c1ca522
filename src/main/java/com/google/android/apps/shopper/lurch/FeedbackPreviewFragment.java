package com.google.android.apps.shopper.lurch;

import android.accounts.Account;
import android.os.Bundle;

/**
 * Fragment that loads the feedback e-mail previews and reports their HTML.
 */
public class FeedbackPreviewFragment extends WebViewFragment {
  private static final String PARAM_EMAIL_LINKS = "param_email_links";

  /**
   * Set at most once, by setEmailLinks or by restored state.
   */
  private String[] urls = new String[0];
  /**
   * One web view per link, index-aligned with urls.
   */
  private com.google.commerce.wireless.topiary.TopiaryWebView[] webViews;
  int pageIndex = 0; // indicate the index for result in array

  /**
   * Creates a new instance.
   */
  public static FeedbackPreviewFragment newInstance2(Account account) {
    FeedbackPreviewFragment f = new FeedbackPreviewFragment();
    f.setAccount(account);
    return f;
  }

  /**
   * Sets the email links if none have been set yet.
   */
  public final void setEmailLinks(String[] allUrls) {
    // If loading has already finished, the web views are rebuilt now for the new links.
    if (urls.length == 0 && allUrls != null) {
      urls = allUrls;
      if (finishedLoading) {
        markFinishedLoading();
      }
    }
  }

  /**
   * Asks every web view to report its HTML through the JavaScript interface.
   */
  public final void signOutIfAccountChanged() {
    // webViews only exists after markFinishedLoading, hence the check.
    if (finishedLoading) {
      for (int i = 0; i < urls.length; i++) {
        // Each view passes its html element's inner HTML to the bridge named "interface".
        webViews[i]
            .loadUrl("javascript:window.interface.report(document.getElementsByTagName('html')[0].innerHTML);");
      }
    }
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (savedInstanceState == null) {
      return;
    }
    // Restores the links after recreation.
    if (savedInstanceState.getStringArray(PARAM_EMAIL_LINKS) != null) {
      urls = savedInstanceState
          .getStringArray(PARAM_EMAIL_LINKS);
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putStringArray(PARAM_EMAIL_LINKS, urls);
  }

  @Override
  protected final void markFinishedLoading() {
    super.markFinishedLoading();
    // Sized to the current links; zero links create no views.
    webViews = new com.google.commerce.wireless.topiary.TopiaryWebView[urls.length];
    for (int i = 0; i < urls.length; i++) {
      webViews[i] = topiaryManager.a(getActivity()
          .getApplicationContext(), account);
      webViews[i].a(true);
      // The name must match window.interface in the script that signOutIfAccountChanged loads.
      webViews[i].addJavascriptInterface(new JavascriptBridge(this),
          "interface");
      webViews[i].a(urls[i], mailConfig);
    }
  }
}
