package com.google.android.apps.shopper.results;

/**
 * An adapter item that contains a value and a view type for when we need to display lists with
 * various item types.
 */
final class SearchResultItem {
  /** The actual item. */
  private Object value;

  /** The view type of the item. */
  private int viewType;

  /**
   * Creates a search result item with a value and view type.
   *
   * @param value    the value to be displayed
   * @param viewType the view type
   */
  public SearchResultItem(Object value, int viewType) {
    // The value type depends on the view type: a product, a string, a DigitalMediaAction or null.
    this.value = value;
    this.viewType = viewType;
  }

  /**
   * Returns the value.
   *
   * @return this entry's value
   */
  public final Object getValue() {
    return value;
  }

  /**
   * Returns the view type.
   *
   * @return this entry's view type
   */
  public final int getViewType() {
    return viewType;
  }
}
