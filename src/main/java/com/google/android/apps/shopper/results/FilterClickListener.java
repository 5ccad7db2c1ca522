/*
 * Opens the filter dialog when the filter control is tapped. The single-select and boolean fields
 * of the current request's filters and extensions go into header.items, which is then sorted. The
 * dialog shows one checkbox per item, ticked when the item's label matches an applied filter. Each
 * checkbox position equals the item's index in header.items, and FilterMultiChoiceListener looks
 * fields up by that index.
 */
package com.google.android.apps.shopper.results;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.apps.shopper.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.SearchRequest2;
import unnamed.SelectField;
import unnamed.SelectType;

final class FilterClickListener implements View.OnClickListener {

  private ProductDetailsHeader header;

  FilterClickListener(ProductDetailsHeader header) {
    this.header = header;
  }

  @Override
  public final void onClick(View v) {
    SearchRequest2 request = header.callback.getSortType();
    // With no request, or with no filters and no extensions, nothing is shown and header.items
    // keeps its earlier list.
    if (request != null && request.getFiltersCount() + request.getExtensionsCount() != 0) {
      header.items = new ArrayList<SelectField>();
      addFilterOptions(request.getFiltersList());
      addFilterOptions(request.getExtensionsList());
      Collections.sort(header.items, new SortKeyComparator());
      // Options that are already applied as filters start checked
      Set<String> checkedCriteria = new HashSet<String>(request.getFiltersCount());
      // Matching is by label, so an extension that has the same label as an applied filter also
      // starts checked.
      for (SelectField attribute : (List<SelectField>) request.getFiltersList()) {
        checkedCriteria.add(attribute.getLabel());
      }

      int numOptions = header.items.size();
      String[] optionLabels = new String[numOptions];
      boolean[] checkedConditions = new boolean[numOptions];
      for (int optionIndex = 0; optionIndex < numOptions; optionIndex++) {
        SelectField meaning = header.items.get(optionIndex);
        SelectType type = meaning.getType();
        if (checkedCriteria.contains(meaning.getLabel())) {
          if (type == SelectType.SINGLE_SELECT) {
            // An applied single-select field shows its first option as the chosen value, so a
            // field Size whose first option is Large reads Size: Large.
            optionLabels[optionIndex] = meaning.getLabel() + ": "
                + meaning.getOptions(0).getText();
          } else if (type == SelectType.BOOLEAN) {
            optionLabels[optionIndex] = meaning.getLabel();
          }
          checkedConditions[optionIndex] = true;
        } else {
          if (type == SelectType.SINGLE_SELECT) {
            // Ellipsize the label to suggest another dialog
            optionLabels[optionIndex] = meaning.getLabel() + '\u2026';
          } else if (type == SelectType.BOOLEAN) {
            optionLabels[optionIndex] = meaning.getLabel();
          }
          checkedConditions[optionIndex] = false;
        }
      }

      AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(
          header.getContext(), android.R.style.Theme));
      builder.setTitle(R.string.filter_title);
      builder.setMultiChoiceItems(optionLabels, checkedConditions, header.filterChoiceListener);
      builder.show();
    }
  }

  /**
   * Appends fields in list order and drops every type other than single-select and boolean.
   */
  private void addFilterOptions(List<SelectField> attributes) {
    for (SelectField att : attributes) {
      SelectType type = att.getType();
      if (type == SelectType.SINGLE_SELECT || type == SelectType.BOOLEAN) {
        header.items.add(att);
      }
    }
  }
}
