/*
 * Acts as both list adapter and click listener for a grouped offer's children. getCount and
 * getItem decide whether a trailing more row exists, and getItem returns null for that row.
 * getItemViewType, getView and onItemClick all branch on that null.
 */
package com.google.android.apps.shopper.circulars;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ViewIds;

import java.util.List;

import unnamed.CircularOffer;
import unnamed.GroupedOffer;
import unnamed.ImageCache;

/**
 * The child offers of a grouped offer, at most {@code limit} of them; when there are more, a last
 * row (the message, given the number of child offers) opens them all.
 */
final class ChildOfferAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
  private final Context context;
  private final ImageCache imageCache;
  private final GroupedOffer groupedOffer;
  private final List<CircularOffer> children;
  private final int limit;
  private final int moreMessageId;

  ChildOfferAdapter(Context context, ImageCache imageCache, GroupedOffer groupedOffer, int limit,
      int moreMessageId) {
    this.context = context;
    this.imageCache = imageCache;
    this.groupedOffer = groupedOffer;
    // The child list is read once here and never refreshed.
    this.children = groupedOffer.p();
    this.limit = limit;
    this.moreMessageId = moreMessageId;
  }

  private boolean hasMoreRow() {
    // A more row appears only when the children outnumber limit; with exactly limit children, all
    // of them show and no more row appears.
    return children.size() > limit;
  }

  @Override
  public int getCount() {
    // For example, limit 3 with 5 children gives 4 rows, the fourth being the more row, while 2
    // children give 2 rows.
    return hasMoreRow() ? limit + 1 : children.size();
  }

  @Override
  public Object getItem(int position) {
    // Null marks the more row, because positions at or past min(limit, size) have no child.
    return position < Math.min(limit, children.size()) ? children.get(position) : null;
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
    // Type 1 is the plain text more row and type 0 the offer layout, so recycled views never cross
    // layouts.
    return getItem(position) == null ? 1 : 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    CircularOffer child = (CircularOffer) getItem(position);
    if (child == null) {
      TextView more = convertView != null ? (TextView) convertView
          : (TextView) LayoutInflater.from(context).inflate(
              android.R.layout.simple_list_item_1, parent, false);
      // Formats the message with the full child count, for example 5, not the number of hidden
      // children.
      more.setText(context.getString(moreMessageId, children.size()));
      return more;
    }
    View view = convertView != null ? convertView
        : LayoutInflater.from(context).inflate(LayoutIds.circularChildOfferItem, parent, false);
    ((TextView) view.findViewById(ViewIds.circularOfferTitle)).setText(
        child.a() ? child.b().d() : "");
    // The title above and the price here fall back to empty strings when their checks fail,
    // overwriting text a recycled row still holds.
    TextView price = (TextView) view.findViewById(ViewIds.circularOfferPrice);
    price.setText(child.d() ? child.e() : "");
    ImageView image = (ImageView) view.findViewById(ViewIds.circularOfferImage);
    // Clearing the image in the else branch keeps a recycled row from showing an earlier offer's
    // picture.
    if (child.a() && child.b().g()) {
      imageCache.loadImage(image, child.b().h());
    } else {
      imageCache.clearImage(image);
    }
    return view;
  }

  /** The last row opens all the child offers. */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Child rows do nothing here; only the null more row opens the full list.
    if (getItem(position) == null) {
      context.startActivity(CircularChildOfferActivity.createIntent(context, groupedOffer));
    }
  }
}
