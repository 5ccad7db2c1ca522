/*
 * Reacts to ticking or unticking a checkbox in the filter dialog, whose positions index
 * header.items. Ticking a boolean field applies it at once with value index 0. Ticking a
 * single-select field opens a second list of its option texts, and unticking removes that field's
 * filter.
 */
package com.google.android.apps.shopper.results;

import android.app.AlertDialog;
import android.content.DialogInterface;

import unnamed.SelectField;
import unnamed.SelectType;

final class FilterMultiChoiceListener
    implements DialogInterface.OnMultiChoiceClickListener {

  private ProductDetailsHeader header;

  FilterMultiChoiceListener(ProductDetailsHeader header) {
    this.header = header;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
    // The dialog closes on every change, so each tick acts on its own.
    dialog.dismiss();
    if (isChecked) {
      // Remembered so that a later option pick knows which field it belongs to.
      header.selectedCount = which;
      SelectField meaning = header.items.get(which);
      SelectType type = meaning.getType();
      if (type == SelectType.SINGLE_SELECT) {
        String[] optionLabels = new String[meaning.getOptionsCount()];
        for (int optionIndex = 0; optionIndex < meaning.getOptionsCount(); optionIndex++) {
          optionLabels[optionIndex] = meaning.getOptions(optionIndex).getText();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(header.getContext());
        builder.setTitle(meaning.getLabel());
        builder.setItems(optionLabels, header.sortDialogListener);
        builder.show();
      } else if (type == SelectType.BOOLEAN) {
        ProductDetailsHeader.selectFilterValue(header, header.items.get(header.selectedCount), 0);
      }
    } else {
      ProductDetailsHeader.removeFilter(header, header.items.get(which));
    }
  }
}
