/*
 * Shows the sort list when the sort control is tapped, with one label per option from
 * header.callback.getSortOptions(). The current header.sortType is preselected by its index in
 * that array, and the choice goes to header.dismissListener.
 */
package com.google.android.apps.shopper.results;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.google.android.apps.shopper.R;

import unnamed.SortOrder;

final class SortClickListener implements View.OnClickListener {

  private ProductDetailsHeader header;

  SortClickListener(ProductDetailsHeader header) {
    this.header = header;
  }

  @Override
  public final void onClick(View v) {
    Context context = header.getContext();
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(R.string.sort_title);
    SortOrder[] orders = header.callback.getSortOptions();
    String[] sortLabels = ProductDetailsHeader.sortTypeLabels(context, orders);
    int currentIndex = ProductDetailsHeader.indexOf(header.sortType, orders);
    builder.setSingleChoiceItems(sortLabels, currentIndex, header.dismissListener);
    builder.show();
  }
}
