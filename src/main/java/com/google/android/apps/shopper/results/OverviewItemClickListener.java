/*
 * Launches the digital media action behind a tapped overview row.
 */
package com.google.android.apps.shopper.results;

import android.view.View;
import android.widget.AdapterView;

final class OverviewItemClickListener implements AdapterView.OnItemClickListener {

  private ProductDetailsOverviewListView listView;

  OverviewItemClickListener(ProductDetailsOverviewListView listView) {
    this.listView = listView;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Position 0 is the overview header, which has no action; later positions map to action
    // position - 1, so position 3 launches action 2.
    if (position != 0) {
      DigitalMediaAction action = (DigitalMediaAction) ((OverviewListAdapter) listView
          .getAdapter()).getItem(position);
      action.launch(listView.getContext());
    }
  }

}
