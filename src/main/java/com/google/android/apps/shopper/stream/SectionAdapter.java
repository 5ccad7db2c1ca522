/*
 * Adapter over one stream section's items that also acts as the click listener of the list showing
 * them. Views are built by StreamFragment.bindItemView, and each item type gets its own recycling
 * pool, so a recycled view always comes from an item of the same type. A click passes the item's
 * action to StreamFragment.handleAction.
 */
package com.google.android.apps.shopper.stream;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import unnamed.StreamItem;
import unnamed.StreamSection;

/**
 * The items of one stream section; picking an item runs its action.
 */
final class SectionAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
  private final StreamFragment fragment;
  private final StreamSection section;

  SectionAdapter(StreamFragment fragment, StreamSection section) {
    this.fragment = fragment;
    this.section = section;
  }

  @Override
  public int getCount() {
    return section.getItemCount();
  }

  @Override
  public StreamItem getItem(int position) {
    return section.getItem(position);
  }

  @Override
  public long getItemId(int position) {
    // The position serves as the id.
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    // The enum ordinal is used as the view type, so it always lies between 0 and values().length
    // minus 1, as getViewTypeCount requires.
    return getItem(position).getType().ordinal();
  }

  @Override
  public int getViewTypeCount() {
    return StreamItem.ItemType.values().length;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return StreamFragment.bindItemView(fragment, getItem(position), convertView, parent, section);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    StreamItem item = getItem(position);
    // Items without an action ignore clicks.
    if (item.hasAction()) {
      StreamFragment.handleAction(fragment, item.getAction());
    }
  }
}
