/*
 * Binds one online offer row from a Listing and the Review it holds. onFinishInflate caches the
 * views and fixes the rating bar at five stars, and set fills them. Optional parts behave
 * differently when absent: the loyalty line and rating bar are removed with GONE, while the rating
 * count and condition become INVISIBLE and keep their space in the layout.
 */
package com.google.android.apps.shopper.results;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import java.text.NumberFormat;

import com.google.android.apps.shopper.R;

import unnamed.Listing;
import unnamed.Review;

public final class ProductDetailsPricesListItem extends LinearLayout {

  private TextView nameView;
  private TextView priceView;
  private TextView loyaltyPointsView;
  private RatingBar ratingBar;
  private TextView ratingCountView;
  private TextView conditionView;

  public ProductDetailsPricesListItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    nameView = (TextView) findViewById(R.id.name);
    priceView = (TextView) findViewById(R.id.price);
    loyaltyPointsView = (TextView) findViewById(R.id.loyalty_points);
    ratingBar = (RatingBar) findViewById(R.id.rating);
    ratingBar.setNumStars(5);
    ratingCountView = (TextView) findViewById(R.id.num_ratings);
    conditionView = (TextView) findViewById(R.id.condition);
  }

  public void set(Listing listing) {
    // The seller-side data (title, rating, votes) comes from this Review, while price, loyalty and
    // condition come from the listing itself.
    Review offer = listing.getProduct();
    nameView.setText(offer.getTitle());
    priceView.setText(listing.getTitle());

    // Set loyalty points string
    if (listing.hasExpiryTime() && listing.hasSellerId()) {
      NumberFormat numFormat = NumberFormat.getInstance();
      String pointsString = getContext().getString(
          R.string.product_offers_loyalty_points,
          numFormat.format(listing.getExpiryTime()),
          listing.getSellerId());
      loyaltyPointsView.setText(pointsString);
      loyaltyPointsView.setVisibility(VISIBLE);
    } else {
      loyaltyPointsView.setVisibility(GONE);
    }

    // Set seller rating
    if (offer.hasRating() && offer.hasVotes() && offer.getVotes() > 0) {
      ratingBar.setVisibility(VISIBLE);
      ratingBar.setRating(offer.getRating());
      ratingCountView.setVisibility(VISIBLE);
      // The vote count both picks the plural form and fills the placeholder, so 1 gives the
      // singular wording and 7 the plural.
      ratingCountView.setText(getContext().getResources().getQuantityString(
          R.plurals.product_details_seller_ratings_count,
          offer.getVotes(),
          offer.getVotes()));
    } else {
      ratingBar.setVisibility(GONE);
      ratingCountView.setVisibility(INVISIBLE);
    }

    // Set condition
    if (listing.hasCondition()) {
      conditionView.setVisibility(VISIBLE);
      // Each known condition maps to its own string.
      switch (listing.getCondition()) {
        case NEW:
          conditionView.setText(getContext().getString(R.string.product_condition_new));
          break;
        case USED:
          conditionView.setText(getContext().getString(R.string.product_condition_used));
          break;
        case REFURBISHED:
          conditionView.setText(getContext().getString(R.string.product_condition_refurbished));
          break;
      }
    } else {
      conditionView.setVisibility(INVISIBLE);
    }
  }
}
