/*
 * Uploads one captured JPEG for image search off the main thread and applies the outcome on the
 * main thread. doInBackground asks CacheManager.fetchImage with the request id. While
 * CaptureHandler is still active, onPostExecute shows a status message, records an analytics
 * timing and clears busy so a queued frame can go next. A metadata response starts a tag search,
 * shows the product result and stops decoding. pendingFrame is cleared after every result.
 */
package com.google.android.apps.shopper.capture;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.results.SearchResultsActivity;

import unnamed.Analytics;
import unnamed.CacheManager;
import unnamed.CachedSearchResult;
import unnamed.LatencyLog;
import unnamed.QueryType;
import unnamed.SearchOrigin;
import unnamed.SearchResponse;
import unnamed.TimingEvent;

final class DecodeTask extends AsyncTask<Void, Void, CachedSearchResult> {
  private CaptureHandler captureHandler;
  private byte[] jpeg;
  private int requestId;

  @Override
  protected final CachedSearchResult doInBackground(Void... unused) {
    CacheManager cache = CacheManager.getInstance(captureHandler.activity);
    CachedSearchResult result;
    result = cache.fetchImage(jpeg, requestId, SearchOrigin.SEARCH);
    return result;
  }

  @Override
  protected final void onPostExecute(CachedSearchResult result) {
    // If decoding stopped meanwhile, only pendingFrame is cleared and the result is ignored.
    if (captureHandler.isActive()) {
      long resultTime = System.currentTimeMillis();
      String message = "";
      TimingEvent resultAnalytic = null;
      SearchResponse response = result.getResponse();
      // No response means the request failed before a reply. Each error code picks its own
      // counter, and OFFLINE gets its own message.
      if (response == null) {
        switch (result.getErrorCode()) {
          case OFFLINE:
            resultAnalytic = Analytics.deviceTracker.imageSearch.offline;
            message = captureHandler.activity.getString(R.string.capture_offline);
            break;
          case NETWORK_ERROR:
            resultAnalytic = Analytics.deviceTracker.imageSearch.networkError;
            message = captureHandler.activity.getString(R.string.capture_error);
            break;
          case EMPTY_RESPONSE:
            resultAnalytic = Analytics.deviceTracker.imageSearch.emptyResponse;
            message = captureHandler.activity.getString(R.string.capture_error);
            break;
          case PROTO_ERROR:
            resultAnalytic = Analytics.deviceTracker.imageSearch.protoError;
            message = captureHandler.activity.getString(R.string.capture_error);
            break;
        }
        captureHandler.activity.showStatus(message);
      } else {
        // Example of the two-digit size label: a 9,000-byte frame gives 9000/1024 = 8, which
        // becomes "08KB". A 20,480-byte frame gives "20KB".
        int size = captureHandler.pendingFrame.length / 1024;
        String sizeLabel = (size < 10) ? "0" : "";
        LatencyLog.record(sizeLabel + size + "KB",
            (int) (resultTime - captureHandler.lastResultTime));

        switch (response.getResponseType()) {
          case IMAGE_METADATA:
            resultAnalytic = Analytics.deviceTracker.imageSearch.imageMetadata;
            SearchResultsActivity.startQuerySearch(captureHandler.activity,
                response.getPaging().getTagsList(), QueryType.IMAGE, SearchOrigin.SEARCH);
            // The uploaded frame is decoded back to a bitmap for the product display.
            captureHandler.activity.handleProductResult(result,
                BitmapFactory.decodeByteArray(captureHandler.pendingFrame, 0,
                    captureHandler.pendingFrame.length));

            captureHandler.stopDecoding();
            // Setting resultFound keeps quit() from recording the session as abandoned.
            captureHandler.resultFound = true;
            Analytics.eventTracker.captureTimings.imageFound.record(
                (int) (resultTime - captureHandler.startTime));
            break;

          // Any unlisted response type is handled like ERROR.
          default:
          case ERROR:
            message = captureHandler.activity.getString(R.string.capture_error);
            captureHandler.activity.showStatus(message);

            switch (response.getErrorCode()) {
              case CONGAS_ERROR:
                resultAnalytic = Analytics.deviceTracker.imageSearch.congasError;
                break;
              case CONGAS_IMAGE_NOT_RECOGNIZED:
                resultAnalytic = Analytics.deviceTracker.imageSearch.imageNotRecognized;
                break;
              case CONGAS_RPC_ERROR:
                resultAnalytic = Analytics.deviceTracker.imageSearch.congasRpcError;
                break;
              case INVALID_REQUEST:
                resultAnalytic = Analytics.deviceTracker.imageSearch.invalidRequest;
                break;
              default:
                resultAnalytic = Analytics.deviceTracker.imageSearch.unknownError;
                break;
            }
            break;

          case NO_RESULTS:
            // The message depends on the time since start. At 5 s it is the initial one, at 12 s
            // the suggestion, and at 35 s the timeout.
            if (resultTime - captureHandler.startTime > 30 * 1000) {
              message = captureHandler.activity.getString(R.string.capture_timeout_message);
            } else if (resultTime - captureHandler.startTime > 10 * 1000) {
              message = captureHandler.activity.getString(R.string.capture_suggestion_message);
            } else {
              message = captureHandler.activity.getString(R.string.capture_initial_message);
            }
            captureHandler.activity.showStatus(message);
            resultAnalytic = Analytics.deviceTracker.imageSearch.noResults;
            break;
        }
      }
      // This timing runs from this request's submission, which submitFrame set in lastRequestTime.
      resultAnalytic.record((int) (resultTime - captureHandler.lastRequestTime));
      captureHandler.lastResultTime = resultTime;
      // Once busy is cleared, the next failed decode can upload a queued JPEG.
      captureHandler.busy = false;
    }
    captureHandler.pendingFrame = null;
  }

  /**
   * requestId is CaptureHandler's running request count at submission.
   */
  public DecodeTask(CaptureHandler captureHandler, byte[] jpeg, int requestId) {
    this.captureHandler = captureHandler;
    this.jpeg = jpeg;
    this.requestId = requestId;
  }
}
