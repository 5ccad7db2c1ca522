/*
 * A small +1 button with counts for search result rows. It reports the small size whatever its
 * attributes say, is not focusable, and drops any click listener set on it.
 */
package com.google.android.apps.shopper.results;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.plus1.ButtonSize;
import com.google.android.plus1.PlusOneButtonWithCounts;

public final class SearchResultsListItemPlusOneWidget extends PlusOneButtonWithCounts {

  public SearchResultsListItemPlusOneWidget(Context context, AttributeSet attrs) {
    super(context, attrs);
    setFocusable(false);
  }

  @Override
  protected final ButtonSize readSize(Resources resources, TypedArray attributes) {
    return ButtonSize.SMALL;
  }

  @Override
  public final void setOnClickListener(View.OnClickListener l) {
    // Click listeners are ignored.
  }
}
