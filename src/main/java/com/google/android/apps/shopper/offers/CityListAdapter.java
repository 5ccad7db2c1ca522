/*
 * Adapts a list of Coupon entries to checkable list rows, each showing the entry's code as its
 * text.
 */
package com.google.android.apps.shopper.offers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ErrorNotifier;

import java.util.List;

import unnamed.Coupon;

/**
 * An adapter to populate a checkable list of cities.
 */
public final class CityListAdapter extends ArrayAdapter<Coupon> {

  public CityListAdapter(Context context, List<Coupon> cities) {
    // The zero resource and text-view ids are passed because getView below supplies its own row
    // layout instead of the base class's.
    super(context, 0, 0, cities);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // convertView is passed along so a recycled row can be handed back; the cast target must match
    // the city_list_item layout.
    CheckedTextView view = ErrorNotifier.createView(CheckedTextView.class,
        convertView, parent, R.layout.city_list_item);
    Coupon city = getItem(position);
    view.setText(city.getCode());    
    return view;
  }

}
