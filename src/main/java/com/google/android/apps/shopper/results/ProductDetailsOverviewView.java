/*
 * Fills the product header: an image decoded from payload bytes, a star checkbox, the name, a
 * subtitle, an offers summary and a rating. onFinishInflate finds the views and attaches the
 * image, star and share listeners. It also reads the current product from the hosting context, so
 * that context must be a ProductDetailsActivity. When no product exists yet, the star stays
 * disabled until setProduct enables it. setProduct tolerates a null Negotiation by hiding
 * everything derived from it, and showProgressBar overlays a spinner and dims the image while data
 * loads.
 */
package com.google.android.apps.shopper.results;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.apps.shopper.R;

import unnamed.CacheManager;
import unnamed.CachedProduct;
import unnamed.Negotiation;
import unnamed.RecordList;

/**
 * Product details screen header, intended to represent the product itself
 * instead of any particular sources that offer it.
 */
public final class ProductDetailsOverviewView extends LinearLayout {

  private ImageView imageView;
  private TextView missingImageView;
  private CheckBox starCheckBox;
  private TextView nameView;
  private TextView subtitleView;
  private TextView summaryView;
  private RatingBar ratingBar;
  private TextView ratingCountView;
  ProgressBar progressBar;

  /**
   * Each listener is built per instance with a reference to this view, so the handlers can reach
   * its fields.
   */
  private OnClickListener imageClickListener = new OverviewButtonClickListener(this);
  private CompoundButton.OnCheckedChangeListener starCheckedListener = new OverviewCheckedChangeListener(this);
  private OnClickListener shareClickListener = new OverviewExpandClickListener(this);

  public ProductDetailsOverviewView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    imageView = (ImageView) findViewById(R.id.product_details_overview_image);
    imageView.setOnClickListener(imageClickListener);
    missingImageView = (TextView) findViewById(R.id.product_details_overview_image_missing);
    starCheckBox = (CheckBox) findViewById(R.id.product_details_overview_star);
    starCheckBox.setOnCheckedChangeListener(starCheckedListener);

    Button share = (Button) findViewById(R.id.product_details_overview_share);
    share.setOnClickListener(shareClickListener);

    nameView = (TextView) findViewById(R.id.product_details_overview_name);
    subtitleView = (TextView) findViewById(R.id.product_details_overview_subtitle);
    summaryView = (TextView) findViewById(R.id.product_details_overview_summary);
    ratingBar = (RatingBar) findViewById(R.id.product_details_overview_item_rating);
    ratingCountView = (TextView) findViewById(R.id.product_details_overview_num_ratings);
    progressBar = (ProgressBar) findViewById(R.id.product_details_overview_progress_bar);

    // The cast fails if this view is inflated under any other kind of context.
    ProductDetailsActivity activity = (ProductDetailsActivity) getContext();
    CachedProduct cached = activity.getCurrentProduct();
    if (cached == null) {
      // We don't have product data yet so we can't enable this yet.
      starCheckBox.setEnabled(false);
    }
  }

  public void setProduct(CachedProduct cached) {
    Negotiation product = cached.getProduct();

    // Bind image, if available.
    if ((product != null) && product.hasPayload()) {
      imageView.setVisibility(View.VISIBLE);
      missingImageView.setVisibility(View.GONE);
      byte[] raw = product.getPayload().getBytes();
      // The whole byte array is decoded, from offset 0 to its length.
      Bitmap bitmap = BitmapFactory.decodeByteArray(raw, 0, raw.length);
      imageView.setImageBitmap(bitmap);
    } else {
      imageView.setVisibility(View.GONE);
      missingImageView.setVisibility(View.VISIBLE);
    }

    // And check the box.
    starCheckBox.setEnabled(true);
    Context context = getContext();
    CacheManager.getInstance(context);
    CacheManager.isCacheEnabled();
    CacheManager.getInstance(context);
    // The checked state comes from CacheManager.isAvailable(cached), and the star's own listener
    // is handed over along with it.
    com.google.android.apps.shopper.util.ErrorNotifier.setCheckedWithListener(starCheckBox, CacheManager.isAvailable(cached), starCheckedListener);

    // The name comes from the cached wrapper, so it shows even when the product is null.
    nameView.setText(cached.getName());

    if (product != null && product.hasCluster()) {
      subtitleView.setVisibility(VISIBLE);
      subtitleView.setText(product.getCluster());
    } else {
      subtitleView.setVisibility(GONE);
    }

    // The summary depends only on a product being present; its text comes from the cached wrapper.
    if (product != null) {
      summaryView.setVisibility(VISIBLE);
      summaryView.setText(
          cached.getOffersSummary(context));
    } else {
      summaryView.setVisibility(GONE);
    }

    RecordList stats = product != null ? product.getConfig() : null;

    // The rating needs both a ratio and a count. The ratio goes straight to the bar, and the count
    // text comes from the cached wrapper.
    if (stats != null && stats.hasRatio() && stats.hasCount()) {
      ratingBar.setVisibility(VISIBLE);
      ratingBar.setRating(stats.getRatio());
      ratingCountView.setVisibility(VISIBLE);
      ratingCountView.setText(
          cached.getReviewsCountText(context));
    } else {
      ratingBar.setVisibility(GONE);
      ratingCountView.setVisibility(GONE);
    }
  }

  /**
   * Show/hide the progress bar overlay in the header. While it is shown, the
   * image is dimmed.
   */
  public void showProgressBar(boolean visible) {
    // An alpha of 64 out of 255 leaves the image at about a quarter opacity behind the spinner;
    // 255 restores it fully.
    if (visible) {
      progressBar.setVisibility(VISIBLE);
      imageView.setAlpha(64);
    } else {
      progressBar.setVisibility(GONE);
      imageView.setAlpha(255);
    }
  }
}
