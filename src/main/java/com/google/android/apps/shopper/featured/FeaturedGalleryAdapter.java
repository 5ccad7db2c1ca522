/*
 * Feeds the browse grid one cell per catalog in a build report, each with an 80x80 scaled
 * thumbnail of the catalog's owner image and its title. The constructor queues a thumbnail request
 * for every catalog and flushes them as one batch, and getView later builds an equal request to
 * bind each image view.
 */
package com.google.android.apps.shopper.featured;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ErrorNotifier;
import com.google.android.apps.shopper.util.ImageLoader;

import java.util.List;

import unnamed.BuildReport;
import unnamed.Catalog;
import unnamed.ImageInfo;

/**
 * Provides the image and text of a Featured List's gallery in {@link BrowseActivity}.
 */
public final class FeaturedGalleryAdapter extends BaseAdapter {

  private final BuildReport gallery;
  private final ImageLoader imageLoader;

  public FeaturedGalleryAdapter(Context context, BuildReport gallery) {
    this.gallery = gallery;
    imageLoader = new ImageLoader(context);

    // Requires a non-null report, which the load task checks before building this adapter.
    for (Catalog list : (List<Catalog>) gallery.getItemsList()) {
      imageLoader.add(loadThumbnail(list));
    }
    imageLoader.flush();
  }

  @Override
  public int getCount() {
    return gallery.getItemsCount();
  }

  @Override
  public Object getItem(int position) {
    return gallery.getItems(position);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so ids shift if the report's order changes.
    return position;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    view = ErrorNotifier.inflateIfNeeded(view, parent, R.layout.featured_lists_gallery_item);

    ImageView imageView = (ImageView) view.findViewById(R.id.featured_lists_gallery_image);
    imageLoader.load(imageView, loadThumbnail(gallery.getItems(position)));

    TextView textView = (TextView) view.findViewById(R.id.featured_lists_gallery_text);
    textView.setText(gallery.getItems(position).getTitle());

    return view;
  }

  private ImageInfo loadThumbnail(Catalog list) {
    return imageLoader.createScaledRequest(list.getOwner(), 80, 80);
  }
}
