/*
 * Shows each Google account in the picker's list as a one-line row holding the account name.
 */
package com.google.android.apps.shopper.auth;

import android.accounts.Account;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

final class AccountArrayAdapter extends ArrayAdapter {
  AccountArrayAdapter(Context context, List accounts) {
    super(context, android.R.layout.simple_list_item_1, accounts);
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    View view;
    // Reuses a recycled row when the ListView passes one in. Otherwise it inflates the same
    // one-line layout with attach set to false, so the parent only supplies layout parameters and
    // the ListView adds the row itself.
    if (convertView == null) {
      Context context = getContext();
      LayoutInflater inflater = LayoutInflater.from(context);
      int simpleListItem = android.R.layout.simple_list_item_1;
      view = inflater.inflate(
          simpleListItem, parent,
          false);
    } else {
      view = convertView;
    }

    // Items must be Account objects or this cast fails.
    Account account = (Account) getItem(position);
    int textViewId = android.R.id.text1;
    TextView textView = (TextView) view.findViewById(textViewId);
    textView.setText(account.name);
    return view;
  }
}
