/*
 * Drives the scan screen on the main thread. It sends camera preview frames to the decode thread,
 * reacts to the replies, keeps autofocus running and hands JPEG frames to DecodeTask for image
 * search. state gates the work: ZXING asks for frames to decode locally, CONGAS asks for one frame
 * to be encoded as a JPEG, STOPPED ends decoding after a result, and DONE marks shutdown.
 * DecodeTask shares busy, pendingFrame, lastRequestTime and lastResultTime, and clears busy when
 * an upload finishes. quit() stops the preview and joins the decode thread, and does nothing once
 * state is DONE.
 */
package com.google.android.apps.shopper.capture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.google.android.apps.shopper.GoogleDomains;
import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.results.SearchResultsActivity;
import com.google.android.apps.shopper.spots.SpotDisplayActivity;
import com.google.android.apps.shopper.util.ConnectivityMonitor;
import com.google.android.apps.shopper.util.ErrorNotifier;
import com.google.android.apps.shopper.util.ZXingUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.QueryType;
import unnamed.SearchOrigin;
import unnamed.TimingEvent;

public final class CaptureHandler extends Handler {
  final CaptureActivity activity;

  /**
   * Creation time. Every capture timing metric, the 30 s image-search window and DecodeTask's 10 s
   * and 30 s status choices are measured from it.
   */
  final long startTime;
  /**
   * Time the last JPEG was submitted. A new image-search capture is requested only 500 ms or more
   * after it.
   */
  long lastRequestTime;
  long lastResultTime;
  /**
   * True while a DecodeTask upload runs, so at most one runs at a time. A JPEG that arrives
   * meanwhile waits in queuedJpeg.
   */
  boolean busy;
  private int requestCount;

  // Used in autofocus processing.
  private long nextFocusTime;
  private boolean focusInProgress;
  /**
   * Deferred by runAfterFocus until the running autofocus completes. A later call replaces an
   * earlier action.
   */
  private Runnable pendingAction;

  private boolean timeoutLogged;
  private final DecodeThread decodeThread;
  boolean resultFound;
  /**
   * JPEG of the upload in flight. DecodeTask reads it for the latency size label and the result
   * bitmap.
   */
  byte[] pendingFrame;
  private DecoderState state;
  /**
   * At most one JPEG waiting for busy to clear. A newer one replaces it.
   */
  private byte[] queuedJpeg;

  public CaptureHandler(CaptureActivity activity) {
    this.activity = activity;

    // Start the decode thread.
    decodeThread = new DecodeThread(this);
    // The overridden start() returns only once decodeHandler exists, which the frame request below
    // needs.
    decodeThread.start();

    // Start previewing immediately.

    CameraManager.getInstance().startPreview();

    // Start immediately in decoding mode.
    state = DecoderState.STOPPED;
    startTime = System.currentTimeMillis();
    lastRequestTime = startTime;
    lastResultTime = startTime;
    busy = false;
    requestCount = 0;

    nextFocusTime = 0;
    focusInProgress = false;
    timeoutLogged = false;
    resultFound = false;
    pendingFrame = null;
    queuedJpeg = null;
    // state is STOPPED at this point, so the check passes. Decoding begins in ZXING with a first
    // frame request and the autofocus loop.
    if (!isActive()) {
      state = DecoderState.ZXING;
      CameraManager.getInstance().requestPreviewFrame(
          decodeThread.decodeHandler, R.id.capture_barcode_decode);
      scheduleAutoFocus();
    }
  }

