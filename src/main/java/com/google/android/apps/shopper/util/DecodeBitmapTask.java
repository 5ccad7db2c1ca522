/*
 * Decodes one successful image response into a Bitmap on a background thread, then hands it to the
 * ImageLoader on the main thread so views are updated there.
 */
package com.google.android.apps.shopper.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import unnamed.ImageResponse;

/**
 * Transforms ImageResponse ByteStrings into Bitmaps.
 *
 */
final class DecodeBitmapTask extends AsyncTask<Object, Object, Object> {

  private ImageLoader loader;
  private ImageResponse response;

  DecodeBitmapTask(ImageLoader loader, ImageResponse response) {
    this.loader = loader;
    this.response = response;
  }

  @Override
  protected Object doInBackground(Object... unused) {
    return ImageLoader.decodeBitmap(response);
  }

  @Override
  protected void onPostExecute(Object result) {
    Bitmap bitmap = (Bitmap)result;
    // The key is rebuilt from the image info carried in the response. Waiting views are found only
    // when it equals the key that load computed from the request.
    String hashKey = ImageLoader.cacheKey(response.getImage());
    loader.deliverBitmap(hashKey, bitmap);
  }
}
