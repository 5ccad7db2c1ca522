/*
 * Forwards the clicked row's position unchanged as the category index, together with the
 * fragment's circular, reading both from the fragment at click time. The index is correct only
 * while rows match the categories one to one.
 */
package com.google.android.apps.shopper.circulars;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands a picked category row to the list's host.
 */
final class CategoryClickListener implements AdapterView.OnItemClickListener {
  private final CategoryListFragment fragment;

  CategoryClickListener(CategoryListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    fragment.listener.onCategorySelected(fragment.circular, position);
  }
}
