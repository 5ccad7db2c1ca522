/*
 * A JUnit rule that gives each test a fresh StubServer and fresh app state. before() starts the
 * server, nulls every static field listed in STATE by reflection, then runs the application's
 * onCreate again. after() drains AsyncTask work and the main looper, then stops the server. Tests
 * reach the application through context(); addAccount and signIn register an account with
 * Robolectric's AccountManager and with the server, using matching tokens.
 */
package com.google.android.apps.shopper.testing;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import com.google.android.apps.shopper.auth.UserAccountManager;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

import stubserver.StubServer;

/**
 * Runs each test against the stand-in server, and signs accounts in as the account manager would.
 * The app's singletons outlive a test's application (Robolectric even terminates it after the
 * test, which makes some again): each test clears them and starts its application again, so that
 * they hold the application of the test.
 */
public final class ShopperTestRule extends ExternalResource {
  /** The app's singletons, and other state kept in static fields between screens. */
  private static final String[] STATE = {
      "com.google.android.apps.shopper.auth.UserAccountManager#instance",
      "com.google.android.apps.shopper.capture.CameraManager#instance",
      "com.google.android.apps.shopper.offers.VouchersRepository#instance",
      "com.google.android.apps.shopper.util.ConnectivityMonitor#instance",
      "com.google.android.apps.shopper.util.LocationMonitor#instance",
      "com.google.android.apps.shopper.util.NetworkUtils#httpClient",
      "com.google.android.apps.shopper.util.SessionCleaner#instance",
      "com.google.android.apps.shopper.results.SearchResultsActivity#pendingResults",
      "com.google.android.apps.shopper.results.SearchResultsActivity#pendingSearchTask",
      "com.google.android.apps.shopper.results.SearchResultsActivity#activeInstance",
      "com.google.android.apps.shopper.results.ProductDetailsActivity#cachedQuery",
      "com.google.android.apps.shopper.results.ProductDetailsActivity#product",
      "com.google.android.apps.shopper.featured.FeaturedListsActivity#currentList",
      "unnamed.ApiClient#instance",
      "unnamed.CacheManager#instance",
      "unnamed.FeaturedListsManager#instance",
      "unnamed.NotificationsManager#instance",
      "unnamed.OffersManager#instance",
      "unnamed.ServiceRegistry#instance",
      "unnamed.SpotRepository#instance",
      "com.google.android.apps.shopper.auth.AccountHelper#instance",
      "com.google.android.apps.shopper.notifications.NotificationHelper#instance",
      "com.google.android.apps.shopper.util.LocationHelper#instance",
      "unnamed.ConfigStore#instance",
      "unnamed.ImageLoader#shared",
      "com.google.android.apps.shopper.database.ProtoRequestExecutor#instance",
      "com.google.android.apps.shopper.lurch.WebViewFragment#topiaryManager",
      "com.google.android.apps.shopper.database.ShopperDatabase#databases",
  };

  /**
   * Public so tests can read its hit counters and change its replies; replaced by a new server in
   * each before().
   */
  public StubServer server;

  @Override
  protected void before() throws Throwable {
    server = StubServer.start();
    // Each entry is "fully.qualified.Class#field". A missing class or field throws here, failing
    // the test before it runs, so entries must follow renames.
    for (String name : STATE) {
      String[] parts = name.split("#");
      Field field = Class.forName(parts[0]).getDeclaredField(parts[1]);
      field.setAccessible(true);
      // A null receiver is accepted only for static fields; an instance field in the list would
      // make set throw.
      field.set(null, null);
    }
    // Must follow the loop: anything onCreate sets up earlier would be wiped by the nulling.
    RuntimeEnvironment.getApplication().onCreate();
  }

  @Override
  protected void after() {
    // Background tasks still running would deliver their results into the next test, to views of
    // this test's destroyed screens: let them finish and deliver here.
    ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
    // A task handed to a new pool thread counts as neither active nor queued for a moment: each
    // check comes a little after the last delivery, and only an idle main looper ends the wait.
    for (int i = 0; i < 500; i++) {
      // Idling before the check lets results already posted run, so the emptiness test below also
      // sees any work they start.
      shadowOf(Looper.getMainLooper()).idle();
      try {
        // 500 rounds of a 10 ms pause cap the wait at about five seconds plus idling; if tasks are
        // still busy then, the loop just ends.
        Thread.sleep(10);
      } catch (InterruptedException e) {
        // An interrupt ends the wait early; the final idle and the server stop still run.
        break;
      }
      // All three must hold in the same round: no running task, none queued, and nothing pending
      // on the main looper.
      if (tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty()
          && shadowOf(Looper.getMainLooper()).isIdle()) {
        break;
      }
    }
    // Delivers anything posted since the last check, also when the loop ran out or was
    // interrupted.
    shadowOf(Looper.getMainLooper()).idle();
    // Stopped last, so the tasks drained above could still reach it.
    server.stop();
  }

  public Context context() {
    return RuntimeEnvironment.getApplication();
  }

  /** Puts the account on the device with its tokens, lets the server know them, and signs in. */
  public Account signIn(String name) {
    // addAccount runs first, so the account exists on the device before UserAccountManager is
    // pointed at it.
    Account account = addAccount(name);
    UserAccountManager.getInstance(context()).setAccount(account);
    return account;
  }

  /** Puts the account on the device with its tokens and lets the server know them. */
  public Account addAccount(String name) {
    Account account = new Account(name, "com.google");
    AccountManager accounts = AccountManager.get(context());
    shadowOf(accounts).addAccount(account);
    accounts.setAuthToken(account, "ah", "ah-" + name);
    accounts.setAuthToken(account, "wallet", "wallet-" + name);
    server.addAccount(name, "ah-" + name, "wallet-" + name);
    return account;
  }
}
