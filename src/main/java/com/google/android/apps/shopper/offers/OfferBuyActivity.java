/*
 * Buys a nearby voucher offer inside a WebView. onCreate validates the offer and asks
 * AccountManager for a "Google Checkout" auth token, and run() passes that token to the wrapper's
 * loadUrl. Each finished page then advances `state`: the first checkout page moves AUTHENTICATING
 * to BEGINNING_PURCHASE and loads the Offers purchase URL, the next checkout page moves to
 * PURCHASE_IN_PROGRESS and shows the WebView, and an Offers result or error page calls
 * showResults, which sets DONE. Once DONE, the token callback and every WebView callback return
 * early. Loading messages arm a three-minute timeout on the shared handler, and showWebView
 * cancels it.
 */
package com.google.android.apps.shopper.offers;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.auth.UserAccountManager;
import com.google.android.apps.shopper.util.ClientIdProvider;
import com.google.android.apps.shopper.util.DebugProperties;
import com.google.android.apps.shopper.util.ImageLoader;
import com.google.android.apps.shopper.util.ShopperBaseActivity;
import com.google.android.apps.shopper.util.WebViewListener;
import com.google.android.apps.shopper.util.WebViewWrapper;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import unnamed.Analytics;
import unnamed.AuthFailureReason;
import unnamed.CachedOffer;
import unnamed.InvalidProtocolBufferException;
import unnamed.NearbyType;
import unnamed.RecordMessage2;

