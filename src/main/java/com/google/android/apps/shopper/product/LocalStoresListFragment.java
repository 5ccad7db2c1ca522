package com.google.android.apps.shopper.product;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;

import java.util.Locale;

import unnamed.LocalSortType;
import unnamed.LocalStore;
import unnamed.LocalStoreList;
import unnamed.ProductContainer;

/**
 * Fragment that displays lists of local stores for a given product. Also
 * provides a way of loading more stores and sorting them in various ways.
 */
public class LocalStoresListFragment extends ListFragment {
    LocalStoresAdapter adapter;
    LocalStoreList productData;
    LocalSortType sortType;
    String productTitle;
    ProductContainer product;
    private LocalStoresUpdateListener listener;

    /*
     * Some of the views that require this fragment to keep references to them stored
     * in variables, and there are some other tasks that also require this, so their
     * declarations are here.
     */

    // Task for loading more stores
    LocalStoresLoadMoreTask detailTask;

    /**
     * This is looked up by id when the fragment is set up, not inflated here.
     */
    View emptyView;

    // Pair of arrays that define all of the supported sorting types
    final static LocalSortType[] sortOrders = { LocalSortType.LOCAL_AVAILABILITY,
            LocalSortType.LOCAL_PRICE_ASCENDING, LocalSortType.LOCAL_PRICE_DESCENDING,
            LocalSortType.LOCAL_DISTANCE };

    final static int[] sortLabelIds = { StringIds.sort_availability, StringIds.sort_price_ascending,
            StringIds.sort_price_descending, StringIds.sort_distance };

    // Label showing the current sort order
    TextView sortLabel;

    // Task for loading stores
    LocalStoresLoadTask loadTask;

    /*
     * Event handlers, click listeners, etc ************************************
     */

    /**
     * {@link android.view.View.OnClickListener} for showing the list of sort
     * types
     */
    private View.OnClickListener sortClickListener = new LocalSortClickListener(this);
  
    /**
     * {@link android.content.DialogInterface.OnClickListener} for selecting an
     * item from the list of sort types
     */
    DialogInterface.OnClickListener dialogClickListener = new LocalSortDialogListener(this);


    /*
     * Activity lifecycle handlers **********************************************
     */

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Create the listener with a handler on the main thread
        if (listener == null) {
            // The listener is built once per fragment instance and reused on later attaches. Its
            // Handler is bound to the main looper, so updates are delivered on the UI thread
            // whichever thread dispatches the response.
            listener = new LocalStoresUpdateListener(this, new Handler(Looper.getMainLooper()));
        }

        // Register the listener with the application.
        ShopperApplication.getInstance().getProductStore().addObserver(listener);
    }
    
    @Override
    public final void onDetach() {
        ShopperApplication.getInstance().getProductStore().removeObserver(listener);
        super.onDetach();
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
            setProduct(((ProductInfoProvider) getActivity()).getProduct());
        }

        // Get saved state, defaulting to the first sort type
        int sortIndex;
        // A saved "sort_type" wins over the default. Its position in sortOrders picks the matching
        // label.
        if (savedInstanceState != null
                && savedInstanceState.containsKey("sort_type")) {
            sortType = (LocalSortType) savedInstanceState
                    .getSerializable("sort_type");
            sortIndex = indexOf(sortType, sortOrders);
        } else {
            // Default is the first entry, availability, shown with label index 0.
            sortType = sortOrders[0];
            sortIndex = 0;
        }

        // Initialize sort toggle
        sortLabel = (TextView) getView().findViewById(ViewIds.sort_label);
        sortLabel.setOnClickListener(sortClickListener);
        // sortIndex must be a valid index into sortLabelIds here.
        sortLabel.setText(getString(sortLabelIds[sortIndex]));

        // Get references to widgets that the ListFragment (this) unfortunately
        // has to keep
        emptyView = getView().findViewById(ViewIds.empty_view);
    }

    @Override
    public final void onListItemClick(ListView list, View view, int position, long id) {
        // View type 0 is a single store. Every other view type is treated as the "load more" row.
        int type = adapter.getItemViewType(position);
        // View type 0 is a store entry
        if (type == 0) {
            // Store item clicked, open store details dialog.
            LocalStore store = adapter.getStore(position);
            Intent intent = new Intent(getActivity(),
                    LocalStoresActionDialog.class);
            // The dialog activity reads the store back from the "LocalStoreExtra" key.
            intent.putExtra("LocalStoreExtra", store);
            startActivity(intent);
        } else {
            // Get more results
            detailTask = new LocalStoresLoadMoreTask(this, (byte) 0);
            detailTask.execute();
        }
    }

    /** A list of nearby stores that takes its product from its host. */
    public static LocalStoresListFragment newInstance() {
        return new LocalStoresListFragment();
    }

    /**
     * Returns the index of the given sort type in the array, or -1 if it is
     * not there.
     */
    static int indexOf(LocalSortType sortOrder, LocalSortType[] sortTypes) {
        // Comparison is by reference, which is exact for enum constants. The first match wins, so
        // duplicates in the array resolve to the lower index.
        int result = -1;

        for (int i = 0; i < sortTypes.length; ++i) {
            if (sortOrder == sortTypes[i]) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Sets up all of the various parts of the user interface to display the
     * local stores of the given product.
     * 
     * @param product the product whose local stores are shown
     */
    public final void setProduct(ProductContainer product) {
        this.product = product;
        // product must be non-null with an item. Title and local store list are cached for later
        // loads and sorting.
        productTitle = product.getItem().getTitle();
        productData = product.getLocalStores();
  
        TextView headerView = (TextView) getView().findViewById(
                ViewIds.product_header);
        // Uppercased in the device's default locale, so the result follows that locale's case
        // rules.
        headerView.setText(product.getLocalStoresHeader().toUpperCase(Locale.getDefault()));

        // A new adapter replaces any previous one, so calling this again fully rebinds the list to
        // the new product's stores.
        adapter = new LocalStoresAdapter(getActivity(), productData);
        setListAdapter(adapter);
    }
}
