/*
 * Lists the navigation sections that the feature flags allow in a single-choice list, marks the
 * host activity's current section, and opens a section's screen when tapped. The adapter is
 * rebuilt on each resume, and refreshNavigationItems reloads it in place. The host must be a
 * BaseShopperActivity, since the click and resume handlers cast to it.
 */
package com.google.android.apps.shopper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import unnamed.ListBuilder;

public class NavigationFragment extends ListFragment {
    private unnamed.FeatureFlags featureFlags;
    NavigationAdapter navigationAdapter;
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Added in onCreate and removed in onDestroy, so the registration is not left behind when the fragment goes
     * away.
     */
    private unnamed.ChangeListener changeListener = new NavigationChangeListener(this);

    // Reloads the listed sections into the adapter, if it exists yet.
    void refreshNavigationItems() {
        // Notifications can arrive before onResume has created the adapter. The null check skips them
        // until then.
        if (this.navigationAdapter != null) {
            this.navigationAdapter.setItems(getNavigationItems());
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.featureFlags = ShopperApplication.getInstance().getFeatureFlags();
        ShopperApplication.getInstance().getChangeNotifier().addListener(this.changeListener);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(LayoutIds.navigationList, viewGroup, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ShopperApplication.getInstance().getChangeNotifier().removeListener(this.changeListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A fresh adapter is built on each resume so flag changes made while paused appear.
        List<NavigationSection> navigationItems = getNavigationItems();
        this.navigationAdapter = new NavigationAdapter(getActivity(), navigationItems, LayoutIds.navigationItem);
        setListAdapter(this.navigationAdapter);
        // Mode 1 is single choice, so checking the current section highlights exactly one row.
        getListView().setChoiceMode(1);
        BaseShopperActivity baseShopperActivity = (BaseShopperActivity) getActivity();
        // The section is matched by position; a section missing from the list (negative position)
        // leaves no row checked.
        if (baseShopperActivity != null && baseShopperActivity.getNavigationSection() != null) {
            int position = ((NavigationAdapter) getListAdapter()).getSectionPosition(baseShopperActivity.getNavigationSection());
            if (position >= 0) {
                getListView().setItemChecked(position, true);
            }
        }
    }

    final List<NavigationSection> getNavigationItems() {
        // The order is fixed: shop, sales, history, shopping list, my orders, catalogs. Sales,
        // orders and catalogs appear only when their flags allow.
        ListBuilder listBuilder = new ListBuilder();
        listBuilder.add(NavigationSection.SHOP);
        if (this.featureFlags.isSalesEnabled()) {
            listBuilder.add(NavigationSection.SALES);
        }
        listBuilder.add(NavigationSection.HISTORY);
        listBuilder.add(NavigationSection.SHOPPING_LIST);
        if (ShopperApplication.isOrdersEnabled()) {
            listBuilder.add(NavigationSection.MY_ORDERS);
        }
        if (this.featureFlags.isCatalogsEnabled()) {
            listBuilder.add(NavigationSection.CATALOGS);
        }
        return listBuilder.build();
    }

    @Override
    public final void onListItemClick(ListView listView, View view, int i, long id) {
        Intent intent;
        NavigationSection navigationSection = (NavigationSection) getListAdapter().getItem(i);
        // A null item yields no intent, so nothing starts, but the drawer still closes.
        if (navigationSection == null) {
            intent = null;
        } else {
            intent = navigationSection.createIntent(getActivity());
        }
        if (intent != null) {
            startActivity(intent);
            // The transition animation is suppressed when switching sections.
            getActivity().overridePendingTransition(0, 0);
        }
        ((BaseShopperActivity) getActivity()).closeNavigationDrawer();
    }
}
