/*
 * Contract for a list section that can be sorted and reloaded and also handles clicks, with its
 * sort choice stored under a preference key.
 */
package com.google.android.apps.shopper.results;

import android.view.View;

import unnamed.SearchRequest2;
import unnamed.SortOrder;

public abstract interface SortableSection extends View.OnClickListener {

  public abstract SearchRequest2 getSortType();

  public abstract void setSortType(SearchRequest2 sortOption);

  public abstract SortOrder[] getSortOptions();

  public abstract String getPreferenceKey();

  public abstract void reload();
}
