/*
 * Shows a set of images through an ItemListHelper. newInstance packs the image URLs, thumbnail
 * URLs and starting index into the arguments, and onCreate reads them back. onViewCreated builds
 * the helper on the inflated view and shows the stored index. Selections from the helper go to a
 * CarouselSelectionListener built with this fragment, while the host's listener is kept in a
 * package-private field. reloadCarousel rebuilds the helper on the current view and
 * releaseCarousel clears it.
 */
package com.google.android.apps.shopper.product;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.widget.ItemListHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtils;

/**
 * Embeds an {@link ItemListHelper} in a fragment.
 */
public class CarouselFragment extends Fragment {

  public static final String TAG = CarouselFragment.class.getName();

  /**
   * Both lists start empty and are replaced in onCreate, which also turns missing arguments into
   * empty lists.
   */
  private List<String> imageUrls = ListUtils.newArrayList();
  private List<String> thumbnailUrls = ListUtils.newArrayList();
  /**
   * Starts at zero; onCreate overwrites it from the arguments, where a missing key also reads as
   * zero.
   */
  int currentIndex = 0;
  private ItemListHelper carousel;

  CarouselListener listener;

  public static CarouselFragment newInstance(
      ArrayList<String> imageUrls, ArrayList<String> thumbnailUrls, int currentIndex) {
    Bundle args = new Bundle();
    args.putStringArrayList("image_urls", imageUrls);
    args.putStringArrayList("thumbnail_urls", thumbnailUrls);
    args.putInt("current_index", currentIndex);
    CarouselFragment fragment = new CarouselFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    imageUrls = args.getStringArrayList("image_urls");
    // getStringArrayList returns null for a missing key. An empty list instead keeps the size
    // check in setCurrentIndex working.
    if (imageUrls == null) imageUrls = ListUtils.newArrayList();
    thumbnailUrls = args.getStringArrayList("thumbnail_urls");
    if (thumbnailUrls == null) thumbnailUrls = ListUtils.newArrayList();
    currentIndex = args.getInt("current_index");
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(LayoutIds.k, container, false);
    return root;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupCarousel(view);
    // Goes through setCurrentIndex, so an out-of-range stored index shows nothing. For example,
    // with three images and index 5 the call returns early and currentIndex stays 5.
    setCurrentIndex(this.currentIndex);
  }

  private void setupCarousel(View view) {
    carousel = new ItemListHelper(view, ShopperApplication.getInstance().getImageLoader());
    carousel.setUrls(imageUrls, thumbnailUrls);
    carousel.setListener(new CarouselSelectionListener(this));
  }

  public final void setListener(CarouselListener listener) {
    this.listener = listener;
  }

  /**
   * Shows the image at {@code index}. If {@code index} is outside the range of items that were
   * passed to
   * {@link #newInstance(java.util.ArrayList, java.util.ArrayList, int)},
   * does nothing.
   */
  public final void setCurrentIndex(int index) {
    // Only imageUrls bounds the index; thumbnailUrls may have a different length. An in-range call
    // needs the carousel built in onViewCreated.
    if (index < 0 || index >= imageUrls.size()) return;
    currentIndex = index;
    carousel.showItem(currentIndex);
  }

  /**
   * Refreshes all carousel views.
   */
  protected final void reloadCarousel() {
    // Builds a new helper on the current view with the same lists, replacing the old one and its
    // listener.
    setupCarousel(getView());
  }

  protected final void releaseCarousel() {
    // The helper object stays in place after clearing, and reloadCarousel replaces it later.
    carousel.clear();
  }
}
