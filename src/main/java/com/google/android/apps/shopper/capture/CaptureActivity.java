/*
 * Runs the barcode capture screen. onResume reloads the beep, vibrate and torch preferences and
 * opens the camera once the preview surface exists, creating a CaptureHandler; onPause stops that
 * handler and closes the camera. handleResult and handleProductResult give feedback and freeze the
 * captured bitmap under a highlight and status text. They then post
 * capture_results_animation_completed to resultHandler one second later. Camera failures are
 * counted in analytics and show a dialog whose button finishes the activity.
 */
package com.google.android.apps.shopper.capture;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.BeepPlayer;
import com.google.android.apps.shopper.util.ConnectivityMonitor;
import com.google.android.apps.shopper.util.ErrorNotifier;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.io.IOException;

import unnamed.Analytics;
import unnamed.AnalyticsScreen;
import unnamed.CachedSearchResult;
import unnamed.SearchRequest2;

public final class CaptureActivity extends Activity implements SurfaceHolder.Callback
{
  private boolean hasSurface;
  /**
   * Null until initCamera succeeds, and again after onPause; the result methods and
   * TorchClickListener post work to it.
   */
  public CaptureHandler resultHandler;
  private BeepPlayer beepManager;
  private boolean playBeep;
  private boolean vibrate;
  private OrientationTracker orientationTracker;
  private ImageView scanningLaser;
  private ImageView overlayView;
  private View resultOverlay;
  private Drawable resultRectangle;
  StatusView statusView;
  ImageButton torchButton;
  /**
   * Loaded in onResume and flipped by TorchToggleTask only when setting the torch succeeds.
   */
  boolean torchMode;
  private DialogInterface.OnClickListener dialogClickListener = new FinishClickListener(this);
  private View.OnClickListener torchClickListener = new TorchClickListener(this);

  /**
   * Returns an intent that opens the scanner.
   */
  public static Intent createIntent(Context context)
  {
    return new Intent(context, CaptureActivity.class);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Flag 128 is FLAG_KEEP_SCREEN_ON, which keeps the display lit while scanning.
    getWindow().addFlags(128);
    setContentView(R.layout.capture);
    this.orientationTracker = new OrientationTracker(this, this);
    ((RelativeLayout)findViewById(R.id.capture_view)).getViewTreeObserver().addOnGlobalLayoutListener(this.orientationTracker);
    // The application context is used because the CameraManager singleton outlives this activity.
    CameraManager.init(getApplication());
    this.resultHandler = null;
    this.statusView = ((StatusView)findViewById(R.id.capture_status_view));
    this.torchButton = ((ImageButton)findViewById(R.id.capture_torch_button));
    this.torchButton.setOnClickListener(this.torchClickListener);
    this.hasSurface = false;
    this.beepManager = new BeepPlayer(this, R.raw.beep, 0.1F);
    this.scanningLaser = ((ImageView)findViewById(R.id.capture_scanning_laser));
    this.overlayView = ((ImageView)findViewById(R.id.capture_overlay));
    this.resultOverlay = findViewById(R.id.capture_result_overlay);
    this.resultRectangle = getResources().getDrawable(R.drawable.capture_result_rectangle);
  }

  @Override
  protected final void onStart()
  {
    super.onStart();
    Analytics.trackItem(AnalyticsScreen.CAPTURE);
  }

  @Override
  protected final void onResume()
  {
    super.onResume();
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
    this.playBeep = preferences.getBoolean("preferences_play_beep", true);
    this.vibrate = preferences.getBoolean("preferences_vibrate", true);
    this.torchMode = preferences.getBoolean("preferences_torch_mode", false);
    SurfaceHolder surfaceHolder = ((SurfaceView)findViewById(R.id.capture_preview_view)).getHolder();
    // If the surface survived the pause, the camera reopens at once.
    if (this.hasSurface)
    {
      initCamera(surfaceHolder);
    }
    else
    {
      // the camera is opened once the surface has been created
      surfaceHolder.addCallback(this);
      // Type 3 is SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS.
      surfaceHolder.setType(3);
    }
    // Clears any earlier result: the highlight is hidden (8 is GONE), the laser is shown (0 is
    // VISIBLE) and animated again, and the grid is restored.
    this.resultOverlay.setAnimation(null);
    this.resultOverlay.setBackgroundDrawable(null);
    this.resultOverlay.setVisibility(8);
    this.scanningLaser.setVisibility(0);
    this.scanningLaser.setAnimation(AnimationUtils.loadAnimation(this, R.anim.capture_scanning_laser));
    this.overlayView.setImageResource(R.drawable.grid);
    String status = ConnectivityMonitor.isOffline() ? getString(R.string.capture_offline) : getString(R.string.capture_initial_message);
    this.statusView.setStatus(status, false);
    this.orientationTracker.enable();
  }

