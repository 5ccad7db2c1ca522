/*
 * Tests the notification list, which is fed by C2DM pushes handled by the app's receiver service
 * and by server notifications fetched on refresh. The list loads through a cursor off the main
 * thread, so helpers poll the looper until the expected row count or title appears. Unread rows
 * have bold titles. Opening a row starts its link or the order's details, and after the list
 * reloads that title is no longer bold. Notifications are kept per account, and the drawer's
 * side-menu list shows the pushed ones too.
 */
package com.google.android.apps.shopper.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.common.c2dm.C2dmReceiverServiceBase;
import com.google.android.apps.shopper.C2dmReceiverService;
import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.lurch.OrderDetailsActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class NotificationListActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  /** The screens a test started, closed after it so that no loader of theirs outlives it. */
  private final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

  private <T extends Activity> T started(ActivityController<T> controller) {
    started.add(controller);
    return controller.get();
  }

  @After
  public void closeScreens() {
    for (ActivityController<?> controller : started) {
      controller.pause().stop().destroy();
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Before
  public void runTasksInline() {
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  /** Delivers a C2DM message as the platform does, through the receiver to the app's service. */
  private void push(Intent message) throws Exception {
    // The cast gives the ShadowApplication, whose queue of started services the delivery reads.
    ShadowApplication device = shadowOf((Application) app.context());
    // The empty loop drains the service starts queued during start-up. The next one taken below is
    // then the start this broadcast causes.
    while (device.getNextStartedService() != null) {
      // The start-up's own requests.
    }
    // The service is built and created by hand, because Robolectric records a started service but
    // does not run it.
    C2dmReceiverService service =
        Robolectric.buildService(C2dmReceiverService.class).create().get();
    // C2DM deliveries carry the app's package as a category, so the message is given it before the
    // broadcast. Idling then lets the receiver run and queue the service start.
    app.context().sendBroadcast(message.addCategory("com.google.android.apps.shopper"));
    shadowOf(Looper.getMainLooper()).idle();
    // onHandleIntent is protected and declared on the base class, so it is looked up there and
    // made accessible. Invoking it handles the receiver's intent synchronously on this thread.
    Method handle = C2dmReceiverServiceBase.class.getDeclaredMethod("onHandleIntent", Intent.class);
    handle.setAccessible(true);
    handle.invoke(service, device.getNextStartedService());
  }

  /** The screen's list (the drawer holds another). */
  static ListView listOf(NotificationListActivity activity) {
    // The fragment is found by its id because the drawer holds a second list. The broadcast test
    // also uses this helper.
    return ((NotificationListFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.notification_list_fragment)).getListView();
  }

  /** The list once its cursor has loaded, off the main thread, with the expected row count. */
  private static ListView list(NotificationListActivity activity, int rows) throws Exception {
    ListView list = NotificationListActivityTest.listOf(activity);
    // This waits about five seconds at most. If the count never matches, the list is returned as
    // it is and the caller's assertion fails.
    for (int i = 0; i < 500 && (list.getAdapter() == null || list.getAdapter().getCount() != rows);
        i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return list;
  }

  private static TextView title(ListView list, int position) {
    // A fresh row is built on each call instead of reading an on-screen child, so it shows the
    // adapter's current cursor.
    View row = list.getAdapter().getView(position, null, list);
    return row.findViewById(ViewIds.notification_title);
  }

  private static List<String> titles(ListView list) {
    List<String> titles = new ArrayList<String>();
    // A null adapter yields an empty list, so polling callers can use this before the first load.
    for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
      titles.add(title(list, i).getText().toString());
    }
    return titles;
  }

  private static boolean bold(TextView view) {
    // A null typeface counts as not bold. The style is tested as a bit mask, so BOLD_ITALIC also
    // counts as bold.
    return view.getTypeface() != null && (view.getTypeface().getStyle() & Typeface.BOLD) != 0;
  }

  @Test
  public void pushedNotificationIsListedAndOpensItsLink() throws Exception {
    push(new Intent("com.google.android.c2dm.intent.RECEIVE")
        .putExtra("type", "featured_offer").putExtra("title", "Half off climbing")
        .putExtra("summary", "Today only").putExtra("offer_id", "3001")
        .putExtra("uri", "http://www.google.com/products?q=climbing"));

    NotificationListActivity activity =
        started(Robolectric.buildActivity(NotificationListActivity.class).setup());
    // The drawer screen's refresh has also fetched the server's three.
    ListView list = list(activity, 4);
    // The pushed notification comes before the server's three, and its title is bold because it
    // has not been opened.
    assertEquals(Arrays.asList("Half off climbing", "Your order shipped", "Shop your circulars",
        "Tea week"), titles(list));
    assertTrue(bold(title(list, 0)));

    list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertEquals("climbing", opened.getData().getQueryParameter("q"));
    // Opening marks it seen, and the list reloads.
    for (int i = 0; i < 500 && bold(title(list, 0)); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(bold(title(list, 0)));
  }

  @Test
  public void anOrderNotificationOpensTheOrdersDetailsAndIsRead() throws Exception {
    // Signed in with nothing pushed, only the server's three are listed, with the order's
    // notification first.
    app.signIn("user@example.com");
    NotificationListActivity activity =
        started(Robolectric.buildActivity(NotificationListActivity.class).setup());
    ListView list = list(activity, 3);
    assertEquals("Your order shipped", title(list, 0).getText().toString());
    list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    Intent opened = shadowOf(activity).getNextStartedActivity();
    // Building the details screen from the captured intent checks that it carries what that screen
    // needs. The title comes from the order's merchant.
    OrderDetailsActivity details =
        started(Robolectric.buildActivity(OrderDetailsActivity.class, opened).setup());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Gadget Store", details.getActionBar().getTitle().toString());
    assertEquals("s1", opened.getStringExtra("shipment_id"));
    for (int i = 0; i < 500 && bold(title(list, 0)); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(bold(title(list, 0)));
  }

  @Test
  public void clearAllEmptiesTheListAndEachAccountHasItsOwn() throws Exception {
    push(new Intent("com.google.android.c2dm.intent.RECEIVE")
        .putExtra("type", "featured_offer").putExtra("title", "Half off climbing")
        .putExtra("offer_id", "3001"));
    NotificationListActivity activity =
        started(Robolectric.buildActivity(NotificationListActivity.class).setup());
    assertTrue(titles(list(activity, 4)).contains("Half off climbing"));

    // The offer pushed before sign-in must drop out of the list. Each account sees only the
    // notifications pushed while it was current.
    app.signIn("user@example.com");
    push(new Intent("com.google.android.c2dm.intent.RECEIVE")
        .putExtra("type", "featured_offer").putExtra("title", "Climbing shoes")
        .putExtra("offer_id", "3002"));
    ListView list = listOf(activity);
    for (int i = 0; i < 500 && !titles(list).contains("Climbing shoes"); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(titles(list).contains("Climbing shoes"));
    assertFalse(titles(list).contains("Half off climbing"));
    activity.findViewById(ViewIds.cH).performClick();
    // After the click the list must reach zero rows. list() polls until it does.
    assertEquals(0, list(activity, 0).getAdapter().getCount());
  }

  @Test
  public void notificationsSectionOfADrawerScreenOpensTheList() {
    BroadcastNotificationActivity screen = started(Robolectric.buildActivity(
        BroadcastNotificationActivity.class,
        BroadcastNotificationActivity.createIntent(app.context(), "n-100")).setup());
    // clickMenuItem returns true only if the activity handled the item.
    assertTrue(shadowOf(screen).clickMenuItem(ViewIds.menuNotifications));
    assertEquals(NotificationListActivity.class.getName(),
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void drawerListsTheNotificationsAndOpensOne() throws Exception {
    push(new Intent("com.google.android.c2dm.intent.RECEIVE")
        .putExtra("type", "featured_offer").putExtra("title", "Half off climbing")
        .putExtra("offer_id", "3001").putExtra("uri", "http://www.google.com/products?q=rope"));
    // The screen is opened with the pushed offer's id, 3001. Its side menu should list that
    // notification.
    BroadcastNotificationActivity screen = started(Robolectric.buildActivity(
        BroadcastNotificationActivity.class,
        BroadcastNotificationActivity.createIntent(app.context(), "3001")).setup());
    ListView side = ((SideMenuNotificationListFragment) screen.getSupportFragmentManager()
        .findFragmentById(R.id.side_menu_notification_fragment)).getListView();
    // The side menu loads on its own, so it is polled by title. indexOf then finds the row
    // wherever it falls among the server's.
    for (int i = 0; i < 500 && !titles(side).contains("Half off climbing"); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    int row = titles(side).indexOf("Half off climbing");
    side.performItemClick(side.getAdapter().getView(row, null, side), row, row);
    Intent opened = shadowOf(screen).getNextStartedActivity();
    assertEquals("rope", opened.getData().getQueryParameter("q"));
  }
}
