/*
 * Owns the capture screen's single camera through a process-wide instance made by init. It opens
 * the camera onto a preview surface, picks a preview size, starts and stops preview, and hands out
 * one-shot preview frames and autofocus results. Each request stores a Handler and message id in
 * package fields, which PreviewFrameCallback and AutoFocusListener read, send once and clear.
 * Callers must run init, then openCamera, before anything that reads the camera or
 * cameraResolution. It also maps decoder points and bounds into clipped screen rectangles for the
 * result highlight.
 */
package com.google.android.apps.shopper.capture;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.android.apps.shopper.R;
import com.google.zxing.ResultPoint;

import java.io.IOException;
import java.util.List;

import unnamed.Dimensions2;

final class CameraManager
{
  private static CameraManager instance;
  private final Context context;
  private Camera camera;
  private boolean initialized;
  private boolean previewing;
  private Rect framingRect;
  /**
   * Computed once by findCameraResolution and reused by every later openCamera;
   * PreviewFrameCallback also sends it as the frame width and height.
   */
  Point cameraResolution;
  private Point screenResolution;
  /**
   * Non-null while a frame request is pending; cleared after one frame is delivered, or by
   * stopPreview.
   */
  Handler previewHandler;
  int previewMessage;
  private final Camera.PreviewCallback previewCallback = new PreviewFrameCallback(this);
  /**
   * Target for the next autofocus result; cleared by AutoFocusListener after sending, and by
   * stopPreview.
   */
  Handler autoFocusHandler;
  private final Camera.AutoFocusCallback autoFocusCallback = new AutoFocusListener(this);
  int autoFocusMessage;

  private CameraManager(Context context)
  {
    this.context = context;
    this.camera = null;
    this.initialized = false;
    this.previewing = false;
  }

  /**
   * Later calls are ignored, so the first context is kept; getInstance returns null until this has
   * run.
   */
  public static void init(Context context)
  {
    if (instance == null)
      instance = new CameraManager(context);
  }

  public static CameraManager getInstance()
  {
    return instance;
  }

  /**
   * Does nothing while a camera is open. Camera.open and setPreviewDisplay can throw, and
   * CaptureActivity.initCamera catches both kinds. The torch is restored from the saved preference
   * only when a torch flash mode exists.
   */
  public final void openCamera(SurfaceHolder surfaceHolder)
    throws IOException
  {
    if (this.camera == null)
    {
      this.camera = Camera.open();
      this.camera.setPreviewDisplay(surfaceHolder);
      if (!this.initialized)
      {
        this.initialized = true;
        getDisplaySize();
      }
      Camera.Parameters parameters = this.camera.getParameters();
      findCameraResolution(parameters);
      parameters.setPreviewSize(this.cameraResolution.x, this.cameraResolution.y);
      this.camera.setParameters(parameters);
      if (isTorchSupported())
        setTorch(PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("preferences_torch_mode", false));
    }
  }

  public final void closeCamera()
  {
    if (this.camera != null)
    {
      this.camera.release();
      this.camera = null;
    }
  }

  private void setPreviewCallback(Camera.PreviewCallback callback)
  {
    try
    {
      this.camera.setPreviewCallbackWithBuffer(callback);
    }
    catch (Throwable throwable)
    {
      // fall back for platforms without buffered preview callbacks
      this.camera.setPreviewCallback(callback);
    }
  }

  public final void startPreview()
  {
    if ((this.camera != null) && (!this.previewing))
    {
      this.camera.startPreview();
      this.previewing = true;
      setPreviewCallback(this.previewCallback);
    }
  }

  public final void stopPreview()
  {
    if ((this.camera != null) && (this.previewing))
    {
      // The callback is removed and both handlers are cleared, so no frame or focus result reaches
      // a handler after preview stops.
      setPreviewCallback(null);
      this.camera.stopPreview();
      this.previewHandler = null;
      this.autoFocusHandler = null;
      this.previewing = false;
    }
  }

  public final void requestPreviewFrame(Handler handler, int message)
  {
    // A request made while another is pending is ignored, and the first handler and message are
    // kept.
    if ((this.camera != null) && (this.previewHandler == null) && (this.previewing))
    {
      this.previewHandler = handler;
      this.previewMessage = message;
      try
      {
        // size the callback buffer for one preview frame
        Camera.Parameters parameters = instance.camera.getParameters();
        Camera.Size previewSize = parameters.getPreviewSize();
        // Example: a 640x480 preview has 307200 pixels, which at 12 bits per pixel is 460800
        // bytes, plus 16 on API levels above 10. Below API 8, 3/2 bytes per pixel is assumed
        // because ImageFormat is not available there. Any failure here is swallowed.
        int pixels = previewSize.width * previewSize.height;
        int bufferSize;
        if (Build.VERSION.SDK_INT < 8)
          bufferSize = pixels * 3 / 2;
        else
          bufferSize = pixels * ImageFormat.getBitsPerPixel(parameters.getPreviewFormat()) / 8;
        byte[] buffer = new byte[Build.VERSION.SDK_INT > 10 ? bufferSize + 16 : bufferSize];
        this.camera.addCallbackBuffer(buffer);
      }
      catch (Throwable throwable)
      {
      }
    }
  }

