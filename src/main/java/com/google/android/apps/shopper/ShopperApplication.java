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
public final class ShopperApplication extends Application {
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

        Analytics.trackPageView(versionName);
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

  private com.google.android.apps.shopper.product.ProductStore productStore;

  /** The products the product screens load, kept for the screens that open after them. */
  public final synchronized com.google.android.apps.shopper.product.ProductStore getProductStore() {
    if (productStore == null) {
      productStore = new com.google.android.apps.shopper.product.ProductStore(this);
    }
    return productStore;
  }
}
