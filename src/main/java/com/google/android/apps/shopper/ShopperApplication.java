package com.google.android.apps.shopper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.apps.shopper.auth.UserAccountManager;
import com.google.android.apps.shopper.home.HomeSearchActivity;
import com.google.android.apps.shopper.home.HomeSwitcherActivity;
import com.google.android.apps.shopper.util.ConnectivityMonitor;
import com.google.android.apps.shopper.util.LocationMonitor;
import com.google.android.plus1.DefaultPlusOneClient;
import com.google.android.plus1.PlusOneClient;
import com.google.android.plus1.PlusOneClientProvider;
import com.google.userfeedback.android.api.UserFeedback;
import com.google.userfeedback.android.api.UserFeedbackSpec;

import java.util.Locale;

import unnamed.Analytics;
import unnamed.NotificationsManager;
import unnamed.ServiceRegistry;

/**
 * Holds app-wide start-up wiring, version details and locale helpers; instance is set only while
 * the app is running.
 */
public final class ShopperApplication extends Application implements PlusOneClientProvider {
  private static int versionCode;
  private static String versionName;

  static ShopperApplication instance = null;

  @Override
  public final void onCreate() {
    super.onCreate();
    instance = this;

    // Register to monitor network connectivity.
    ConnectivityMonitor.register(this);

    // Get the service registry to create all the services and to add the
    // notification manager as a listener of account changes
    ServiceRegistry serviceRegistry = ServiceRegistry.getInstance(this);
    // Services are created before the account and notification listeners are attached to the
    // registry.
    serviceRegistry.createServices();
    UserAccountManager.getInstance(this).addListener(serviceRegistry);
    serviceRegistry.addListener(NotificationsManager.getInstance(this));

    // Read version code and name from the package.
    if (versionCode == 0) {
      try {
        PackageInfo pInfo = getPackageManager().getPackageInfo("com.google.android.apps.shopper", 0);
        versionCode = pInfo.versionCode;
        // The name has the form "AppName 1.2/12", built from the label, version name and version
        // code.
        versionName = getString(R.string.app_name) + " " + pInfo.versionName + "/" + pInfo.versionCode;

        Analytics.setProductVersion(versionName);
      } catch (PackageManager.NameNotFoundException error) {
        Log.e("ShopperApplication", error.toString());
      }
    }

    // Enable analytics according to the user's preference.
    Analytics.setEnabled(this, PreferenceManager.getDefaultSharedPreferences(this).getBoolean(
        "preferences_analytics", true));
  }

  @Override
  public final void onTerminate() {
    super.onTerminate();
    // Analytics, location updates and the connectivity receiver are stopped, reversing the work of
    // onCreate.
    Analytics.setEnabled(this, false);
    LocationMonitor.getInstance(this).stopUpdates();
    ConnectivityMonitor.unregister(this);

    instance = null;
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    // Reload the locale on configuration changes.
    LocationMonitor.getInstance(this).loadLocale();
  }

  public static int getVersionCode() {
    return versionCode;
  }

  public static String getVersionName() {
    return versionName;
  }

  /**
   * Plain text report of the app build, device and locale; each field after the build name goes on
   * its own line.
   */
  public static String getBuildInfo() {
    StringBuilder buildInfo = new StringBuilder(1000);

    buildInfo.append("Build: ").append(versionName);

    buildInfo.append("\nAndroid version: ").append(Build.VERSION.RELEASE);
    buildInfo.append("\nAndroid SDK: ").append(Build.VERSION.SDK);
    buildInfo.append("\nHardware: ").append(Build.MODEL);

    buildInfo.append("\nLocale: ").append(Locale.getDefault().toString());
    buildInfo.append("\nBoard name: ").append(Build.BOARD);
    buildInfo.append("\nBrand: ").append(Build.BRAND);
    buildInfo.append("\nDevice name: ").append(Build.DEVICE);
    buildInfo.append("\nBuild display name: ").append(Build.DISPLAY);
    buildInfo.append("\nBuild fingerprint: ").append(Build.FINGERPRINT);
    buildInfo.append("\nBuild host: ").append(Build.HOST);
    buildInfo.append("\nBuild ID: ").append(Build.ID);
    buildInfo.append("\nProduct name: ").append(Build.PRODUCT);
    buildInfo.append("\nMisc tags: ").append(Build.TAGS);
    buildInfo.append("\nTime: ").append(Build.TIME);
    buildInfo.append("\nType: ").append(Build.TYPE);

    buildInfo.append("\n\n");

    return buildInfo.toString();
  }

  public static void startFeedback2(Activity activity) {
    // "*:D" and "shopper_android" are passed to the feedback spec as given, with the decor view of
    // the current window.
    UserFeedbackSpec spec = new UserFeedbackSpec(activity, activity.getWindow().getDecorView(),
        "*:D", "shopper_android");
    new UserFeedback().startFeedback(spec);
  }

  /**
   * Returns whether the default locale is not Japanese (Japan).
   */
  public static boolean isNotJapanLocale() {
    Locale currentLocale = Locale.getDefault();
    // Only the exact ja_JP locale counts as Japan; plain "ja" does not.
    return !currentLocale.equals(Locale.JAPAN);
  }

