/*
 * Saves a newly picked sort order and reloads the results; picking the current order only closes
 * the dialog.
 */
package com.google.android.apps.shopper.results;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import unnamed.SortOrder;

/**
 * Handles a picked sort order; which indexes the array returned by getSortOptions.
 */
final class SortChoiceListener implements DialogInterface.OnClickListener {

  private ProductDetailsHeader header;

  SortChoiceListener(ProductDetailsHeader header) {
    this.header = header;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    SortOrder order = header.callback.getSortOptions()[which];
    if (order != header.sortType) {
      Context context = header.getContext();
      SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
      // The order's number is stored under the callback's preference key and committed before the
      // progress bar shows and the reload starts.
      editor.putInt(header.callback.getPreferenceKey(), order.getNumber());
      editor.commit();
      header.showProgressBar(true);
      header.callback.reload();
    }
  }
}
