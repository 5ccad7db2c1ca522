/*
 * Turns a tap on a list row into selectAccount with the Account at the same position, which starts
 * sign-in; the adapter shows that same accounts list.
 */
package com.google.android.apps.shopper.auth;

import android.accounts.Account;
import android.view.View;
import android.widget.AdapterView;

final class AccountItemClickListener implements AdapterView.OnItemClickListener {
  private AccountListActivity activity;

  AccountItemClickListener(AccountListActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView adapterView, View view, int id,
      long l) {
    activity.selectAccount((Account) activity.accounts.get(id));
  }
}
