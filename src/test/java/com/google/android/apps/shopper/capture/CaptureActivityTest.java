/*
 * Drives the barcode scanner screen without a real camera. Setup opens the capture screen and
 * fires the preview surface's creation callbacks. Each test builds an NV21 frame with a
 * zxing-drawn code and hands it to the shadow camera's preview callback once the scanner is
 * waiting for a frame. The decoded contents decide the next step. A product code opens search
 * results and a link opens a view intent. A spots link opens the spot screen, and plain text
 * raises a dialog. A code the scanner won't read falls back to an image search on the test server.
 * Helpers poll the main looper because decoding finishes asynchronously.
 */
package com.google.android.apps.shopper.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;

import com.google.android.apps.shopper.HelpActivity;
import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.results.ProductDetailsActivity;
import com.google.android.apps.shopper.results.SearchResultsActivity;
import com.google.android.apps.shopper.spots.SpotDisplayActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  private CaptureActivity capture;
  private CameraManager cameras;

  @Before
  public void openTheScanner() {
    // Paused AsyncTasks run inline, so work the scanner hands to them completes on the calling
    // thread.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
    // The preview surface comes up, which opens the camera and starts decoding.
    SurfaceView preview = capture.findViewById(R.id.capture_preview_view);
    // The fake holder never reports a surface by itself, so every registered callback is invoked
    // by hand.
    for (SurfaceHolder.Callback callback
        : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
      callback.surfaceCreated(preview.getHolder());
    }
    cameras = CameraManager.getInstance();
  }

  /** An NV21 frame of the preview: white, grey chroma, with the code drawn at (left, top). */
  private byte[] frame(BarcodeFormat format, String contents, int width, int height, int left,
      int top) throws Exception {
    int frameWidth = cameras.cameraResolution.x;
    int frameHeight = cameras.cameraResolution.y;
    // NV21 is a full-size luma plane followed by interleaved chroma at quarter resolution,
    // width*height*3/2 bytes in total. For example, 640x480 gives 307200 luma bytes plus 153600
    // chroma bytes.
    byte[] nv21 = new byte[frameWidth * frameHeight * 3 / 2];
    Arrays.fill(nv21, 0, frameWidth * frameHeight, (byte) 235);
    // A chroma value of 128 is neutral, so the frame has no colour and only the luma plane carries
    // the picture.
    Arrays.fill(nv21, frameWidth * frameHeight, nv21.length, (byte) 128);
    if (format != null) {
      BitMatrix code = new MultiFormatWriter().encode(contents, format, width, height);
      for (int y = 0; y < code.getHeight(); y++) {
        for (int x = 0; x < code.getWidth(); x++) {
          if (code.get(x, y)) {
            // Only luma bytes are written, at 16, far below the 235 background. The left and top
            // offsets must keep the code inside the frame; otherwise writes wrap onto the next row
            // or spill into the chroma plane.
            nv21[(top + y) * frameWidth + left + x] = 16;
          }
        }
      }
    }
    return nv21;
  }

  /** A frame with the code in the middle of the framing rectangle. */
  private byte[] framed(BarcodeFormat format, String contents, int size) throws Exception {
    Rect frame = cameras.getFramingRect();
    // The code is 2.5 times the requested size wide, but never closer than 20 pixels to the
    // framing rectangle's width. For example, size 120 gives 300 by 120 when the rectangle is at
    // least 320 by 140.
    int width = Math.min(size * 5 / 2, frame.width() - 20);
    int height = Math.min(size, frame.height() - 20);
    // Starting half the code's size before the rectangle's centre places the code's middle on that
    // centre.
    return frame(format, contents, width, height, frame.centerX() - width / 2,
        frame.centerY() - height / 2);
  }

  /** Waits for the scanner to ask for a frame, and shows the camera's preview that frame. */
  private void show(byte[] nv21) throws Exception {
    // Frames are delivered only after the scanner has set its preview handler, which signals that
    // it has asked for one.
    await(() -> cameras.previewHandler != null);
    // The camera field is private, so reflection fetches it to reach the shadow that can invoke
    // the preview callback.
    Field camera = CameraManager.class.getDeclaredField("camera");
    camera.setAccessible(true);
    shadowOf((Camera) camera.get(cameras)).invokePreviewCallback(nv21);
  }

  /** Runs the main looper, a little time at once, until the condition holds. */
  private static void await(BooleanSupplier done) throws InterruptedException {
    // The deadline is 5 seconds of wall time. Each round sleeps 10 ms for background threads, then
    // advances the paused main looper by 100 ms so posted and delayed messages run.
    long end = System.currentTimeMillis() + 5000;
    while (!done.getAsBoolean()) {
      assertTrue("Timed out", System.currentTimeMillis() < end);
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
  }

  private Intent nextScreen() throws InterruptedException {
    // Peeking leaves the intent queued until it exists, and the following get then removes and
    // returns it.
    await(() -> shadowOf(capture).peekNextStartedActivity() != null);
    return shadowOf(capture).getNextStartedActivity();
  }

  @Test
  public void ean13InTheFrameOpensItsSearch() throws Exception {
    show(framed(BarcodeFormat.EAN_13, "9780201616224", 120));
    Intent next = nextScreen();
    assertEquals(SearchResultsActivity.class.getName(), next.getComponent().getClassName());

    // The barcode names one product, so the results open its details.
    SearchResultsActivity results =
        Robolectric.buildActivity(SearchResultsActivity.class, next).setup().get();
    // Idling lets the results screen receive its reply and start the details screen for the single
    // product.
    shadowOf(Looper.getMainLooper()).idle();
    Intent details = shadowOf(results).getNextStartedActivity();
    assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
    ProductDetailsActivity product =
        Robolectric.buildActivity(ProductDetailsActivity.class, details).setup().get();
    assertEquals("The Pragmatic Programmer", product.getCurrentProduct().getName());
  }

  @Test
  public void pictureOfAProductIsSearchedByImage() throws Exception {
    // The code stands on its side, which the scanner doesn't try to read, so it sends the
    // picture; the server, trying harder, recognizes the product in it.
    byte[] nv21 = frame(null, null, 0, 0, 0, 0);
    BitMatrix code = new MultiFormatWriter().encode("9780201616224", BarcodeFormat.EAN_13, 200, 60);
    for (int y = 0; y < code.getHeight(); y++) {
      for (int x = 0; x < code.getWidth(); x++) {
        if (code.get(x, y)) {
          // zxing's x becomes the row (offset 20) and its y the column (offset 130), turning the
          // code a quarter turn. The 200x60 code then fills rows 20 to 219 and columns 130 to 189.
          nv21[(20 + x) * cameras.cameraResolution.x + 130 + y] = 16;
        }
      }
    }
    // An image search goes out at most every half second.
    Thread.sleep(600);
    show(nv21);
    await(() -> cameras.previewHandler != null);
    show(nv21);
    Intent next = nextScreen();
    assertEquals(SearchResultsActivity.class.getName(), next.getComponent().getClassName());
    // The hit on the search path shows the result came from the server rather than a local decode.
    assertTrue(app.server.hits.containsKey("/api/search"));
  }

  @Test
  public void qrCodeWithALinkOpensIt() throws Exception {
    show(framed(BarcodeFormat.QR_CODE, "http://deals.example/spring", 200));
    Intent next = nextScreen();
    assertEquals(Intent.ACTION_VIEW, next.getAction());
    assertEquals(Uri.parse("http://deals.example/spring"), next.getData());
    // With no component, the view intent goes to whatever handles the address, and no search is
    // sent.
    assertNull(next.getComponent());
    assertNull(app.server.hits.get("/api/search"));
  }

  @Test
  public void qrCodesOfSpotsAndOfPlainText() throws Exception {
    show(framed(BarcodeFormat.QR_CODE, "http://www.google.com/offers/spots/s1", 200));
    Intent spot = nextScreen();
    assertEquals(SpotDisplayActivity.class.getName(), spot.getComponent().getClassName());
    assertEquals("/offers/spots/s1", spot.getData().getPath());

    // Running setup again opens a fresh scanner, because the first one has moved on to the spot
    // screen.
    openTheScanner();
    show(framed(BarcodeFormat.QR_CODE, "Table 12", 200));
    await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
        && ShadowDialog.getLatestDialog().isShowing());
    String message = shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()
        .toString();
    // The dialog message is the QR-code prefix string, a space, and then the raw text.
    assertEquals(capture.getString(R.string.capture_result_qrcode) + " Table 12", message);
  }

  @Test
  public void helpOpensTheImageSearchPage() {
    capture.findViewById(R.id.capture_help_button).performClick();
    Intent help = shadowOf(capture).getNextStartedActivity();
    assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
    HelpActivity page = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
    WebView contents = page.findViewById(R.id.help_contents);
    // The help screen loads a page bundled in the app's assets rather than a remote address.
    assertEquals("file:///android_asset/html/imagesearch.html",
        shadowOf(contents).getLastLoadedUrl());
  }
}
