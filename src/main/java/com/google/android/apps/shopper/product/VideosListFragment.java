/*
 * Lists a product's videos and reacts to taps. setProduct builds the adapter from the product's
 * videos, and onListItemClick either starts a VideosLoadTask or opens a video's URL.
 */
package com.google.android.apps.shopper.product;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;
import android.webkit.URLUtil;

import com.google.android.apps.shopper.analytics.UserEvents;

import unnamed.ProductContainer;
import unnamed.ProductVideos;
import unnamed.Video;

/**
 * <p> ListFragment that shows the videos list.</p>
 */
public class VideosListFragment extends ListFragment {
  VideosListAdapter adapter;
  VideosLoadTask loadTask;
  ProductVideos productInfo;
  ProductContainer product;

  /**
   * Must be called before any item click, since onListItemClick uses adapter.
   */
  public final void setProduct(ProductContainer product) {
    this.product = product;
    productInfo = product.getVideos();
    adapter = new VideosListAdapter(getActivity(), productInfo);
    setListAdapter(adapter);
  }

  @Override
  public final void onListItemClick(ListView list, View view, int position, long id) {
    if (adapter.getItemViewType(position) == 1) {
      // While loadTask is set, further taps on that row start nothing; this class never clears it.
      if (loadTask == null) {
        loadTask = new VideosLoadTask(this);
        loadTask.execute();
      }
    } else if (adapter.getItemViewType(position) == 0) {
        Video item = adapter
            .getVideo(position);
      if (item.hasUrl()) {
        // Only a URL that passes isValidUrl is opened and logged; otherwise the tap does nothing.
        if (URLUtil.isValidUrl(item.getUrl())) {
          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl())));
          UserEvents.VIDEO_CLICK.log();
        }
      }
    }
  }
}
