/*
 * Sets up the search dashboard: a text field and a button for a typed search, plus a grid whose
 * cells come from SearchDashboardAdapter. Each input path is handled by a listener object given
 * this activity. searchTextView is package-visible, so those listeners can read it.
 */
package com.google.android.apps.shopper.search;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ShopperBaseActivity;

public class SearchDashboardActivity extends ShopperBaseActivity {
  TextView searchTextView;

  private final View.OnClickListener searchButtonClickListener =
      new SearchButtonClickListener(this);
  private final View.OnKeyListener searchKeyListener =
      new SearchKeyListener(this);
  private final AdapterView.OnItemClickListener gridItemClickListener =
      new GridItemClickListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.search_dashboard);

    searchTextView = (TextView) findViewById(R.id.search_text_view);
    searchTextView.setOnKeyListener(searchKeyListener);

    findViewById(R.id.text_search_button).setOnClickListener(searchButtonClickListener);

    GridView grid = (GridView) findViewById(R.id.grid);
    grid.setAdapter(new SearchDashboardAdapter(this));
    grid.setOnItemClickListener(gridItemClickListener);

  }

  @Override
  protected void onStart() {
    super.onStart();
    // Recorded on every start, including returns from other screens, not only when the activity is
    // created.
    unnamed.Analytics.trackPageViewThrottled("/search");
  }

}
