/*
 * Follows a server broadcast from the notification list to its own screen. A menu refresh fetches
 * three notifications, a click on the second row starts the broadcast activity, and that screen
 * loads a picture with a description and a button that starts a view intent and finishes. Loads
 * run off the main thread here, so the test polls with idleUntil instead of idling once. Every
 * controller built is recorded and torn down after the test, so no loader keeps running into the
 * next one.
 */
package com.google.android.apps.shopper.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class BroadcastNotificationActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  /** The screens a test started, closed after it so that no loader of theirs outlives it. */
  private final List<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

  /**
   * This records the controller for teardown and returns its activity. Every screen built in a
   * test should pass through it.
   */
  private <T extends Activity> T started(ActivityController<T> controller) {
    started.add(controller);
    return controller.get();
  }

  @After
  public void closeScreens() {
    for (ActivityController<?> controller : started) {
      // Teardown walks through pause and stop before destroy, so the lifecycle callbacks run in
      // order. The idle after the loop flushes what destruction posts.
      controller.pause().stop().destroy();
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Before
  public void runTasksInline() {
    // Tasks run on the caller here, but cursor loads still finish off the main thread, which is
    // why the polling is needed.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  /**
   * This tries at most 500 times, sleeping 10 ms and idling each time, so it gives up after about
   * five seconds. It returns quietly either way; the assertion that follows reports a timeout.
   */
  private static void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void serverBroadcastOpensItsScreenWithItsPictureAndItsLink() throws Exception {
    // A drawer screen's menu fetches the server's notifications into the list.
    NotificationListActivity list =
        started(Robolectric.buildActivity(NotificationListActivity.class).setup());
    list.invalidateOptionsMenu();
    ListView rows = NotificationListActivityTest.listOf(list);
    // Right after setup the adapter can still be null, so the condition checks that before
    // counting.
    idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
    assertEquals(3, rows.getAdapter().getCount());

    // After the order's comes the broadcast, which opens its own screen.
    rows.performItemClick(rows.getAdapter().getView(1, null, rows), 1, 1);
    // The click is only recorded as a started intent. That same intent is then used to build the
    // broadcast screen.
    Intent open = shadowOf(list).getNextStartedActivity();
    assertEquals(BroadcastNotificationActivity.class.getName(),
        open.getComponent().getClassName());

    BroadcastNotificationActivity broadcast =
        started(Robolectric.buildActivity(BroadcastNotificationActivity.class, open).setup());
    View image = broadcast.findViewById(ViewIds.bj);
    // The picture loads asynchronously. Its view only turns visible once the load completes.
    idleUntil(() -> image.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, image.getVisibility());
    assertEquals(View.GONE, broadcast.findViewById(ViewIds.bA).getVisibility());
    assertEquals("Weekly deals from the stores near you.", image.getContentDescription());

    broadcast.findViewById(ViewIds.er).performClick();
    Intent action = shadowOf(broadcast).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, action.getAction());
    assertEquals("camera", action.getData().getQueryParameter("q"));
    // The link button finishes the screen as well as starting the view intent.
    assertTrue(broadcast.isFinishing());
  }

  @Test
  public void unknownNotificationShowsThePlaceholder() throws Exception {
    // The id "n-999" is one the server does not have. The wait ends when the one view is hidden
    // and the placeholder is shown, and the button still finishes the screen.
    BroadcastNotificationActivity broadcast = started(Robolectric.buildActivity(
        BroadcastNotificationActivity.class,
        BroadcastNotificationActivity.createIntent(app.context(), "n-999")).setup());
    View placeholder = broadcast.findViewById(ViewIds.bA);
    idleUntil(() -> broadcast.findViewById(ViewIds.bj).getVisibility() == View.GONE
        && placeholder.getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, placeholder.getVisibility());
    broadcast.findViewById(ViewIds.er).performClick();
    assertTrue(broadcast.isFinishing());
  }
}
