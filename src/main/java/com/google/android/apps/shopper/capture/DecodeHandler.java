/*
 * Runs on the decode thread's looper and answers each frame request from CaptureHandler with
 * exactly one reply to thread.resultHandler. Both decode cases run ZXing over the framing
 * rectangle of the frame. A hit replies capture_barcode_succeeded with a bitmap of the frame and
 * the decode time in arg1. On a miss, capture_barcode_decode replies capture_barcode_failed, while
 * capture_congas_capture encodes the frame as a JPEG and replies capture_congas_jpeg_encoded.
 * capture_quit_processing quits the looper, which ends DecodeThread.run.
 */
package com.google.android.apps.shopper.capture;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ImageUtils;
import com.google.android.apps.shopper.util.ZXingUtils;
import com.google.zxing.Result;

final class DecodeHandler extends Handler {
  private DecodeThread thread;

  DecodeHandler(DecodeThread thread) {
    this.thread = thread;
  }

  @Override
  public final void handleMessage(Message message) {
    switch (message.what) {
      case R.id.capture_barcode_decode: {
        // obj carries the raw frame, arg1 its width and arg2 its height.
        byte[] paddedData = (byte[]) message.obj;
        int width = message.arg1;
        int height = message.arg2;
        boolean withPhoto = false;

        long now = System.currentTimeMillis();
        Result result;

        Rect framingRect = CameraManager.getInstance().getFramingRect();

        // Only the framing rectangle is searched, so a code outside the on-screen frame is not
        // found.
        result = ZXingUtils.decode(paddedData, width, height, framingRect.left, framingRect.top,
            framingRect.width(), framingRect.height(), false);

        // now is reused for the elapsed decode time in ms, which is sent back in arg1.
        now = System.currentTimeMillis() - now;

        if (result != null) {
          Bitmap barcode = ImageUtils.toBitmap(paddedData, width, height,
              CameraManager.getInstance().isWideScreen());
          Message reply = Message.obtain(thread.resultHandler,
              R.id.capture_barcode_succeeded, result);
          reply.arg1 = (int) now;
          Bundle bundle = new Bundle();
          // The key "processed_bitmap" must match the one CaptureHandler reads.
          bundle.putParcelable("processed_bitmap", barcode);
          reply.setData(bundle);
          reply.sendToTarget();
        } else if (withPhoto) {
          byte[] jpeg = ImageUtils.convertYUV420SPToJPEG(paddedData, width, height, 50,
              CameraManager.getInstance().isWideScreen());
          Message reply = Message.obtain(thread.resultHandler,
              R.id.capture_congas_jpeg_encoded);
          Bundle bundle = new Bundle();
          bundle.putByteArray("processed_jpeg", jpeg);
          reply.setData(bundle);
          reply.sendToTarget();
        } else {
          // In this case a miss always reports failure, and CaptureHandler then decides whether to
          // capture a JPEG.
          Message reply = Message.obtain(thread.resultHandler,
              R.id.capture_barcode_failed);
          reply.arg1 = (int) now;
          reply.sendToTarget();
        }
        break;
      }
      case R.id.capture_congas_capture: {
        byte[] paddedData = (byte[]) message.obj;
        int width = message.arg1;
        int height = message.arg2;
        // Set to true here, so a miss produces a JPEG for image search instead of a failure reply.
        boolean withPhoto = true;

        long now = System.currentTimeMillis();
        Result result;

        Rect framingRect = CameraManager.getInstance().getFramingRect();

        result = ZXingUtils.decode(paddedData, width, height, framingRect.left, framingRect.top,
            framingRect.width(), framingRect.height(), false);

        now = System.currentTimeMillis() - now;

        if (result != null) {
          Bitmap barcode = ImageUtils.toBitmap(paddedData, width, height,
              CameraManager.getInstance().isWideScreen());
          Message reply = Message.obtain(thread.resultHandler,
              R.id.capture_barcode_succeeded, result);
          reply.arg1 = (int) now;
          Bundle bundle = new Bundle();
          bundle.putParcelable("processed_bitmap", barcode);
          reply.setData(bundle);
          reply.sendToTarget();
        } else if (withPhoto) {
          // Encoded at quality 50 from the YUV420SP frame, using the screen's wide-screen setting.
          byte[] jpeg = ImageUtils.convertYUV420SPToJPEG(paddedData, width, height, 50,
              CameraManager.getInstance().isWideScreen());
          Message reply = Message.obtain(thread.resultHandler,
              R.id.capture_congas_jpeg_encoded);
          Bundle bundle = new Bundle();
          // The key "processed_jpeg" must match the one CaptureHandler reads.
          bundle.putByteArray("processed_jpeg", jpeg);
          reply.setData(bundle);
          reply.sendToTarget();
        } else {
          Message reply = Message.obtain(thread.resultHandler,
              R.id.capture_barcode_failed);
          reply.arg1 = (int) now;
          reply.sendToTarget();
        }
        break;
      }
      case R.id.capture_quit_processing: {
        // Quitting the looper lets run() return, so the join in CaptureHandler.quit can finish.
        Looper.myLooper().quit();
        break;
      }
    }
  }
}
