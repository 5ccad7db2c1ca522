package com.google.android.apps.shopper.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.util.LoadState;
import com.google.android.apps.shopper.util.PaginationListItem;

import unnamed.ProductVideos;
import unnamed.Video;

/**
 * A product's videos (view type 0), and a last row (view type 1) that loads more while the
 * product has more.
 */
final class VideosListAdapter extends BaseAdapter {
  private final Context context;
  private ProductVideos videos;
  private LoadState state = LoadState.READY;

  VideosListAdapter(Context context, ProductVideos videos) {
    this.context = context;
    this.videos = videos;
  }

  final void setVideos(ProductVideos videos, LoadState state) {
    this.videos = videos;
    this.state = state;
    notifyDataSetChanged();
  }

  final Video getVideo(int position) {
    return videos.getVideos().get(position);
  }

  private boolean hasMoreRow() {
    return state != LoadState.READY || videos.hasMore();
  }

  @Override
  public int getCount() {
    return videos.getVideos().size() + (hasMoreRow() ? 1 : 0);
  }

  @Override
  public Video getItem(int position) {
    return position < videos.getVideos().size() ? getVideo(position) : null;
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
    return position < videos.getVideos().size() ? 0 : 1;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(context);
    if (getItemViewType(position) == 1) {
      PaginationListItem more = (PaginationListItem) (convertView != null ? convertView
          : inflater.inflate(LayoutIds.pagination_list_item, parent, false));
      more.setState(state);
      return more;
    }
    View row = convertView != null ? convertView
        : inflater.inflate(LayoutIds.video_row, parent, false);
    Video video = getVideo(position);
    ((TextView) row.findViewById(ViewIds.video_title)).setText(video.getTitle());
    ((TextView) row.findViewById(ViewIds.video_info))
        .setText(video.getSite() + " · " + video.getLength());
    return row;
  }
}
