/*
 * Copies the session's products at each bind, so the count changes only when bindResults runs.
 * getView hands clicks to the results listener and calls the page listener each time the last row
 * is bound, which that listener must tolerate. View types follow the display mode, so a row of one
 * mode is never reused in the other.
 */
package com.google.android.apps.shopper.search;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.results.SearchResultsListItem;
import com.google.android.apps.shopper.widget.DisplayMode;
import com.google.android.apps.shopper.widget.GridAndListAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.CachedProduct;
import unnamed.ImageLoader;
import unnamed.SearchResponse;

/**
 * The products of a search session, as list rows or grid cells. Showing the last one asks for the
 * next page; touching one opens it.
 */
final class ResultsAdapter extends GridAndListAdapter {
  private final Activity activity;
  private final SearchSession session;
  private final PageListener pageListener;
  private final ResultsListener resultsListener;
  /**
   * A snapshot of the session's products, refreshed only by bindResults.
   */
  private final List<CachedProduct> products = new ArrayList<CachedProduct>();

  private ResultsAdapter(Activity activity, SearchSession session, PageListener pageListener,
      ResultsListener resultsListener) {
    this.activity = activity;
    this.session = session;
    this.pageListener = pageListener;
    this.resultsListener = resultsListener;
  }

  /** The product rows come from the session; their pictures come with the products. */
  static ResultsAdapter create(Activity activity, ImageLoader imageLoader, SearchSession session,
      PageListener pageListener, ResultsListener resultsListener) {
    return new ResultsAdapter(activity, session, pageListener, resultsListener);
  }

  /**
   * Shows the session's products as of this reply. New results replace the rows from the top;
   * otherwise the rows keep their place and more are added.
   */
  void bindResults(SearchResponse response, boolean newResults) {
    // Copying the whole list each time keeps every position in step with the session.
    products.clear();
    products.addAll(session.getProducts());
    if (newResults) {
      // notifyDataSetInvalidated tells the list the old data is gone, while notifyDataSetChanged
      // says the same data changed or grew.
      notifyDataSetInvalidated();
    } else {
      notifyDataSetChanged();
    }
  }

  @Override
  public int getCount() {
    return products.size();
  }

  @Override
  public CachedProduct getItem(int position) {
    return products.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so they don't follow a product across a new result set.
    return position;
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    // Every row has the same type at any one time; switching the mode switches the type, so a
    // recycled view never has the wrong layout.
    return getDisplayMode() == DisplayMode.GRID ? 1 : 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // The inflated layout must be a SearchResultsListItem, or the cast fails.
    SearchResultsListItem item = (SearchResultsListItem) (convertView != null ? convertView
        : LayoutInflater.from(activity).inflate(getDisplayMode() == DisplayMode.GRID
            ? LayoutIds.search_results_grid_item : R.layout.search_results_list_item,
            parent, false));
    final CachedProduct product = getItem(position);
    item.set(product);
    // A new listener is set on each bind, capturing this row's product, so a reused view never
    // opens its old product.
    item.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        resultsListener.onResultSelected(product);
      }
    });
    // With 20 products, binding position 19 fires the page listener, and it fires again each time
    // that row is bound.
    if (position == products.size() - 1) {
      pageListener.onLastResultShown();
    }
    return item;
  }
}
