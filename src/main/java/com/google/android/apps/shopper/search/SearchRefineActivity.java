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

import unnamed.SelectField;

/**
 * An activity that displays the available filters and handles modifying the search
 * with the selected filter, or resetting the search.
 */
public class SearchRefineActivity extends BaseShopperActivity {

  /**
   * The parent search session.
   */
  SearchSession searchSession;

  /**
   * The list of top-level filters.
   */
  private ListView filterList;

  /**
   * Adapter for the top-level filters.
   */
  FilterAdapter filterAdapter;

  /**
   * The task that performs the filter update in the background.
   */
  ApplyTask applyTask;

  /**
   * Set when a filter is applied or reset; finish reports it as RESULT_OK to the caller.
   */
  boolean filterChanged;

  private AdapterView.OnItemClickListener itemClickListener = new FilterItemClickListener(this);

  private View.OnClickListener applyClickListener = new ApplyFiltersClickListener(this);

  private View.OnClickListener resetClickListener = new ResetFiltersClickListener(this);

  public static final Intent createRefineIntent(Context context, String searchId) {
    Intent intent = new Intent(context, SearchRefineActivity.class);
    intent.putExtra("search_id", searchId);
    return intent;
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    setContentView(LayoutIds.filter_list_activity);

    filterList = (ListView) findViewById(ViewIds.filter_list);

    String searchId = getIntent().getStringExtra("search_id");
    searchSession = SearchSessionManager.loadSession(searchId);
    // A missing or released session closes the activity with RESULT_CANCELED, since filterChanged
    // is false.
    if (searchSession == null) {
      finish();
    } else {
      filterAdapter = new FilterAdapter(this);
      filterList.setAdapter(filterAdapter);
      filterAdapter.bind(searchSession.getFilterInfo(), searchSession.getSelectedFilter(),
          searchSession.getAvailableFilters());
      filterList.setOnItemClickListener(itemClickListener);

      Button reset = (Button) findViewById(ViewIds.left_button);
      reset.setOnClickListener(resetClickListener);
      reset.setText(StringIds.reset);

      Button apply = (Button) findViewById(ViewIds.right_button);
      apply.setOnClickListener(applyClickListener);
      apply.setText(StringIds.done);
    }
  }

  @Override
  public final boolean hasOptionsMenu() {
    return false;
  }

  @Override
  public void finish() {
    // Report RESULT_OK when a filter has changed.
    setResult(filterChanged ? RESULT_OK : RESULT_CANCELED);
    super.finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Update the selection for the specific filter and apply the filters in the background.
    if (resultCode == RESULT_OK) {
      SelectField oldFilterInfo = (SelectField) data.getSerializableExtra("result_filter_info");
      // The old selection for this key is always cleared; a result with no filter extra therefore
      // means all values are deselected.
      searchSession.clearFilter(oldFilterInfo.getKey());
      if (data.hasExtra("result_filter")) {
        SelectField filter = (SelectField) data.getSerializableExtra("result_filter");
        searchSession.applyFilter(oldFilterInfo, filter);
      }
      // Only one apply task runs at a time; a selection arriving while it runs is not applied by a
      // second task.
      if (applyTask == null) {
        applyTask = new ApplyTask(SearchRefineActivity.this);
        applyTask.execute();
      }
    }
  }
}