  public final void requestAutoFocus(Handler handler, int message)
  {
    // Only works while previewing, and a new request replaces any pending handler.
    if ((this.camera != null) && (this.previewing))
    {
      this.autoFocusHandler = handler;
      this.autoFocusMessage = R.id.capture_auto_focus_completed;
      this.camera.autoFocus(this.autoFocusCallback);
    }
  }

  /**
   * Built once, from cameraResolution. Width is three quarters of the preview width, clamped to
   * 320..600; height is the preview height, clamped to 240..480; the rect is centred. Example:
   * 800x480 gives Rect(100, 0, 700, 480).
   */
  public final Rect getFramingRect()
  {
    if (this.framingRect == null)
    {
      int width = this.cameraResolution.x * 3 / 4;
      if (width < 320)
        width = 320;
      else if (width > 600)
        width = 600;
      int height = this.cameraResolution.y;
      if (height < 240)
        height = 240;
      else if (height > 480)
        height = 480;
      int left = (this.cameraResolution.x - width) / 2;
      int top = (this.cameraResolution.y - height) / 2;
      this.framingRect = new Rect(left, top, width + left, height + top);
    }
    return this.framingRect;
  }

  /**
   * If the grown rect does not overlap the display, Rect.intersect leaves it unchanged.
   */
  private void expandRect(Rect rect, int margin)
  {
    rect.inset(-margin, -margin);
    Point displaySize = getDisplaySize();
    rect.intersect(0, 0, displaySize.x, displaySize.y);
  }

  /**
   * The two points are the ends of a scan line, relative to the framing rect. Equal x values give
   * a vertical strip of the given thickness centred on x; otherwise the strip is horizontal and
   * centred on the first y. The ends are then swapped into order.
   */
  public final Rect getLineRect(ResultPoint[] points, int margin, int thickness)
  {
    if ((points == null) || (points.length != 2))
      throw new IllegalArgumentException("Invalid array of ZXing result points");
    Rect frame = getFramingRect();
    Rect lineRect = new Rect();
    if (points[0].getX() == points[1].getX())
    {
      // Example: frame at (100, 0), points (50.4, 10) and (50.4, 200), thickness 20. This gives
      // left 140, top 10, right 160 and bottom 200, which grows to (100, -30, 200, 240) before
      // clipping.
      lineRect.left = (frame.left + (int)(0.5F + points[0].getX()) - (thickness >> 1));
      lineRect.top = (frame.top + (int)(0.5F + points[0].getY()));
      lineRect.right = (thickness + lineRect.left);
      lineRect.bottom = (frame.top + (int)(0.5F + points[1].getY()));
      if (lineRect.top > lineRect.bottom)
      {
        int top = lineRect.top;
        lineRect.top = lineRect.bottom;
        lineRect.bottom = top;
      }
    }
    else
    {
      lineRect.left = (frame.left + (int)(0.5F + points[0].getX()));
      lineRect.top = (frame.top + (int)(0.5F + points[0].getY()) - (thickness >> 1));
      lineRect.right = (frame.left + (int)(0.5F + points[1].getX()));
      lineRect.bottom = (thickness + lineRect.top);
      if (lineRect.left > lineRect.right)
      {
        int left = lineRect.left;
        lineRect.left = lineRect.right;
        lineRect.right = left;
      }
    }
    expandRect(lineRect, 40);
    return lineRect;
  }

  /**
   * Needs at least one point. The min and max coordinates are offset by the framing rect's
   * top-left and rounded to the nearest pixel.
   */
  public final Rect getBoundingRect(ResultPoint[] points, int margin)
  {
    float minX = points[0].getX();
    float maxX = points[0].getX();
    float minY = points[0].getY();
    float maxY = points[0].getY();
    // The else-if is enough because min and max both start at the first point, so one value can't
    // be below one and above the other.
    for (int i = 1; i < points.length; i++)
    {
      if (points[i].getX() < minX)
        minX = points[i].getX();
      else if (points[i].getX() > maxX)
        maxX = points[i].getX();
      if (points[i].getY() < minY)
        minY = points[i].getY();
      else if (points[i].getY() > maxY)
        maxY = points[i].getY();
    }
    Rect frame = getFramingRect();
    Rect boundingRect = new Rect();
    boundingRect.left = ((int)(0.5F + (minX + frame.left)));
    boundingRect.right = ((int)(0.5F + (maxX + frame.left)));
    boundingRect.top = ((int)(0.5F + (minY + frame.top)));
    boundingRect.bottom = ((int)(0.5F + (maxY + frame.top)));
    expandRect(boundingRect, 80);
    return boundingRect;
  }

