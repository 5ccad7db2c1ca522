/*
 * Runs loader 1 to register the current account with the order service; on success it restarts
 * loader 0 with the activity's order callbacks. load returns null when no account is current. A
 * null result re-enables the welcome button, opens the account list with both flags true and
 * records that the picker was shown.
 */
package com.google.android.apps.shopper.lurch;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.google.android.apps.shopper.auth.AccountListActivity;

import java.io.IOException;

import unnamed.AccountResponse;

/**
 * Signs the current account up with the orders service (loader 1), then loads its orders again.
 * Without a signed-in account it asks for one.
 */
final class AccountLoaderCallbacks implements LoaderManager.LoaderCallbacks<AccountResponse> {
  private final OrderListActivity activity;

  AccountLoaderCallbacks(OrderListActivity activity) {
    this.activity = activity;
  }

  @Override
  public Loader<AccountResponse> onCreateLoader(int id, Bundle args) {
    return new OrderLoader<AccountResponse>(activity) {
      @Override
      AccountResponse load() throws IOException {
        if (activity.accountManager.getCurrentAccount() == null) {
          return null;
        }
        return (AccountResponse) OrderService.call(getContext(), "register");
      }
    };
  }

  @Override
  public void onLoadFinished(Loader<AccountResponse> loader, AccountResponse response) {
    // The registration loader is destroyed first, so it cannot deliver its result again, for
    // example after a configuration change.
    activity.getSupportLoaderManager().destroyLoader(1);
    if (response == null) {
      activity.welcomeFragment.setButtonEnabled(true);
      activity.startActivity(AccountListActivity.createIntent(activity, true, true));
      activity.accountPickerShown = true;
    } else {
      // restartLoader drops any earlier order load, so the orders are fetched again now that the
      // account is registered.
      activity.getSupportLoaderManager().restartLoader(0, null, activity.orderLoaderCallbacks);
    }
  }

  @Override
  public void onLoaderReset(Loader<AccountResponse> loader) {
  }
}
