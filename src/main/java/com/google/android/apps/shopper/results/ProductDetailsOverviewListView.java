/*
 * Product overview list that attaches its item click listener in the constructor and, on each
 * setProduct call, builds a new OverviewListAdapter from the given cached product.
 */
package com.google.android.apps.shopper.results;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListView;

import unnamed.CachedProduct;

public final class ProductDetailsOverviewListView extends ListView {

  private AdapterView.OnItemClickListener itemClickListener = new OverviewItemClickListener(this);

  public ProductDetailsOverviewListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnItemClickListener(itemClickListener);
  }

  public void setProduct(CachedProduct cached) {
    setAdapter(new OverviewListAdapter(getContext(), cached));
  }

  /**
   * setProduct must have run first; otherwise getAdapter returns null and the call fails.
   */
  public void showProgressBar(boolean visible) {
    OverviewListAdapter adapter = (OverviewListAdapter) getAdapter();
    adapter.setProgressVisible(visible);
  }
}
