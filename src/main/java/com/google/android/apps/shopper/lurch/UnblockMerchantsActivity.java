/*
 * Shows a progress bar and starts LoadBlockedMerchantsTask with this activity on every onCreate,
 * including when the activity is recreated; the task works in the background while the user
 * unblocks merchants.
 */
package com.google.android.apps.shopper.lurch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ViewIds;

import java.util.List;

import unnamed.Merchant;

/**
 * Lets the user unblock blocked merchants.
 */
public class UnblockMerchantsActivity extends FragmentActivity {
  ProgressBar progressBar;
  List<Merchant> merchants;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.unblock_merchants_activity);

    progressBar = (ProgressBar) findViewById(ViewIds.progress_bar);
    progressBar.setVisibility(View.VISIBLE);

    new LoadBlockedMerchantsTask(this).execute();
  }

  @Override
  public void onBackPressed() {
    // Back always finishes the activity directly.
    finish();
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, UnblockMerchantsActivity.class);
  }
}
