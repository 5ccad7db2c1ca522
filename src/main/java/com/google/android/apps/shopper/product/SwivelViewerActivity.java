/*
 * Hosts a SwivelViewerFragment, which shows a rotatable product view, next to a ThumbnailFragment
 * strip, using a portrait or landscape layout. In landscape on API 11 and later, the action bar
 * and thumbnail bar start hidden. Gesture, touch and menu helpers that receive this activity then
 * reveal and hide them, and showControls schedules an auto-hide three seconds later. Each viewer
 * callback is reposted to mainHandler as a runnable holding this activity, so the view work runs
 * on that handler's thread. Both fragments are created only when the fragment manager has none,
 * and the refresh item is used as a share action.
 */
package com.google.android.apps.shopper.product;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ToggleButton;

import com.google.android.apps.objects3d.InteractionEvent;
import com.google.android.apps.objects3d.SwivelViewerCallbacks;
import com.google.android.apps.objects3d.SwivelViewerFragment;
import com.google.android.apps.objects3d.SwivelViewerOptions;
import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.analytics.Events;
import com.google.android.apps.shopper.util.DebugProperties;
import com.google.android.apps.shopper.util.SwivelDefaults;
import com.google.android.apps.shopper.widget.InterceptorLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProductSummary;
import unnamed.ViewerImage;

/**
 * Activity that wraps a SwivelViewerFragment with a thumbnail bar and action bar
 * OR overlay controls and handles hiding the two.
 */
