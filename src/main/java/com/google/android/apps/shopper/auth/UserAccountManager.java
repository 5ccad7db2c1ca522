package com.google.android.apps.shopper.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.apps.shopper.GoogleDomains;
import com.google.android.apps.shopper.spots.CorrelationId;
import com.google.android.apps.shopper.util.NetworkUtils;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.http.HttpResponse;

import unnamed.CacheManager;
import unnamed.CheckoutMode;
import unnamed.OffersManager;

/**
 * Manages the current user's Google account and the auth tokens needed to
 * communicate with the servers.
 * <p>
 * A single instance is shared across the application.
 */
public final class UserAccountManager {
  /**
   * Preference key holding the signed-in account name; kept in sync by setAccount() and signOut().
   */
  private static final String TAG = "UserAccountManager";
  private static final String PREFERENCE_ACCOUNT = "preferences_account";

  /**
   * Lazily created singleton with no synchronization. It holds the application context so it
   * cannot keep an activity alive.
   */
  private static UserAccountManager instance;
  private final Context context;
  private Account account;
  /**
   * Set only by a 302 login and cleared by invalidateToken(SHOPPER); it is not cleared by
   * signOut().
   */
  private boolean appEngineAuthenticated;
  private Collection listeners = new ArrayList();
  /**
   * Sign-in attempt counter, reported by FinishSignInTask. Cleared by signOut() and resetStep().
   */
  private int loginAttempts;

  public static UserAccountManager getInstance(Context context) {
    if (instance == null) {
      instance = new UserAccountManager(context.getApplicationContext());
    }
    return instance;
  }
  
  private UserAccountManager(Context context) {
    this.context = context;
    account = loadSavedAccount();
  }

  /**
   * Returns whether the current user is signed in.
   */
  public boolean isSignedIn() {
    return account != null;
  }

  /**
   * Returns the current user's Google account name, or null when not
   * signed in.
   */
  public String getAccountName() {
    return account != null ? account.name : null;
  }

  public Account getAccount() {
    return account;
  }

  // Returns the Wallet auth token, or null if it can't be acquired.
  private String getWalletToken() {
    return getAuthToken2("wallet");
  }

  // Returns an auth token or null if it can't be acquired automatically. Does
  // not open up a UI
  private String getAuthToken2(String authType) {
    String authToken = null;
    if (account == null) {
      return null;
    }
    // We don't want this to open up a UI so pass false as notifyAuthFailure.
    AccountManager accountManager = AccountManager.get(context);
    AccountManagerFuture<Bundle> future = accountManager.getAuthToken(
        account, authType, false, null, null);
    try {
      Bundle result = future.getResult();
      if (result.containsKey(AccountManager.KEY_AUTHTOKEN)) {
        authToken = result.getString(AccountManager.KEY_AUTHTOKEN);
      } else {
        Log.w(TAG, "Authentication failed: user needs to reauthenticate.");
      }
    } catch (AuthenticatorException e) {
      Log.w(TAG, "Authentication failed:", e);
    } catch (IOException e) {
      Log.w(TAG, "Authentication failed:", e);
    } catch (OperationCanceledException e) {
      Log.w(TAG, "Authentication failed:", e);
    }
    return authToken;
  }

  // Returns the response code from the AppEngine login URL for the given
  // token; 302 means the login succeeded.
  final int authenticateAppEngine(String token, boolean retry,
      boolean signoutOnFirstFailure) {
    int response = 0;
    if (token == null) {
      return response;
    }
    try {
      String url = NetworkUtils.getShopperUrl(context,
          "/_ah/login?continue=http://localhost&auth=") + token;
      HttpResponse httpResponse = NetworkUtils.executeGetUnauthenticated(
          url);
      response =  httpResponse != null ? httpResponse.getStatusLine()
          .getStatusCode() : 0;
      if (response == 302) {
        appEngineAuthenticated = true;
      } else if (retry) {
        // Auth token may have expired. Refresh it and retry.
        invalidateAuthToken2(token);
        token = getAuthToken2("ah");
        response = authenticateAppEngine(token, false, signoutOnFirstFailure);
      } else {
        // Signing out on the final failure forces the user through sign-in again.
        if (signoutOnFirstFailure) {
          this.signOut();
        }
      }
    } catch (URISyntaxException e) {
      Log.w(TAG, "Unable to authenticate to AppEngine:", e);
    } catch (IOException e) {
      Log.w(TAG, "Unable to authenticate to AppEngine:", e);
    }
    return response;
  }

