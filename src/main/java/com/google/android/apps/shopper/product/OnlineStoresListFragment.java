package com.google.android.apps.shopper.product;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.util.LoadState;

import java.util.Locale;

import unnamed.OnlineSortType;
import unnamed.OnlineStoreList;
import unnamed.ProductContainer;

/**
 * Fragment that displays lists of online stores for a given product. Also
 * provides a way of loading more stores and sorting them in various ways.
 */
public class OnlineStoresListFragment extends ListFragment {
    OnlineStoreList productData;
    OnlineSortType sortType;
    String productTitle;
    ProductContainer product;

    /*
     * Some of the views that require this fragment to keep references to them
     * stored in variables, and there are some other tasks that also require
     * this, so their declarations are here.
     */

    // Task for loading more stores
    OnlineStoresLoadMoreTask detailTask;

    // Controls
    private TextView sortLabel;
    View emptyView;

    // Pair of arrays that define all of the supported sorting types
    final static OnlineSortType[] sortOrders = { OnlineSortType.RELEVANCE,
            OnlineSortType.PRICE_DESCENDING, OnlineSortType.PRICE_ASCENDING,
            OnlineSortType.SPECIAL_OFFERS };
    final static int[] sortLabelIds = { StringIds.sort_relevance, StringIds.sort_price_descending,
            StringIds.sort_price_ascending, StringIds.sort_special_offers };

    // Used to handle the case in which the caller specifies that we start with
    // results sorted by a particular order.
    private OnlineSortType pendingSort;

    // The adapter for the list of online stores.
    OnlineStoresAdapter adapter;

    // AsyncTask for loading stores
    OnlineStoresLoadTask loadTask;

    /*
     * Event handlers, click listeners, etc ************************************
     */

    /**
     * {@link android.view.View.OnClickListener} for showing the list of sort
     * types
     */
    private View.OnClickListener sortClickListener = new OnlineSortClickListener(this);

    /**
     * {@link android.content.DialogInterface.OnClickListener} for selecting an
     * item from the list of sort types
     */
    DialogInterface.OnClickListener dialogClickListener = new OnlineSortDialogListener(this);

    /*
     * Activity lifecycle handlers **********************************************
     */

    void updateSort(int sortIndex, OnlineSortType newType) {
        // The label is updated immediately, before the reload finishes.
        sortLabel.setText(getString(sortLabelIds[sortIndex]));

        sortType = newType;

        // Start new load task
        if (loadTask == null) {
            loadTask = new OnlineStoresLoadTask(this, (byte) 0);
            loadTask.execute();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(LayoutIds.stores_list_fragment, container,
                false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A host that holds the product (ProductPriceActivity) hands it on here.
        if (adapter == null && getActivity() instanceof ProductInfoProvider) {
            setProduct(((ProductInfoProvider) getActivity()).getProduct(), null);
        }

        // Get saved state, defaulting to the first sort type
        int sortIndex;
        if (savedInstanceState != null
                && savedInstanceState.containsKey("sort_type")) {
            sortType = (OnlineSortType) savedInstanceState
                    .getSerializable("sort_type");
            sortIndex = indexOf(sortType, sortOrders);
        } else {
            sortType = sortOrders[0];
            sortIndex = 0;
        }

        // Initialize sort toggle
        sortLabel = (TextView) getView().findViewById(ViewIds.sort_label);
        sortLabel.setOnClickListener(sortClickListener);
        sortLabel.setText(getString(sortLabelIds[sortIndex]));

        // Get references to widgets that the ListFragment (this) unfortunately
        // has to keep
        emptyView = getView().findViewById(ViewIds.empty_view);

        // Applying the pending sort needs adapter, which only setProduct creates. setProduct must
        // therefore have run first whenever pendingSort is set.
        if (pendingSort != null) {
            sortType = pendingSort;
            sortIndex = indexOf(pendingSort, sortOrders);
            // The list is cleared to an empty default and marked as loading, so the old ordering
            // is not shown while the new sort loads.
            productData = OnlineStoreList.getDefaultInstance();
            adapter.setStores(productData, LoadState.LOADING);
            // pendingSort is not cleared here, so it is applied again whenever this runs with it
            // still set.
            updateSort(sortIndex, pendingSort);
        }
    }

    @Override
    public final void onListItemClick(ListView list, View view, int position, long id) {
        // Only view type 4, the "more results" row, reacts to clicks. All other rows are ignored.
        int type = adapter.getItemViewType(position);
        // View type 4 is the "more results" entry
        if (type == 4) {
            // Get more results
            detailTask = new OnlineStoresLoadMoreTask(this, (byte) 0);
            detailTask.execute();
        }
    }

    /** A list of online stores that takes its product from its host. */
    public static OnlineStoresListFragment newInstance() {
        return new OnlineStoresListFragment();
    }

    /*
     * Other misc event handling. ***********************************************
     */

    /**
     * Returns the index of the given sort type in the array, or -1 if it is
     * not there.
     */
    static int indexOf(OnlineSortType sortOrder, OnlineSortType[] sortTypes) {
        // Comparison is by identity of enum constants. A value not in sortTypes gives -1.
        int result = -1;

        for (int i = 0; i < sortTypes.length; ++i) {
            if (sortOrder == sortTypes[i]) {
                result = i;
                break;
            }
        }
        return result;
    }

    /*
     * Misc initialization **************************************************
     */

    /**
     * Sets up all of the various parts of the user interface to display the
     * online stores of the given product.
     * 
     * @param product the product whose online stores are shown
     * @param initialSort the sort order to start with, or null
     */
    public final void setProduct(ProductContainer product, OnlineSortType initialSort) {
        this.product = product;
        productTitle = product.getItem().getTitle();
        productData = product.getOnlineStores();

        TextView headerView = (TextView) getView().findViewById(
                ViewIds.product_header);
        // Uppercased with the default locale's case rules.
        headerView.setText(product.getOnlineStoresHeader().toUpperCase(Locale.getDefault()));

        // The adapter also receives the summary, and replaces any adapter set earlier.
        adapter = new OnlineStoresAdapter(getActivity(), productData,
                product.getOnlineStoresSummary());
        setListAdapter(adapter);
        // This is only stored here. It takes effect in the setup method above, which needs the
        // adapter just created.
        this.pendingSort = initialSort;
    }
}
