/*
 * Row view for one online store offer. Once inflated it caches its child views, and bind fills
 * them from a StoreOffer and its Merchant, hiding each part whose data is missing.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.apps.shopper.R;

import java.text.NumberFormat;

import unnamed.Merchant;
import unnamed.StoreOffer;

/**
 * A list item for a single online store.
 */
public final class OnlineStoresListItem extends LinearLayout {
  private TextView nameView;
  private TextView sellerView;
  private TextView priceView;
  private RatingBar ratingBar;
  private TextView reviewCountView;
  private TextView conditionView;

  @SuppressWarnings("unused") // Used via inflation
  public OnlineStoresListItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();
    // Children exist only after inflation finishes, so they are looked up here rather than in the
    // constructor; bind relies on these fields being set.
    nameView = (TextView) findViewById(R.id.store_name);
    sellerView = (TextView) findViewById(R.id.store_seller);
    priceView = (TextView) findViewById(R.id.store_price);
    ratingBar = (RatingBar) findViewById(R.id.store_rating);
    // Five stars is forced here, whatever the layout file declares.
    ratingBar.setNumStars(5);
    reviewCountView = (TextView) findViewById(R.id.store_review_count);
    conditionView = (TextView) findViewById(R.id.store_condition);
  }

  public final void bind(StoreOffer product) {
    Merchant merchant = product.getMerchant();
    nameView.setText(merchant.getName());
    sellerView.setText(product.getSeller());
    if (product.hasPrice()) {
      priceView.setVisibility(VISIBLE);
      if (product.hasPriceDetail()) {
        // The price is formatted with the default locale's number format, so 1234.5 reads as
        // "1,234.5" in a US locale, then fills the string resource along with the price detail.
        priceView.setText(getContext().getString(R.string.online_store_price_with_detail,
            NumberFormat.getInstance().format(product.getPrice()), product.getPriceDetail()));
      } else {
        priceView.setText(getContext().getString(R.string.online_store_price,
            NumberFormat.getInstance().format(product.getPrice())));
      }
    } else {
      // GONE removes the price row's space entirely.
      priceView.setVisibility(GONE);
    }
    // The rating shows only when the merchant has both a rating and a positive review count, so a
    // rating with zero reviews stays hidden. The count both picks the plural form and fills the
    // number, e.g. 1 selects the singular string.
    if (merchant.hasRating() && merchant.hasReviewCount() && merchant.getReviewCount() > 0) {
      ratingBar.setVisibility(VISIBLE);
      ratingBar.setRating(merchant.getRating());
      reviewCountView.setVisibility(View.VISIBLE);
      reviewCountView.setText(getContext().getResources().getQuantityString(
          R.plurals.review_count, merchant.getReviewCount(), merchant.getReviewCount()));
    } else {
      ratingBar.setVisibility(GONE);
      // INVISIBLE keeps the review count's space in the layout, unlike the rating bar, which is
      // GONE.
      reviewCountView.setVisibility(View.INVISIBLE);
    }
    if (product.hasCondition()) {
      conditionView.setVisibility(VISIBLE);
      // Each of the three handled conditions maps to its own string resource.
      switch (product.getCondition()) {
      case NEW:
        conditionView.setText(getContext().getString(R.string.condition_new));
        break;
      case REFURBISHED:
        conditionView.setText(getContext().getString(R.string.condition_refurbished));
        break;
      case USED:
        conditionView.setText(getContext().getString(R.string.condition_used));
        break;
      }
    } else {
      conditionView.setVisibility(View.INVISIBLE);
    }
  }
}
