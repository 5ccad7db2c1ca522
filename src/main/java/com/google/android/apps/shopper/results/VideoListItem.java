package com.google.android.apps.shopper.results;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.apps.shopper.R;

import unnamed.Metadata;
import unnamed.lV;

/**
 * A list item showing a video with its thumbnail, name, author and duration, and rating.
 */
public final class VideoListItem extends LinearLayout {
  /** This component's preferred thumbnail dimension, in density-independent pixels. */
  private static final int PREFERRED_IMAGE_WIDTH_AND_HEIGHT_DP = 70;

  /** The real thumbnail dimension used in this component, in pixels. */
  private static int thumbnailSize = 0;

  /** Thumbnail image from video product. */
  private ImageView imageView;

  /** Name of the video. */
  private TextView nameView;

  /** Author and duration of the video. */
  private TextView detailView;

  /** Rating, when available from the product info. */
  private RatingBar ratingBar;

  /**
   * Constructs a video list item.
   *
   * @param context     application context
   * @param attributes  attributes passed into the list item
   */
  public VideoListItem(Context context, AttributeSet attributes) {
    super(context, attributes);
    // The size is computed once and shared by all items, since density is the same for every
    // instance; 0 marks it as not yet set.
    if (thumbnailSize == 0) {
      // Converts dp to pixels, rounding to nearest: at density 1.5, 70 dp gives 105.5 and so 105
      // px.
      thumbnailSize = (int) (PREFERRED_IMAGE_WIDTH_AND_HEIGHT_DP * getResources().
          getDisplayMetrics().density + 0.5f);
    }
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();

    // Child views only exist once inflation finishes, so they are looked up here and not in the
    // constructor.
    imageView = (ImageView) findViewById(R.id.video_list_item_image);
    nameView = (TextView) findViewById(R.id.video_list_item_name);
    detailView = (TextView) findViewById(R.id.video_list_item_author_duration);
    ratingBar = (RatingBar) findViewById(R.id.video_list_item_rating);
  }

  /**
   * Fills the row from the metadata; only the icon check tolerates null data, the later lines
   * dereference it.
   */
  public final void set(Metadata data) {

    // Image
    if (data != null && data.hasIcon()) {
      lV icon = data.getIcon();
      // Decodes only the first getSize() bytes of the icon buffer.
      imageView.setImageBitmap(BitmapFactory.decodeByteArray(icon.toByteArray(), 0, icon.size()));
    } else {
      imageView.setImageResource(R.drawable.search_results_image_missing);
    }

    // Name
    nameView.setText(data.getName());

    // Author / duration
    String detailString = data.getColor() + " - " + data.getSubtitle();
    detailView.setText(detailString);

    // Rating
    if (data.hasScale()) {
      ratingBar.setVisibility(View.VISIBLE);
      ratingBar.setRating(data.getScale());
    } else {
      // GONE removes the bar from layout, so rows without a rating take no space for it.
      ratingBar.setVisibility(View.GONE);
    }
  }
}