  /**
   * Returns whether the user can currently make authenticated requests in
   * the given mode.
   */
  public boolean isReady(CheckoutMode opMode) {
    if (!isSignedIn()) {
      return false;
    }
    if (opMode == CheckoutMode.SHOPPER) {
      // Returns the cached login result without a network call. Otherwise it logs in, which blocks
      // the caller.
      if (appEngineAuthenticated) {
        return true;
      }
      String appEngineToken = getAuthToken2("ah");
      int response = authenticateAppEngine(appEngineToken, true, true);
      return (response == 302);
    } else {
      return getWalletToken() != null;
    }
  }

  /** Returns the auth header for the given mode, or null if it has none. */
  public String getToken(CheckoutMode opMode) {
    // SHOPPER mode uses cookies from the AppEngine login instead of a header, so it gets null
    // here.
    return opMode == CheckoutMode.WALLET ?
      buildAuthHeader(getWalletToken()) : null;
  }

  static String buildAuthHeader(String token) {
    // A null token produces the text "GoogleLogin auth=null".
    StringBuilder tokenBuilder = new StringBuilder("GoogleLogin auth=");
    tokenBuilder.append(token);
    return tokenBuilder.toString();
  }

  /**
   * Invalidates the cached auth token for the given mode, forcing a
   * reauthentication.
   */
  public void invalidateToken(CheckoutMode opMode) {
    if (opMode == CheckoutMode.SHOPPER) {
      appEngineAuthenticated = false;
      String token = getAuthToken2("ah");
      if (token != null) {
        invalidateAuthToken2(token);
      }
    } else if (opMode == CheckoutMode.WALLET) {
      // A null token is ignored by invalidateAuthToken2().
      invalidateAuthToken2(getWalletToken());
    }
  }

  // Removes the given token from the account manager's cache.
  public void invalidateAuthToken2(String authToken) {
    if (authToken != null) {
      AccountManager accountManager = AccountManager.get(context);
      accountManager.invalidateAuthToken(
          "com.google", authToken);
    }
  }

  /** Switches to the given account and notifies the listeners. */
  public void setAccount(Account account) {
    this.account = account;
    final SharedPreferences sharedPreferences = PreferenceManager
        .getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    // Throws if account is null; use signOut() to clear the account.
    editor.putString(PREFERENCE_ACCOUNT, account.name);
    editor.commit();
    // Listeners are called on the calling thread; FinishSignInTask calls this from its background
    // thread.
    Iterator iterator = listeners.iterator();
    while (iterator.hasNext()) {
      AccountChangeListener accountChangeListener =
          (AccountChangeListener) iterator.next();
      accountChangeListener.onAccountChanged();
    }
  }

  /**
   * Signs out, clearing the saved account and the user's cached data.
   */
  public void signOut() {
    account = null;
    // Clears the attempt count, so a step-0 sign-out during sign-in restarts the count before the
    // attempt is recorded.
    loginAttempts = 0;
    SharedPreferences sharedPreferences = PreferenceManager
        .getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.remove(PREFERENCE_ACCOUNT);
    editor.commit();
    OffersManager.getInstance(context).invalidateSavedOffers();
    NetworkUtils.clearCookies(context);
    CorrelationId.resetCorrelationId(context);
    if (GoogleDomains.notJapan){
      CacheManager.getInstance(context).refreshShoppingList();
      CacheManager.getInstance(context).refreshCachedList();
    }
    CacheManager.getInstance(context).reset();
  }

  int getStep() {
    return loginAttempts;
  }

  void incrementStep() {
    loginAttempts++;
  }

  void resetStep() {
    loginAttempts = 0;
  }

  // Uses a preference to keep track of the most recent Google account the user
  // signed in as.
  private Account loadSavedAccount() {
    SharedPreferences sharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context);
    // If the saved account is no longer on the device, a warning is logged and the user is treated
    // as signed out.
    if (sharedPreferences.contains(PREFERENCE_ACCOUNT)) {
      String accountName =
          sharedPreferences.getString(PREFERENCE_ACCOUNT, "");
      AccountManager accountManager = AccountManager.get(context);
      Account[] accounts =
          accountManager.getAccountsByType("com.google");
      Account[] candidates = accounts;
      int l = candidates.length;
      int i = 0;
      // Linear search by name: the first match is returned, and an empty array returns null.
      do {
        if (i >= l) {
          break;
        }
        Account account = candidates[i];
        if (account.name.equals(accountName)) {
          return account;
        }
        i++;
      } while (true);
      Log.w(TAG, "Could not find saved account: " + accountName);
    }
    return null;
  }

  public void addListener(AccountChangeListener listener) {
    // Duplicates are allowed; a listener is held until it is removed.
    listeners.add(listener);
  }

  public void removeListener(AccountChangeListener listener) {
    listeners.remove(listener);
  }

}
