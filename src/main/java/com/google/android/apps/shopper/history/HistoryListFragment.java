/*
 * Shows the history in an expandable list, fed by a loader that delivers a list of HistoryItem.
 * The view is inflated empty, the list, loading and empty views are looked up in d, and the loader
 * is started from q(). When data arrives, the adapter is created or refreshed, either the empty
 * view or the list is shown, every group is expanded, and the options menu is refreshed. The
 * single menu item this fragment adds is visible only when there is history; choosing it opens an
 * AlertDialog whose positive button goes to dialogClickListener.
 */
package com.google.android.apps.shopper.history;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ae;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.util.ViewHolder;

import java.util.List;

import unnamed.DataLoader;
import unnamed.HistoryItem;

/**
 * A fragment that displays Shopper history.
 */
public class HistoryListFragment extends Fragment
    implements ae<List<HistoryItem>> {

  /**
   * Factory method for creating a HistoryListFragment with a menu.
   */
  public static Fragment newInstance() {
    Fragment fragment = new HistoryListFragment();
    fragment.c(true);
    return fragment;
  }

  /**
   * Created on the first delivered result and reused afterwards, so later loads only swap its
   * data.
   */
  HistoryAdapter adapter;

  private ExpandableListView listView;
  private View loadingView;
  private View emptyView;

  /**
   * These listeners are created once per fragment instance and are given a reference to it.
   */
  private ExpandableListView.OnGroupClickListener groupClickListener = new GroupClickListener(this);

  private ExpandableListView.OnChildClickListener childClickListener = new ChildClickListener(this);

  private DialogInterface.OnClickListener dialogClickListener = new DialogClickListener(this);

  /**
   * Inflates the UI for a single fragment.
   */
  @Override
  public final View a(
      LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    View view = inflater.inflate(LayoutIds.K, container, false);
    return view;
  }

  @Override
  public final void d(Bundle bundle) {
    super.d(bundle);

    ViewHolder viewFinder = ViewHolder.a(p());
    listView = (ExpandableListView) viewFinder.a(ViewIds.bi);
    // Hide the group indicators
    listView.setGroupIndicator(null);
    listView.setOnChildClickListener(childClickListener);
    listView.setOnGroupClickListener(groupClickListener);

    // The loading view stays visible until the first result arrives in a(DataLoader, Object).
    loadingView = viewFinder.a(ViewIds.bB);
    emptyView = viewFinder.a(ViewIds.aK);

    loadingView.setVisibility(View.VISIBLE);
  }

  @Override
  public final void q() {
    super.q();

    // Called with id 0 and null args; a(int, Bundle) ignores both and always returns a new
    // HistoryLoader.
    n().b(0, null, this);
  }

  @Override
  public final DataLoader<List<HistoryItem>> a(int id,
      Bundle args) {
    return new HistoryLoader(h());
  }

  @Override
  public final void a(DataLoader loader, Object data) {
    @SuppressWarnings("unchecked")
    List<HistoryItem> result = (List<HistoryItem>) data;

    loadingView.setVisibility(View.GONE);

    if (adapter == null) {
      adapter = new HistoryAdapter(h(), result);
      listView.setAdapter(adapter);
    } else {
      adapter.a(result);
    }

    // Example: an empty result gives zero groups, so the empty view replaces the list and b(Menu)
    // hides the menu item.
    if (adapter.getGroupCount() == 0) {
      emptyView.setVisibility(View.VISIBLE);
      listView.setVisibility(View.GONE);
    } else {
      emptyView.setVisibility(View.GONE);
      listView.setVisibility(View.VISIBLE);
    }

    // Expand all groups
    for (int i = 0; i < adapter.getGroupCount(); i++) {
      listView.expandGroup(i);
    }

    // menu may need to be updated
    if (Build.VERSION.SDK_INT >= 11) {
      // invalidateOptionsMenu exists only from API level 11, so older versions skip this refresh.
      h().invalidateOptionsMenu();
    }
  }

  @Override
  public final void a(DataLoader<List<HistoryItem>> loader) {
    // Clears the data of the adapter already set on the list, passing null to the same method that
    // refreshes results.
    HistoryAdapter listAdapter = (HistoryAdapter) listView.getExpandableListAdapter();
    listAdapter.a(null);
  }

  @Override
  public final void a(Menu menu) {
    // ViewIds.bT is the id that b(Menu) and a(MenuItem) look up.
    menu.add(Menu.NONE, ViewIds.bT, 1, StringIds.aK);
  }

  @Override
  public final void b(Menu menu) {
    MenuItem item = menu.findItem(ViewIds.bT);
    // Hidden until the adapter exists and holds at least one group.
    item.setVisible(adapter != null && adapter.getGroupCount() != 0);
  }

  @Override
  public final boolean a(MenuItem item) {
    // Returning true marks the selection as handled; any other item falls through unhandled.
    if (item.getItemId() == ViewIds.bT) {
      new AlertDialog.Builder(h())
          .setMessage(StringIds.S)
          .setTitle(StringIds.aK)
          .setPositiveButton(StringIds.aK, dialogClickListener)
          .setNegativeButton(StringIds.h, new NegativeButtonListener(this))
          .create().show();
      return true;
    } else {
      return false;
    }
  }
}
