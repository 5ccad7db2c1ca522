/*
 * Shows nearby offers in an expandable list and takes its data through the NearbyOffersView
 * methods. setOffers flattens the category pages into one offer list and builds a fresh adapter
 * for it. When there are several pages and a location fix, vouchers go first and each group is
 * sorted on its distance from the fix. The coupon and saved key sets are held in fields so that
 * every new adapter receives them. setRedeemableKeys, setSavedKeys and refresh only update and
 * redraw an adapter that already exists. onCreate must run before the other methods, since all of
 * them read listView.
 */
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

import unnamed.CachedOffer;
import unnamed.NearbyType;
import unnamed.SearchPage;

public final class NearbyOffersListActivity extends ShopperBaseActivity implements NearbyOffersView {
  private ExpandableListView listView;
  /**
   * Last set passed to setRedeemableKeys. It is null until that call and is handed to each adapter
   * that setOffers builds.
   */
  private Set couponKeys;
  private Set savedKeys;
  /**
   * Raw page list from the last rebuild, kept only for the identity check at the top of setOffers.
   */
  private List offers;

  private OfferSelectListener firstAdapterListener = new ListRedeemListener(this);
  private OfferSelectListener secondAdapterListener = new ListDetailsListener(this);
  private OfferSelectListener thirdAdapterListener = new ListDetailsListener(this);
  private ExpandableListView.OnChildClickListener childClickListener = new OfferChildClickListener(this);
  private ExpandableListView.OnGroupClickListener groupClickListener = new OfferGroupClickListener(this);
  
  /**
   * Static and shared by all instances; it orders pairs of an offer and its distance in metres
   * from the fix.
   */
  private static final Comparator<Pair<CachedOffer, Float>> distanceComparator = new DistanceComparator();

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
    NearbyOffersExpandableAdapter adapter = (NearbyOffersExpandableAdapter) listView.getExpandableListAdapter();
    // The skip needs an adapter to exist, so the first call always builds. The comparison is by
    // element reference, so a new list holding the same page objects counts as unchanged.
    if (adapter != null && equalsByIdentity(offers, this.offers)) {
      // The same offers are already shown; there is no point in rebuilding the list view.
      return;
    }

    List offersList;
    // A single page is used as is: no voucher split and no distance sort. The adapter then works
    // on that page's own items list. An empty list falls to the else branch and yields an empty
    // list.
    if (offers.size() == 1) {
      // Only one category of offers, just use it. 
      SearchPage category = (SearchPage) offers.get(0);
      offersList = category.items;
    } else {
      com.google.android.apps.shopper.util.LocationMonitor location =
          com.google.android.apps.shopper.util.LocationMonitor.getInstance(this);
      // The fix is null until a location is known, which is why the next branch shows the offers
      // unsorted.
      Location fix = location.getLocation();
      if (fix == null) {
        // There is no fix yet; just display unsorted offers.
        offersList = new ArrayList<CachedOffer>();
        for (SearchPage category : (List<SearchPage>) offers) {
          offersList.addAll(category.items);
        }
      } else {
        // Separate offers into regular offers and vouchers.
        List<Pair<CachedOffer, Float>> regularOffers = new ArrayList<Pair<CachedOffer, Float>>();
        List<Pair<CachedOffer, Float>> vouchers = new ArrayList<Pair<CachedOffer, Float>>();
        for (SearchPage category : (List<SearchPage>) offers) {
          for (CachedOffer e : category.items) {
            float distance;
            Location destination = e.getLocation();
            if (destination != null) {
              distance = fix.distanceTo(destination);
            } else {
              // An offer without a location still gets a distance, the largest float, so every
              // pair carries a comparable value.
              distance = Float.MAX_VALUE;
            }

            // Voucher-type offers are kept apart so they can be placed ahead of all other offers.
            if (e.getType() == NearbyType.NEARBY_VOUCHER) {
              vouchers.add(Pair.create(e, distance));
            } else {
              regularOffers.add(Pair.create(e, distance));
            }
          }
        }
        Collections.sort(regularOffers, distanceComparator);
        Collections.sort(vouchers, distanceComparator);

        // Vouchers come first.
        offersList = new ArrayList<CachedOffer>(regularOffers.size());
        for (Pair<CachedOffer, Float> pair : vouchers) {
          offersList.add(pair.first);
        }
        for (Pair<CachedOffer, Float> pair : regularOffers) {
          offersList.add(pair.first);
        }
      }
    }

    // The constructor receives the listeners in the order second, first, third.
    adapter = new NearbyOffersExpandableAdapter(this, offersList, secondAdapterListener,
        firstAdapterListener, thirdAdapterListener);
    listView.setAdapter(adapter);
    // A null indicator removes the default expand arrow from the groups.
    listView.setGroupIndicator(null);

    // Stored only after the rebuild, so the next identity check compares against what is
    // displayed.
    this.offers = offers;
    // Coupon keys may arrive before the offers. They are cached in couponKeys by setRedeemableKeys,
    // and saved keys in savedKeys, and reapplied to each new adapter so they are not lost on rebuild.
    adapter.setRedeemableKeys(couponKeys);
    adapter.setSavedKeys(savedKeys);
  }
  
  @SuppressWarnings("unchecked")
  private static boolean equalsByIdentity(List list1, List list2) {
    // A null on either side returns false, which forces a rebuild when no offers were stored yet.
    if (list1 == null || list2 == null) {
      return false;
    }
    if (list1.size() != list2.size()) {
      return false;
    }
    for (int i = 0; i < list1.size(); i++) {
      // Compares references, not equals: [a, b] against [a, c] is false even if c has the same
      // content as b.
      if (list1.get(i) != list2.get(i)) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public final void setRedeemableKeys(Set keys) {
    NearbyOffersExpandableAdapter adapter = (NearbyOffersExpandableAdapter) listView.getExpandableListAdapter();
    // Stored even when there is no adapter yet, so the next setOffers applies the keys.
    couponKeys = keys;
    if (adapter != null) {
      adapter.setRedeemableKeys(couponKeys);
      // The adapter is notified so the visible rows redraw with the new keys.
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public final void setSavedKeys(Set keys) {
    savedKeys = keys;
    NearbyOffersExpandableAdapter adapter = (NearbyOffersExpandableAdapter) listView.getExpandableListAdapter();
    if (adapter != null) {
      adapter.setSavedKeys(keys);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public final void onLocationChanged(Location location) {}

  @Override
  public final void refresh() {
    // Redraws the current rows without rebuilding or re-sorting them.
    NearbyOffersExpandableAdapter adapter = (NearbyOffersExpandableAdapter) listView.getExpandableListAdapter();
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }
}
