/*
 * Handles taps on the children of a history group, where each query child is followed by its own
 * product children. It finds the query that owns the tapped child by scanning backwards through
 * the group. A tapped query is handed back to the search results screen. A tapped product is
 * handed to the product details screen together with its query. Either way the matching screen is
 * started and the input type is recorded with analytics.
 */
package com.google.android.apps.shopper.history;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.google.android.apps.shopper.results.ProductDetailsActivity;
import com.google.android.apps.shopper.results.SearchResultsActivity;

import unnamed.Analytics;
import unnamed.CachedProduct;
import unnamed.InputType;
import unnamed.OfferType2;
import unnamed.SearchOrigin;
import unnamed.SearchQuery;

/**
 * Click listener for history query and product children.
 */
final class HistoryChildClickListener implements
    ExpandableListView.OnChildClickListener {
  private HistoryView historyView;

  HistoryChildClickListener(HistoryView historyView) {
    this.historyView = historyView;
  }

  @Override
  public final boolean onChildClick(
      ExpandableListView parent, View view,
      int groupPosition, int childPosition, long id) {
    ExpandableListAdapter adapter = parent.getExpandableListAdapter();

    // Walk back to the query that owns the clicked child.
    for (int i = childPosition; i >= 0; --i) {
      if (!(adapter.getChild(groupPosition, i) instanceof SearchQuery)) {
        continue;
      }

      SearchQuery query =
          (SearchQuery) adapter.getChild(groupPosition, i);
      Intent intent;
      InputType inputType;

      // The scan stopped on the clicked child itself, so the tap was on a query and not on one of
      // its products.
      if (i == childPosition) {
        // The user clicked a query.
        SearchResultsActivity.startSearchFromResult(historyView.getContext(),
            query, SearchOrigin.HISTORY);
        intent = new Intent(historyView.getContext(),
            SearchResultsActivity.class);
        inputType = InputType.QUERY_INPUT_TYPE;
      } else {
        // The user clicked a product.
        CachedProduct cachedProduct = query.getProduct(
            childPosition - i - 1);

        // The query and product are handed over through a static setter on the details activity
        // before that activity is started.
        ProductDetailsActivity.setCachedQueryAndProduct(query,
            cachedProduct);
        intent = new Intent(historyView.getContext(),
            ProductDetailsActivity.class);
        if (cachedProduct.getType() == OfferType2.CATALOG) {
          inputType = InputType.CATALOG_INPUT_TYPE;
        } else {
          inputType = InputType.OFFER_INPUT_TYPE;
        }
      }

      historyView.getContext().startActivity(intent);

      Analytics.eventTracker.inputTracker.trackInputType(inputType);

      return true;
    }

    // Reached only when no SearchQuery sits at or before the clicked position, which leaves the
    // click unhandled.
    return false;
  }
}
