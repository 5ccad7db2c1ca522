/*
 * Hosts a WebViewFragment for the current account and loads the "url" extra of its intent.
 * onCreate adds the fragment only when the container is empty, so a restored fragment is reused.
 * processIntent runs from onStart and onNewIntent and loads only when shouldProcessIntent is true;
 * a skipped call sets the flag back to true.
 */
package com.google.android.apps.shopper.lurch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.auth.AccountHelper;

/**
 * Standard web-view activity.
 */
public class WebViewActivity extends BaseShopperActivity {

  public static Intent createIntent(Context context, String url) {
    Intent intent = new Intent(context, WebViewActivity.class);
    intent.putExtra("url", url);
    return intent;
  }

  @Override
  public final boolean isTitleBarSupported() {
    return false;
  }

  /**
   * Flag that tracks whether to honor the intent with the URL contained therein, or the data from
   * {@link #onRestoreInstanceState()}.
   * <p>
   * Whenever the state is restored from {@link #onRestart()}, we skip processing the intent. In
   * other cases, we process the intent, even in {@link #onNewIntent()}.
   */
  protected boolean shouldProcessIntent = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(LayoutIds.web_view_activity);
    setTitle(StringIds.orders_title);

    if (savedInstanceState != null) {
      // The saved value is always false.
      shouldProcessIntent = savedInstanceState.getBoolean("should_process_intent");
    }

    // Adds the fragment only once; after recreation the fragment manager has already restored it.
    if (findFragment() == null) {
      FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

      WebViewFragment fragment = createFragment();

      fragmentTransaction.add(ViewIds.web_view_container, fragment);
      fragmentTransaction.commit();
    }
  }

  protected WebViewFragment createFragment() {
    return WebViewFragment.newInstance(AccountHelper.from((Context) this).getCurrentAccount());
  }

  @Override
  public void onBackPressed() {
    WebViewFragment fragment = findFragment();
    // Back moves through the web history first and leaves the activity only if there is no
    // fragment or it can't go back.
    if (fragment == null || !fragment.goBack()) {
      super.onBackPressed();
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    // A new intent always loads its URL, even right after a restart.
    shouldProcessIntent = true;
    processIntent(intent);
  }

  @Override
  protected void onStart() {
    super.onStart();
    processIntent(getIntent());
  }

  @Override
  protected void onRestart() {
    // Set before super.onRestart so that the onStart that follows sees false and keeps the page
    // that is already loaded.
    shouldProcessIntent = false;
    super.onRestart();
  }

  protected WebViewFragment findFragment() {
    return (WebViewFragment) getSupportFragmentManager().findFragmentById(ViewIds.web_view_container);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saved so that a recreated activity treats its first start like a restart.
    outState.putBoolean("should_process_intent", false);
  }

  protected void processIntent(Intent intent) {
    WebViewFragment webViewFragment = findFragment();
    // Example: a first launch loads the URL; after a stop and restart the flag is false, so
    // onStart skips once and sets it back to true.
    if (shouldProcessIntent) {
      webViewFragment.loadUrl(intent.getStringExtra("url"));
    } else {
      shouldProcessIntent = true;
    }
  }


}
