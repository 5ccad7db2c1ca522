/*
 * Custom layout showing a merchant's name, address, phone and place page link for an offer, plus a
 * slot for a map view. Child views are looked up once in onFinishInflate, so set and setMapView
 * only work after inflation. Both set overloads turn their profile into the same five values and
 * pass them to bindContent. bindContent underlines and links the name when a url exists, hides an
 * empty address or phone row, and shows the place page link only when a place page url is given.
 */
package com.google.android.apps.shopper.v3.offers;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.R;

import java.util.List;

import unnamed.Profile;
import unnamed.Profile4;

/**
 * View containing location information about a nearby offer.
 */
public final class OfferLocationView extends LinearLayout {
  private FrameLayout mapContainer;

  private TextView businessNameView;
  private TextView addressView;
  private TextView phoneView;

  private View placePageView;
  private TextView placePageTextView;

  public OfferLocationView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();

    businessNameView = (TextView) findViewById(R.id.offer_location_business_name);
    addressView = (TextView) findViewById(R.id.offer_location_address);
    phoneView = (TextView) findViewById(R.id.offer_location_phone_number);

    placePageView = findViewById(R.id.offer_location_place_page);
    placePageTextView = (TextView) findViewById(R.id.offer_location_place_page_text);
    mapContainer = (FrameLayout) findViewById(R.id.offer_location_map);
  }

  /**
   * Short profile form: the description becomes the name link, the timestamp fills the place page
   * cid, the label is used as the address and the summary as the phone.
   */
  public void set(String businessName, String longAddress, Profile shortProfile) {
    bindContent(businessName, shortProfile.getDescription(),
        "http://maps.google.com/maps/place?cid=" + shortProfile.getTimestamp(), shortProfile
            .getLabel(), shortProfile.getSummary());
  }

  /**
   * Long profile form: there is no place page link; the address comes from the extra entries and
   * the phone from the owner.
   */
  public void set(String businessName, Profile4 longProfile) {
    // Join the address lines into a newline separated string
    StringBuilder address = new StringBuilder();
    for (String line : (List<String>) longProfile.getExtra().getEntriesList()) {
      address.append(line).append('\n');
    }

    // Drops the trailing newline left by the loop, so two lines end up joined by one newline; with
    // no lines the builder stays empty and the address row is hidden.
    if (address.length() > 0) {
      address.deleteCharAt(address.length() - 1);
    }

    bindContent(businessName, longProfile.getNote(), null, address.toString(),
        longProfile.getOwner().getPhoneNumber());
  }
 
  private void bindContent(String businessName, String url, String placePageUrl,
      String address, String phone) {
    // The url alone decides linking: with one, the name is underlined, takes the link color and
    // opens the url on click.
    boolean businessNameLinked = !TextUtils.isEmpty(url);
    CharSequence titleText = businessNameLinked ? underlineText(businessName) : businessName;
    businessNameView.setText(titleText); 
    businessNameView.setTextColor(getResources().getColor(businessNameLinked 
        ? R.color.v3_offer_location_link 
        : R.color.v3_offer_location_merchant_name));
    if (businessNameLinked) {
      businessNameView.setOnClickListener(new LinkClickListener(this, url));
    }

    addressView.setText(address);
    // address and phone must be non-null because their length is read; an empty value hides the
    // row.
    addressView.setVisibility(address.length() > 0 ? VISIBLE : GONE);

    phoneView.setText(phone);
    // The listener keeps only the digits of the phone, so a number with no digits makes clicks do
    // nothing.
    phoneView.setOnClickListener(new PhoneClickListener(this, phone));
    phoneView.setVisibility(phone.length() > 0 ? VISIBLE : GONE);

    // A listener is attached even for an empty url, but the row is then hidden and the listener
    // ignores empty urls.
    placePageView.setOnClickListener(new LinkClickListener(this, placePageUrl));
    placePageView.setVisibility(TextUtils.isEmpty(placePageUrl) ? GONE : VISIBLE);
    placePageTextView.setText(
        underlineText(getResources().getString(R.string.offer_location_view_place_page)));
  }

  /**
   * Replaces whatever map is shown; passing null only clears the container.
   */
  public void setMapView(View mapView) {
    mapContainer.removeAllViews();
    if (mapView != null) {
      mapContainer.addView(mapView);
    }
  }
  
  private static CharSequence underlineText(String text) {
    SpannableString s = new SpannableString(text);
    s.setSpan(new UnderlineSpan(), 0, s.length(), 0);
    return s;
  }
}
