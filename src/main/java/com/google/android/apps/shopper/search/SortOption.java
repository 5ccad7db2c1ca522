/*
 * Immutable pair of a string resource id, which SortAdapter sets as a row's text, and the
 * SortOrder that row selects.
 */
package com.google.android.apps.shopper.search;

import unnamed.SortOrder;

/**
 * A sort order of the results with the label that names it.
 */
final class SortOption {
  final int labelId;
  final SortOrder order;

  SortOption(int labelId, SortOrder order) {
    this.labelId = labelId;
    this.order = order;
  }
}
