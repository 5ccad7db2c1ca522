/*
 * Shows the options of one select field as a checkable list and returns the chosen values to the
 * activity that started it. The caller builds the launch intent with createSelectionIntent.
 * onCreate reads its three extras, rebuilds availableFilterInfo from the selected values when it
 * is missing, and sets up single or multiple choice. List row 0 stands for 'all' and row i+1 for
 * option i, an offset that onCreate and finishWithSelection both rely on. finishWithSelection
 * packs the checked options into a new field under the same key and sets the result.
 */
package com.google.android.apps.shopper.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.StringIds;

import unnamed.FieldOption;
import unnamed.SelectField;
import unnamed.SelectFieldBuilder;
import unnamed.SelectType;

/**
 * An activity that displays the available sub-filters and makes the finally selected filter
 * available to the calling activity.
 */
public class SearchRefineSelectionActivity extends BaseShopperActivity {

  /** The list of sub-filters to display. */
  ListView filterList;

  @Override
  public final boolean hasOptionsMenu() {
    return false;
  }

  private final AdapterView.OnItemClickListener itemClickListener =
      new FilterOptionClickListener(this);

  private final View.OnClickListener confirmClickListener =
      new ConfirmSelectionClickListener(this);

  private View.OnClickListener clearClickListener = new ClearSelectionClickListener(this);

  /**
   * Field whose options fill the list. It is set in onCreate and read by finishWithSelection, so
   * it must be non-null before any RESULT_OK finish.
   */
  SelectField availableFilterInfo;

  /**
   * Each extra is added only when its field is non-null, so onCreate reads a missing one as null.
   */
  public static final Intent createSelectionIntent(Context context,
      SelectField selectedFilter, SelectField selectedFilterInfo, SelectField availableFilterInfo) {
    Intent intent = new Intent(context, SearchRefineSelectionActivity.class);
    if (selectedFilter != null) {
      intent.putExtra("selected_filter", selectedFilter);
    }
    if (selectedFilterInfo != null) {
      intent.putExtra("selected_filter_info", selectedFilterInfo);
    }
    if (availableFilterInfo != null) {
      intent.putExtra("available_filter_info", availableFilterInfo);
    }
    return intent;
  }

  /**
   * Any code other than RESULT_CANCELED is reported as RESULT_OK together with the built
   * selection. The cancelled path touches neither filterList nor availableFilterInfo, which is why
   * onCreate can call it before either is set.
   */
  final void finishWithSelection(int resultCode) {
    if (resultCode == RESULT_CANCELED) {
      setResult(resultCode);
      finish();
    } else {
      Intent resultIntent = new Intent();
      SelectFieldBuilder newFilter = SelectField.newBuilder()
          .setKey(availableFilterInfo.getKey());
      long[] checkedIds = filterList.getCheckItemIds();
      // Id 0 is the 'all' row and is skipped; id n maps to option n-1. For example, checked ids
      // {0, 2, 3} add the values of options 1 and 2.
      for (long checkedId : checkedIds) {
        if (checkedId != 0) {
          newFilter.addValue(availableFilterInfo.getOption((int) checkedId - 1).getValue());
        }
      }
      // When only 'all' is checked, result_filter is left out, so SearchRefineActivity just clears
      // the filter for this key.
      if (newFilter.getValueCount() > 0) {
        resultIntent.putExtra("result_filter", newFilter.build());
      }
      resultIntent.putExtra("result_filter_info", availableFilterInfo);
      setResult(RESULT_OK, resultIntent);
      finish();
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    setContentView(LayoutIds.filter_list_activity);

    Intent intent = getIntent();
    SelectField selectedFilter = (SelectField) intent.getSerializableExtra(
        "selected_filter");
    SelectField selectedFilterInfo = (SelectField) intent.getSerializableExtra(
        "selected_filter_info");
    availableFilterInfo = (SelectField) intent.getSerializableExtra(
        "available_filter_info");

    // Without the available filter information, rebuild it from the selected options of the
    // selected filter information, or return with failure if that is missing too.
    if (availableFilterInfo == null) {
      if (selectedFilter == null || selectedFilterInfo == null) {
        finishWithSelection(RESULT_CANCELED);
        return;
      } else {
        // Keeps only the options whose value is among the selected values. For example, options A,
        // B, C with selected value B leave just B.
        SelectFieldBuilder builder = selectedFilterInfo.toBuilder();
        builder.clearOptions();
        for (FieldOption filterItem : selectedFilterInfo.getOptionList()) {
          if (selectedFilter.getValueList().contains(filterItem.getValue())) {
            builder.addOption(filterItem);
          }
        }
        availableFilterInfo = builder.build();
      }
    }

    setTitle(availableFilterInfo.getTitle());

    // Initialize the ListView and bind it to the list of items.
    filterList = (ListView) findViewById(ViewIds.filter_list);
    filterList.setAdapter(new FilterAdapter2(this, availableFilterInfo));
    filterList.setOnItemClickListener(itemClickListener);

    // If single select or multi-select, display the appropriate widgets.
    if (availableFilterInfo.getSelectionMode() == SelectType.SINGLE_SELECT) {
      // Single select hides the OK/reset bar, so no buttons are wired in this case.
      findViewById(ViewIds.button_bar).setVisibility(View.GONE);
      filterList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    } else {
      filterList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
      Button confirm = (Button) findViewById(ViewIds.left_button);
      confirm.setOnClickListener(confirmClickListener);
      confirm.setText(StringIds.ok);

      Button clear = (Button) findViewById(ViewIds.right_button);
      clear.setOnClickListener(clearClickListener);
      clear.setText(StringIds.reset);
    }

    // Apply the currently selected sub-filters as the checked items, if any.
    // If none, check the 'all' item instead.
    if (selectedFilter != null) {
      for (int i = 0; i < availableFilterInfo.getOptionCount(); i++) {
        if (selectedFilter.getValueList().contains(availableFilterInfo.getOption(i).getValue())) {
          // Shifted by one because row 0 is the 'all' item.
          filterList.setItemChecked(i + 1, true);
        }
      }
    } else {
      filterList.setItemChecked(0, true);
    }
  }
}