  @Override
  protected final void onPause()
  {
    super.onPause();
    this.orientationTracker.disable();
    // The handler is stopped before the camera closes, and dropped so the next initCamera creates
    // a fresh one.
    if (this.resultHandler != null)
    {
      this.resultHandler.quit();
      this.resultHandler = null;
    }
    CameraManager.getInstance().closeCamera();
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key codes 27, 80 and 84 are KeyEvent's camera, focus and search keys, and all three are
    // consumed. Only the camera key's ACTION_DOWN (0) shows the shutter hint before falling
    // through.
    switch (keyCode)
    {
    default:
      return super.onKeyDown(keyCode, event);
    case 27:
      if (event.getAction() == 0)
        this.statusView.setStatus(getString(R.string.capture_shutter_message), false);
    case 80:
    case 84:
    }
    return true;
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public final void surfaceCreated(SurfaceHolder surfaceHolder)
  {
    // Guarded because onResume adds this callback each time no surface exists.
    if (!this.hasSurface)
    {
      this.hasSurface = true;
      initCamera(surfaceHolder);
    }
  }

  @Override
  public final void surfaceDestroyed(SurfaceHolder surfaceHolder)
  {
    // The next onResume then waits for a new surface instead of opening the camera on a destroyed
    // one.
    this.hasSurface = false;
  }

  @Override
  public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height)
  {
  }

  /**
   * With two points, the line highlight is as thick as the highlight drawable is tall. With no
   * points or one point, no highlight is drawn, only the frozen image and the decoded text.
   */
  public final void handleResult(Result result, Bitmap barcode)
  {
    beepAndVibrate();
    Rect resultRect = null;
    ResultPoint[] points = result.getResultPoints();
    if (points != null)
    {
      // two points describe a 1D barcode line, three or more a 2D code
      if (points.length == 2)
        resultRect = CameraManager.getInstance().getLineRect(points, 40, this.resultRectangle.getIntrinsicHeight());
      else if (points.length >= 3)
        resultRect = CameraManager.getInstance().getBoundingRect(points, 80);
    }
    showResult(barcode, resultRect, result.getText());
    // The Result rides in the message so the handler can act on it after the one-second animation;
    // resultHandler must be set here.
    Message message = Message.obtain(this.resultHandler, R.id.capture_results_animation_completed, result);
    this.resultHandler.sendMessageDelayed(message, 1000L);
  }

  /**
   * The highlight comes from the request's options when present. An empty or missing query shows
   * the generic result message.
   */
  public final void handleProductResult(CachedSearchResult searchResult, Bitmap barcode)
  {
    beepAndVibrate();
    SearchRequest2 request = searchResult.getResponse().getPaging();
    Rect resultRect = null;
    if (request.hasOptions())
      resultRect = CameraManager.getInstance().getRectFromBounds(request.getOptions(), 40);
    String query = request.getQuery();
    String status = (query == null) || (query.length() == 0) ? getString(R.string.capture_result_message) : query;
    showResult(barcode, resultRect, status);
    this.resultHandler.sendEmptyMessageDelayed(R.id.capture_results_animation_completed, 1000L);
  }

  public final void showStatus(String status)
  {
    this.statusView.setStatus(status, false);
  }

  /**
   * Each kind of feedback follows its own preference; the vibration lasts 200 ms.
   */
  private void beepAndVibrate()
  {
    if (this.playBeep)
      this.beepManager.play();
    if (this.vibrate)
      ((Vibrator)getSystemService("vibrator")).vibrate(200L);
  }

  /**
   * With a rect, the highlight is placed at the rect's screen-pixel position and size through
   * AbsoluteLayout params, then animated. Status in result style hides the help button.
   */
  private void showResult(Bitmap barcode, Rect resultRect, String status)
  {
    this.scanningLaser.setAnimation(null);
    this.scanningLaser.setVisibility(8);
    this.overlayView.setImageBitmap(barcode);
    if (resultRect != null)
    {
      AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams)this.resultOverlay.getLayoutParams();
      layoutParams.x = resultRect.left;
      layoutParams.y = resultRect.top;
      layoutParams.width = resultRect.width();
      layoutParams.height = resultRect.height();
      this.resultOverlay.setLayoutParams(layoutParams);
      this.resultOverlay.setVisibility(0);
      this.resultOverlay.setBackgroundDrawable(this.resultRectangle);
      this.resultOverlay.setAnimation(AnimationUtils.loadAnimation(this, R.anim.result_overlay));
    }
    this.statusView.setStatus(status, true);
  }

  /**
   * The handler is made only after the camera opens, so a failed open leaves resultHandler null.
   * The torch button mirrors torchMode when a torch exists and is hidden otherwise.
   */
  private void initCamera(SurfaceHolder surfaceHolder)
  {
    try
    {
      CameraManager.getInstance().openCamera(surfaceHolder);
      if (this.resultHandler == null)
        this.resultHandler = new CaptureHandler(this);
      if (CameraManager.getInstance().isTorchSupported())
        this.torchButton.setSelected(this.torchMode);
      else
        this.torchButton.setVisibility(8);
    }
    catch (IOException ioException)
    {
      // Camera.open reports a busy or absent camera as a RuntimeException, so both failure types
      // take the same path.
      Analytics.errorTracker.cameraFailure.record();
      showCameraError(ioException, R.string.capture_camera_framework_bug);
    }
    catch (RuntimeException runtimeException)
    {
      Analytics.errorTracker.cameraFailure.record();
      showCameraError(runtimeException, R.string.capture_camera_framework_bug);
    }
  }

  private void showCameraError(Exception exception, int messageId)
  {
    Log.e("CaptureActivity", exception.toString());
    exception.printStackTrace();
    ErrorNotifier.showDialog(this, 0, R.string.capture_camera_framework_bug, this.dialogClickListener);
  }
}
