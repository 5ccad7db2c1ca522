/*
 * Holds one group of the expandable list: a string resource id for its header and an ordered list
 * of ProductDetailsChild entries. The adapter fills the list while building and later reads it by
 * position.
 */
package com.google.android.apps.shopper.results;

import java.util.ArrayList;
import java.util.List;

/**
 * Group entry within the ProductDetails expandable list.
 *
 */
final class ChildGroup {

  private int titleRes;
  private List children;

  public ChildGroup(int titleRes) {
    this.children = new ArrayList();
    this.titleRes = titleRes;
  }

  public int getTitleRes() {
    return titleRes;
  }

  public void addChild(ProductDetailsChild child) {
    children.add(child);
  }

  /**
   * Returns the live list, not a copy, so changes made by a caller change the group.
   */
  public List getChildren() {
    return children;
  }
}
