/*
 * Robolectric tests that drive the C2DM receiver and service the way the platform would.
 * Broadcasts are delivered on the main looper, and since started services are only queued, the
 * test pops each queued start intent and hands it to onHandleIntent itself. One test follows
 * registration from the app's request to the server call; the other turns a pushed offer into a
 * posted notification and checks where tapping it leads.
 */
package com.google.android.apps.common.c2dm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.apps.shopper.C2dmReceiverService;
import com.google.android.apps.shopper.home.HomeSwitcherActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import unnamed.NotificationsManager;
import unnamed.RegistrationStatus;

/** C2DM as the platform drives it: broadcasts to the receiver, handed on to the app's service. */
@RunWith(RobolectricTestRunner.class)
public class C2dmReceiverServiceBaseTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  private ShadowApplication device;
  private C2dmReceiverService service;

  @Before
  public void startService() {
    device = shadowOf((Application) app.context());
    // Pops the start intents queued during app start-up, so later pops see only the test's own.
    while (device.getNextStartedService() != null) {
      // The start-up's own requests.
    }
    // Created directly so the test can call onHandleIntent on it.
    service = Robolectric.buildService(C2dmReceiverService.class).create().get();
  }

  /** Delivers a broadcast of the C2DM service and runs what the receiver hands to the service. */
  private void broadcast(Intent intent) {
    // The category limits delivery to this app's receiver.
    app.context().sendBroadcast(intent.addCategory("com.google.android.apps.shopper"));
    // Idling the main looper is what delivers the broadcast to the receiver.
    shadowOf(Looper.getMainLooper()).idle();
    // The receiver only queues a service start, so it is run here by hand.
    service.onHandleIntent(device.getNextStartedService());
  }

  @Test
  public void registrationAsksC2dmAndSendsItsIdToTheServer() {
    app.signIn("user@example.com");
    NotificationsManager notifications = NotificationsManager.getInstance(app.context());
    // register() only queues a service start; running it makes the service queue the REGISTER
    // intent that is popped next.
    notifications.register();
    service.onHandleIntent(device.getNextStartedService());
    Intent register = device.getNextStartedService();
    assertEquals("com.google.android.c2dm.intent.REGISTER", register.getAction());
    assertEquals("notifications@service.example", register.getStringExtra("sender"));

    broadcast(new Intent("com.google.android.c2dm.intent.REGISTRATION")
        .putExtra("registration_id", "reg-1"));
    // Exactly one registration request reaches the test server after the ID arrives.
    assertEquals(1, app.server.hits.get("/api/notifications/register").get());
    assertEquals(RegistrationStatus.REGISTRATION_COMPLETE, notifications.getRegistrationStatus());
  }

  @Test
  public void pushedOfferIsPostedAsANotificationThatOpensTheVouchersPane() {
    broadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
        .putExtra("type", "featured_offer").putExtra("title", "Half off climbing")
        .putExtra("summary", "Today only").putExtra("geo_token", "mtv")
        .putExtra("offer_source", "SELF").putExtra("offer_id", "3001"));

    NotificationManager manager =
        (NotificationManager) app.context().getSystemService(Context.NOTIFICATION_SERVICE);
    // Looked up by tag and id 1; the expected tag carries the geo_token extra sent above.
    Notification notification = shadowOf(manager).getNotification("VOUCHER|mtv", 1);
    assertNotNull(notification);
    assertEquals("Half off climbing", notification.tickerText.toString());
    Intent open = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(HomeSwitcherActivity.class.getName(), open.getComponent().getClassName());
    // With default 0, a missing extra fails the check instead of passing it.
    assertEquals(1, open.getIntExtra("pane", 0));
    assertEquals("3001", open.getStringExtra("expected_offer_id_extra"));
  }
}