public class OfferBuyActivity extends ShopperBaseActivity
    implements AccountManagerCallback, WebViewListener {
  private static final String TAG = "OfferBuyActivity";

  /**
   * Read from the "offer" extra in onCreate; its key tags the success and failure analytics
   * events.
   */
  CachedOffer offer;

  /**
   * Purchase progress that drives onPageFinished; DONE makes run and every WebView callback return
   * at once.
   */
  OfferBuyState state;

  /**
   * Whether the check cookie step failed.
   */
  private boolean cookieCheckFailed;

  private WebView webView;

  private WebViewWrapper webViewWrapper;

  private View loadingView;

  private TextView loadingText;

  /**
   * Loads the voucher image on the results card, with img_holder as the placeholder.
   */
  private final ImageLoader imageLoader = new ImageLoader(this, R.drawable.img_holder);

  /**
   * Decoded from the offer in onCreate; its name becomes the `tid` purchase parameter and its
   * secondary value gives the expiry date.
   */
  private RecordMessage2 voucherDetails;

  /**
   * Bound to the thread that constructs the activity; only used to post and remove the timeout.
   */
  private final Handler handler = new Handler();

  /**
   * Posted by showLoadingState and removed by cancelTimeout.
   */
  private final Runnable timeoutRunnable = new OfferBuyTimeoutRunnable(this);

  /**
   * Constructs an intent that starts this activity.
   *
   * @param context the context that the activity will run in
   * @param offer whose details will be bought
   * @return the constructed intent
   */
  public static Intent createIntent(Context context, CachedOffer offer) {
    // With no account, onCreate falls back to the account from UserAccountManager.
    return createIntent(context, offer, null, false);
  }

  /**
   * Constructs an intent that starts this activity.
   *
   * @param context the context that the activity will run in
   * @param offer whose details will be bought
   * @return the constructed intent
   */
  public static Intent createIntent(Context context, CachedOffer offer, Account account,
      boolean launchedFromThirdParty) {
    Intent goodToGoIntent = new Intent(context, OfferBuyActivity.class);
    goodToGoIntent.putExtra("offer", offer);
    // The account extra is only added when non-null, so a null getParcelableExtra in onCreate
    // triggers the fallback.
    if (account != null) {
      goodToGoIntent.putExtra("account", account);
    }
    goodToGoIntent.putExtra("from_third_party", launchedFromThirdParty);
    return goodToGoIntent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Each failed check finishes and returns before setContentView, so no views or token request
    // are set up.
    offer = getIntent().getParcelableExtra("offer");

    if (offer == null) {
      Log.e(TAG, "Missing offer in OfferBuyActivity bundle.");

      finish();

      return;
    }

    // Only vouchers can be bought.
    if (offer.getType() != NearbyType.NEARBY_VOUCHER) {
      Log.e(TAG, "Not a voucher, cannot buy the offer.");

      finish();

      return;
    }

    try {
      voucherDetails = offer.getNearbyVoucher();
    } catch (InvalidProtocolBufferException e) {
      Log.e(TAG, "Could not decode voucher.");

      finish();

      return;
    }

    setContentView(R.layout.offer_buy);

    loadingView = findViewById(R.id.loading_view);
    loadingText = (TextView) findViewById(R.id.loading_text);

    webView = (WebView) findViewById(R.id.web_view);
    // Skips the cache so checkout and Offers pages are fetched fresh on every load.
    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

    webViewWrapper = new WebViewWrapper(webView, true);
    // Routes URL overrides and page start and finish events to this activity's listener methods.
    webViewWrapper.setListener(this);

    // Set before the token request so run and the first finished page start from AUTHENTICATING.
    state = OfferBuyState.AUTHENTICATING;

    showLoadingState(R.string.offer_buy_please_wait);

    Account account = getIntent().getParcelableExtra("account");
    if (account == null) {
      account = UserAccountManager.getInstance(this).getAccount();
    }

    // Passing this activity lets AccountManager show its own prompt; passing this as callback
    // delivers the result to run(), and a null handler uses the main thread.
    AccountManager.get(this)
        .getAuthToken(account, "Google Checkout", null /* options */, this,
            this, null /* handler */);
  }

  @Override
  protected void onStart() {
    super.onStart();

  }

  @Override
  public void finish() {
    super.finish();

  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back finishes the activity outright instead of stepping back through WebView history.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finish();

      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void run(final AccountManagerFuture future) {
    try {
      // Ignores a token arriving after a result page was already shown.
      if (state == OfferBuyState.DONE) {
        return;
      }

      // getResult throws the three exceptions caught below when the request fails or is cancelled.
      Bundle result = (Bundle) future.getResult();

      final String token = result.getString(AccountManager.KEY_AUTHTOKEN);

      if (token != null) {
        // The token is invalidated right after being read, before being passed on, so the next
        // request fetches a new one.
        UserAccountManager.getInstance(this).invalidateAuthToken2(token);

        webViewWrapper.loadUrl(token);

        return;
      }
    } catch (AuthenticatorException ase) {
      Log.w(TAG, "Error acquiring auth token:", ase);

      Analytics.versionTracker.checkoutAuthTokenFailed.onFailure(AuthFailureReason.AUTHENTICATOR_EXCEPTION);
    } catch (IOException ioe) {
      Log.w(TAG, "Error acquiring auth token:", ioe);

      Analytics.versionTracker.checkoutAuthTokenFailed.onFailure(AuthFailureReason.NETWORK_EXCEPTION);
    } catch (OperationCanceledException oce) {
      Log.w(TAG, "Error acquiring auth token:", oce);

      Analytics.versionTracker.checkoutAuthTokenFailed.onFailure(AuthFailureReason.USER_CANCELED);
    }

    // Reached on any caught exception and also when the result holds no token.
    Toast.makeText(this, R.string.authentication_failed, Toast.LENGTH_SHORT).show();

    finish();
  }

  private void cancelTimeout() {
    // Remove all pending callbacks.
    handler.removeCallbacks(timeoutRunnable);
  }

  private boolean isCheckoutUrl(URI url) {
    // Exact scheme and host match with the configured checkout; subdomains do not count.
    URI checkout =
        URI.create(DebugProperties.get("debug.shopper.checkout", "https://checkout.google.com"));
    return hasScheme(url, checkout.getScheme()) && url.getHost().equals(checkout.getHost());
  }

  private static boolean isGoogleUrl(URI url) {
    // Requires a dot before google.com, so the bare google.com host does not match; the configured
    // server's host counts too.
    return (hasScheme(url, "http") || hasScheme(url, "https"))
        && (url.getHost().endsWith(".google.com") || url.getHost().equals(URI.create(
            DebugProperties.get("debug.shopper.server", "https://www.google.com")).getHost()));
  }

  private static boolean isErrorUrl(URI url) {
    return isOffersUrl(url) && (url.getFragment() != null)
        && url.getFragment().startsWith("error");
  }

  private static boolean isOffersHomeUrl(URI url) {
    // A subset of isOffersUrl, so a home page is also an Offers page.
    return isGoogleUrl(url) && url.getPath().startsWith("/offers/home");
  }

  private static boolean isOffersUrl(URI url) {
    return isGoogleUrl(url) && url.getPath().startsWith("/offers/");
  }

  private static boolean hasScheme(URI uri, String scheme) {
    String s = uri.getScheme();

    // A relative URI has a null scheme and never matches.
    return ((s != null) && (s.equals(scheme)));
  }

  /* (non-Javadoc)
   * @see com.google.android.apps.shopper.util.WebViewListener#shouldOverrideUrlLoading(java.net.URI)
   */
  @Override
  public final boolean shouldOverrideUrlLoading(URI uri) {
    if (state == OfferBuyState.DONE) {
      // Restrict the app such that it doesn't do anything after a result page was shown.
      return false;
    }

    // Intercepted links are handed to an ACTION_VIEW intent and return false, the same value
    // returned once DONE; every other link returns true.
    boolean interceptLink = false;

    String path = uri.getPath();

    // An opaque URI such as a mailto: link has no path and is never intercepted.
    if (path == null) {
      interceptLink = false;
    } else {
      if (hasScheme(uri, "https")
          && isGoogleUrl(uri)
          && uri.getPath().startsWith("/accounts/")) {
        if (path.contains("/NewAccount") || path.contains("/recovery")) {
          interceptLink = true;
        }
      } else if (isCheckoutUrl(uri)) {
        if (path.contains("/support")
            || path.contains("/customer/tos")
            || path.contains("/files/privacy")) {
          interceptLink = true;
        }
      } else if (isGoogleUrl(uri)) {
        if (path.equals("/")) {
          interceptLink = true;
        }
      }
    }

    if (interceptLink) {
      // Converts the java.net.URI into an android Uri for the intent.
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())));
    }

    return !interceptLink;
  }

  /* (non-Javadoc)
   * @see com.google.android.apps.shopper.util.WebViewListener#onPageStarted(java.net.URI)
   */
  @Override
  public final void onPageStarted(URI uri) {
    // Page starts after the result is shown must not bring back the loading view.
    if (state == OfferBuyState.DONE) {
      return;
    }

    // Once the purchase form is in progress or the WebView was shown for a failed cookie check,
    // only Offers pages hide it again with the completing message; before that, every page start
    // shows the wait message and restarts the timeout.
    if ((state == OfferBuyState.PURCHASE_IN_PROGRESS) || cookieCheckFailed) {
      if (isOffersUrl(uri)) {
        showLoadingState(R.string.offer_buy_completing_purchase);
      }
    } else {
      showLoadingState(R.string.offer_buy_please_wait);
    }
  }

  /* (non-Javadoc)
   * @see com.google.android.apps.shopper.util.WebViewListener#onPageFinished(java.net.URI, java.lang.String)
   */
  @Override
  public final void onPageFinished(URI uri, String body) {
    if (state == OfferBuyState.DONE) {
      return;
    }

    // Checkout page finishes drive only the first two transitions; a checkout page finishing in
    // any later state does nothing.
    if (isCheckoutUrl(uri)) {
      if (state == OfferBuyState.AUTHENTICATING) {
        state = OfferBuyState.BEGINNING_PURCHASE;

        StringBuilder url = new StringBuilder();
        url.append(DebugProperties.get("debug.shopper.server", "https://www.google.com"));
        url.append("/offers/purchase");
        url.append('?').append("client").append('=')
            .append(ClientIdProvider.getClientId(this));
        url.append('&').append("tid").append('=')
            .append(voucherDetails.getName());
        url.append('&').append("token").append('=')
            .append("!details///vp;c=1");

        webViewWrapper.loadUrl(url.toString());
      } else if (state == OfferBuyState.BEGINNING_PURCHASE) {
        // The second checkout page is the purchase form, so it is shown for the user to complete.
        state = OfferBuyState.PURCHASE_IN_PROGRESS;

        showWebView();
      }
    } else if (((state == OfferBuyState.PURCHASE_IN_PROGRESS) && isOffersUrl(uri))
        || ((state == OfferBuyState.BEGINNING_PURCHASE) && isOffersHomeUrl(uri))
        || isErrorUrl(uri)) {
      // Reached for an Offers page during the purchase, the Offers home page while beginning it,
      // or an error URL in any state before DONE.
      boolean error = isErrorUrl(uri);
      boolean customStatus = isOffersHomeUrl(uri);

      Log.v(TAG, "Displaying Offers result page");

      String status = null;

      if (error) {
        if (body != null) {
          status = getErrorMessage(body);
        }
      } else {
        if (body != null) {
          // The details are the body of the first <div> inside the shopper details element.
          int detailsStart =
              body.indexOf("<div class=\"goh-display-none\" id=\"shopper-details\">");
          // Any missing marker leaves status null.
          if (detailsStart != -1) {
            int contentStart = body.indexOf("<div>", detailsStart);
            if (contentStart != -1) {
              int contentEnd = body.indexOf("</div>", contentStart);
              if (contentEnd != -1) {
                status = body.substring(contentStart + "<div>".length(), contentEnd).trim();
              }
            }
          }
        }
        if (customStatus && status == null && state == OfferBuyState.BEGINNING_PURCHASE) {
          // Landing on the Offers home page without details while beginning the purchase is
          // treated as the coupon purchase limit being exceeded.
          error = true;

          status = getString(R.string.offer_buy_offershub_coupon_purchase_limit_exceeded);
        }
      }

      // Sets DONE, so later callbacks for this purchase are ignored.
      showResults(error, status);

      if (error) {
        Analytics.sessionTracker.purchaseFailed.log(offer.getKey().toString());
      } else {
        Analytics.sessionTracker.purchaseSucceeded.log(offer.getKey().toString());
      }
    } else if ((hasScheme(uri, "https")
        && isGoogleUrl(uri)
        && uri.getPath().startsWith("/accounts/CheckCookie"))) {
      // Nothing to do for the cookie check page.
    } else {
      // Any other page, such as a sign-in page after a failed cookie check, needs user input, so
      // the WebView is shown and onPageStarted switches to its completing-purchase branch.
      cookieCheckFailed = true;

      showWebView();
    }
  }

  /**
   * Reads the same details block as a success page, but expects an integer code: 5, 6 and 11 map
   * to specific messages, any other integer to the generic error, and a missing block or
   * non-integer gives null, which showResults replaces with the generic error message. For
   * example, "6" gives the coupon-limit-exceeded text.
   */
  private String getErrorMessage(String body) {
    int detailsStart = body.indexOf("<div class=\"goh-display-none\" id=\"shopper-details\">");
    if (detailsStart == -1) {
      return null;
    }
    int contentStart = body.indexOf("<div>", detailsStart);
    if (contentStart == -1) {
      return null;
    }
    int contentEnd = body.indexOf("</div>", contentStart);
    if (contentEnd == -1) {
      return null;
    }
    String status = body.substring(contentStart + "<div>".length(), contentEnd).trim();

    // Try parsing the status. It should be an integer error code.
    try {
      switch (Integer.parseInt(status)) {
        case 5:
          return getString(R.string.offer_buy_offershub_user_purchase_limit_exceeded);
        case 6:
          return getString(R.string.offer_buy_offershub_coupon_purchase_limit_exceeded);
        case 11:
          return getString(R.string.offer_buy_offershub_purchase_expired);
        default:
          return getString(R.string.offer_buy_generic_error_message);
      }
    } catch (NumberFormatException nfe) {}

    return null;
  }

  /**
   * Sets DONE first, then hides both the loading view and the WebView, turns off JavaScript,
   * starts OfferBuyBackgroundTask and fills the results card with the voucher and outcome.
   */
  void showResults(boolean error, String details) {
    state = OfferBuyState.DONE;

    // Zero hides the loading view and WebView without posting a new timeout.
    showLoadingState(0);

    webView.getSettings().setJavaScriptEnabled(false);

    new OfferBuyBackgroundTask(this).execute();

    findViewById(R.id.results_view).setVisibility(View.VISIBLE);

    ImageView imageView = (ImageView) findViewById(R.id.voucher_image);
    if (offer.hasImageUrl()) {
      // Requests the image scaled to 112 by 84.
      imageLoader.load(imageView,
          imageLoader.createScaledRequest(offer.getImageUrl(), 112, 84));
    } else {
      imageView.setImageResource(R.drawable.img_holder);
    }

    TextView voucherMerchantName = (TextView) findViewById(R.id.voucher_merchant_name);
    voucherMerchantName.setText(offer.getMerchantName());

    TextView voucherTitle = (TextView) findViewById(R.id.voucher_title);
    voucherTitle.setText(offer.getTitle());

    TextView voucherRedeemByDate = (TextView) findViewById(R.id.voucher_redeem_by_date);
    String expiryString = null;
    // When hasPrimary is false, expiryString stays null and is still passed to showExpiry.
    if (voucherDetails.hasPrimary()) {
      long expiryDate = OfferUtils.getExpiryMillis(voucherDetails.getSecondary());

      expiryString = OfferUtils.formatDate(expiryDate);
    }

    OfferUtils.showExpiry(getContext(), voucherRedeemByDate, expiryString, offer.isExpiringSoon());

    TextView title = (TextView) findViewById(R.id.results_title);
    TextView message = (TextView) findViewById(R.id.results_message);
    Button button = (Button) findViewById(R.id.finish_button);

    // An error offers a Back button that closes; a success offers a My Offers button with its own
    // listener.
    if (error) {
      title.setText(R.string.offer_buy_generic_error_title);
      message.setText((details != null) ? details : getString(R.string.offer_buy_generic_error_message));
      button.setText(R.string.button_back);
      button.setOnClickListener(new OfferBuyCloseListener(this));
    } else {
      boolean emailMessage = (details != null) && (details.indexOf(' ') == -1)
          && (details.indexOf('@') != -1);

      title.setText(R.string.offer_buy_generic_success_title);
      message.setText(emailMessage ? getString(R.string.offer_buy_email_success_message, details)
          : getString(R.string.offer_buy_generic_success_message));
      button.setText(R.string.offer_buy_my_offers_button);
      button.setOnClickListener(new OfferBuyDoneListener(this));
    }
  }

  private void showLoadingState(int messageResource) {
    // Each nonzero message cancels the pending timeout and posts a new one, so the three minutes
    // restart at every loading step.
    if (messageResource != 0) {
      cancelTimeout();

      // Timeout the purchase if it exceeds 3 minutes.
      handler.postDelayed(timeoutRunnable, TimeUnit.MINUTES.toMillis(3));
    }

    // The WebView is hidden whether or not a message is shown.
    webView.setVisibility(View.GONE);

    if (messageResource != 0) {
      loadingText.setText(messageResource);

      loadingView.setVisibility(View.VISIBLE);
    } else {
      loadingText.setText("");

      loadingView.setVisibility(View.GONE);
    }
  }

  /**
   * Cancels the timeout because the user now drives the page, and moves focus to the WebView for
   * input.
   */
  private void showWebView() {
    cancelTimeout();

    loadingView.setVisibility(View.GONE);

    webView.setVisibility(View.VISIBLE);

    webView.requestFocus(View.FOCUS_DOWN);
  }
}
