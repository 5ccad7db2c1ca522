/*
 * Starts an account manager token request as soon as it is constructed, with itself as the
 * callback. run then builds the sign-up url from the server setting, the token and the title, and
 * gives it to the current listener, or gives that listener the error. setListener can swap the
 * listener while the request is pending, so the answer goes to whichever listener is set when run
 * is called.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.apps.shopper.util.DebugProperties;
import com.google.android.plus1.SignupFlow;
import com.google.android.plus1.SignupListener;

/**
 * Prepares the +1 sign-up page of an account: it gets the account's +1 token and hands the
 * listener the page's url, signed in with it, or the error.
 */
public final class SignupRequest implements AccountManagerCallback<Bundle> {
  /** The sign-up page of the +1 service; the app's server setting points it elsewhere. */
  private static final String SIGNUP_PATH = "/plusone/signup";

  private SignupListener listener;
  private final String title;

  public SignupRequest(SignupListener listener, String user, String title) {
    this.listener = listener;
    this.title = title;
    // Passing the listener's activity lets the account manager show any consent prompt the token
    // needs.
    AccountManager.get(listener.getActivity()).getAuthToken(new Account(user, "com.google"),
        SignupFlow.AUTH_TOKEN_TYPE, null, listener.getActivity(), this, null);
  }

  /** The listener that gets the answer, such as the screen that took over the sign-up. */
  public void setListener(SignupListener listener) {
    this.listener = listener;
  }

  @Override
  public void run(AccountManagerFuture<Bundle> future) {
    try {
      // getResult throws if the request failed or was cancelled; that failure reaches the listener
      // through the catch below.
      String token = future.getResult().getString(AccountManager.KEY_AUTHTOKEN);
      // The url is the configured server plus the sign-up path, followed by access_token and title
      // query parameters, with the values encoded by the builder.
      listener.onSignupUrl(Uri.parse(
          DebugProperties.get("debug.shopper.server", "https://plus.google.com") + SIGNUP_PATH)
          .buildUpon().appendQueryParameter("access_token", token)
          .appendQueryParameter("title", title).build());
    } catch (Exception e) {
      listener.onSignupError(e);
    }
  }
}
