package com.google.android.apps.shopper.v3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.NearbyCouponsQueryList;

import java.util.List;

import unnamed.KeyValue;

/**
 * Displays nearby items in a grid.
 */
public final class NearbyGridFragment extends android.support.v4.app.Fragment {
  private NearbyGridAdapter adapter;

  private GridView gridView;

  private List<KeyValue> items;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.nearby_grid, container, false);
    gridView = (GridView) view;
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Without the argument the list stays null and the adapter shows no cells.
    if (getArguments() != null && getArguments().containsKey("parcelableProto")) {
      items = ((NearbyCouponsQueryList) getArguments().getParcelable("parcelableProto")).getQueries();
    }

    // Runs after onCreateView, so gridView is already set; called earlier it would fail on null.
    adapter = new NearbyGridAdapter(getActivity(), items);
    gridView.setAdapter(adapter);
  }

  /**
   * Calls before onActivityCreated are dropped, since the adapter does not exist yet.
   */
  public void updateItems(List<KeyValue> items) {
    if (adapter != null) {
      adapter.setItems(items);
      adapter.notifyDataSetChanged();
    }
  }
}
