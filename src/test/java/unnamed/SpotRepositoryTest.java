/*
 * Checks SpotRepository: a signed-in user fetches a spot's list, dispenses its first item, which
 * then appears among the saved offers, and a second dispense of the same item reports
 * ALREADY_SAVED; a spot whose offer has expired gives NOT_AVAILABLE and no items.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.apps.shopper.testing.ShopperTestRule;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpotRepositoryTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  private static boolean has(List<CachedOffer> offers, String id) {
    for (CachedOffer offer : offers) {
      if (offer.getKey().offerId.equals(id)) {
        return true;
      }
    }
    return false;
  }

  @Test
  public void spotDispensesItsOfferOnceIntoTheSavedOffers() throws Exception {
    app.signIn("user@example.com");
    SpotRepository spots = SpotRepository.getInstance(app.context());
    OffersManager offers = OffersManager.getInstance(app.context());
    // Syncs the saved offers once before dispensing, so the later check can see the list after the
    // dispense.
    offers.getSavedOffers(false);

    SpotList spot = spots.fetchSpotList("rockgym-lobby");
    assertEquals(ErrorCode3.SUCCESS, spot.getErrorCode());
    assertEquals("Free shoe rental", spot.getItem(0).getDescription());
    // The item's name is the key that fetchSpot dispenses by.
    String item = spot.getItem(0).getName();
    assertEquals(ErrorCode3.SUCCESS, spots.fetchSpot("rockgym-lobby", item));
    assertTrue(has(offers.getSavedOffers(false), "2003"));

    // Dispensing the same item again reports ALREADY_SAVED.
    assertEquals(ErrorCode3.ALREADY_SAVED, spots.fetchSpot("rockgym-lobby", item));
  }

  @Test
  public void spotOfAnExpiredOfferIsNotAvailable() throws Exception {
    SpotList spot = SpotRepository.getInstance(app.context()).fetchSpotListById(5003);
    assertEquals(ErrorCode3.NOT_AVAILABLE, spot.getErrorCode());
    // An unavailable spot has no items.
    assertEquals(0, spot.getItemCount());
  }
}
