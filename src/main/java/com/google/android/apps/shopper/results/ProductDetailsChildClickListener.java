/*
 * Handles taps on the product details list according to child type. Related products and
 * accessories replace the shared cached query with one built from the tapped product, start a new
 * ProductDetailsActivity, and log an analytics event by catalog or offer type. Videos open their
 * URL in a viewer app. Description and spec rows fall through and return false, so the click is
 * not consumed.
 */
package com.google.android.apps.shopper.results;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.google.android.apps.shopper.R;
import unnamed.Analytics;
import unnamed.CachedProduct;
import unnamed.InputType;
import unnamed.Metadata;
import unnamed.OfferType2;
import unnamed.SearchQuery;

/**
 * Listens and handles clicks on related products, accessories and videos.
 *
 */
final class ProductDetailsChildClickListener implements ExpandableListView.OnChildClickListener {

  private ProductDetailsActivity activity;

  ProductDetailsChildClickListener(ProductDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                              int childPosition, long id) {
    ProductDetailsAdapter adapter = (ProductDetailsAdapter) parent.getExpandableListAdapter();
    ProductDetailsChild child = (ProductDetailsChild) adapter.getChild(groupPosition, childPosition);
    switch (child.getType()) {
      case RELATED_PRODUCT:
      case ACCESSORY: {
        CachedProduct relatedProduct = (CachedProduct) child.getValue();
        // The static query is replaced before the intent is sent, and the intent carries no
        // extras, only this shared state.
        ProductDetailsActivity.setCachedQuery(new SearchQuery(relatedProduct));
        Intent detailsIntent = new Intent(activity, ProductDetailsActivity.class);
        activity.startActivity(detailsIntent);
        InputType inputType;
        // Only the CATALOG type is logged as catalog input; every other offer type is logged as
        // offer input.
        if (relatedProduct.getType() == OfferType2.CATALOG) {
          inputType = InputType.CATALOG_INPUT_TYPE;
        } else {
          inputType = InputType.OFFER_INPUT_TYPE;
        }
        if (child.getType() == ChildType.RELATED_PRODUCT) {
          Analytics.eventTracker.relatedTracker.trackRelatedConfirmed(inputType);
        } else {
          Analytics.eventTracker.accessoryTracker.trackAccessoryConfirmed(inputType);
        }
        return true;
      }
      case VIDEO: {
        Metadata metadata = (Metadata) child.getValue();
        // A video with no URL does nothing, and the click returns false.
        if (metadata.hasUrl()) {
          Intent videoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(metadata.getUrl()));
          try {
            activity.startActivity(videoIntent);
            Analytics.crashTracker.videoTracker.trackVideoConfirmed();
            return true;
          } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.error_server, Toast.LENGTH_SHORT).show();
          }
        }
        break;
      }
    }
    return false;
  }
}
