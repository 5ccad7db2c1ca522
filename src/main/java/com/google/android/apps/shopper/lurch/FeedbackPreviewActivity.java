/*
 * Shows previews of one or more feedback e-mails and collects their HTML. createIntent passes the
 * preview links. onCreate reads them into urls and sizes results to match, and when there are
 * several links it shows a navigation bar whose previous and next listeners move currentIndex and
 * call showCurrentPage. processIntent hands the links to FeedbackPreviewFragment. onHtmlReceived
 * stores each view's HTML in results by view number and, once the view with the last index
 * reports, returns them under "email_htmls" with RESULT_FIRST_USER.
 */
package com.google.android.apps.shopper.lurch;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.PluralIds;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.auth.AccountHelper;

/**
 * Activity for handling communication to set up feedback.
 */
public class FeedbackPreviewActivity extends WebViewActivity implements
    HtmlReceiver {

  /**
   * Extra key for the full link array; createIntent also puts the first link in the "url" extra.
   */
  private static final String PARAM_EMAIL_LINKS = "urls";

  /**
   * One slot per link, filled by onHtmlReceived; stays empty when the intent carries no links.
   */
  private String[] results = new String[0];
  /**
   * Empty until onCreate copies the links from the intent.
   */
  String[] urls = new String[0];

  private LinearLayout navigationBar;
  private TextView headerText;
  private TextView shareView;
  private TextView emailView;
  private View prevButton;
  private View nextButton;

  TextView pageCounter;
  /**
   * Zero-based page index; the counter string gets currentIndex + 1 and urls.length, so the first
   * of three links passes 1 and 3.
   */
  int currentIndex;

  @Override
  protected final WebViewFragment findFragment() {
    return getPreviewFragment();
  }

  @Override
  protected final WebViewFragment createFragment() {
    Account account = AccountHelper.getInstance((Context) this).getAccount();
    return FeedbackPreviewFragment.newInstance2(account);
  }

  /**
   * Creates an intent to the Feedback Preview screen
   *
   * @param context applicable context
   * @param mailUrls the preview email lnks
   * @return an intent for a Feedback preview
   */
  public static Intent createIntent(Context context, String[] mailUrls) {
    Intent intent = new Intent(context, FeedbackPreviewActivity.class);
    if (mailUrls != null) {
      intent.putExtra("url", mailUrls[0]);
      intent.putExtra(PARAM_EMAIL_LINKS, mailUrls);
    }
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.feedback_preview_activity);

    navigationBar = (LinearLayout) findViewById(ViewIds.feedback_navigation_bar);
    headerText = (TextView) findViewById(ViewIds.feedback_header);
    shareView = (TextView) findViewById(ViewIds.feedback_share);
    emailView = (TextView) findViewById(ViewIds.feedback_email);
    prevButton = findViewById(ViewIds.feedback_previous);
    pageCounter = (TextView) findViewById(ViewIds.feedback_page_counter);
    nextButton = findViewById(ViewIds.feedback_next);

    // Starts with the singular form; it is replaced by the plural form below when there is more
    // than one link.
    headerText.setText(getResources().getQuantityString(PluralIds.feedback_preview_header, 1));
    shareView.setOnClickListener(new ShareClickListener(this));
    emailView.setOnClickListener(new EmailClickListener(this));

    if (getIntent().getStringArrayExtra(PARAM_EMAIL_LINKS) != null) {
      urls = getIntent().getStringArrayExtra(PARAM_EMAIL_LINKS);
      results = new String[urls.length];
    }
    // The navigation bar and its listeners are set up only for two or more links; with one link
    // the bar keeps its layout visibility.
    if (urls.length > 1) {
      headerText.setText(getResources().getQuantityString(PluralIds.feedback_preview_header,
        urls.length));
      navigationBar.setVisibility(View.VISIBLE);
      currentIndex = 0;
      pageCounter.setText(getString(StringIds.feedback_page_counter,
          currentIndex + 1, urls.length));
      prevButton.setOnClickListener(new PrevClickListener(this));
      nextButton.setOnClickListener(new NextClickListener(this));
    }
  }

  @Override
  protected final void processIntent(Intent intent) {
    FeedbackPreviewFragment previewFragment = getPreviewFragment();
    // shouldProcessIntent comes from the parent class. The first call only passes the links to the
    // fragment; later calls load the link at currentIndex, or the "url" extra when the array is
    // empty.
    if (shouldProcessIntent) {
      previewFragment.loadUrl(urls.length > 0 ? urls[currentIndex] : intent
          .getStringExtra("url"));
    } else {
      // Skip loading on the first call.
      shouldProcessIntent = true;
    }

    previewFragment.setEmailLinks(urls);
  }

  protected final FeedbackPreviewFragment getPreviewFragment() {
    FragmentManager fm = getSupportFragmentManager();
    return (FeedbackPreviewFragment) fm.findFragmentById(ViewIds.feedback_preview_fragment);
  }

  /**
   * Loads the page at the current index and updates the page counter.
   */
  void showCurrentPage() {
    // Callers change currentIndex before calling this; the fragment and the counter are both
    // refreshed for that index.
    getPreviewFragment().loadUrl(urls[currentIndex]);
    pageCounter.setText(getString(StringIds.feedback_page_counter,
        currentIndex + 1, urls.length));
  }

  @Override
  public final void onHtmlReceived(int viewNumber, String html) {
    if (results != null) {
      int result = viewNumber;
      // viewNumber indexes directly into results, one slot per link.
      results[result] = html;
      // Finishes as soon as the view numbered urls.length - 1 reports; with three links that is
      // view 2.
      if (viewNumber + 1 == urls.length) {
        Intent intent = new Intent();
        intent.putExtra("email_htmls", results);
        setResult(RESULT_FIRST_USER, intent);
        finish();
      }
    }
  }
}
