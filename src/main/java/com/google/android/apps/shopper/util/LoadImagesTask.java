/*
 * Sends one image batch and processes the reply. In the background it fetches the batch and stores
 * each result. Then, on the main thread, it starts decoding each successful image or reports an
 * error.
 */
package com.google.android.apps.shopper.util;

import android.os.AsyncTask;

import unnamed.ImageBatch;
import unnamed.ImageResponse;
import unnamed.ProcessResponse;
import unnamed.ResultCode;

/**
 * Does the remote call asynchronously.
 *
 */
final class LoadImagesTask extends AsyncTask<Object, Object, Object> {

  private ImageLoader loader;
  private ImageBatch request;

  LoadImagesTask(ImageLoader loader, ImageBatch batch) {
    this.loader = loader;
    this.request = batch;
  }

  @Override
  protected Object doInBackground(Object... unused) {
    // Storing happens here, off the main thread, so the disk writes do not block the UI. The reply
    // is then passed on to onPostExecute.
    ProcessResponse response = loader.fetchBatch(request);
    if (response == null) {
      return null;
    }
    for (ImageResponse r : response.getResults()) {
      loader.storeResponse(r);
    }
    return response;
  }

  @Override
  protected void onPostExecute(Object result) {
    ProcessResponse response = (ProcessResponse)result;
    if (response != null) {
      for (final ImageResponse r : response.getResults()) {
        // Only successful results are decoded. Views waiting for a failed image stay registered
        // and keep their placeholder.
        if (r.getStatus() == ResultCode.SUCCESS) {
          loader.decodeAsync(r);
        }
      }
    } else {
      // No/bad response from the loader.
      ErrorNotifier.showError(loader.context);
    }
  }
}
