/*
 * Gives each view one ViewFinder, stored in the view's tag and reused on later calls.
 */
package com.google.android.apps.shopper.util;

import android.view.View;

/**
 * {@link ViewHolder} under the name home/StreamFragment uses.
 */
public final class ViewFinder extends ViewHolder {
  private ViewFinder(View view) {
    super(view);
  }

  public static ViewFinder of(View view) {
    Object tag = view.getTag();
    // A tag that holds a plain ViewHolder fails this check and is replaced by a new ViewFinder.
    if (tag instanceof ViewFinder) {
      return (ViewFinder) tag;
    }
    ViewFinder finder = new ViewFinder(view);
    view.setTag(finder);
    return finder;
  }
}
