/*
 * Sets up the nearby-offers expandable list and rebuilds its adapter whenever new result pages
 * arrive. setOffers merges the pages into one ordered offer list, which
 * NearbyOffersExpandableAdapter then groups. ChildClickListener and GroupClickListener2 read the
 * adapter field to turn taps into offers. Until setOffers runs, adapter is null, so the key
 * setters and refreshAdapter do nothing and the click listeners decline taps.
 */
package com.google.android.apps.shopper.offers;

import android.content.Context;
import android.location.Location;
import android.util.Pair;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.LocationMonitor;

import unnamed.CachedOffer;
import unnamed.NearbyType;
import unnamed.SearchPage;

/** Controls the nearby offers list. */
public final class OffersListController {

  private ExpandableListView listView;
  NearbyOffersExpandableAdapter adapter;
  NearbyOffersActivity activity;

  /**
   * These are created in field initializers, which run before the constructor body, so both exist
   * when they are registered below.
   */
  private ExpandableListView.OnChildClickListener childClickListener =
      new ChildClickListener(this);
  private ExpandableListView.OnGroupClickListener groupClickListener =
      new GroupClickListener2(this);

  public OffersListController(NearbyOffersActivity activity) {
    this.activity = activity;
    listView = (ExpandableListView) activity.findViewById(R.id.nearby_offers_list);
    listView.setOnChildClickListener(childClickListener);
    listView.setOnGroupClickListener(groupClickListener);
  }

  public void setListVisible(boolean visible) {
    listView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  public void refreshAdapter() {
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  public static void init() {
  }

  /**
   * A single page is used in its own order. With several pages and no user location, the pages are
   * concatenated in order. With a location, each offer is measured in metres from the user,
   * vouchers and coupons are sorted separately by distance, and vouchers come first. Example:
   * coupons at 900 m, with no location, and at 200 m come out as 200 m, 900 m, then the unlocated
   * one.
   */
  public void setOffers(List<SearchPage> results) {
    List<CachedOffer> offers;
    if (results.size() == 1) {
      offers = results.get(0).items;
    } else {
      Location userLocation = LocationMonitor.getInstance((Context) activity).getLocation();

      // If we don't have a location, then just concatenate the lists.
      if (userLocation == null) {
        offers = new ArrayList<CachedOffer>();
        for (SearchPage result : results) {
          offers.addAll(result.items);
        }
      } else {
        List<Pair<CachedOffer, Float>> couponsList = new ArrayList<Pair<CachedOffer, Float>>();
        List<Pair<CachedOffer, Float>> vouchersList = new ArrayList<Pair<CachedOffer, Float>>();
        for (SearchPage result : results) {
          for (CachedOffer offer : result.items) {
            Location offerLocation = offer.getLocation();
            // An offer without a location gets Float.MAX_VALUE, so it sorts after every located
            // offer.
            float distance = (offerLocation != null) ? userLocation.distanceTo(offerLocation) : Float.MAX_VALUE;
            if (offer.getType() == NearbyType.NEARBY_VOUCHER) {
              vouchersList.add(Pair.create(offer, distance));
            } else {
              couponsList.add(Pair.create(offer, distance));
            }
          }
        }
        // Collections.sort is stable, so offers at equal distances keep their page order.
        Collections.sort(couponsList, distanceComparator);
        Collections.sort(vouchersList, distanceComparator);

        offers = new ArrayList<CachedOffer>(couponsList.size());
        for (Pair<CachedOffer, Float> pair : vouchersList) {
          offers.add(pair.first);
        }
        for (Pair<CachedOffer, Float> pair : couponsList) {
          offers.add(pair.first);
        }
      }
    }

    // The activity's listeners fill the adapter's defaultStyle, redeemStyle and buyStyle
    // parameters, in that order.
    adapter = new NearbyOffersExpandableAdapter(activity, offers,
        activity.mapOfferListener, activity.listOfferListener, activity.detailsOfferListener);
    listView.setAdapter(adapter);
    // A null group indicator removes the default expand arrow from group rows.
    listView.setGroupIndicator(null);
    // Set after setAdapter so the new adapter starts with the current redeemable and saved keys.
    adapter.setRedeemableKeys(this.activity.getRedeemableOffers());
    adapter.setSavedKeys(this.activity.savedOffers);
  }

  private static final Comparator<Pair<CachedOffer, Float>> distanceComparator =
      new DistanceComparator();

  /**
   * This does nothing before the first setOffers, which is why setOffers also reads the keys from
   * the activity when it builds an adapter.
   */
  public void setRedeemableKeys(Set<String> savedOffers) {
    if (adapter != null) {
      adapter.setRedeemableKeys(savedOffers);
      adapter.notifyDataSetChanged();
    }
  }

  public void setSavedKeys(Set<String> savedOffers) {
    if (adapter != null) {
      adapter.setSavedKeys(savedOffers);
      adapter.notifyDataSetChanged();
    }
  }
}
