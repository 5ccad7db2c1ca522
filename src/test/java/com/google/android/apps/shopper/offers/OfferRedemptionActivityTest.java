/*
 * Checks the redemption screen: it draws the saved offer's code as a Code 128 barcode, and its
 * toggle moves the offer between used and unused in the wallet. setUp runs tasks inline and signs
 * in. saved finds a wallet offer by title, open starts the screen with it and settles, and
 * stateAfterSync reads the wallet again to get the status now held. Native graphics mode gives the
 * barcode bitmap real pixels that ZXing can decode.
 */
package com.google.android.apps.shopper.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code128Reader;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.CachedOffer;
import unnamed.OffersManager;
import unnamed.VoucherState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfferRedemptionActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void setUp() {
    OffersTesting.runTasksInline();
    app.signIn("user@example.com");
  }

  /**
   * Fails the test with an AssertionError, rather than returning null, when no saved offer has
   * this title.
   */
  private CachedOffer saved(String title) throws Exception {
    for (Object offer : OffersManager.getInstance(app.context()).getSavedOffers(true)) {
      if (((CachedOffer) offer).getTitle().equals(title)) {
        return (CachedOffer) offer;
      }
    }
    throw new AssertionError("Not saved: " + title);
  }

  private OfferRedemptionActivity open(CachedOffer offer) {
    Intent intent = new Intent(app.context(), OfferRedemptionActivity.class).putExtra("offer", offer);
    OfferRedemptionActivity redemption =
        Robolectric.buildActivity(OfferRedemptionActivity.class, intent).setup().get();
    OffersTesting.settle();
    return redemption;
  }

  private VoucherState stateAfterSync(CachedOffer offer) throws Exception {
    OffersManager offers = OffersManager.getInstance(app.context());
    // The result of this call is thrown away; it is made only for its effect on what the following
    // getSavedOffer lookup returns. The status sits on the inner saved offer.
    offers.getSavedOffers(false);
    return offers.getSavedOffer(offer.getKey()).getSavedOffer().getStatus();
  }

  @Test
  public void showsTheCodeAsABarcodeAndMarksItUsed() throws Exception {
    CachedOffer offer = saved("$15 off a 60-minute massage");
    OfferRedemptionActivity redemption = open(offer);
    Bitmap barcode = ((BitmapDrawable) ((ImageView)
        redemption.findViewById(R.id.offer_redemption_code_image)).getDrawable()).getBitmap();
    // Copies every pixel row by row, using the bitmap width as the stride, into one array for
    // ZXing's luminance source. The hybrid binarizer turns it into black and white before the Code
    // 128 reader decodes the text.
    int[] pixels = new int[barcode.getWidth() * barcode.getHeight()];
    barcode.getPixels(pixels, 0, barcode.getWidth(), 0, 0, barcode.getWidth(), barcode.getHeight());
    BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
        new RGBLuminanceSource(barcode.getWidth(), barcode.getHeight(), pixels)));
    assertEquals("SPA2004", new Code128Reader().decode(image).getText());

    // A still-saved offer's toggle reads mark as used. Tapping it finishes the screen, and the
    // wallet status becomes REDEEMED.
    Button toggle = redemption.findViewById(R.id.offer_redemption_toggle_used_button);
    assertEquals(redemption.getString(R.string.offer_redemption_mark_as_used_button),
        toggle.getText().toString());
    toggle.performClick();
    OffersTesting.settle();
    assertTrue(redemption.isFinishing());
    assertEquals(VoucherState.REDEEMED, stateAfterSync(offer));
  }

  @Test
  public void marksAUsedOfferUnused() throws Exception {
    // The burrito offer is already used, so its toggle reads mark as unused, and tapping it
    // returns the status to SAVED.
    CachedOffer offer = saved("Second burrito half price");
    OfferRedemptionActivity redemption = open(offer);
    Button toggle = redemption.findViewById(R.id.offer_redemption_toggle_used_button);
    assertEquals(redemption.getString(R.string.offer_redemption_mark_as_unused_button),
        toggle.getText().toString());
    toggle.performClick();
    OffersTesting.settle();
    assertEquals(VoucherState.SAVED, stateAfterSync(offer));
  }
}
