/*
 * One history row for a saved search query, showing an icon, a name, an optional description line
 * and a time or date. set rebinds the row only when the query's row id differs from the last one
 * bound, so binding the same query again does no work. The icon and text depend on the query type.
 * The timestamp shows a time for today and a date otherwise, both in the device's format.
 */
package com.google.android.apps.shopper.history;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.R;

import java.util.Date;

import unnamed.ListingMessage;
import unnamed.QueryType;
import unnamed.Response;
import unnamed.SearchQuery;

public final class HistoryQueryListItem extends LinearLayout {

  /**
   * Row id of the last bound query; -1 makes the first set bind unless that query's row id is also
   * -1.
   */
  private long lastTimestamp = -1L;

  private ImageView imageView;
  private TextView nameView;
  private TextView descriptionView;
  private TextView dateView;

  public HistoryQueryListItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();

    // Child views are looked up once after inflation, so set must not run before this.
    imageView = (ImageView) findViewById(R.id.home_history_query_list_item_image);
    nameView = (TextView) findViewById(R.id.home_history_query_list_item_name);
    dateView = (TextView) findViewById(R.id.home_history_query_list_item_date);
    descriptionView =
        (TextView) findViewById(R.id.home_history_query_list_item_description);
  }

  public final void set(SearchQuery query) {
    if (lastTimestamp != query.getRowId()) {
      lastTimestamp = query.getRowId();

      String displayName = query.getDisplayName();
      // An empty or missing name falls back to a placeholder string, but only the barcode, image
      // and default cases use it; voice, music and text show the raw display name.
      if (displayName == null || displayName.length() == 0) {
        displayName = getContext().getString(R.string.home_history_unknown_product);
      }

      QueryType type = query.getType();
      switch (type) {
        case BARCODE:
          imageView.setImageResource(R.drawable.barcode_query);
          nameView.setText(displayName);
          descriptionView.setVisibility(VISIBLE);
          // For example, a barcode query whose first query is 0123 shows the localized barcode
          // label followed by ": 0123".
          descriptionView.setText(getContext().getString(R.string.home_history_barcode)
              + ": " + query.getFirstQuery());
          break;
        case IMAGE:
        case FAST_IMAGE:
          imageView.setImageResource(R.drawable.image_query);
          nameView.setText(displayName);
          descriptionView.setVisibility(VISIBLE);
          descriptionView.setText(getContext().getString(R.string.home_history_image_search));
          break;
        case VOICE:
          imageView.setImageResource(R.drawable.voice_query);
          nameView.setText(query.getDisplayName());
          descriptionView.setVisibility(GONE);
          break;
        case MUSIC:
          imageView.setImageResource(R.drawable.music_query);

          Response ears = query.getEarsResults();
          // The first track's detail supplies both lines: its subtitle becomes the name and its
          // title the description.
          if (ears != null && ears.getTracksCount() > 0) {
            ListingMessage listing = query.getEarsResults().getTracks(0).getDetail();
            nameView.setText(listing.getSubtitle());
            descriptionView.setVisibility(VISIBLE);
            descriptionView.setText(listing.getTitle());
          } else {
            nameView.setText(query.getDisplayName());
            descriptionView.setVisibility(GONE);
          }
          break;
        case TEXT:
          imageView.setImageResource(R.drawable.text_query);
          nameView.setText(query.getDisplayName());
          descriptionView.setVisibility(GONE);
          break;
        default:
          imageView.setImageResource(R.drawable.text_query);
          nameView.setText(displayName);
          descriptionView.setVisibility(GONE);
      }

      // Set timestamp.
      long time = query.getUserTime();
      Date date = new Date(time);
      // For example, a query from this morning shows only its time, while one from last week shows
      // only its date.
      dateView.setText(
          DateUtils.isToday(time)
              ? DateFormat.getTimeFormat(getContext()).format(date)
              : DateFormat.getDateFormat(getContext()).format(date));
    }
  }
}
