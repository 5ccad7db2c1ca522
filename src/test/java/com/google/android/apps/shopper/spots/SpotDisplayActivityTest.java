/*
 * Opens the spot offer screen from view links under Robolectric, and checks the offer text, its
 * image and the save flow against the fake server. open builds the activity from a view intent for
 * a link and drains the main looper, so the offer load has finished when it returns. A signed-in
 * user can save an offer once; saving the same offer again through another link form reports it as
 * already saved. Expired offers and links with a non-numeric id show the not-found text. A screen
 * recreated while its save is still pending shows the offer again with its save button.
 */
package com.google.android.apps.shopper.spots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SpotDisplayActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void setUp() {
    // Background tasks run inline, so an idle main looper finishes each load.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  private SpotDisplayActivity open(String url) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
        .setClass(app.context(), SpotDisplayActivity.class);
    SpotDisplayActivity spot =
        Robolectric.buildActivity(SpotDisplayActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return spot;
  }

  @Test
  public void showsTheSpotsOfferAndDispensesItOnce() {
    // Saving needs a signed-in account.
    app.signIn("user@example.com");
    SpotDisplayActivity spot = open("https://www.google.com/offers/spots/rockgym-lobby");
    assertEquals("Free shoe rental", spot.offerText.getText().toString());
    // The offer image was loaded and set as a bitmap.
    assertTrue(((ImageView) spot.findViewById(R.id.spots_offer_image)).getDrawable()
        instanceof BitmapDrawable);
    spot.saveButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Once the save completes, the offer text is replaced by the saved message.
    assertEquals(spot.getString(R.string.spot_offer_saved), spot.offerText.getText().toString());

    // The same offer from the spot's numeric link is saved already.
    spot = open("https://www.google.com/offers/spots?id=5001");
    // The numeric link names the same offer, so this second save reports it as already saved.
    spot.saveButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(spot.getString(R.string.spot_offer_already_saved),
        spot.offerText.getText().toString());
  }

  @Test
  public void expiredSpotOfferIsNotFound() {
    SpotDisplayActivity spot = open("https://www.google.com/offers/spots/spa-old");
    assertEquals(spot.getString(R.string.spot_offer_not_found), spot.offerText.getText().toString());
  }

  @Test
  public void linkWithANonNumericIdShowsNotFound() {
    SpotDisplayActivity spot = open("https://www.google.com/offers/spots?id=lobby");
    assertEquals(spot.getString(R.string.spot_offer_not_found), spot.offerText.getText().toString());
  }

  @Test
  public void turnedWhileSavingShowsTheOfferToSaveAgain() {
    app.signIn("user@example.com");
    Intent intent = new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://www.google.com/offers/spots/rockgym-lobby"))
        .setClass(app.context(), SpotDisplayActivity.class);
    ActivityController<SpotDisplayActivity> controller =
        Robolectric.buildActivity(SpotDisplayActivity.class, intent).setup();
    shadowOf(Looper.getMainLooper()).idle();
    // From here on, tasks are dropped, so the save started by the click never completes.
    ShadowPausedAsyncTask.overrideExecutor(task -> { });
    controller.get().saveButton.performClick();
    // Recreating the activity, as on a rotation, gives a new screen that shows the offer again
    // with its save button visible.
    SpotDisplayActivity turned = controller.recreate().get();
    assertEquals("Free shoe rental", turned.offerText.getText().toString());
    assertEquals(View.VISIBLE, turned.saveButton.getVisibility());
  }
}
