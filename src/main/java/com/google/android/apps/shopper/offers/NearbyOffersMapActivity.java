/*
 * Shows nearby offers as category icons on an embedded map, with a my-location overlay and a
 * details balloon for one chosen offer. setOffers clears the offer overlay and adds one icon for
 * each offer that has a location. Those offers are kept in mappedOffers in the same order they
 * were added to the overlay. The tap handler and the balloon listeners are each given this
 * activity; the package-visible fields and the showBalloon, hideBalloon and updateBalloon methods
 * are left open to them. Key sets are cached in fields so a balloon created later still receives
 * them.
 */
package com.google.android.apps.shopper.offers;

import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.apps.shopper.R;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.CachedOffer;
import unnamed.SearchPage;

public class NearbyOffersMapActivity extends EmbeddedMapActivity
    implements NearbyOffersView, com.google.android.apps.shopper.util.ConnectivityListener {
  /**
   * Holds only offers that have a location, in the same order as the addLocation calls in
   * setOffers.
   */
  List mappedOffers;
  /**
   * Must be non-null before showBalloon runs, because showBalloon reads its location at once.
   */
  CachedOffer selectedOffer;
  OfferDetailsBalloon balloon;
  private OfferOverlay offerOverlay;
  private MyLocationOverlay myLocationOverlay;
  private Drawable eatIcon;
  private Drawable playIcon;
  private Drawable shopIcon;
  private Drawable unknownIcon;
  
  /**
   * Null until the first significant move recenters the map.
   */
  private Location lastLocation;
  private Set redeemableKeys;
  private Set savedKeys;
  /**
   * Created with the activity and passed to the offer overlay in onCreate.
   */
  private final Handler handler = new OfferTapHandler(this);  
  private OfferSelectListener redeemListener = new ListRedeemListener(this);
  private OfferSelectListener saveListener = new ListDetailsListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    eatIcon = getResources().getDrawable(R.drawable.icon_map_eat);
    playIcon = getResources().getDrawable(R.drawable.icon_map_play);
    shopIcon = getResources().getDrawable(R.drawable.icon_map_shop);
    unknownIcon = getResources().getDrawable(R.drawable.icon_map_unknown);
    // The overlay is created once; setOffers clears and refills it rather than replacing it.
    offerOverlay = new OfferOverlay(unknownIcon, handler);
    getMapView().getOverlays().add(offerOverlay);
    myLocationOverlay = new MyLocationOverlay(this, getMapView());
    // Added after the offer overlay, so the location marker is drawn above the offer icons.
    getMapView().getOverlays().add(myLocationOverlay);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Location updates run only while the activity is in the foreground; onPause switches them off
    // again.
    myLocationOverlay.enableMyLocation();
  }

  @Override
  protected void onPause() {
    super.onPause();
    myLocationOverlay.disableMyLocation();
  }
  
  // Implementation of Nearby Offers view ////////////////////////////////

  @Override
  public final void setOffers(List offers) {
    // Any open balloon is hidden before the markers are replaced.
    hideBalloon();

    offerOverlay.clearItems();
    mappedOffers = new ArrayList();
    for (SearchPage category : (List<SearchPage>) offers) {
      for (CachedOffer e : category.items) {
        // Offers without a location are skipped, so mappedOffers can be shorter than the total
        // item count.
        if (e.getLocation() != null) {
          Drawable icon;
          // Any category without its own case gets the unknown icon.
          switch (category.category) {
            case PLAY:
              icon = playIcon;
              break;
            case EAT:
              icon = eatIcon;
              break;
            case SHOP:
              icon = shopIcon;
              break;
            default:
              icon = unknownIcon;
              break;
          }
          offerOverlay.addLocation(e.getLocation(), icon);
          mappedOffers.add(e);
        }
      }
    }
    // Forces the map to redraw with the new markers.
    getMapView().invalidate();
  }

  @Override
  public final void setRedeemableKeys(Set keys) {
    // The keys are kept so that a balloon created later receives them.
    redeemableKeys = keys;
    // An existing balloon gets the keys now, and updateBalloon re-renders it with the selected
    // offer.
    if (balloon != null) {
      balloon.setRedeemableCouponKeys(keys);
    }
    updateBalloon();
  }

  @Override
  public final void setSavedKeys(Set keys) {
    savedKeys = keys;
    if (balloon != null) {
      balloon.setSavedCouponKeys(keys);
    }
    updateBalloon();
  }

  @Override
  public final void refresh() {
    updateBalloon();
  }

  // Implementation of location listener /////////////////////////////////

  @Override
  public void onLocationChanged(Location location) {
    // The check uses the monitor's own state against lastLocation, not the passed location.
    // lastLocation moves only when the map recenters, so small moves add up until they count as
    // significant.
    if (com.google.android.apps.shopper.util.LocationMonitor.getInstance(this).hasMovedSignificantly(lastLocation)) {
      centerOnLocation(location);
      lastLocation = location;
    }
  }

  // Shows the details balloon above the selected offer and centers the map on it.
  final void showBalloon() {
    Location location = selectedOffer.getLocation();
    double latitude = location.getLatitude();
    double longitude = location.getLongitude();
    // GeoPoint takes integer microdegrees: latitude 37.422 becomes 37422000, and the cast
    // truncates any remaining fraction.
    GeoPoint point = new GeoPoint((int) (latitude * 1E06), (int) (longitude * 1E06));
    MapView.LayoutParams params = new MapView.LayoutParams(
        MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point,
        MapView.LayoutParams.BOTTOM_CENTER);
    // The balloon is inflated and added once; later calls reuse it by making it visible and moving
    // it with new layout params.
    if (balloon == null) {
      balloon = (OfferDetailsBalloon) LayoutInflater.from(this)
          .inflate(R.layout.offer_details_balloon, new OfferDetailsBalloon(this), false);
      getMapView().addView(balloon, params);
      balloon.setCloseButtonListener(new BalloonCloseListener(this));
      balloon.setOnClickListener(new MapBalloonClickListener(this));
      // Keys that arrived before the balloon existed are applied here.
      if (redeemableKeys != null) {
        balloon.setRedeemableCouponKeys(redeemableKeys);
      }
      if (savedKeys != null) {
        balloon.setSavedCouponKeys(savedKeys);
      }
    } else {
      balloon.setVisibility(View.VISIBLE);
      balloon.setLayoutParams(params);
    }
    updateBalloon();
    // Scrolls the map so the selected offer is centered.
    getMapView().getController().animateTo(point);
  }

  final void hideBalloon() {
    if (balloon != null) {
      balloon.setVisibility(View.GONE);
    }
  }
  
  final void updateBalloon() {
    // Does nothing until a balloon exists and an offer is selected.
    if (balloon != null && selectedOffer != null) {
      balloon.setOffer(selectedOffer, saveListener, redeemListener);
    }
  }
}
