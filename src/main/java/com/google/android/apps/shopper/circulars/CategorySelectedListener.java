/*
 * The position is a row index into the circular's category list, as CategoryClickListener passes
 * it.
 */
package com.google.android.apps.shopper.circulars;

import unnamed.CircularDetails;

/**
 * Told when a category of the circular is picked; the host of {@link CategoryListFragment}.
 */
public interface CategorySelectedListener {
  void onCategorySelected(CircularDetails circular, int categoryPosition);
}
