/*
 * Base list adapter of product rows; subclasses supply the items and how each one maps to a
 * ProductSummary. It shows at most maxRows items, or all of them when maxRows is zero or less. It
 * adds one show-all row only when a listener is set and some items were cut off. bindRow is shared
 * with other adapters to fill a product row's title, thumbnail and info line.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.PluralIds;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;

import java.util.List;

import unnamed.ProductSummary;

/**
 * Rows of listed products, at most a given number of them; with a row listener, a last row shows
 * them all.
 */
abstract class ProductRowsAdapter<T> extends BaseAdapter {
  private final Context context;
  private final List<T> items;
  private final int maxRows;
  private final ProductRowListener rowListener;

  ProductRowsAdapter(Context context, List<T> items, int maxRows, ProductRowListener rowListener) {
    this.context = context;
    this.items = items;
    this.maxRows = maxRows;
    this.rowListener = rowListener;
  }

  /** The summary of the product an item lists. */
  abstract ProductSummary summaryOf(T item);

  private int shownItems() {
    // With 7 items, maxRows 3 shows 3 rows and maxRows 0 shows all 7.
    return maxRows > 0 ? Math.min(maxRows, items.size()) : items.size();
  }

  private boolean hasShowAllRow() {
    // With 7 items and 3 shown, a listener adds a fourth row at position 3; with 3 items or fewer
    // there is no show-all row.
    return rowListener != null && items.size() > shownItems();
  }

  @Override
  public int getCount() {
    return shownItems() + (hasShowAllRow() ? 1 : 0);
  }

  /** The item of a product row; null for the row that shows them all. */
  @Override
  public T getItem(int position) {
    // Positions past the shown items hold the show-all row, which has no item.
    return position < shownItems() ? items.get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    // Type 1 marks the show-all row, so recycled views of the two layouts are never mixed.
    return position < shownItems() ? 0 : 1;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(context);
    if (getItemViewType(position) == 1) {
      TextView row = (TextView) (convertView != null ? convertView
          : inflater.inflate(LayoutIds.more_list_item, parent, false));
      row.setText(StringIds.see_all);
      row.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          rowListener.onShowAll();
        }
      });
      return row;
    }
    View row = convertView != null ? convertView
        : inflater.inflate(LayoutIds.product_list_item, parent, false);
    // summaryOf maps the item to the summary that is shown, which lets subclasses list types other
    // than ProductSummary.
    bindRow(context, row, summaryOf(getItem(position)));
    return row;
  }

  /** Shows a product's title, and its reviews and prices, in a row. */
  static void bindRow(Context context, View row, ProductSummary summary) {
    ((TextView) row.findViewById(ViewIds.product_row_title)).setText(summary.getTitle());
    ImageView image = (ImageView) row.findViewById(ViewIds.product_row_image);
    // The image is set only when the row has an image view and the product has a thumbnail;
    // otherwise the image view is left untouched.
    if (image != null && summary.getThumbnail() != null) {
      image.setImageBitmap(summary.getThumbnail());
    }
    StringBuilder info = new StringBuilder();
    if (summary.hasPriceRange()) {
      info.append(summary.getPriceRange());
    }
    // For a price range and 12 reviews, the line reads the range, a middle dot, then the plural
    // review string for 12. Either part may be missing, and the dot appears only when both are
    // present.
    if (summary.getReviewCount() > 0) {
      if (info.length() > 0) {
        info.append(" · ");
      }
      info.append(context.getResources().getQuantityString(PluralIds.review_count,
          summary.getReviewCount(), summary.getReviewCount()));
    }
    ((TextView) row.findViewById(ViewIds.product_row_info)).setText(info);
  }
}
