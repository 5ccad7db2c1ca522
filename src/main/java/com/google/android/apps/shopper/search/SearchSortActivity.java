package com.google.android.apps.shopper.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.StringIds;

import java.util.List;

import unnamed.ListUtils;
import unnamed.SortOrder;

/**
 * An activity that displays sort options for query's results and handles modifying the search
 * with the selected sort option.
 */
public class SearchSortActivity extends BaseShopperActivity {

  /**
   * The sort items displayed in the list.
   */
  static final List<SortOption> sortOptions = ListUtils.asList(new SortOption[] {
      new SortOption(StringIds.sort_relevance, SortOrder.RELEVANCE),
      new SortOption(StringIds.sort_price_ascending, SortOrder.PRICE_ASCENDING),
      new SortOption(StringIds.sort_price_descending, SortOrder.PRICE_DESCENDING)});

  /**
   * The search for which we are displaying sort options.
   */
  SearchSession searchSession;

  /**
   * Adapter for the sort options.
   */
  SortAdapter sortAdapter;

  /**
   * The list of sort options to display.
   */
  private ListView sortList;

  private AdapterView.OnItemClickListener itemClickListener = new SortOptionClickListener(this);


  public static final Intent createSortIntent(Context context, String searchId) {
    Intent intent = new Intent(context, SearchSortActivity.class);
    intent.putExtra("search_id", searchId);
    return intent;
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    // Load the layout for this activity and retrieve the list view.
    setContentView(LayoutIds.sort_activity);
    sortList = (ListView) findViewById(ViewIds.sort_list);

    // Load the current search session.
    String searchId = getIntent().getStringExtra("search_id");
    // The session may be null if the id is unknown; the adapter is still built with the fixed
    // options.
    searchSession = SearchSessionManager.loadSession(searchId);

    // Set up the list adapter and bind the list and adapter.
    sortAdapter = new SortAdapter(this, this, sortOptions);
    sortList.setAdapter(sortAdapter);
    sortList.setOnItemClickListener(itemClickListener);
  }
}
