/*
 * Full-screen image viewer made of a CarouselFragment and a ThumbnailFragment. createIntent packs
 * the URL lists, the starting index and the product summary as extras. onCreate reuses fragments
 * the manager already holds or creates them from those extras, and sets listeners on both. On stop
 * both fragments drop their images, and on restart they rebuild them. The refresh action is turned
 * into a text share of the product's title and URL.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.analytics.Events;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProductSummary;

/**
 * Displays a larger than typical view of a product image to the user.
 */
public class LightboxActivity extends BaseShopperActivity {
  CarouselFragment carouselFragment;
  ThumbnailFragment thumbnailFragment;

  public static Intent createIntent(Context context, List<String> imageUrls,
      List<String> thumbnailUrls, int currentIndex,
      ProductSummary summary) {
    Intent intent = new Intent(context, LightboxActivity.class);
    // Copied into ArrayLists because putStringArrayListExtra only accepts that type; the caller's
    // lists are left untouched.
    intent.putStringArrayListExtra("image_urls", new ArrayList<String>(imageUrls));
    intent.putStringArrayListExtra("thumbnail_urls", new ArrayList<String>(thumbnailUrls));
    intent.putExtra("current_index", currentIndex);
    // Read back with getSerializableExtra, so the summary has to travel as a Serializable.
    intent.putExtra("product_summary", summary);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.O);
    setTitle(StringIds.ah);
    // Create carousel fragment.
    android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
    // After recreation the fragment manager has already restored the fragment into its container,
    // so a new one is made only on first launch.
    carouselFragment = (CarouselFragment) fm.findFragmentById(ViewIds.U);
    if (carouselFragment == null) {
      Intent intent = getIntent();
      carouselFragment = CarouselFragment.newInstance(
          intent.getStringArrayListExtra("image_urls"),
          intent.getStringArrayListExtra("thumbnail_urls"),
          intent.getIntExtra("current_index", 0));
      android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
      ft.add(ViewIds.U, carouselFragment);
      ft.commit();
    }
    // Set outside the null check because the listener is a plain field, not part of the fragment's
    // arguments, so a restored fragment arrives without one.
    carouselFragment.setListener(new LightboxCarouselListener(this));
    // Create thumbnail fragment.
    thumbnailFragment = (ThumbnailFragment) fm.findFragmentById(ViewIds.fK);
    if (thumbnailFragment == null) {
      Intent intent = getIntent();
      // The thumbnail strip gets only the thumbnail URLs, not the full images.
      thumbnailFragment = ThumbnailFragment.newInstance(
          intent.getStringArrayListExtra("thumbnail_urls"),
          intent.getIntExtra("current_index", 0));
      android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
      ft.add(ViewIds.fK, thumbnailFragment);
      ft.commit();
    }
    thumbnailFragment.setListener(new LightboxThumbnailListener(this));
  }

  @Override
  protected final void onRestartAfterStop() {
    super.onRestartAfterStop();

    // Rebuilds what onStopping released, so the images come back when the user returns to the
    // activity.
    carouselFragment.reloadCarousel();
    thumbnailFragment.refresh();
  }

  @Override
  protected final void onStopping() {
    // Releases the images before the base class handles the stop.
    carouselFragment.releaseCarousel();
    thumbnailFragment.clearThumbnails();
    super.onStopping();
  }

  @Override
  public final boolean isTitleBarSupported() {
    return false;
  }

  @Override
  protected final boolean supportsSearch() {
    return false;
  }

  @Override
  protected final boolean isCaptureEnabled() {
    return false;
  }

  @Override
  protected final boolean shouldShowRefreshItem() {
    return true;
  }

  @Override
  protected final void onRefreshRequested() {
    Intent activityIntent = getIntent();
    ProductSummary summary =
        (ProductSummary) activityIntent.getSerializableExtra("product_summary");
    // Without a summary the refresh action does nothing.
    if (summary != null) {
      Events.LIGHTBOX.share.track();
      // The message body is the title, a newline, then the product URL.
      String msgTxt = summary.getTitle() + "\n" + summary.getUrl();
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      intent.putExtra(Intent.EXTRA_SUBJECT, getString(StringIds.bJ));
      intent.putExtra(Intent.EXTRA_TEXT, msgTxt);
      // The chooser lets the user pick which app sends the text.
      startActivity(Intent.createChooser(intent, getString(StringIds.bI)));
    }
  }
}
