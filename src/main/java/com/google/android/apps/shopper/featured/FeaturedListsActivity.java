/*
 * Displays one featured catalog as a grid, taking the catalog from a static field that openList
 * must set before the activity starts. onCreate finishes at once when nothing was set. Otherwise
 * it sets the title from the catalog and, if the header has an author, loads a 320x48 attribution
 * image that becomes clickable when the header also has a URL. Last, it installs the item adapter
 * and click listener on the grid.
 */
package com.google.android.apps.shopper.featured;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ImageLoader;
import com.google.android.apps.shopper.util.ShopperBaseActivity;

import unnamed.Analytics;
import unnamed.AnalyticsScreen;
import unnamed.Article;
import unnamed.Catalog;
import unnamed.ImageInfo;

/**
 * Displays the items of one featured list in grid format.
 */
public final class FeaturedListsActivity extends ShopperBaseActivity {

  private final ImageLoader imageLoader = new ImageLoader(this);
  private GridView gridView;

  /**
   * Shared static state, written by openList and read both here and by the item click listener to
   * look up the tapped item.
   */
  static Catalog currentList;

  /**
   * Sets the list to display and reports it.
   */
  public static void openList(Catalog list) {
    currentList = list;
    // Use the list name for reporting, with spaces replaced by underscores.
    Analytics.crashTracker.featuredListTracker.track(list.getTitle().replace(' ', '_'));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without a list there is nothing to render, so the activity closes instead of failing on the
    // null.
    if (currentList == null) {
      finish();
      return;
    }

    setContentView(R.layout.featured_lists);
    setTitle(currentList.getTitle());

    if (currentList.hasHeader()) {
      final Article header = currentList.getHeader();
      if (header.hasAuthor()) {
        ImageView iv = (ImageView) findViewById(R.id.featured_lists_attribution);
        ImageInfo attribution = imageLoader.createScaledRequest(header.getAuthor(), 320, 48);
        imageLoader.add(attribution);
        imageLoader.flush();
        imageLoader.load(iv, attribution);
        if (header.hasUrl()) {
          iv.setOnClickListener(new AttributionClickListener(this, header));
        }
      }
    }

    gridView = (GridView) findViewById(R.id.featured_lists_grid);
    gridView.setAdapter(new FeaturedListAdapter(this, currentList));
    gridView.setOnItemClickListener(new FeaturedListItemClickListener(this));
  }

  @Override
  protected final void onStart() {
    super.onStart();

    Analytics.trackItem(AnalyticsScreen.FEATURED_LISTS);
  }
}
