/*
 * Opens the account list for a result under request code 100. SpotDisplayActivity.onActivityResult
 * answers that code by saving the offer or by showing the sign-in prompt again.
 */
package com.google.android.apps.shopper.spots;

import android.content.Intent;
import android.view.View;

import com.google.android.apps.shopper.auth.AccountListActivity;

final class SignInClickListener implements View.OnClickListener {

  private SpotDisplayActivity activity;

  SignInClickListener(SpotDisplayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.startActivityForResult(
        new Intent(activity, AccountListActivity.class),
        100);
  }
}
