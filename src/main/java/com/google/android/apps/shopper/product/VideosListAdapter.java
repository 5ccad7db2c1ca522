/*
 * Lists a product's videos from a videos holder that the load task swaps in as more arrive. The
 * base adapter draws the items and the more row from getItems, hasMore and getItemView.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.util.LoadState;

import java.util.List;

import unnamed.ProductVideos;
import unnamed.Video;

/**
 * A product's videos (view type 0), and a last row (view type 1) that loads more while the
 * product has more.
 */
final class VideosListAdapter extends MoreRowAdapter<Video> {
  private ProductVideos videos;

  VideosListAdapter(Context context, ProductVideos videos) {
    super(context, 1);
    this.videos = videos;
  }

  /**
   * The holder is set before the state, so whatever the state change sets off reads the new
   * videos.
   */
  final void setVideos(ProductVideos videos, LoadState state) {
    this.videos = videos;
    setState(state);
  }

  /**
   * The position must be below the video count; the more row at the end has no video behind it.
   */
  final Video getVideo(int position) {
    return videos.getVideos().get(position);
  }

  @Override
  List<Video> getItems() {
    return videos.getVideos();
  }

  @Override
  boolean hasMore() {
    return videos.hasMore();
  }

  @Override
  View getItemView(Video video, View convertView, ViewGroup parent) {
    // Reuses a recycled row or inflates one unattached. The second line reads "site · length".
    View row = convertView != null ? convertView
        : LayoutInflater.from(context).inflate(LayoutIds.video_row, parent, false);
    ((TextView) row.findViewById(ViewIds.video_title)).setText(video.getTitle());
    ((TextView) row.findViewById(ViewIds.video_info))
        .setText(video.getSite() + " · " + video.getLength());
    return row;
  }
}
