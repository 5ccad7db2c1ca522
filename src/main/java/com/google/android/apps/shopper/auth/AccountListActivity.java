package com.google.android.apps.shopper.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ShopperBaseActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.Analytics;
import unnamed.AuthFailureReason;
import unnamed.AuthFailureListener;

/**
 * Displays a list of Google accounts the user can choose from and signs in
 * with the selected one.
 *
 * Finishes with Activity.RESULT_OK when sign-in completes and with
 * Activity.RESULT_CANCELED otherwise.
 *
 * If launched with the forced sign-in option, the negative button is shown
 * as a reject button instead of a cancel button.
 */
public final class AccountListActivity extends ShopperBaseActivity implements
    AccountManagerCallback {
  /**
   * Tag shared by this activity's log lines; WalletActivationTask logs under the same literal
   * string.
   */
  private static final String TAG = "AccountListActivity";

  private static final String EXTRA_FORCED_SIGN_IN = "forced_sign_in";
  private static final String EXTRA_ACCOUNT = "shopper:account";
  private static final String EXTRA_STEP = "shopper:step";

  /**
   * The forcedSignIn argument is not read; the extra is always stored as true.
   */
  public static Intent createIntent(Context context, boolean forcedSignIn) {
    Intent intent = new Intent(context, AccountListActivity.class);
    intent.putExtra(EXTRA_FORCED_SIGN_IN, true);
    return intent;
  }

  /**
   * Signs in with the given account; onCreate selects it at once.
   */
  public static Intent createIntent(Context context, Account account) {
    Intent intent = new Intent(context, AccountListActivity.class);
    intent.putExtra("target_account", account);
    return intent;
  }

  /**
   * Raw list of Account; positions match the rows of accountList, so list clicks index into it
   * directly.
   */
  ArrayList accounts;
  /**
   * Tokens are fetched in run() and may be replaced by the background tasks when they refresh
   * them.
   */
  String walletToken;
  String appEngineToken;
  Account selectedAccount;
  private ListView accountList;
  /**
   * Sign-in step index: -1 before any account is chosen, then 0 to 5 as advanceAuthStep() moves
   * through the flow.
   */
  private int step = -1;
  /**
   * Cleared before every finish() issued by this class, so onDestroy() only ends the activity
   * tracker when the activity finishes some other way.
   */
  boolean shouldFinish = true;

  private final View.OnClickListener addAccountListener =
      new AddAccountClickListener(this);
  private final View.OnClickListener signOutListener =
      new SignOutClickListener(this);
  private final View.OnClickListener cancelListener =
      new CancelClickListener(this);
  private final AdapterView.OnItemClickListener itemClickListener =
      new AccountItemClickListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.account_list);

    // Set button listener and get reference to ListView.
    View addAccountButton = findViewById(R.id.account_list_add_account_button);
    addAccountButton.setOnClickListener(addAccountListener);

    // Handle account selection
    accountList = (ListView) findViewById(R.id.account_list_list);
    accountList.setOnItemClickListener(itemClickListener);
    // Must run after accountList is assigned, because loadAccounts() installs the adapter on it.
    loadAccounts();

    // Track how many accounts the user has
    Analytics.versionTracker.accountListResult.record(
        Integer.toString(accounts.size()));

    // If there's only one account to choose from, choose it automatically.
    // Unless we were given a "change account" hint, in which case we should
    // manually let the user choose from the single option.
    if (savedInstanceState == null && accounts.size() == 1 &&
        !getIntent().getBooleanExtra("change_account",
        false)) {
      // Auto-selection starts the sign-in flow from onCreate, before the first onResume().
      selectAccount((Account) accounts.get(0));
    } else if (savedInstanceState == null && getIntent().hasExtra("target_account")) {
      Account target = getIntent()
          .getParcelableExtra("target_account");
      selectAccount(target);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // isFinishing() is false on a configuration change, so a rotation does not end tracking.
    if (isFinishing() && shouldFinish) {
      Analytics.versionTracker.accountListCanceled.logEvent();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The step survives recreation so that a pending callback continues from the same place
    // instead of restarting at 0.
    outState.putParcelable(EXTRA_ACCOUNT, selectedAccount);
    outState.putInt(EXTRA_STEP, step);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    selectedAccount = savedInstanceState.getParcelable(EXTRA_ACCOUNT);
    step = savedInstanceState.getInt(EXTRA_STEP);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // While a sign-in is in progress the list is left alone; otherwise it is reloaded so accounts
    // added through the add button appear.
    if (selectedAccount == null) {
      loadAccounts();
    }
    updateViews();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return false;
  }

  @Override
  public void run(AccountManagerFuture accountManagerFuture) {
    AuthFailureListener failureListener = null;
    // Only the two token steps have a failure listener; on any other step it stays null and no
    // failure is reported.
    if (step == 1) {
      failureListener = Analytics.versionTracker.frontendAuthTokenFailed;
    } else if (step == 2) {
      failureListener = Analytics.versionTracker.checkoutAuthTokenFailed;
    }

    try {
      Bundle result = (Bundle) accountManagerFuture.getResult();
      // Can be null if the authenticator needs user interaction; the null token is still stored
      // and the flow advances.
      String authToken = result.getString(AccountManager.KEY_AUTHTOKEN);
      if (step == 1) {
        appEngineToken = authToken;
      } else if (step == 2) {
        walletToken = authToken;
      }
      advanceAuthStep();
    } catch (AuthenticatorException e) {
      if (failureListener != null) {
        failureListener.onFailure(AuthFailureReason.AUTHENTICATOR_EXCEPTION);
      }
      onAuthFailure(e);
    } catch (IOException e) {
      if (failureListener != null) {
        failureListener.onFailure(AuthFailureReason.NETWORK_EXCEPTION);
      }
      onAuthFailure(e);
    } catch (OperationCanceledException e) {
      if (failureListener != null) {
        failureListener.onFailure(AuthFailureReason.USER_CANCELED);
      }
      onAuthFailure(e);
    }
  }

  private void onAuthFailure(Throwable e) {
    Log.w(TAG, "Failed to obtain auth token at step " + step + ":", e);
    finishWithoutResult();
  }

  /**
   * Cancels the flow. Clearing selectedAccount makes onResume() show the list again if the
   * activity is reused.
   */
  void finishWithoutResult() {
    selectedAccount = null;
    setResult(Activity.RESULT_CANCELED, getIntent());
    shouldFinish = false;
    finish();
  }

  private void loadAccounts() {
    AccountManager accountManager = AccountManager.get(this);
    Account[] googleAccounts = accountManager
        .getAccountsByType("com.google");
    // Copied into an ArrayList so the adapter holds a growable list rather than the fixed-size
    // array view.
    accounts = new ArrayList(Arrays.asList(googleAccounts));

    // Set adapter (custom adapter with data view for each account.)
    AccountArrayAdapter adapter = new AccountArrayAdapter(this, accounts);
    accountList.setAdapter(adapter);
  }

  private void updateViews() {
    View headerView = findViewById(R.id.account_list_header);
    View waitingView = findViewById(R.id.account_list_waiting_to_authenticate);
    View emptyView = findViewById(R.id.account_list_empty);
    View buttonsView = findViewById(R.id.account_list_buttons);
    findViewById(R.id.account_list_add_account_button);
    Button negativeButton =
        (Button) findViewById(R.id.account_list_negative_button);

    // Everything is hidden first, then only the views for the current state are shown again.
    headerView.setVisibility(View.GONE);
    waitingView.setVisibility(View.GONE);
    accountList.setVisibility(View.GONE);
    emptyView.setVisibility(View.GONE);
    buttonsView.setVisibility(View.GONE);

    // A selected account means sign-in is in progress, so only the waiting view is shown.
    if (selectedAccount != null) {
      waitingView.setVisibility(View.VISIBLE);
    } else {
      headerView.setVisibility(View.VISIBLE);

      if (!accounts.isEmpty()) {
        accountList.setVisibility(View.VISIBLE);
      } else {
        emptyView.setVisibility(View.VISIBLE);
      }
      buttonsView.setVisibility(View.VISIBLE);
      // The negative button signs out a signed-in user, otherwise it cancels.
      UserAccountManager manager = UserAccountManager.getInstance(this);
      if (manager.isSignedIn()) {
        negativeButton.setText(R.string.account_list_button_sign_out);
        negativeButton.setOnClickListener(signOutListener);
      } else {
        boolean forcedSignIn =
            getIntent().getBooleanExtra(EXTRA_FORCED_SIGN_IN, false);
        int textId = forcedSignIn ? R.string.account_list_button_reject :
            R.string.button_cancel;
        negativeButton.setText(textId);
        negativeButton.setOnClickListener(cancelListener);
      }
    }
  }

  /**
   * Starts at step 0 only when step is still -1; a second call during a flow skips ahead to the
   * next step.
   */
  void selectAccount(Account account) {
    selectedAccount = account;
    advanceAuthStep();
    updateViews();

    // Count this attempt; the count is reported when sign-in completes.
    UserAccountManager manager = UserAccountManager.getInstance(this);
    // Counts attempts across activity instances; FinishSignInTask reports the count and resets it.
    manager.incrementStep();
  }

  // Runs the next sign-in step. Each step advances again when it completes.
  void advanceAuthStep() {
    step++;
    switch (step) {
      case 0:
        // Sign out any current user.
        new SignOutTask(this, true).execute(new Void[0]);
        break;

      case 1:
        // Get an authentication token for AppEngine. Flow continues in run().
        AccountManager.get(this).getAuthToken(
            selectedAccount, "ah", null, this, this, null);
        break;

      case 2:
        // Get an authentication token for Wallet.
        UserAccountManager userAccountManager = UserAccountManager.getInstance(
            this);
        AccountManager.get(this).getAuthToken(
            selectedAccount, "wallet", null, this, this,
            null);
        break;

      case 3:
        // Activate Wallet service. Flow continues when the AsyncTask completes.
        new WalletActivationTask(this).execute(new Void[0]);
        break;

      case 4:
        // AppEngine authentication. Flow continues when the AsyncTask
        // completes.
        new AppEngineAuthTask(this).execute(new Void[0]);
        break;

      case 5:
        // Do the final sign-in. Flow continues when the AsyncTask completes.
        new FinishSignInTask(this).execute(new Void[0]);
        break;
    }
  }

  // Fetches an auth token of the given type without prompting the user.
  String refreshAuthToken(String authTokenType) {
    AccountManager accountManager = AccountManager.get(this);
    AccountManagerFuture<Bundle> future = accountManager.getAuthToken(
        selectedAccount, authTokenType, false, null, null);
    try {
      Bundle result = future.getResult();
      if (result.containsKey(AccountManager.KEY_AUTHTOKEN)) {
        return result.getString(AccountManager.KEY_AUTHTOKEN);
      }
      Log.w(TAG, "Refreshing Wallet auth token failed: user needs " +
            "to reauthenticate.");
    } catch (AuthenticatorException e) {
      Log.w(TAG, "Refreshing Wallet auth token failed:", e);
    } catch (IOException e) {
      Log.w(TAG, "Refreshing Wallet auth token failed:", e);
    } catch (OperationCanceledException e) {
      Log.w(TAG, "Refreshing Wallet auth token failed:", e);
    }
    return null;
  }

  /**
   * Asks for an account; with changeAccount the list is shown even when the device has only one.
   */
  public static Intent createIntent(Context context, boolean forcedSignIn, boolean changeAccount) {
    Intent intent = new Intent(context, AccountListActivity.class);
    intent.putExtra(EXTRA_FORCED_SIGN_IN, forcedSignIn);
    intent.putExtra("change_account", changeAccount);
    return intent;
  }
}
