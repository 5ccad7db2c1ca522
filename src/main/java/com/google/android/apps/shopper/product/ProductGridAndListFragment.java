/*
 * Shows the products of one ProductQuery in a GridAndListView that switches between grid and list
 * layouts. newInstance packs the query, a history ID and the starting display mode into the
 * arguments bundle. onCreate unpacks them and creates the image loader, and onViewCreated then
 * builds the adapter, click handler and toggle from those fields, so it depends on onCreate having
 * run first. onAttach rejects any host activity that does not implement ProductGridAndListHost.
 * onStopping and onRestartAfterStop work as a pair: the first saves the scroll state and detaches
 * the adapter, and the second reattaches the adapter and restores that state.
 */
package com.google.android.apps.shopper.product;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import com.google.android.apps.shopper.DrawableIds;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.widget.DisplayMode;
import com.google.android.apps.shopper.widget.GridAndListAdapter;
import com.google.android.apps.shopper.widget.GridAndListView;

import unnamed.ImageLoader;
import unnamed.ProductQuery;

/**
 * A fragment for displaying products in a grid or list depending on the
 * current display mode, with a toggle button to switch between the two.
 */
public class ProductGridAndListFragment extends Fragment {

  /**
   * Serialized into the arguments bundle by newInstance and read back in onCreate; it is handed
   * to the adapter as is.
   */
  private ProductQuery summary;
  GridAndListView gridAndListView;
  String historyId;
  private GridAndListAdapter adapter;
  private ImageLoader imageLoader;
  /**
   * Scroll state captured by onStopping and replayed by onRestartAfterStop. It is null until the
   * first stop.
   */
  private Parcelable listState;
  /**
   * Stays UNDEFINED when the arguments carry no display mode. The toggle then starts unchecked,
   * because only GRID checks it.
   */
  private DisplayMode displayMode = DisplayMode.UNDEFINED;

  /**
   * Creates a new {@link ProductGridAndListFragment} for the given
   * {@link ProductQuery}, history ID and display mode.
   */
  public static ProductGridAndListFragment newInstance(ProductQuery summary,
      String historyId, DisplayMode displayMode) {
    Bundle args = new Bundle();
    args.putSerializable("summary_container", summary);
    args.putString("history_id", historyId);
    args.putSerializable("display_mode", displayMode);

    ProductGridAndListFragment fragment = new ProductGridAndListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();
    // Each key is checked before it is read, so a missing entry leaves the field at its default.
    // For example, displayMode keeps UNDEFINED instead of becoming null.
    if (args.containsKey("summary_container")) {
      summary = (ProductQuery) args.getSerializable("summary_container");
    }
    if (args.containsKey("history_id")) {
      historyId = args.getString("history_id");
    }
    if (args.containsKey("display_mode")) {
      displayMode = (DisplayMode) args.getSerializable("display_mode");
    }
    // Created once per fragment instance and handed to the adapter in onViewCreated. onStopping
    // releases it.
    imageLoader = ImageLoader.create(getActivity(), DrawableIds.product_image_placeholder);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.product_grid_and_list_fragment, container, false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    gridAndListView = (GridAndListView) view.findViewById(ViewIds.grid_and_list_view);
    // The view gets its mode before the adapter is attached.
    gridAndListView.setDisplayMode(displayMode);

    // The selection handler and the view listener both receive this fragment, so they act on its
    // state rather than on copies.
    ProductSelectionHandler onClickListener = new ProductSelectionHandler(this);
    adapter = new ProductGridAndListAdapter(getActivity(), imageLoader, onClickListener, summary);
    gridAndListView.setAdapter(adapter);

    gridAndListView.setListener(new GridAndListViewListener(this));

    final ToggleButton toggle = (ToggleButton) view.findViewById(ViewIds.display_mode_toggle);
    // Checked means grid. LIST and UNDEFINED both leave the toggle unchecked.
    toggle.setChecked(displayMode == DisplayMode.GRID);
    toggle.setOnClickListener(new DisplayModeToggleListener(this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Checks the host contract as soon as the fragment is attached, so an activity that does not
    // implement ProductGridAndListHost fails right away with a message naming both types.
    if (!(activity instanceof ProductGridAndListHost)) {
      throw new ClassCastException(
          activity.getClass().getSimpleName() +
              " must implement " +
              ProductGridAndListHost.class.getSimpleName());
    }
  }

  /**
   * Reverses onStopping: the same adapter instance is set again, and only then is the saved list
   * state applied to it.
   */
  protected final void onRestartAfterStop() {
    gridAndListView.setAdapter(adapter);
    gridAndListView.onRestoreInstanceState(listState);
  }

  protected final void onStopping() {
    // The state is taken while the adapter is still attached, so it describes the items that were
    // on screen when the activity stopped.
    listState = gridAndListView.onSaveInstanceState();
    // clean up the loaded views before stopping
    gridAndListView.setAdapter((GridAndListAdapter) null);
    imageLoader.release();
  }
}
