/*
 * Turns a tap on the nearby list into an activity launch, reading the owner fragment's adapter2 to
 * choose which screen opens.
 */
package com.google.android.apps.shopper.v3;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.apps.shopper.offers.NearbyOffersActivity;
import com.google.android.apps.shopper.v3.offers.OfferDetailsActivity;

import unnamed.CachedOffer;

/**
 *  Opens the details of the clicked offer, or the nearby offers list for
 *  items that are not offers.
 */
final class NearbyItemClickListener implements AdapterView.OnItemClickListener {
  private NearbyListFragment owner;

  NearbyItemClickListener(NearbyListFragment owner) {
    this.owner = owner;
  }

  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    CachedOffer selected = null;

    // Only offer positions are asked for an offer; for every other position selected stays null.
    if (owner.adapter2.isOfferPosition(position)) {
      selected = owner.adapter2.getOffer(position);
    }

    Intent intent;
    // A null result from getOffer also falls through to the nearby offers screen.
    if (selected == null) {
      // Not an offer.
      intent = new Intent(owner.getActivity(), NearbyOffersActivity.class);
    } else {
      intent = new Intent(owner.getActivity(), OfferDetailsActivity.class);
      // The offer goes to the details screen under the same offer key that its onCreate reads when
      // no referrer extra is present.
      intent.putExtra("offer", selected);
    }
    owner.startActivity(intent);
  }
}
