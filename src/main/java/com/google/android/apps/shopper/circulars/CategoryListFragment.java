/*
 * Lists the categories of one merchant's circular. The merchant id comes from the fragment
 * arguments and keys a CircularDetailsLoader, which onActivityCreated starts while no circular is
 * held. onLoadFinished stores the circular, redraws through refresh and, on the first success,
 * records a tracking event. Each display path first hides the progress bar, message, empty view
 * and list through hideContent, then shows exactly one of them. The host activity must implement
 * CategorySelectedListener, checked in onAttach, and list clicks go through CategoryClickListener,
 * which receives this fragment.
 */
package com.google.android.apps.shopper.circulars;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.database.QueryResult;

import java.util.List;

import unnamed.CircularCategory;
import unnamed.Checks;
import unnamed.CircularDetails;
import unnamed.aqk;

/**
 * List of available merchant circular categories.
 *
 */
public class CategoryListFragment extends Fragment
    implements LoaderManager.LoaderCallbacks {

  CategorySelectedListener listener;

  private CategoryListAdapter adapter;
  private ListView listView;
  private View emptyView;
  private ProgressBar progressBar;
  private TextView messageView;
  private long merchantId;
  /**
   * Null until a load succeeds, and null again after onLoaderReset.
   */
  CircularDetails circular;
  /**
   * Kept across recreation through the saved state, so rotating does not count a second view.
   */
  private boolean screenTracked;

  public static CategoryListFragment newInstance(long merchantId) {
    Bundle args = new Bundle();
    // The long is boxed to a Long here, and getLong in onCreate can read it back because the
    // stored value is a Long.
    args.putSerializable("merchant ID", merchantId);
    CategoryListFragment fragment = new CategoryListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public final void onCreate(Bundle state) {
    super.onCreate(state);
    adapter = new CategoryListAdapter(getActivity());

    Bundle args = getArguments();
    // Without the key, merchantId stays 0.
    if (args.containsKey("merchant ID")) {
      merchantId = args.getLong("merchant ID");
    }

    if (state != null) {
      screenTracked = state.getBoolean("isScreenTracked", false);
    }
  }

  @Override public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.categoryListFragment, container, false);
  }

  @Override public final void onViewCreated(View v, Bundle savedInstanceState) {
    listView = (ListView) v.findViewById(android.R.id.list);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new CategoryClickListener(this));
    emptyView = v.findViewById(android.R.id.empty);
    progressBar = (ProgressBar) v.findViewById(android.R.id.progress);
    messageView = (TextView) v.findViewById(android.R.id.message);
    // On first creation circular is null, so the empty view shows until onActivityCreated swaps in
    // the progress bar.
    refresh();
  }

  @Override public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (circular == null) {
    hideContent();
    progressBar.setVisibility(View.VISIBLE);
      LoaderManager manager = getLoaderManager();
      // If a loader with id 0 already exists, initLoader reuses it and redelivers its data instead
      // of loading again.
      manager.initLoader(0, null, this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      listener = (CategorySelectedListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString()
          + " must implement OnCategorySelectedListener");
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("isScreenTracked", screenTracked);
  }

  private void hideContent() {
    progressBar.setVisibility(View.GONE);
    messageView.setVisibility(View.GONE);
    emptyView.setVisibility(View.GONE);
    listView.setVisibility(View.GONE);
  }

  private void refresh() {
    hideContent();
    if (circular != null) {
      // The activity title switches from its initial value to the circular's own title.
      getActivity().setTitle(circular.getTitle());
    }

    List<CircularCategory> data =
        (circular != null) ? circular.getCategories() : null;
    // A missing circular and an empty category list both end in the empty view.
    if (data == null || data.isEmpty()) {
      adapter.setItems(aqk.e());
      emptyView.setVisibility(View.VISIBLE);
    } else {
      adapter.setItems(data);
      listView.setVisibility(View.VISIBLE);
    }
  }

  private void showError(int messageId) {
    hideContent();
    messageView.setText(messageId);
    messageView.setVisibility(View.VISIBLE);
  }

  @Override
  public final Loader onCreateLoader(int id, Bundle args) {
    Checks.checkArgument(id == 0);
    return CircularDetailsLoader.create(getActivity(), merchantId);
  }

  @Override
  public final void onLoadFinished(Loader loader, Object data) {
    QueryResult result = (QueryResult) data;
    switch (result.getStatus()) {
      case OK:
        circular = (CircularDetails) result.getData();
        refresh();
        // Only the first successful load is tracked, including after a restore that carried the
        // flag over.
        if (!screenTracked) {
          screenTracked = true;
          CircularNavigator.trackCircularViewed(getActivity(), circular.getTrackingId());
        }
        break;
      case OFFLINE:
        showError(StringIds.offlineError);
        break;
      default:
        showError(StringIds.loadError);
    }
  }

  @Override
  public final void onLoaderReset(Loader loader) {
    // Only the circular is dropped; the list keeps showing until the next refresh.
    circular = null;
  }

}
