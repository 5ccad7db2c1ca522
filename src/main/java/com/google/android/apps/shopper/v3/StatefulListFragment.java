package com.google.android.apps.shopper.v3;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.shopper.R;

import java.util.WeakHashMap;

/**
 * A fragment that lays out the views of an adapter in a linear layout and
 * shows a loading state and an empty state.
 */
public class StatefulListFragment extends android.support.v4.app.Fragment {

  // Adapter
  private ListAdapter adapter;
  /**
   * One observer instance, so setAdapter can unregister exactly what it registered.
   */
  private final DataSetObserver dataSetObserver = new AdapterDataObserver(this);

  // Item click handling
  AdapterView.OnItemClickListener onItemClickListener;

  // Track what kind of view each item was rendered with.
  private final WeakHashMap<View, Object> viewTypes = new WeakHashMap<View, Object>();

  // Views
  private LinearLayout container;

  private TextView emptyView;
  private ProgressBar progressBar;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.v3_three_states_list, container, false);
    this.container = (LinearLayout) view.findViewById(android.R.id.list);
    emptyView = (TextView) view.findViewById(android.R.id.empty);
    progressBar = (ProgressBar) view.findViewById(android.R.id.progress);
    return view;
  }

  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Start in the loading state; the views are updated once an adapter is set.
    getAdapterCount();
    // Hides list and empty text until refreshViews reports a count, leaving only the spinner.
    container.setVisibility(View.GONE);
    emptyView.setVisibility(View.GONE);
    progressBar.setVisibility(View.VISIBLE);
  }

  /**
   * Sets an adapter with possibly multiple item view types.
   * @param adapter the adapter that can provide views for the items
   */
  public final void setAdapter(ListAdapter adapter) {
    // Detach from the old adapter first so its changes no longer refresh these views.
    if (this.adapter != null) {
      this.adapter.unregisterDataSetObserver(dataSetObserver);
    }

    this.adapter = adapter;

    if (this.adapter != null) {
      this.adapter.registerDataSetObserver(dataSetObserver);
    }

    // A null adapter clears nothing but still shows the empty state.
    refreshViews();
  }

  /**
   * Registers the given listener on-click of views in the list.
   * The returned position and id will correspond to the item that was clicked.
   * The parent passed to the listener is null.
   */
  public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
    this.onItemClickListener = listener;
  }

  private int getAdapterCount() {
    if (adapter == null) {
      return 0;
    }

    return adapter.getCount();
  }

  final void refreshViews() {
    // If no adapter is set, we have no items to lay out anyway.
    if (adapter != null) {
      int count = adapter.getCount();
      for (int i = 0; i < count; ++i) {
        Object currViewType = adapter.getItemViewType(i);

        // Reuse the first child from this position on that was rendered with
        // the same view type.
        View reusableView = null;
        // Only children at or after i are searched, so views already placed for earlier positions
        // are never taken back.
        for (int j = i; j < container.getChildCount(); ++j) {
          View child = container.getChildAt(j);
          if (currViewType.equals(viewTypes.get(child))) {
            reusableView = child;
            // Removed here and re-added at i, keeping children in adapter order.
            container.removeViewAt(j);
            break;
          }
        }

        View view = adapter.getView(i, reusableView, container);

        long rowId = adapter.getItemId(i);
        boolean itemEnabled = adapter.isEnabled(i);
        // Focus and clicks follow isEnabled, so a disabled item gets no click forwarding.
        view.setFocusable(itemEnabled);
        view.setClickable(itemEnabled);
        view.setBackgroundResource(android.R.drawable.list_selector_background);
        // Position and id are captured now; a later data change rebuilds the forwarders.
        view.setOnClickListener(new ItemClickForwarder(this, i, rowId));

        // Weak keys let views dropped from the layout leave the map without manual cleanup.
        viewTypes.put(view, currViewType);
        container.addView(view, i);
      }

      // Remove the children left over beyond the adapter's count.
      container.removeViews(count, container.getChildCount() - count);
    }

    updateStateVisibility();
  }

  /**
   * Always hides the progress bar; a null adapter counts as zero and shows the empty text.
   */
  public final void updateStateVisibility() {
    int itemCount = getAdapterCount();
    container.setVisibility(itemCount > 0 ? View.VISIBLE : View.GONE);
    emptyView.setVisibility(itemCount == 0 ? View.VISIBLE : View.GONE);
    progressBar.setVisibility(View.GONE);
  }
}
