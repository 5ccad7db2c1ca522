/*
 * Opens details for a tapped shopping list row by starting a ProductDetailsTask, and logs whether
 * the item was a product or an offer.
 */
package com.google.android.apps.shopper.lists;

import android.view.View;
import android.widget.AdapterView;

import unnamed.Analytics;
import unnamed.InputType;
import unnamed.InputTracker;
import unnamed.Promotion;
import unnamed.PromotionType;

/**
 * Item click listener for the shopping list. Opens the details view for the
 * item.
 */
final class ShoppingListItemClickListener implements
    AdapterView.OnItemClickListener {
  private ShoppingListView listView;

  ShoppingListItemClickListener(ShoppingListView view) {
    listView = view;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position,
      long id) {
    // Position indexes the view's shoppingList, relying on it holding the same group whose items
    // list built the adapter's rows.
    Promotion item = listView.shoppingList.getItems(position);
    listView.detailsTask = new ProductDetailsTask(listView, item);
    listView.detailsTask.execute();
    InputTracker tracker = Analytics.eventTracker.inputTracker;
    tracker.logInputType((item.getKind() == PromotionType.PRODUCT)
        ? InputType.CATALOG_INPUT_TYPE
        : InputType.OFFER_INPUT_TYPE);
  }
}
