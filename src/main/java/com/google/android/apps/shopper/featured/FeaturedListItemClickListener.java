package com.google.android.apps.shopper.featured;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.apps.shopper.results.ProductDetailsActivity;
import com.google.android.apps.shopper.results.SearchResultsActivity;

import java.util.Arrays;

import unnamed.Analytics;
import unnamed.CachedProduct;
import unnamed.Item;
import unnamed.ItemType;
import unnamed.Negotiation;
import unnamed.OfferBuilder2;
import unnamed.OfferType2;
import unnamed.QueryType;
import unnamed.SearchOrigin;
import unnamed.SearchQuery;
import unnamed.SearchRequest;
import unnamed.SearchRequest2;

/**
 * Listens for user clicks on the grid to perform the appropriate functions for that item.
 */
final class FeaturedListItemClickListener implements AdapterView.OnItemClickListener {
  private FeaturedListsActivity activity;

  FeaturedListItemClickListener(FeaturedListsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    // Reads the static list directly; this matches the list FeaturedListAdapter shows, so
    // positions line up.
    Item item = FeaturedListsActivity.currentList.getItems(position);

    // Spaces become underscores in the tracking label, so a name "red shoes" appears as
    // "red_shoes".
    String type = (item.getType() + "-" + item.getName() + "-" + item.getImageUrl())
        .replace(' ', '_');
    Analytics.crashTracker.featuredItemTracker.track(type);
    // Metadata takes priority over type. Items with no metadata that are neither QUERY nor CATALOG
    // only get tracked.
    if (item.hasMetadata()) {
      // The item carries a search request -- launch the results activity with it.
      SearchRequest request = item.getMetadata();
      // The request is handed over before the results activity is started.
      SearchResultsActivity.startInputSearch(activity, request);
      activity.startActivity(new Intent(activity, SearchResultsActivity.class));
    } else if (item.getType() == ItemType.QUERY) {
      // Query -- launch a text query in the search activity.
      SearchResultsActivity.startQuerySearch(activity, Arrays.asList(item.getImageUrl()),
          QueryType.TEXT, SearchOrigin.FEATURED_LIST);
      activity.startActivity(new Intent(activity, SearchResultsActivity.class));
    } else if (item.getType() == ItemType.CATALOG) {
      // Build a catalog product from the item's fields.
      OfferBuilder2 metadata = Negotiation.newBuilder();
      // For CATALOG items the image URL field holds the product id; the name becomes the title.
      metadata.setSubtitle(item.getName());
      metadata.setType(OfferType2.CATALOG);
      metadata.setUrl(item.getUrl());
      metadata.setName(item.getImageUrl());

      // Stored before ProductDetailsActivity is started.
      ProductDetailsActivity.setCachedQuery(
          new SearchQuery(new CachedProduct(metadata.buildPartial(), false, false,
              SearchRequest2.getDefaultInstance())));

      // Open a product details activity for information on this item.
      Intent intent = new Intent(activity, ProductDetailsActivity.class);
      activity.startActivity(intent);
    }
  }
}
