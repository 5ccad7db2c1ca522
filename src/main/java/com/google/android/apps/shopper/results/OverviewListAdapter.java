/*
 * Adapter for the overview list: position 0 is the product overview view and each following
 * position is a digital media action from a CategorySearchHandler built for the product. It
 * remembers the last overview view it bound so setProgressVisible can update that view at once,
 * and it keeps the flag so a rebuilt overview shows the same progress state.
 */
package com.google.android.apps.shopper.results;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ErrorNotifier;

import unnamed.CachedProduct;

public final class OverviewListAdapter extends BaseAdapter {

  private final CachedProduct product;
  private DigitalMediaActions rowsAdapter;

  private ProductDetailsOverviewView overviewView;
  private boolean progressShown;

  public OverviewListAdapter(Context context, CachedProduct product) {
    this.product = product;
    this.rowsAdapter = new CategorySearchHandler(context, product);
    // Actions are populated here, before any getCount call, which relies on getActionCount.
    this.rowsAdapter.populateActions();
    this.overviewView = null;
    this.progressShown = false;
  }

  @Override
  public final int getCount() {
    // One extra row for the overview header; with 3 actions the list has 4 rows.
    return rowsAdapter.getActionCount() + 1;
  }

  @Override
  public final Object getItem(int position) {
    if (position == 0) {
      return null;
    }
    return rowsAdapter.getAction(position - 1);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    Object item = getItem(position);
    View view;
    // getItem returns null for position 0, which selects the overview branch.
    if (item == null) {
      ProductDetailsOverviewView overview = ErrorNotifier.obtainView(
          ProductDetailsOverviewView.class, convertView, parent,
          R.layout.product_details_overview);
      overview.setProduct(product);
      overview.showProgressBar(progressShown);
      overviewView = overview;
      view = overview;
    } else {
      DigitalMediaActionListItem list = ErrorNotifier.obtainView(DigitalMediaActionListItem.class,
          convertView, parent, R.layout.digital_media_action_list_item);
      list.set((DigitalMediaAction) item);
      view = list;
    }
    return view;
  }

  @Override
  public final boolean areAllItemsEnabled() {
    return getCount() != 1;
  }

  @Override
  public final boolean isEnabled(int position) {
    // The overview header row is never clickable.
    return position != 0;
  }

  public final void setProgressVisible(boolean visible) {
    if (overviewView != null) {
      overviewView.showProgressBar(visible);
    }
    progressShown = visible;
  }
}
