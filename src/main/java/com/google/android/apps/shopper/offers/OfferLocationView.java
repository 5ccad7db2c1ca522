/*
 * Compound view that binds a merchant's business name, website, address, phone number and review
 * summary. onFinishInflate must run before either set overload, because both reach views it looks
 * up. Each overload adapts a different record into bindDetails, which hides any row with empty
 * text. The Profile overload also records a place id and fills in the rating.
 */
package com.google.android.apps.shopper.offers;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.apps.shopper.R;

import unnamed.Profile;
import unnamed.Profile4;

/**
 * Shows the name, address, phone number, website and reviews of an offer's location.
 */
public final class OfferLocationView extends LinearLayout {

  private TextView urlView;
  private TextView addressView;
  private TextView businessNameView;
  private TextView phoneView;
  private RatingBar ratingBar;
  private TextView reviewsView;
  private View reviewsFrame;

  /**
   * Written on every bind. placeId is written only by the Profile overload, so the Profile4 path
   * keeps any earlier value.
   */
  String url;
  long placeId;

  private final View.OnClickListener linkClickListener = new LocationLinkListener(this);

  /**
   * Handles clicks on the reviews text.
   */
  private final View.OnClickListener reviewsClickListener = new ReviewsClickListener(this);

  public OfferLocationView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    businessNameView = (TextView) findViewById(R.id.offer_location_business_name);
    businessNameView.setOnClickListener(linkClickListener);
    addressView = (TextView) findViewById(R.id.offer_location_address);
    phoneView = (TextView) findViewById(R.id.offer_location_phone_number);
    urlView = (TextView) findViewById(R.id.offer_location_url);
    urlView.setOnClickListener(linkClickListener);
    reviewsFrame = findViewById(R.id.offer_location_reviews_frame);
    ratingBar = (RatingBar) findViewById(R.id.offer_location_rating);
    reviewsView = (TextView) findViewById(R.id.offer_location_reviews);
    reviewsView.setOnClickListener(reviewsClickListener);
    findViewById(R.id.offer_location_map);
  }

  public void set(String merchantName, Profile header) {
    bindDetails(merchantName, header.getDescription(), header.getLabel(), header.getSummary());
    placeId = header.getTimestamp();

    // A positive year count shows the reviews row. The rating is month divided by 20.0, so 90
    // gives 4.5, and the label is pluralised by the same count.
    if (header.getYear() > 0) {
      reviewsFrame.setVisibility(View.VISIBLE);
      ratingBar.setRating((float)(header.getMonth() / 20.0));
      reviewsView.setText(underline(getResources().getQuantityString(
          R.plurals.offer_location_reviews, header.getYear(), header.getYear())));
    } else {
      reviewsFrame.setVisibility(View.GONE);
    }
  }

  public void set(String merchantName, Profile4 profile) {
    // Address entries are joined with newlines and the trailing one is dropped, so ["1 Main
    // St","Springfield"] gives "1 Main St\nSpringfield".
    StringBuilder location = new StringBuilder();
    for (String component : profile.getExtra().getEntriesList()) {
      location.append(component).append('\n');
    }
    if (location.length() > 0) {
      location.deleteCharAt(location.length() - 1);
    }
    bindDetails(merchantName, profile.getNote(), location.toString(), profile.getOwner().getPhoneNumber());
  }

  /**
   * All three strings must be non-null because their lengths are read. A non-empty url also
   * underlines the business name.
   */
  private void bindDetails(String merchantName, String url, String location, String phoneNumber) {
    this.url = url;
    boolean hasUrl = url.length() > 0;

    urlView.setVisibility(hasUrl ? VISIBLE : GONE);
    if (hasUrl) {
      urlView.setText(underline(url));
    }

    businessNameView.setText(hasUrl ? underline(merchantName) : merchantName);

    addressView.setVisibility(location.length() > 0 ? VISIBLE : GONE);
    if (location.length() > 0) {
      addressView.setText(location);
    }

    phoneView.setVisibility(phoneNumber.length() > 0 ? VISIBLE : GONE);
    if (phoneNumber.length() > 0) {
      phoneView.setText(phoneNumber);
    }
  }

  private static CharSequence underline(String text) {
    SpannableString spannableString = new SpannableString(text);
    // The underline spans the whole text with no span flags.
    spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
    return spannableString;
  }
}
