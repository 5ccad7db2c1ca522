/*
 * Opt-out screen: onCreate shows a non-cancelable confirmation dialog over a layout with a
 * progress bar. ConfirmOptOutListener handles OK and CancelOptOutListener handles Cancel. The
 * OptOutLoaderCallbacks field holds the loader callbacks that produce an OptOutResponse for this
 * activity.
 */
package com.google.android.apps.shopper.lurch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ProgressBar;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;

import unnamed.OptOutResponse;

public class OptOutActivity extends FragmentActivity {

  /**
   * Package-private, so the listener and callback classes in this package can reach it.
   */
  ProgressBar progressBar;

  /**
   * Created with the activity and final, so every loader started with it reports back to this same
   * instance.
   */
  final android.support.v4.app.LoaderManager.LoaderCallbacks<OptOutResponse> loaderCallbacks =
      new OptOutLoaderCallbacks(this);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.opt_out_activity);

    progressBar = ((ProgressBar) findViewById(ViewIds.opt_out_progress));

    // prompt for confirmation
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(StringIds.opt_out_title);
    builder.setMessage(StringIds.opt_out_message);
    builder.setPositiveButton(StringIds.ok, new ConfirmOptOutListener(this));
    builder.setNegativeButton(StringIds.cancel, new CancelOptOutListener(this));
    // Back presses cannot dismiss the prompt; the user must choose OK or Cancel.
    builder.setCancelable(false);
    builder.show();
  }

  /** Creates an intent to this activity. */
  public static Intent createIntent(Context context) {
    return new Intent(context, OptOutActivity.class);
  }
}
