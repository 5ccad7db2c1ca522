/*
 * Applies the value picked from a single-select field's option list. Here which is the option
 * index, and header.selectedCount must already hold that field's index in header.items.
 */
package com.google.android.apps.shopper.results;

import android.content.DialogInterface;

final class FilterItemClickListener implements DialogInterface.OnClickListener {

  private ProductDetailsHeader header;

  FilterItemClickListener(ProductDetailsHeader header) {
    this.header = header;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    ProductDetailsHeader.selectFilterValue(header, header.items.get(header.selectedCount), which);
  }
}