  @Override
  public final void handleMessage(Message message) {
    switch (message.what) {
      case R.id.capture_auto_focus_request: {
        requestAutoFocus();
        break;
      }
      case R.id.capture_auto_focus_completed: {
        boolean result = (Boolean) message.obj;
        if (isActive()) {
          // The deferred action runs as soon as focus finishes, whether or not focus succeeded.
          if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
          }
          // The next focus waits 1500 ms after a success and 500 ms after a failure.
          nextFocusTime = System.currentTimeMillis()
              + (result ? 1500 : 500);
          focusInProgress = false;
          scheduleAutoFocus();
        }
        break;
      }
      case R.id.capture_barcode_succeeded: {
        if (isActive()) {
          // Stopping first makes later failure or JPEG replies fail their state checks, so they
          // are ignored.
          stopDecoding();
          resultFound = true;
          Result result = (Result) message.obj;

          TimingEvent resultAnalytic;
          // Non-QR codes start a product search at once. QR codes are acted on only after the
          // results animation completes.
          if (result.getBarcodeFormat() != BarcodeFormat.QR_CODE) {
            resultAnalytic = Analytics.eventTracker.captureTimings.barcodeFound;
            
            // Search for the decoded barcode.
            // If it's a UPC-E, search for its expanded form as well.
            List<String> upcs = new ArrayList<String>(2);
            upcs.add(result.getText());
            // For UPC_E, the compactBarcode form of the text is searched as a second query.
            if (result.getBarcodeFormat() == BarcodeFormat.UPC_E) {
              upcs.add(ZXingUtils.compactBarcode(result.getText()));
            }
            SearchResultsActivity.startQuerySearch(activity, upcs, QueryType.BARCODE,
                SearchOrigin.SEARCH);
          } else {
            resultAnalytic = Analytics.eventTracker.captureTimings.qrCodeFound;
          }
          
          Bitmap barcode = (Bitmap) message.getData().getParcelable("processed_bitmap");
          activity.handleResult(result, barcode);

          resultAnalytic.record((int) (System.currentTimeMillis() - startTime));
        }

        break;
      }
      case R.id.capture_barcode_failed: {
        if (state == DecoderState.ZXING) {
          boolean doCongas = false;
          // Image search is tried only while active, with no JPEG waiting, and while the device is
          // online. For example, 12 s after start with the last upload 600 ms ago, the next frame
          // is captured as a JPEG. At 400 ms, another ZXING frame is requested instead.
          if (isActive() && queuedJpeg == null && !ConnectivityMonitor.isOffline()) {
            long now = System.currentTimeMillis();
            // Past 30 s the timeout is counted once. timeoutLogged then keeps this branch taken,
            // so no further capture starts here.
            if (timeoutLogged || now - startTime > 30 * 1000) {
              if (!timeoutLogged) {
                Analytics.deviceTracker.imageSearchTimeout.increment();
                timeoutLogged = true;
              }
            } else if (now - lastRequestTime >= 500) {
              doCongas = true;
            }
          }
          if (doCongas) {
            state = DecoderState.CONGAS;
            CameraManager.getInstance().requestPreviewFrame(decodeThread.decodeHandler,
                R.id.capture_congas_capture);
          } else {
            // With no capture due, a waiting JPEG is uploaded if the previous upload has finished.
            if (!busy && queuedJpeg != null) {
              submitFrame(queuedJpeg);
            }
            // If capture fails, get another preview frame immediately for zxing.
            CameraManager.getInstance().requestPreviewFrame(decodeThread.decodeHandler,
                R.id.capture_barcode_decode);
          }
        }
        break;
      }
      case R.id.capture_congas_jpeg_encoded: {
        if (state == DecoderState.CONGAS) {
          // Back to ZXING before deciding on the upload, so local decoding resumes at once.
          state = DecoderState.ZXING;
          byte[] jpeg = message.getData().getByteArray("processed_jpeg");
          if (busy) {
            queuedJpeg = jpeg;
          } else {
            submitFrame(jpeg);
          }
          CameraManager.getInstance().requestPreviewFrame(decodeThread.decodeHandler,
              R.id.capture_barcode_decode);
        }
        break;
      }
      // The search for non-QR codes already started when the code was decoded, so only the results
      // screen is opened here.
      case R.id.capture_results_animation_completed: {
        Result result = (Result) message.obj;
        if (result != null && result.getBarcodeFormat() == BarcodeFormat.QR_CODE) {
          String text = result.getText();
          if (text.startsWith("http")) {
            Uri uri = Uri.parse(text);
            // Links whose host passes the domain check and whose path starts with /offers/spots
            // open in SpotDisplayActivity. Any other http text goes to a plain view intent.
            if (uri != null && GoogleDomains.isGoogleDomain(uri.getHost())
                && uri.getPath().startsWith("/offers/spots")) {
              Intent intent = new Intent(activity, SpotDisplayActivity.class);
              intent.setData(uri);
              activity.startActivity(intent);
            } else {

              Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(text));
              activity.startActivity(intent);
            }
          } else {
            // Non-link QR text is shown in a dialog, and pressing its button finishes the
            // activity.
            String message2 = activity.getString(R.string.capture_result_qrcode) + " " + text;
            ErrorNotifier.showDialog(activity, activity.getString(R.string.app_name), message2, 0,
                new FinishOnClickListener(this));
          }
        } else {
          activity.startActivity(new Intent(activity, SearchResultsActivity.class));
        }
        break;
      }
    }
  }

  final boolean isActive() {
    return state == DecoderState.ZXING || state == DecoderState.CONGAS;
  }

  private void scheduleAutoFocus() {
    if (isActive() && !focusInProgress) {
      long now = System.currentTimeMillis();
      // Example: a focus that succeeded at time t sets nextFocusTime to t+1500. A call at t+200
      // then posts a request delayed by 1300 ms.
      if (now >= nextFocusTime) {
        requestAutoFocus();
      } else {
        sendMessageDelayed(obtainMessage(R.id.capture_auto_focus_request), nextFocusTime - now);
      }
    }
  }

  private void requestAutoFocus() {
    // focusInProgress keeps focus requests from overlapping. The reply arrives as
    // capture_auto_focus_completed.
    if (isActive() && !focusInProgress) {
      focusInProgress = true;
      CameraManager.getInstance().requestAutoFocus(this, R.id.capture_auto_focus_completed);
    }
  }

  private void submitFrame(byte[] jpeg) {
    if (isActive() && !busy) {
      busy = true;
      // requestCount gives each task an id counting up from 0.
      DecodeTask decodeTask = new DecodeTask(this, jpeg, requestCount);
      decodeTask.execute();
      requestCount++;
      lastRequestTime = System.currentTimeMillis();
      pendingFrame = jpeg;
    }
    // The queue is emptied even when nothing was submitted because the handler is inactive or
    // busy.
    queuedJpeg = null;
  }

  final void stopDecoding() {
    // DONE is never downgraded, so a late stop cannot undo quit().
    if (state != DecoderState.DONE) {
      state = DecoderState.STOPPED;
      queuedJpeg = null;
      pendingFrame = null;
    }
  }

  public final void runAfterFocus(Runnable action) {
    // While inactive, the action is dropped and never run.
    if (isActive()) {
      if (focusInProgress) {
        pendingAction = action;
      } else {
        action.run();
        pendingAction = null;
      }
    }
  }

  public final void quit() {
    if (state != DecoderState.DONE) {
      state = DecoderState.DONE;
      long shutdownTime = System.currentTimeMillis();

      // The order matters. The preview stops, the decode looper is told to quit, and the join
      // waits until no more replies can come. Only then are replies already queued removed.
      CameraManager.getInstance().stopPreview();
      Message.obtain(decodeThread.decodeHandler, R.id.capture_quit_processing).sendToTarget();
      try {
        decodeThread.join();
      } catch (InterruptedException e) {
        throw new RuntimeException(e);
      }

      removeMessages(R.id.capture_barcode_succeeded);
      removeMessages(R.id.capture_barcode_failed);
      removeMessages(R.id.capture_congas_jpeg_encoded);

      // Abandon time is recorded only when no barcode or image result was found.
      if (!resultFound) {
        Analytics.eventTracker.captureTimings.abandoned.record((int) (shutdownTime - startTime));
      }
    }
  }
}
