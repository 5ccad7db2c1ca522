/*
 * Tests ImageLoader against the StubServer. Images queued with add go to the server in groups,
 * counted by /api/image hits. flush sends a pending group. A second loader finds an earlier
 * download without asking the server again.
 */
package com.google.android.apps.shopper.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.ImageInfo;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
  private static final String[] MORE = {
      "products/10215.png", "products/10216.png", "products/10301.png", "products/20411.png",
      "products/20412.png", "products/30127.png", "products/7781942.png", "featured/music.png",
      "featured/gifts-banner.png", "videos/sd1300.jpg"};

  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void runTasksInline() {
    // Runs AsyncTask background work on the calling thread, so only results posted to the main
    // looper wait for idle().
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  /**
   * Throws if the view shows nothing, or shows a drawable that is not a BitmapDrawable.
   */
  private static int shownWidth(ImageView view) {
    return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
  }

  @Test
  public void imagesGoInBatchesOfTenAndAreShownWhenTheyArrive() {
    ImageLoader loader = new ImageLoader(app.context());
    ImageView view = new ImageView(app.context());
    ImageInfo gifts = ImageLoader.createRequest("featured/gifts.png");
    loader.add(gifts);
    loader.load(view, gifts);
    for (String name : MORE) {
      loader.add(ImageLoader.createRequest(name));
    }
    // Eleven images were added (gifts plus ten). One request before flush fits a full batch of
    // ten, which leaves the eleventh pending until flush.
    assertEquals(1, app.server.hits.get("/api/image").get());
    loader.flush();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, app.server.hits.get("/api/image").get());
    assertEquals(160, shownWidth(view));
  }

  @Test
  public void loadedImageComesFromTheBlobCacheNextTime() {
    ImageInfo music = ImageLoader.createRequest("featured/music.png");
    new ImageLoader(app.context()).loadImmediately(new ImageView(app.context()), music);
    shadowOf(Looper.getMainLooper()).idle();

    ImageLoader later = new ImageLoader(app.context());
    ImageView view = new ImageView(app.context());
    later.loadImmediately(view, music);
    assertEquals(160, shownWidth(view));
    // Still one hit, and no idle() was needed: the second loader showed the image straight from
    // the cache.
    assertEquals(1, app.server.hits.get("/api/image").get());
  }
}