  /**
   * Bounds are read as left, top, width and height, and doubled on displays wider than 480 pixels.
   * Example: (10, 20, 100, 50) gives (10, 20, 110, 70), doubled (20, 40, 220, 140), grown (-20, 0,
   * 260, 180), clipped (0, 0, 260, 180).
   */
  public final Rect getRectFromBounds(Dimensions2 bounds, int margin)
  {
    Rect rect = new Rect(bounds.getFirst(), bounds.getSecond(), bounds.getFirst() + bounds.getThird(), bounds.getSecond() + bounds.getFourth());
    if (isWideScreen())
    {
      rect.left *= 2;
      rect.top *= 2;
      rect.right *= 2;
      rect.bottom *= 2;
    }
    rect.inset(-40, -40);
    Point displaySize = getDisplaySize();
    rect.intersect(0, 0, displaySize.x, displaySize.y);
    return rect;
  }

  public final boolean isWideScreen()
  {
    return getDisplaySize().x > 480;
  }

  /**
   * Needs an open camera.
   */
  public final boolean isTorchSupported()
  {
    List<String> flashModes = this.camera.getParameters().getSupportedFlashModes();
    return (flashModes != null) && (flashModes.contains("torch"));
  }

  public final boolean setTorch(boolean on)
  {
    boolean supported = isTorchSupported();
    if (supported)
    {
      Camera.Parameters parameters = this.camera.getParameters();
      String flashMode = "off";
      if (on)
        flashMode = "torch";
      parameters.setFlashMode(flashMode);
      this.camera.setParameters(parameters);
    }
    return supported;
  }

  /**
   * The size is read once and cached, so later rotation does not change it.
   */
  private Point getDisplaySize()
  {
    if (this.screenResolution == null)
    {
      Display display = ((WindowManager)this.context.getSystemService("window")).getDefaultDisplay();
      this.screenResolution = new Point(display.getWidth(), display.getHeight());
    }
    return this.screenResolution;
  }

  /**
   * Only the first call does work. Sizes come from the camera's comma-separated WxH list, falling
   * back to the single current size.
   */
  private Point findCameraResolution(Camera.Parameters parameters)
  {
    if (this.cameraResolution == null)
    {
      String previewSizes = parameters.get("preview-size-values");
      if (previewSizes == null)
        previewSizes = parameters.get("preview-size-value");
      Point displaySize = getDisplaySize();
      if (previewSizes != null)
      {
        // pick the supported preview size closest to the display size
        int bestX = 0;
        int bestY = 0;
        int bestDiff = 2147483647;
        String[] sizes = previewSizes.split(",");
        int count = sizes.length;
        for (int index = 0; index < count; index++)
        {
          String size = sizes[index].trim();
          int separator = size.indexOf('x');
          if (separator < 0)
          {
            Log.w("CameraManager", "Bad preview-size: " + size);
            continue;
          }
          int newX;
          int newY;
          try
          {
            newX = Integer.parseInt(size.substring(0, separator));
            newY = Integer.parseInt(size.substring(separator + 1));
          }
          catch (NumberFormatException numberFormatException)
          {
            Log.w("CameraManager", "Bad preview-size: " + size);
            continue;
          }
          // The distance is the sum of the width and height differences, and an exact match ends
          // the search. Example: on an 800x480 display, 640x480 scores 160 and 800x480 scores 0.
          // Malformed entries are logged and skipped.
          int diff = Math.abs(newX - displaySize.x) + Math.abs(newY - displaySize.y);
          if (diff == 0)
          {
            bestX = newX;
            bestY = newY;
            break;
          }
          if (diff < bestDiff)
          {
            bestDiff = diff;
            bestX = newX;
            bestY = newY;
          }
        }
        if ((bestX > 0) && (bestY > 0))
          this.cameraResolution = new Point(bestX, bestY);
      }
      // Also used when no entry parsed to positive sizes; example: 854x480 becomes 848x480.
      if (this.cameraResolution == null)
      {
        // fall back to the display size rounded down to a multiple of 8
        this.cameraResolution = new Point();
        this.cameraResolution.x = (displaySize.x >> 3 << 3);
        this.cameraResolution.y = (displaySize.y >> 3 << 3);
      }
    }
    return this.cameraResolution;
  }
}
