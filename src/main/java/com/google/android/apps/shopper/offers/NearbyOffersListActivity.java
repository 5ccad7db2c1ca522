package com.google.android.apps.shopper.offers;

import android.location.Location;
import android.os.Bundle;
import android.util.Pair;
import android.widget.ExpandableListView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ShopperBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import unnamed.Offer;
import unnamed.OfferCategory;
import unnamed.OfferType;

/**
 * Shows nearby offers as one flat expandable list. With a location fix and more than one category,
 * vouchers come first, then regular offers, and each group is sorted by distance.
 */
public final class NearbyOffersListActivity extends ShopperBaseActivity implements NearbyOffersView {
  private ExpandableListView listView;
  private Set couponKeys;
  private List offers;

  private OfferActionListener firstAdapterListener = new ListRedeemListener(this);
  private OfferActionListener secondAdapterListener = new ListSaveListener(this);
  private OfferActionListener thirdAdapterListener = new ListDetailsListener(this);
  private ExpandableListView.OnChildClickListener childClickListener = new OfferChildClickListener(this);
  private ExpandableListView.OnGroupClickListener groupClickListener = new OfferGroupClickListener(this);
  
  private static final Comparator<Pair<Offer, Float>> distanceComparator = new OfferDistanceComparator();

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.nearby_offers_list);

    listView = (ExpandableListView) findViewById(R.id.nearby_offers_list_view);
    listView.setOnChildClickListener(childClickListener);
    listView.setOnGroupClickListener(groupClickListener);
  }

  @Override
  public final void setOffers(List offers) {
    NearbyOffersAdapter adapter = (NearbyOffersAdapter) listView.getExpandableListAdapter();
    // Compares elements by reference, not equals(). A fresh list holding the same Offer instances
    // still skips the rebuild. Redeemable keys are kept, because the early return leaves the
    // existing adapter in place.
    if (adapter != null && equalsByIdentity(offers, this.offers)) {
      // The same offers are already shown; there is no point in rebuilding the list view.
      return;
    }

    List offersList;
    // A single category keeps its own order and is never sorted or split by voucher type, even
    // when there is a fix.
    if (offers.size() == 1) {
      // Only one category of offers, just use it. 
      OfferCategory category = (OfferCategory) offers.get(0);
      offersList = category.offers;
    } else {
      com.google.android.apps.shopper.util.LocationMonitor location =
          com.google.android.apps.shopper.util.LocationMonitor.getInstance(this);
      Location fix = location.getLocation();
      // Without a fix, categories are concatenated in the order given, so vouchers and regular
      // offers stay mixed.
      if (fix == null) {
        // There is no fix yet; just display unsorted offers.
        offersList = new ArrayList<Offer>();
        for (OfferCategory category : (List<OfferCategory>) offers) {
          offersList.addAll(category.offers);
        }
      } else {
        // Separate offers into regular offers and vouchers.
        List<Pair<Offer, Float>> regularOffers = new ArrayList<Pair<Offer, Float>>();
        List<Pair<Offer, Float>> vouchers = new ArrayList<Pair<Offer, Float>>();
        for (OfferCategory category : (List<OfferCategory>) offers) {
          for (Offer e : (List<Offer>) category.offers) {
            float distance;
            Location destination = e.getLocation();
            if (destination != null) {
              distance = fix.distanceTo(destination);
            } else {
              // Offers without a location sort last.
              distance = Float.MAX_VALUE;
            }

            if (e.getType() == OfferType.NEARBY_VOUCHER) {
              vouchers.add(Pair.create(e, distance));
            } else {
              regularOffers.add(Pair.create(e, distance));
            }
          }
        }
        Collections.sort(regularOffers, distanceComparator);
        Collections.sort(vouchers, distanceComparator);

        // Vouchers come first.
        offersList = new ArrayList<Offer>(regularOffers.size());
        for (Pair<Offer, Float> pair : vouchers) {
          offersList.add(pair.first);
        }
        for (Pair<Offer, Float> pair : regularOffers) {
          offersList.add(pair.first);
        }
      }
    }

    adapter = new NearbyOffersAdapter(offersList, firstAdapterListener,
        secondAdapterListener, thirdAdapterListener);
    listView.setAdapter(adapter);
    listView.setGroupIndicator(null);

    // Stored only after the adapter is built, so the next identity check compares against what is
    // actually shown.
    this.offers = offers;
    // Coupon keys may arrive before the offers. They are cached in couponKeys by setRedeemableKeys
    // and reapplied to each new adapter so they are not lost on rebuild. Saved keys are not cached
    // this way.
    adapter.setRedeemableCouponKeys(couponKeys);
  }
  
  @SuppressWarnings("unchecked")
  private static boolean equalsByIdentity(List list1, List list2) {
    if (list1 == null || list2 == null) {
      return false;
    }
    if (list1.size() != list2.size()) {
      return false;
    }
    for (int i = 0; i < list1.size(); i++) {
      if (list1.get(i) != list2.get(i)) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final void setRedeemableKeys(Set keys) {
    NearbyOffersAdapter adapter = (NearbyOffersAdapter) listView.getExpandableListAdapter();
    // Cached even when no adapter exists yet, so setOffers can apply the keys later.
    couponKeys = keys;
    if (adapter != null) {
      adapter.setRedeemableCouponKeys(couponKeys);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public final void setSavedKeys(Set keys) {
    NearbyOffersAdapter adapter = (NearbyOffersAdapter) listView.getExpandableListAdapter();
    if (adapter != null) {
      adapter.setSavedCouponKeys(keys);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public final void onLocationChanged(Location location) {}

  @Override
  public final void refresh() {
    NearbyOffersAdapter adapter = (NearbyOffersAdapter) listView.getExpandableListAdapter();
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }
}
