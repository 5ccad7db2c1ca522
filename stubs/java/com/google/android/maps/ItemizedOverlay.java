// Stand-in for the Google Maps add-on (com.google.android.maps), which is not available as a
// library: ItemizedOverlay, an overlay of marked items with one focused item.
package com.google.android.maps;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * An overlay of items. Subclasses hand out their items through createItem and size; populate
 * reads them in.
 */
public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
  /**
   * The default marker is only kept: this stub draws nothing, while the add-on's overlay draws
   * each item's own marker, or else this one, at the item's point.
   */
  private final Drawable defaultMarker;
  private final List<Item> items = new ArrayList<Item>();
  private Item focus;
  private int lastFocusedIndex = -1;
  private OnFocusChangeListener onFocusChangeListener;

  public ItemizedOverlay(Drawable defaultMarker) {
    this.defaultMarker = defaultMarker;
  }

  /**
   * Sets the marker's bounds so that its bottom centre is at (0, 0), the item's point.
   */
  protected static Drawable boundCenterBottom(Drawable marker) {
    int width = marker.getIntrinsicWidth();
    int height = marker.getIntrinsicHeight();
    marker.setBounds(-width / 2, -height, width - width / 2, 0);
    return marker;
  }

  protected abstract Item createItem(int i);

  public abstract int size();

  /**
   * Reads the items in again from createItem and size. A focused item that is no longer among
   * them loses the focus.
   */
  protected final void populate() {
    items.clear();
    int count = size();
    for (int i = 0; i < count; i++) {
      items.add(createItem(i));
    }
    if (focus != null && !items.contains(focus)) {
      focus = null;
    }
  }

  public final Item getItem(int position) {
    return items.get(position);
  }

  public Item getFocus() {
    return focus;
  }

  /**
   * Focuses the item (null clears the focus) and tells the listener when the focus changed.
   */
  public void setFocus(Item item) {
    if (item == focus) {
      return;
    }
    focus = item;
    if (item != null) {
      lastFocusedIndex = items.indexOf(item);
    }
    if (onFocusChangeListener != null) {
      onFocusChangeListener.onFocusChanged(this, item);
    }
  }

  public int getLastFocusedIndex() {
    return lastFocusedIndex;
  }

  protected void setLastFocusedIndex(int index) {
    lastFocusedIndex = index;
  }

  public void setOnFocusChangeListener(OnFocusChangeListener listener) {
    onFocusChangeListener = listener;
  }

  /**
   * The centre of the box around all items.
   */
  public GeoPoint getCenter() {
    if (items.isEmpty()) {
      return new GeoPoint(0, 0);
    }
    int[] box = boundingBox();
    return new GeoPoint((box[0] + box[1]) / 2, (box[2] + box[3]) / 2);
  }

  public int getLatSpanE6() {
    if (items.isEmpty()) {
      return 0;
    }
    int[] box = boundingBox();
    return box[1] - box[0];
  }

  public int getLonSpanE6() {
    if (items.isEmpty()) {
      return 0;
    }
    int[] box = boundingBox();
    return box[3] - box[2];
  }

  /** {min lat, max lat, min lon, max lon} of the items, which must not be empty. */
  private int[] boundingBox() {
    int[] box = {Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE};
    for (Item item : items) {
      GeoPoint point = item.getPoint();
      box[0] = Math.min(box[0], point.getLatitudeE6());
      box[1] = Math.max(box[1], point.getLatitudeE6());
      box[2] = Math.min(box[2], point.getLongitudeE6());
      box[3] = Math.max(box[3], point.getLongitudeE6());
    }
    return box;
  }

  /**
   * Told when the focused item changes; the new focus is null when it was cleared.
   */
  public interface OnFocusChangeListener {
    void onFocusChanged(ItemizedOverlay overlay, OverlayItem newFocus);
  }
}
