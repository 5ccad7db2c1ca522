/*
 * One listener class serves two screens, and the constructor used decides which fields are set, so
 * only the matching callback may fire. Built with a CircularCategoryOffersFragment, it takes list
 * item clicks and forwards the picked OfferItem, together with the circular, to that fragment's
 * listener. Built with a CircularOfferDetailsFragment, it takes button clicks and opens the
 * offer's URL.
 */
package com.google.android.apps.shopper.circulars;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import unnamed.CircularDetails;
import unnamed.Offer;
import unnamed.OfferItem;

/**
 * A click on an offer. In a category's offers, a picked offer goes to the list's host; on an
 * offer's details, the offer button opens the product offer's page.
 */
final class OfferClickListener implements AdapterView.OnItemClickListener, View.OnClickListener {
  private CircularCategoryOffersFragment offersFragment;
  private CircularDetails circular;
  private CircularOfferDetailsFragment detailsFragment;
  private Offer offer;

  OfferClickListener(CircularCategoryOffersFragment fragment, CircularDetails circular) {
    this.offersFragment = fragment;
    this.circular = circular;
  }

  OfferClickListener(CircularOfferDetailsFragment fragment, Offer offer) {
    this.detailsFragment = fragment;
    this.offer = offer;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    offersFragment.listener.onOfferSelected(circular,
        (OfferItem) parent.getItemAtPosition(position));
  }

  @Override
  public void onClick(View v) {
    // An offer without a URL ignores the click.
    if (offer.hasUrl()) {
      detailsFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offer.getUrl())));
    }
  }
}
