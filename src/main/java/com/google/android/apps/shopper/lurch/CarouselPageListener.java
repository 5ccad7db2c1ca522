/*
 * Keeps the dot indicator in step with the carousel: selecting position n lights dot n, so both
 * must count pages the same way.
 */
package com.google.android.apps.shopper.lurch;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.apps.shopper.widget.DotIndicator;

/**
 * Marks the page of an order row's carousel that shows.
 */
final class CarouselPageListener implements AdapterView.OnItemSelectedListener {
  private final DotIndicator indicator;

  CarouselPageListener(OrderListItem row, DotIndicator indicator) {
    this.indicator = indicator;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    indicator.setSelectedDot(position);
  }

  /**
   * Clearing the selection leaves the last dot lit.
   */
  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }
}
