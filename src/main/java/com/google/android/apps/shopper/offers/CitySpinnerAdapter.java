/*
 * Adapts a list of Coupon entries to a spinner and shows each entry's code in two places. The
 * closed spinner uses a custom row layout, and the open dropdown uses the platform's standard
 * dropdown item.
 */
package com.google.android.apps.shopper.offers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ErrorNotifier;

import java.util.List;

import unnamed.Coupon;

/**
 * An adapter to populate an Android Spinner with a list of cities.
 *
 */
public final class CitySpinnerAdapter extends ArrayAdapter<Coupon> {

  public CitySpinnerAdapter(Context context, List<Coupon> cities) {
    // Zero ids are passed because both getView and getDropDownView below supply their own layouts.
    super(context, 0, 0, cities);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    TextView view = ErrorNotifier.createView(
        TextView.class, convertView, parent, R.layout.city_spinner_item);
    Coupon city = getItem(position);
    view.setText(city.getCode());    
    return view;
  }

  /**
   * Returns a view for the city displayed in the dropdown list.
   */
  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    // The platform's simple_spinner_dropdown_item layout has a text view as its root, which is why
    // the cast below holds.
    View view = ErrorNotifier.createView(convertView, parent,
        android.R.layout.simple_spinner_dropdown_item);
    TextView text = (TextView) view;
    Coupon offer = getItem(position);
    text.setText(offer.getCode());
    return view;
  }
}
