/*
 * Receives row clicks from RowClickListener: plain clicks go to onRowClick, others to
 * onRowSelected.
 */
package com.google.android.apps.shopper.lurch;

/**
 * Told when a row of the order list is clicked, or one of its actions chosen (0 opens the order,
 * 1 asks for the next page).
 */
public interface OrderRowListener {
  void onRowClick(int position);

  void onRowSelected(int action, int position);
}
