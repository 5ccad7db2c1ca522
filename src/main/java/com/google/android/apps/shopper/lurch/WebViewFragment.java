/*
 * Hosts one TopiaryView, and the web view inside it, for a single Account. newInstance or
 * setAccount stores the account. onActivityCreated restores the account and finishedLoading from
 * saved state, gets the shared TopiaryManager if it is not set yet, and builds the view inside the
 * RelativeLayout made in onCreateView. Before each load and on every resume,
 * signOutIfAccountChanged compares the stored account with the one AccountHelper reports; on a
 * mismatch it resets the shared manager and finishes the host activity. loadUrl loads every URL
 * through mailConfig, and goBack walks the view's history.
 */
package com.google.android.apps.shopper.lurch;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.apps.shopper.auth.AccountHelper;
import com.google.commerce.wireless.topiary.ContentConfig;
import com.google.commerce.wireless.topiary.LoadPolicy;
import com.google.commerce.wireless.topiary.TopiaryManager;
import com.google.commerce.wireless.topiary.TopiaryView;
import com.google.commerce.wireless.topiary.TopiaryWebView;

/**
 * Fragment that displays a WebView.
 */
public class WebViewFragment extends Fragment {

  /**
   * The only ContentConfig this class uses: loadUrl passes it for every URL, whatever that URL is.
   */
  protected final static ContentConfig mailConfig = new ContentConfig(
      "mail",
      "https://mail.google.com/mail",
      true,
      true,
      LoadPolicy.Always,
      null);

  /**
   * Shared by all instances and created lazily on the first onActivityCreated() call. signOutIfAccountChanged
   * resets it.
   */
  protected static TopiaryManager topiaryManager;

  /**
   * Set in onCreateView; createTopiaryView empties it and adds the new view each time it runs.
   */
  private RelativeLayout container;
  protected TopiaryView topiaryView;
  /**
   * First web view of topiaryView, replaced whenever createTopiaryView rebuilds the view.
   */
  protected TopiaryWebView webView;
  protected Account account;
  /**
   * Only markFinishedLoading sets it to true, and it survives recreation through the saved-state
   * bundle.
   */
  protected boolean finishedLoading;


  /**
   * The account is only stored here, because no view exists yet; the view is built later from it
   * in onActivityCreated().
   */
  public static WebViewFragment newInstance(Account account) {
    WebViewFragment fragment = new WebViewFragment();
    fragment.setAccount(account);
    return fragment;
  }

  /**
   * Before onActivityCreated topiaryView is still null, so only the field changes. After that, the
   * old view is destroyed and a new one is built for the new account.
   */
  protected final void setAccount(Account account) {
    this.account = account;
    if (topiaryView != null) {
      topiaryView.destroy();
      createTopiaryView();
    }
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view tree is built in code. container must be set before onActivityCreated() runs, because
    // createTopiaryView adds its view to it.
    FragmentActivity activity = getActivity();
    FrameLayout frame = new FrameLayout(activity);
    frame.setLayoutParams(new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    RelativeLayout layout = new RelativeLayout(activity);
    layout.setLayoutParams(new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    frame.addView(layout);
    this.container = layout;
    return frame;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // An account from saved state replaces the field only when it is present, so an account that
    // is already set is kept when none was saved. A missing flag reads back as false.
    if (savedInstanceState != null) {
      if (savedInstanceState.getParcelable("param_account") != null) {
        this.account = (Account) savedInstanceState.getParcelable("param_account");
      }
      this.finishedLoading = savedInstanceState.getBoolean("param_finished_loading");
    }
    if (topiaryManager == null) {
      topiaryManager = TopiaryManager.getInstance(getActivity().getApplicationContext());
    }
    createTopiaryView();
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Re-verify the signed-in account.
    signOutIfAccountChanged();
  }

  /**
   * Writes the two keys that onActivityCreated reads back.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("param_account", account);
    outState.putBoolean("param_finished_loading", finishedLoading);
  }

  @Override
  public final void onDestroy() {
    topiaryView.destroy();
    topiaryView = null;
    super.onDestroy();
  }

  /**
   * Loads a URL into the web view.
   */
  public final void loadUrl(String url) {
    signOutIfAccountChanged();
    ContentConfig config = mailConfig;
    webView.clearHistory();
    webView.requestFocus(View.FOCUS_DOWN);
    // The load uses the fixed mailConfig and goes into the web view taken from topiaryView in
    // createTopiaryView.
    topiaryView.load(url, config, webView);
  }

  private void signOutIfAccountChanged() {
    // A detached fragment has no activity, so the check is skipped then.
    if (getActivity() != null) {
      final Context context = getActivity();
      AccountHelper accountHelper = AccountHelper.get(context);
      // Compares object identity: the check fires whenever the helper returns any Account object
      // other than the stored one, including null against a non-null account.
      if (accountHelper.getAccount() != this.account) {
        if (topiaryManager != null) {
          // The manager is static, so resetting it affects the one instance that all fragments of
          // this class share.
          topiaryManager.reset();
        }
        getActivity().finish();
      }
    }
  }

  /**
   * Goes back in the web view's history if it can.
   *
   * @return {@code true} if it went back
   */
  public final boolean goBack() {
    // Asks the view first, so the return value tells callers whether a back step was taken here.
    boolean handled = topiaryView.canGoBack();
    if (handled) {
      topiaryView.goBack();
    }
    return handled;
  }

  /**
   * Needs container from onCreateView and the static topiaryManager. It is called from
   * onActivityCreated, and from setAccount once a view exists.
   */
  private void createTopiaryView() {
    this.topiaryView =
        new TopiaryView(getActivity(), account, topiaryManager, new TopiaryListener(this));
    this.webView = (TopiaryWebView) topiaryView.getWebViews().get(0);
    // Removing the old children first means a rebuild replaces the previous view rather than
    // stacking a second one.
    container.removeAllViews();
    container.addView(topiaryView);
    topiaryView.setVisibility(View.VISIBLE);
    container.setVisibility(View.VISIBLE);
  }

  protected void markFinishedLoading() {
    finishedLoading = true;
  }
}
