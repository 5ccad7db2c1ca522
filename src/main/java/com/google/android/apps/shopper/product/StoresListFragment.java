/*
 * Base list of stores selling the host's product; subclasses supply sort types, labels, a title,
 * an adapter factory and a store click handler. Without saved state, startLoading shows the
 * progress view and requests data with id 0, for which a_ builds a ProductLoader over the host's
 * product. The delivered ProductResult goes to showProduct, or, when its product is null, a
 * fallback product is listed. Saved state restores the sort type and product without loading
 * again. Clicking past the store rows starts a LoadStoresTask for the next page.
 */
package com.google.android.apps.shopper.product;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ConnectivityMonitor;
import com.google.android.apps.shopper.util.PaginationListItem;
import com.google.android.apps.shopper.util.PaginationState;

import unnamed.LoadReason;
import unnamed.Product;
import unnamed.SortType;

/**
 * Lists the stores selling the host activity's product. The list can be
 * sorted, and further pages of stores are loaded when the pagination item is
 * clicked.
 */
public abstract class StoresListFragment extends ListFragment implements
    android.support.v4.app.u {

  SortType sortType;
  TextView sortLabel;
  View progressView;
  private ProductInfoProvider host;
  /**
   * Only one page task is kept; a new request cancels the previous one before replacing it.
   */
  LoadStoresTask loadTask;
  private View.OnClickListener sortClickListener = new SortButtonClickListener(this);
  DialogInterface.OnClickListener dialogClickListener = new SortDialogClickListener(this);

  @Override
  public final void a(unnamed.DataLoader loader, Object obj) {
    ProductResult response;
    response = (ProductResult) obj;
    // A null product in the result falls back to ConnectivityMonitor's fallback product.
    if (response.product != null) {
      showProduct(response.product);
    } else {
      a(createAdapter(ConnectivityMonitor.getFallbackProduct()));
    }
  }

  @Override
  public void a(Activity activity) {
    super.a(activity);
    host = (ProductInfoProvider) activity;
  }

  @Override
  public final void a(View v, int position) {
    StoresAdapter adapter = (StoresAdapter) b();
    // Positions below the store count are stores, and positions from there up to the total count
    // are the pagination row. For example, with 10 stores and a total of 11, position 10 loads
    // more, and positions at or beyond the total do nothing.
    if (position < adapter.getStoreCount()) {
      onStoreClicked(position);
    } else if (position < adapter.getTotalCount()) {
      // Pagination list item clicked. Load more results.
      ((PaginationListItem) v).setState(PaginationState.LOADING);
      adapter.setPaginationState(PaginationState.LOADING);
      if (loadTask != null) {
        loadTask.cancel(true);
      }
      // The next page starts at the current store count, so the offset equals the number already
      // shown, and the page size is 10.
      loadTask = new LoadStoresTask(this,
          adapter.getStoreCount(), 10, LoadReason.PAGINATION);
      loadTask.execute();
    }
  }

  @Override
  public final View a(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.stores_list, container, false);
  }

  @Override
  public final void c(Bundle savedInstanceState) {
    super.c(savedInstanceState);
    PreferenceManager.getDefaultSharedPreferences(i());
    int selectedSort;
    // The saved sort type is looked up among this subclass's sort types to pick its label;
    // otherwise the first type and label are used. So getSortTypes and getSortLabelIds must line
    // up index for index and be non-empty.
    if (savedInstanceState != null && savedInstanceState.containsKey("sort_type")) {
      sortType = (SortType) savedInstanceState.getSerializable("sort_type");
      selectedSort = indexOfSortType(sortType, getSortTypes());
    } else {
      sortType = getSortTypes()[0];
      selectedSort = 0;
    }

    sortLabel = (TextView) p().findViewById(R.id.sort_label);
    sortLabel.setOnClickListener(sortClickListener);
    sortLabel.setText(b(getSortLabelIds()[selectedSort]));
    progressView = p().findViewById(R.id.stores_progress);
    // A saved product is shown at once, with no new load.
    if (savedInstanceState != null && savedInstanceState.containsKey("product")) {
      showProduct((Product) savedInstanceState.getSerializable("product"));
    } else {
      startLoading();
    }
  }

  protected final void startLoading() {
    progressView.setVisibility(View.VISIBLE);
    m().a(0, null, this);
  }

  private void showProduct(final Product product) {
    progressView.setVisibility(View.GONE);
    TextView v = (TextView) p().findViewById(R.id.stores_title);
    v.setText(getTitle(product).toUpperCase());
    StoresAdapter adapter = createAdapter(product);
    a(adapter);
  }

  @Override
  public final void d(Bundle outState) {
    super.d(outState);
    // The product is saved only while an adapter is set; the sort type is saved every time.
    if (b() != null) {
      outState.putSerializable("product",
          ((StoresAdapter) b()).getProduct());
    }
    outState.putSerializable("sort_type", sortType);
  }

  /**
   * Sets the {@link ListAdapter} item of this fragment's ListView.
   *
   * @throws IllegalArgumentException if the adapter is non-null and not a
   *         {@link StoresAdapter}.
   */
  @Override
  public final void a(ListAdapter adapter) {
    // Null is let through so the list can be cleared, as b_ does.
    if (adapter != null && !(adapter instanceof StoresAdapter)) {
      throw new IllegalArgumentException("adapter must be a StoresAdapter");
    }
    super.a(adapter);
  }

  /**
   * Linear search by identity that returns the first matching index, or -1 when the type is
   * absent.
   */
  static int indexOfSortType(SortType sortType, SortType[] sortTypes) {
    for (int i = 0; i < sortTypes.length; ++i) {
      if (sortType == sortTypes[i]) {
        return i;
      }
    }
    return -1;
  }

  // Loader callbacks
  @Override
  public final unnamed.DataLoader<ProductResult> a_(int id) {
    ProductLoader task = null;
    // Only id 0 gets a loader; any other id returns null.
    if (id == 0) {
      // The host must already hold a non-null product, since its id and title are read here.
      Product product = host.getProduct();
      task = new ProductLoader(i(), product.getId(), product.getTitle(), "ignored", ProductSource.DEFAULT);
    }
    return task;
  }

  @Override
  public final void b_() {
    a((ListAdapter) null);
  }

  // Abstract methods (must be overridden by a child class)
  protected abstract int[] getSortLabelIds();

  protected abstract SortType[] getSortTypes();

  protected abstract Product fetchProducts(Product product, int offset, int size,
      SortType sortType, LoadReason reason);

  protected abstract String getTitle(Product product);

  protected abstract StoresAdapter createAdapter(Product product);

  /**
   * Handles the user clicking a store that is not the pagination item.
   */
  protected abstract void onStoreClicked(int position);
}