public class SwivelViewerActivity extends BaseShopperActivity
    implements SwivelViewerCallbacks {
  public static final String TAG4 = SwivelViewerActivity.class.getSimpleName();

  SwivelViewerFragment viewerFragment;
  ThumbnailFragment thumbnailFragment;
  View thumbnailBar;
  View overlayView;
  ToggleButton toggleButton;
  long lastTouchTime = 0;
  /**
   * While true, scheduleAutoHide posts nothing more, so at most one auto-hide is pending at a
   * time.
   */
  boolean autoHideScheduled = false;
  boolean menuVisible = false;

  public static Intent createIntent(Context context,
      List<String> thumbnailUrls, int initialSelectedIndex,
      String katamariId, ProductSummary productSummary) {
    Intent intent = new Intent(context, SwivelViewerActivity.class);
    // Copied into an ArrayList because string-list extras must be ArrayLists. onCreate reads the
    // list back with getStringArrayListExtra.
    intent.putExtra("thumbnail_urls", new ArrayList<String>(thumbnailUrls));
    intent.putExtra("katamari_id", katamariId);
    intent.putExtra("initial_position", initialSelectedIndex);
    intent.putExtra("product_summary", productSummary);
    return intent;
  }

  /**
   * Returns SwivelDefaults options unless a debug build has a non-empty debug property. Example:
   * "webp,test" gives webp on, live mode off, and odd frames and regions off. Unrecognised tokens
   * are ignored.
   */
  private static SwivelViewerOptions createViewerOptions() {
    SwivelViewerOptions options = null;
    if (ShopperApplication.isDebugBuild()) {
      // If there's a debug property, use that instead of the defaults.
      // Syntax: use commas to separate multiple options; "odd", "webp",
      // "region" and "test" are recognized
      String sysprop = DebugProperties.get("debug.shopper.katamari.options", null);
      if (!TextUtils.isEmpty(sysprop)) {
        options = SwivelViewerOptions.create();
        // A property replaces the defaults completely: every flag starts off and live mode starts
        // on, and then each listed token changes one of them.
        options.setOddFrames(false);
        options.setRegions(false);
        options.setWebp(false);
        options.setLiveMode(true);
        for (String opt : sysprop.split(",")) {
          if ("odd".equals(opt)) {
            options.setOddFrames(true);
          } else if ("webp".equals(opt)) {
            options.setWebp(true);
          } else if ("region".equals(opt)) {
            options.setRegions(true);
          } else if ("test".equals(opt)) {
            options.setLiveMode(false);
          }
        }
      }
    }
    return options == null ? SwivelDefaults.getOptions() : options;
  }

  /**
   * The image and frame callbacks only post a runnable. All view changes happen later on
   * mainHandler.
   */
  @Override public final void onFirstImage(final ViewerImage bitmap) {
    mainHandler.post(new FirstImageRunnable(this, bitmap));
  }

  @Override public final void onNextImage(final ViewerImage bitmap) {
    mainHandler.post(new NextImageRunnable(this, bitmap));
  }

  @Override public final void onFrameShown(final int frameIndex) {
    mainHandler.post(new FrameShownRunnable(this, frameIndex));
  }

  @Override public final void onInteraction(InteractionEvent cause) {
    // Only the touch-rotate start and the two pan/swivel mode switches are acted on. Every other
    // interaction is ignored.
    if (cause == InteractionEvent.TOUCH_ROTATE_START) {
      mainHandler.post(new TouchRotateRunnable(this));
    } else if (cause == InteractionEvent.PAN_TO_SWIVEL ||
        cause == InteractionEvent.SWIVEL_TO_PAN) {
      mainHandler.post(new ModeChangeRunnable(this, cause));
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout is chosen from the orientation at creation time, so each orientation change that
    // recreates the activity picks again.
    setContentView(
        isLandscape()
            ? LayoutIds.swivel_viewer_landscape
            : LayoutIds.swivel_viewer_portrait);
    setTitle(StringIds.swivel_viewer_title);

    overlayView = findViewById(ViewIds.overlay);
    thumbnailBar = findViewById(ViewIds.thumbnail_container);
    toggleButton = (ToggleButton) findViewById(ViewIds.swivel_toggle);
    toggleButton.setChecked(false);

    // Overlay mode applies only in landscape on API 11 and later, where getActionBar exists. In
    // other cases the controls stay visible and no interceptors are installed.
    if (isLandscape() && Build.VERSION.SDK_INT >= 11) {
      ActionBar actionBar = getActionBar();
      actionBar.hide();
      // INVISIBLE rather than GONE keeps the bar laid out, so createSlideAnimation can read a real
      // height when it slides the bar in.
      thumbnailBar.setVisibility(View.INVISIBLE);
      actionBar.addOnMenuVisibilityListener(new ActionBarMenuListener(this));

      InterceptorLayout interceptorLayout = (InterceptorLayout)
          findViewById(ViewIds.swivel_container);
      GestureDetector detector = new GestureDetector(this, new SwivelGestureListener(this));
      interceptorLayout.setInterceptor(new GestureInterceptor(this, detector));

      InterceptorLayout thumbnailInterceptorLayout = (InterceptorLayout)
          thumbnailBar;
      thumbnailInterceptorLayout.setInterceptor(new ThumbnailBarInterceptor(this));
    }

    Intent intent = getIntent();
    FragmentManager fragmentManager = getSupportFragmentManager();
    int initialPosition = intent.getIntExtra("initial_position", 0);
    viewerFragment = (SwivelViewerFragment)
        fragmentManager.findFragmentById(ViewIds.swivel_container);
    // A fragment restored by the fragment manager is reused as is, so options and katamari ID are
    // computed only for a fresh viewer. In debug builds, a non-empty debug property overrides the
    // intent's katamari ID.
    if (viewerFragment == null) {
      SwivelViewerOptions options = createViewerOptions();
      // The viewer and the thumbnail strip start at the same index, which defaults to 0.
      options.setInitialPosition(initialPosition);
      String katamariId = null;
      if (ShopperApplication.isDebugBuild()) {
        katamariId = DebugProperties.get("debug.shopper.katamari.id", null);
      }

      if (TextUtils.isEmpty(katamariId)) {
        katamariId = intent.getStringExtra("katamari_id");
      }

      viewerFragment =
          SwivelViewerFragment.newInstance(options, katamariId);
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(ViewIds.swivel_container, viewerFragment);
      transaction.commit();
    }

    thumbnailFragment =
        (ThumbnailFragment) fragmentManager.findFragmentById(ViewIds.thumbnail_container);
    if (thumbnailFragment == null) {
      thumbnailFragment = ThumbnailFragment.newInstance(
              intent.getStringArrayListExtra("thumbnail_urls"),
              initialPosition);
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(ViewIds.thumbnail_container, thumbnailFragment);
      transaction.commit();
    }

    // The listener is set on every creation, including when the fragment manager supplied an
    // existing fragment.
    thumbnailFragment.setListener(new ThumbnailSelectionListener(this));
  }

  @Override protected final boolean supportsSearch() {
    return false;
  }

  @Override protected final boolean shouldShowSettingsItem() {
    return false;
  }

  @Override public final boolean isUpNavigationEnabled() {
    return false;
  }

  private boolean isLandscape() {
    return this.getResources().getConfiguration().orientation ==
        Configuration.ORIENTATION_LANDSCAPE;
  }

  @Override
  protected final boolean shouldShowRefreshItem() {
    return true;
  }

  @Override
  protected final void onRefreshRequested() {
    // The refresh item acts as sharing: the title and link go into a chooser. Nothing happens when
    // the intent carries no summary.
    ProductSummary product = (ProductSummary)
        getIntent().getSerializableExtra("product_summary");
    if (product != null) {
      Events.swivelViewer.share.logEvent();
      String name = product.getTitle() + "\n" + product.getLink();
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("text/plain");
      intent.putExtra(Intent.EXTRA_SUBJECT, getString(StringIds.share_subject));
      intent.putExtra(Intent.EXTRA_TEXT, name);
      startActivity(Intent.createChooser(intent, getString(StringIds.share_chooser_title)));
    }
  }

  final Animation createSlideAnimation(final View view, final boolean show) {
    Animation.AnimationListener listener = new SlideAnimationListener(this, show, view);
    // Uses absolute Y offsets: showing moves the view from its own height below down to 0, and
    // hiding does the reverse. For example, a 120 px bar slides in from +120 over 200 ms.
    Animation anim = new TranslateAnimation(0, 0f, 0, 0f, 0,
        show ? view.getHeight() : 0f, 0, show ? 0f : view.getHeight());
    anim.setDuration(200);
    // Showing accelerates and hiding decelerates.
    anim.setInterpolator(show ? new AccelerateInterpolator() : new DecelerateInterpolator());
    anim.setAnimationListener(listener);
    return anim;
  }

  private void scheduleAutoHide(long delay) {
    // Below API 11 nothing is scheduled, which matches hideControls and showControls doing nothing
    // there.
    if (Build.VERSION.SDK_INT < 11) {
      return;
    }
    // If a hide is already pending, later calls leave its timing unchanged rather than pushing it
    // back.
    if (!autoHideScheduled) {
      autoHideScheduled = true;
      mainHandler.postDelayed(new AutoHideRunnable(this), delay);
    }
  }

  /** Hides the action bar and slides the thumbnail bar out. */
  void hideControls() {
    if (Build.VERSION.SDK_INT >= 11) {
      getActionBar().hide();
      thumbnailBar.startAnimation(createSlideAnimation(thumbnailBar, false));
    }
  }

  /** Shows the action bar, slides the thumbnail bar in and hides both again later. */
  void showControls() {
    if (Build.VERSION.SDK_INT >= 11) {
      getActionBar().show();
      thumbnailBar.startAnimation(createSlideAnimation(thumbnailBar, true));
      // Each showing queues a hide three seconds later, unless one is already pending.
      scheduleAutoHide(3000L);
    }
  }
}
