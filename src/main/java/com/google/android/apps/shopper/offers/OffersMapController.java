/*
 * Drives the offers map: one marker per located offer, a my-location overlay and a single reusable
 * details balloon. The constructor loads one marker icon per category and registers the marker
 * overlay, handing it the OfferSelectHandler. That handler, BalloonClickListener and
 * CloseButtonListener share this object's offers, balloon and selectedOffer fields. offers must
 * stay index-aligned with the markers because the handler looks offers up by index. balloon stays
 * null until the first selection, and each balloon method here checks for that.
 */
package com.google.android.apps.shopper.offers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Handler;
import android.view.View;

import com.google.android.maps.MyLocationOverlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.LocationMonitor;

import unnamed.CachedOffer;
import unnamed.Category;
import unnamed.SearchPage;

public final class OffersMapController {
  private final Handler handler = new OfferSelectHandler(this);

  NearbyOffersActivity activity;
  private Drawable eatIcon;
  private Drawable playIcon;
  private Drawable shopIcon;
  private Drawable pamperIcon;
  private Drawable unknownIcon;
  private MyLocationOverlay locationOverlay;
  private OfferOverlay markerOverlay;
  /**
   * Holds CachedOffer items, and the i-th addLocation call pairs with index i here.
   */
  List offers;
  /**
   * Where the map was last recentered; null until the first recentering.
   */
  private Location lastLocation;
  OfferDetailsBalloon balloon;
  CachedOffer selectedOffer;

  public OffersMapController(NearbyOffersActivity activity) {
    this.activity = activity;

    Resources resources = activity.getResources();
    eatIcon = resources.getDrawable(R.drawable.icon_map_eat);
    playIcon = resources.getDrawable(R.drawable.icon_map_play);
    shopIcon = resources.getDrawable(R.drawable.icon_map_shop);
    pamperIcon = resources.getDrawable(R.drawable.icon_map_pamper);
    unknownIcon = resources.getDrawable(R.drawable.icon_map_unknown);
    markerOverlay = new OfferOverlay(unknownIcon, handler);
    activity.getMapView().getOverlays().add(markerOverlay);

    locationOverlay = new MyLocationOverlay(activity, activity.getMapView());
    activity.getMapView().getOverlays().add(locationOverlay);
  }

  public void setVisible(boolean visible) {
    activity.getMapView().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  public void refresh() {
    updateBalloon();
  }

  public void setOffers(List<SearchPage> resultsList) {
    // The balloon is hidden before the markers are cleared, since its selected offer may no longer
    // be on the map.
    hideBalloon();
    markerOverlay.clearItems();

    offers = new ArrayList<CachedOffer>();
    for (SearchPage results : resultsList) {
      for (CachedOffer offer : results.items) {
        // Offers without a location can't be placed on the map.
        if (offer.getLocation() == null) continue;

        Category category = results.category;

        // Choose marker.
        Drawable icon;
        // The icon depends on the page's category, not on the offer, and any category outside the
        // four listed uses unknownIcon.
        switch (category) {
          case PLAY:
            icon = playIcon;
            break;
          case EAT:
            icon = eatIcon;
            break;
          case SHOP:
            icon = shopIcon;
            break;
          case PAMPER:
            icon = pamperIcon;
            break;
          default:
            icon = unknownIcon;
            break;
        }

        markerOverlay.addLocation(offer.getLocation(), icon);
        offers.add(offer);
      }
    }
    activity.getMapView().invalidate();
  }

  /**
   * If no balloon exists yet, OfferSelectHandler copies the activity's keys when it creates one.
   */
  public void setRedeemableKeys(Set<String> redeemableOffers) {
    if (balloon != null) {
      balloon.setRedeemableCouponKeys(redeemableOffers);
    }
    updateBalloon();
  }

  public void setSavedKeys(Set<String> savedOffers) {
    if (balloon != null) {
      balloon.setSavedCouponKeys(savedOffers);
    }
    updateBalloon();
  }

  public void updateLocation(Location newLocation) {
    LocationMonitor locationMonitor = LocationMonitor.getInstance((Context) activity);
    // lastLocation is updated only when the map recenters, so the check is always made against the
    // last centred location.
    if (locationMonitor.hasMovedSignificantly(lastLocation)) {
      activity.centerOnLocation(newLocation);
      lastLocation = newLocation;
    }
  }

  final void hideBalloon() {
    if (balloon != null) {
      // GONE rather than removal keeps the balloon so the next selection can reuse it.
      balloon.setVisibility(View.GONE);
    }
  }

  final void updateBalloon() {
    // Does nothing until a marker has been selected and the balloon inflated.
    if (balloon == null || selectedOffer == null) return;
    balloon.setOffer(selectedOffer,
        activity.mapOfferListener,
        activity.listOfferListener);
  }
}
