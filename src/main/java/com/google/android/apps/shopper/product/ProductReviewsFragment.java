/*
 * Lists a product's reviews under a header that shows the product's summary. showProduct fills in
 * the title, builds and pads the header, and installs a ReviewsAdapter over the product's review
 * list. onListItemClick starts a LoadMoreReviewsTask, which is given this fragment, when the row
 * that loads more reviews is tapped.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.util.Dimensions;

import java.util.Locale;

import unnamed.ProductContainer;
import unnamed.ReviewList;

/**
 * Shows the reviews of a product.
 */
public class ProductReviewsFragment extends ListFragment {
  ProductContainer product;
  ReviewList reviews;
  ReviewsAdapter adapter;
  /**
   * A new load starts only while this is null, so repeated taps during a load start no second
   * task.
   */
  LoadMoreReviewsTask loadMoreTask;
  View header;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.product_reviews_fragment, container, false);
  }

  /**
   * Must run only once the fragment's view exists, since it reads getView() and the list view.
   */
  public final void showProduct(ProductContainer product) {
    this.product = product;
    reviews = product.getReviews();

    TextView title = (TextView) getView().findViewById(ViewIds.product_title);
    // The title is upper-cased using the device's default locale.
    title.setText(product.getSummary().getTitle().toUpperCase(
        Locale.getDefault()));

    Context context = getActivity();
    header = LayoutInflater.from(context).inflate(
        LayoutIds.product_reviews_header, getListView(), false);

    // Dimensions.toPixels converts 15 and 28 into pixel padding for the header's top and bottom
    // and for its sides.
    int top = Dimensions.toPixels(context, 15);
    int side = Dimensions.toPixels(context, 28);
    header.setPadding(side, top, side, top);

    ProductHeaderBinder.bind(context, product, header);

    // The header is added before setListAdapter, since on older Android ListView rejects headers
    // added after an adapter is set. Passing false keeps the header from being selectable.
    getListView().addHeaderView(header, null, false);
    getListView().setHeaderDividersEnabled(true);
    getListView().setFooterDividersEnabled(true);
    adapter = new ReviewsAdapter(context, reviews);
    setListAdapter(adapter);
  }

  /**
   * Example: with one header, tapping list position 5 asks the adapter about its item 4.
   */
  @Override
  public final void onListItemClick(ListView list, View view, int position, long id) {
    // view type 1 is the row that loads more reviews; the list's position counts the header
    if (getListAdapter().getItemViewType(position - list.getHeaderViewsCount()) == 1 &&
        loadMoreTask == null) {
      loadMoreTask = new LoadMoreReviewsTask(this);
      loadMoreTask.execute();
    }
  }
}
