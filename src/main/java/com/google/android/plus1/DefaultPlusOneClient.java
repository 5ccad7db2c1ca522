/*
 * Finds and chooses the +1 account among the device's Google accounts, and hands out one
 * SignupFlow per account. fetch checks a name kept in private preferences against the device.
 * startSignup opens the chooser activity and remembers the asking view. createAccountDialog, built
 * for that activity, saves the choice and answers the remembered view. Every flow shares one
 * executor, so the requests of all accounts run in order on a single daemon thread.
 */
package com.google.android.plus1;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.apps.pos.network.Config;
import com.google.android.apps.pos.network.PosClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import unnamed.HttpTransport;
import unnamed.JsonFactory;

/**
 * The library's own client: the +1 account is the Google account the user chose (kept in
 * preferences), chosen through {@link ChoosePlusOneAccountActivity}; its flows talk to the POS
 * server through {@link PosClient}.
 */
public class DefaultPlusOneClient implements PlusOneClient {
  /**
   * Also the type SignupFlow gives the Account it asks tokens for.
   */
  static final String ACCOUNT_TYPE = "com.google";
  private static final String PREFERENCES = "plusone";
  private static final String KEY_ACCOUNT = "accountName";

  private final Context context;
  /** Runs the requests of every flow, one at a time, on a thread that doesn't keep the app up. */
  private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
    @Override
    public Thread newThread(Runnable runnable) {
      Thread thread = new Thread(runnable, "PlusOne");
      thread.setDaemon(true);
      return thread;
    }
  });
  /** The flow of each account: the sign-up screen's first +1 reaches the button through it. */
  private final Map<String, SignupFlow> flows = new HashMap<String, SignupFlow>();
  /** The view waiting for the account chooser's answer. */
  private PlusOneView pendingView;

  public DefaultPlusOneClient(Context context) {
    // Keeps the application context, so the client holds no reference to the activity or view that
    // created it.
    this.context = context.getApplicationContext();
  }

  @Override
  public void fetch(PlusOneView view) {
    String accountName = preferences().getString(KEY_ACCOUNT, null);
    // A saved name counts only while that account is still on the device; if the account was
    // removed, the view hears it is missing.
    if (accountName != null && isOnDevice(accountName)) {
      view.onAccountChosen(accountName);
    } else {
      view.onAccountMissing();
    }
  }

  @Override
  public void startSignup(Activity activity, PlusOneView view) {
    // With no Google account the chooser never opens, and the view hears at once that none exists.
    if (accounts().length == 0) {
      view.onAccountMissing();
      return;
    }
    // Only one view waits at a time: a second call made before the choice replaces the first view,
    // which then hears nothing.
    pendingView = view;
    activity.startActivity(new Intent(activity, ChoosePlusOneAccountActivity.class));
  }

  @Override
  public SignupFlow createSignupFlow(String accountName) {
    // One flow per account name, created on the first request and reused after that; a null name
    // is a valid HashMap key, so all callers without an account share one flow.
    if (!flows.containsKey(accountName)) {
      PosClient client = new PosClient(Config.get("PosFrontend", "https://www.googleapis.com"),
          "/rpc", new HttpTransport(), null, new JsonFactory());
      flows.put(accountName, new SignupFlow(context, accountName, client, executor));
    }
    return flows.get(accountName);
  }

  /** The dialog that lists the device's accounts; the choice is kept and the waiting view told. */
  public Dialog createAccountDialog(final Activity activity) {
    // The list shows names in the device's order, and the dialog's which indexes this same names
    // array.
    Account[] accounts = accounts();
    final String[] names = new String[accounts.length];
    for (int i = 0; i < names.length; i++) {
      names[i] = accounts[i].name;
    }
    return new AlertDialog.Builder(activity).setTitle(StringRes.chooseAccount)
        .setItems(names, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // commit writes synchronously, so the next fetch already finds this name.
            preferences().edit().putString(KEY_ACCOUNT, names[which]).commit();
            activity.finish();
            // Taking the view also clears it, so each startSignup gets at most one answer.
            PlusOneView view = takePendingView();
            if (view != null) {
              view.onAccountChosen(names[which]);
            }
          }
        })
        .setOnCancelListener(new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            activity.finish();
            PlusOneView view = takePendingView();
            if (view != null) {
              view.onAccountCanceled();
            }
          }
        }).create();
  }

  private PlusOneView takePendingView() {
    PlusOneView view = pendingView;
    pendingView = null;
    return view;
  }

  private Account[] accounts() {
    return AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE);
  }

  private boolean isOnDevice(String accountName) {
    for (Account account : accounts()) {
      if (account.name.equals(accountName)) {
        return true;
      }
    }
    return false;
  }

  private SharedPreferences preferences() {
    return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
  }
}
