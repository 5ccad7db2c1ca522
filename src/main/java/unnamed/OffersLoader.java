package unnamed;

import android.content.Context;

import com.google.android.apps.shopper.offers.VouchersRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link Loader} for offers list. Handles loading and joining server data in a background thread.
 */
public final class OffersLoader extends AbstractLoader<List<ProtoBundle>> {

  public OffersLoader(Context context) {
    super(context);
  }

  @Override
  public List<ProtoBundle> loadInBackground() {
    return loadOffers();
  }

  /**
   * Loads a list of offers.
   *
   * Collects the nearby offers for each coupon.
   */
  private List<ProtoBundle> loadOffers() {
    List<ProtoBundle> allOffers = new ArrayList<ProtoBundle>();

    List<Coupon> validCoupons =
        VouchersRepository.getInstance(getContext()).getAreas(true, true);
    if (validCoupons == null) {
      return null;
    }

    try {
      // Each coupon triggers its own lookup. Offers are appended in coupon order without removing
      // duplicates.
      for (Coupon coupon : validCoupons) {
        NearbyOffers nearbyOffers = OffersManager.getInstance(getContext())
            .getNearbyOffers(coupon, true, true);
        if (nearbyOffers != null) {
          allOffers.addAll(nearbyOffers.offers);
        }
      }
    } catch (LocationUnavailableException e) {
      // Unable to find location
      return null;
    }
    return allOffers;
  }

}
