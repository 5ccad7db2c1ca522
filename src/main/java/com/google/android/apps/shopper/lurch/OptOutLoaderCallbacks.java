/*
 * Loader callbacks started by the opt-out confirmation. The loader sends one optout request in the
 * background. The result always hides the progress bar, shows a long toast and closes the
 * activity, whatever the outcome.
 */
package com.google.android.apps.shopper.lurch;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.Toast;

import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.util.ConnectivityMonitor;

import java.io.IOException;

import unnamed.OptOutResponse;

/**
 * Opts the current account out of order notifications, then tells the user and finishes.
 */
final class OptOutLoaderCallbacks implements LoaderManager.LoaderCallbacks<OptOutResponse> {
  private final OptOutActivity activity;

  OptOutLoaderCallbacks(OptOutActivity activity) {
    this.activity = activity;
  }

  @Override
  public Loader<OptOutResponse> onCreateLoader(int id, Bundle args) {
    return new OrderLoader<OptOutResponse>(activity) {
      @Override
      OptOutResponse load() throws IOException {
        return (OptOutResponse) OrderService.call(getContext(), "optout");
      }
    };
  }

  @Override
  public void onLoadFinished(Loader<OptOutResponse> loader, OptOutResponse response) {
    activity.progressBar.setVisibility(View.GONE);
    // Success needs both an answer and its optedOut flag. A null answer from a failed request, or
    // one that does not confirm the opt-out, shows the connectivity message instead.
    Toast.makeText(activity, response != null && response.optedOut
        ? StringIds.opt_out_done : ConnectivityMonitor.getErrorMessageId(),
        Toast.LENGTH_LONG).show();
    // Finishes on failure too, so the user has to open the screen again to retry.
    activity.finish();
  }

  @Override
  public void onLoaderReset(Loader<OptOutResponse> loader) {
  }
}