  /**
   * Returns whether the default locale is not Japanese (Japan).
   */
  public static boolean isNotJapanRegion() {
    Locale currentLocale = Locale.getDefault();
    return !currentLocale.equals(Locale.JAPAN);
  }

  /**
   * Returns an intent to the appropriate home screen
   */
  public static Intent createHomeIntent(Context context) {
    // The Japan locale gets the search home screen, all others get the switcher; CLEAR_TOP drops
    // activities above it if it is already running.
    Class homeActivity =
        isNotJapanLocale() ? HomeSwitcherActivity.class : HomeSearchActivity.class;
    Intent intent = new Intent(context, homeActivity);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

  public static void doNothing() {
  }

  private PlusOneClient plusOneClient;

  /** The +1 library's client, which the +1 screens and buttons ask the application for. */
  @Override
  public synchronized PlusOneClient getPlusOneClient() {
    if (plusOneClient == null) {
      plusOneClient = new DefaultPlusOneClient(this);
    }
    return plusOneClient;
  }

  // Members of the drawer screens.

  /** The version of the tour; HomeStreamActivity shows the tour until one was seen. */
  private static final int TUTORIAL_VERSION = 1;
  private unnamed.FeatureFlags featureFlags;
  private com.google.android.apps.shopper.util.ChangeNotifier changeNotifier;
  private com.google.android.apps.shopper.util.ChangeNotifier dataRegistry;
  private com.google.android.apps.shopper.util.ChangeNotifier eventBus;

  public static ShopperApplication getInstance() {
    return instance;
  }

  public unnamed.FeatureFlags getFeatureFlags() {
    if (featureFlags == null) {
      featureFlags = new unnamed.FeatureFlags(unnamed.ConfigStore.getInstance(this));
    }
    return featureFlags;
  }

  /** Told when the signed-in account changes, which changes the features a user has. */
  public com.google.android.apps.shopper.util.ChangeNotifier getChangeNotifier() {
    if (changeNotifier == null) {
      changeNotifier = new com.google.android.apps.shopper.util.ChangeNotifier();
      final com.google.android.apps.shopper.util.ChangeNotifier notifier = changeNotifier;
      UserAccountManager.getInstance(this).addListener(
          new com.google.android.apps.shopper.auth.AccountChangeListener() {
            @Override
            public void onAccountChanged() {
              notifier.notifyChanged();
            }
          });
    }
    return changeNotifier;
  }

  /** Told when the device location or the chosen location changes. */
  public com.google.android.apps.shopper.util.ChangeNotifier getDataRegistry() {
    if (dataRegistry == null) {
      dataRegistry = new com.google.android.apps.shopper.util.ChangeNotifier();
      final com.google.android.apps.shopper.util.ChangeNotifier notifier = dataRegistry;
      registerReceiver(new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          notifier.notifyChanged();
        }
      }, new android.content.IntentFilter("com.google.android.apps.shopper.LOCATION_UPDATED"));
    }
    return dataRegistry;
  }

  /** Told of the state changes that screens post to each other. */
  public com.google.android.apps.shopper.util.ChangeNotifier getEventBus() {
    if (eventBus == null) {
      eventBus = new com.google.android.apps.shopper.util.ChangeNotifier();
    }
    return eventBus;
  }

  public static boolean isOrdersEnabled() {
    return true;
  }

  /** Whether the debug items of the options menu show. */
  public static boolean showsExtraMenuItems() {
    return isDebugBuild();
  }

  public static boolean isDebugBuild() {
    return false;
  }

  public static boolean isDebug() {
    return isDebugBuild();
  }

  public static boolean isLoggingEnabled() {
    return isDebugBuild();
  }

  public static boolean hasCamera() {
    return instance != null
        && instance.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
  }

  /** Whether barcode and image capture can run on this device. */
  public static boolean isCaptureAvailable() {
    return hasCamera();
  }

  public static int getTutorialVersion() {
    return TUTORIAL_VERSION;
  }

  public static Intent getHomeIntent(Context context) {
    return createHomeIntent(context);
  }

  /** Starts the feedback report; the request code is the one the screen would get a result under. */
  public static void startFeedback(Activity activity, int requestCode) {
    startFeedback2(activity);
  }

  private unnamed.ImageCache imageCache;

  /** The app, as the holder of the services the screens share. */
  public static ShopperApplication getServices() {
    return instance;
  }

  /** The application context, for what outlives a screen. */
  public static Context getAppContext() {
    return instance;
  }

  /** The image cache the drawer screens share. */
  public synchronized unnamed.ImageCache getImageCache() {
    if (imageCache == null) {
      imageCache = new unnamed.ImageCache(this);
    }
    return imageCache;
  }

  private com.google.android.apps.shopper.product.ProductStore productStore;

  /** The products the product screens load, kept for the screens that open after them. */
  public final synchronized com.google.android.apps.shopper.product.ProductStore getProductStore() {
    if (productStore == null) {
      productStore = new com.google.android.apps.shopper.product.ProductStore(this);
    }
    return productStore;
  }

  /** What the product screens have shown last, the product store. */
  public final com.google.android.apps.shopper.product.ProductStore getItemTracker() {
    return getProductStore();
  }

  /** The app's shared image loader, the image cache. */
  public final unnamed.ImageLoader getImageLoader() {
    return getImageCache();
  }
}
