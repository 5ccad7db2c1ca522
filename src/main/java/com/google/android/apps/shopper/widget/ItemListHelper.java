/*
 * Rebuilds a row of ImageViews in the container whenever the items, the URLs or the callback
 * change. Each image is tagged with its index and sends its clicks here; a click marks the image
 * selected, scrolls it into view and informs the listener and the callback. Object items win over
 * URLs: with a non-empty item list the callback binds each image, otherwise the image loader loads
 * the thumbnail URLs. The selected index survives rebuilds, and clear() resets everything.
 */
package com.google.android.apps.shopper.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ImageLoader;

/**
 * Fills a view group (a strip, such as a horizontal layout) with one image per item or URL and
 * reports which one the user picks.
 */
public class ItemListHelper implements View.OnClickListener {
  /** Told which image the user picked. */
  public interface Listener {
    void onItemSelected(int position);
  }

  /** Binds each item's image and handles a pick of an item. */
  public interface Callback {
    void bindItem(ImageView view, Object item, ImageLoader imageLoader);

    void onItemClicked(int position, Object item);
  }

  private final ViewGroup container;
  private final ImageLoader imageLoader;
  /**
   * Empty lists rather than null let attach() run before anything has been set.
   */
  private List<?> items = Collections.emptyList();
  private List<String> imageUrls = Collections.emptyList();
  private List<String> thumbnailUrls = Collections.emptyList();
  private Callback callback;
  private Listener listener;
  /**
   * -1 means nothing is selected; showItem stores whatever index it is given.
   */
  private int selected = -1;

  public ItemListHelper(View view, ImageLoader imageLoader) {
    // The view must be a ViewGroup; any other view fails this cast in the constructor.
    this.container = (ViewGroup) view;
    this.imageLoader = imageLoader;
  }

  /** Shows one image per item; the callback binds them. */
  public void setItems(List<?> items) {
    this.items = items;
    attach();
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
    attach();
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  /** Shows the thumbnails (or the images where there are none) of the images. */
  public void setUrls(List<String> imageUrls, List<String> thumbnailUrls) {
    this.imageUrls = imageUrls == null ? Collections.<String>emptyList() : imageUrls;
    // Missing thumbnails fall back to the full image list, so both lists name the same images.
    this.thumbnailUrls = thumbnailUrls == null ? this.imageUrls : thumbnailUrls;
    attach();
  }

  public void a(List<String> imageUrls) {
    setUrls(imageUrls, imageUrls);
  }

  public List<String> getImageUrls() {
    // Returns a copy, so changes the caller makes do not reach the list shown.
    return new ArrayList<String>(imageUrls);
  }

  /** Marks the image at the position as the one shown. */
  public void showItem(int position) {
    selected = position;
    for (int i = 0; i < container.getChildCount(); i++) {
      // Every child is reset, so only the one at the position stays selected. A position out of
      // range deselects all.
      container.getChildAt(i).setSelected(i == position);
    }
    if (position >= 0 && position < container.getChildCount()) {
      View child = container.getChildAt(position);
      // Asks the parents, such as a horizontal scroll view, to bring the whole child on screen.
      // Passing false as the last argument lets the scroll animate.
      container.requestChildRectangleOnScreen(child,
          new android.graphics.Rect(0, 0, child.getWidth(), child.getHeight()), false);
    }
  }

  /** Builds the images' views again. */
  public void attach() {
    detach();
    // Items decide the count when there are any, otherwise the thumbnails do. For 3 items and 5
    // URLs, 3 images are built.
    int count = items.isEmpty() ? thumbnailUrls.size() : items.size();
    for (int i = 0; i < count; i++) {
      ImageView view = new ImageView(container.getContext());
      view.setAdjustViewBounds(true);
      // The tag carries the index that onClick reads back as the position.
      view.setTag(i);
      view.setOnClickListener(this);
      container.addView(view);
      if (items.isEmpty()) {
        imageLoader.load(view, thumbnailUrls.get(i));
      } else if (callback != null) {
        callback.bindItem(view, items.get(i), imageLoader);
      }
    }
    // Applies the selection to the new views, so a rebuild keeps the chosen image marked.
    if (selected >= 0) {
      showItem(selected);
    }
  }

  /** Drops the images' views, keeping what they show. */
  public void detach() {
    for (int i = 0; i < container.getChildCount(); i++) {
      View child = container.getChildAt(i);
      if (child instanceof ImageView) {
        // Loads still in flight are cancelled so that they do not land on views removed below.
        imageLoader.cancel((ImageView) child);
      }
    }
    container.removeAllViews();
  }

  /** Drops the images' views and what they show. */
  public void clear() {
    detach();
    items = Collections.emptyList();
    imageUrls = Collections.emptyList();
    thumbnailUrls = Collections.emptyList();
    selected = -1;
  }

  @Override
  public void onClick(View view) {
    // The tag set in attach() gives the index, which also indexes items.
    int position = (Integer) view.getTag();
    showItem(position);
    if (listener != null) {
      listener.onItemSelected(position);
    }
    // The callback hears of clicks only when there are items, since only then is there an item to
    // pass.
    if (callback != null && !items.isEmpty()) {
      callback.onItemClicked(position, items.get(position));
    }
  }
}
