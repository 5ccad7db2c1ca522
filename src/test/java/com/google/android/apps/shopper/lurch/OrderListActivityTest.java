/*
 * Drives the orders screen under Robolectric against the rule's sign-in and fake server. Each test
 * opens the activity, drains the main looper so fragments and loads settle, then checks three
 * things: which fragment is visible, what the list adapter holds, and which intent or dialog a
 * click produces. The @Before hook makes AsyncTask work run on the calling thread, so one looper
 * idle completes a load. The tests depend on the server's fixed data: three orders and a further
 * page for one account, and a second account that must pass welcome and opt-in first.
 */
package com.google.android.apps.shopper.lurch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.shopper.NavigationSection;
import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.auth.AccountListActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void runTasksInline() {
    // This must be in place before any activity is built. Otherwise loads queued on the real
    // executor would not finish when the looper is idled, and the adapters would still be empty.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  /** Opens the list as the navigation drawer's orders section does. */
  private OrderListActivity open() {
    // The intent comes from the drawer's MY_ORDERS section, so the activity gets the same extras
    // it gets in the app. setup() carries it through create, start and resume.
    OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class,
        NavigationSection.MY_ORDERS.createIntent(app.context())).setup().get();
    // Posted work, such as fragment transactions and load callbacks, only runs once the paused
    // main looper is idled.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static boolean shown(android.support.v4.app.Fragment fragment) {
    // getView() is null until the fragment's view exists, so this is only called after open() has
    // idled.
    return fragment.getView().getVisibility() == View.VISIBLE;
  }

  @Test
  public void listsTheAccountsOrdersPageByPageAndOpensOne() {
    app.signIn("user@example.com");
    OrderListActivity activity = open();
    ListView list = activity.orderListFragment.getListView();
    assertEquals(true, shown(activity.orderListFragment));
    // Three orders and the row of the next page.
    assertEquals(4, list.getAdapter().getCount());
    assertEquals("Order from Gadget Store", ((Order) list.getAdapter().getItem(0)).getTitle());

    // The last row loads the next page.
    list.getAdapter().getView(3, null, list).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // After the load, position 3 holds the fourth order where the pager row was. The count stays
    // at four, so no further pager row was added.
    assertEquals(4, list.getAdapter().getCount());
    assertEquals("o4", ((Order) list.getAdapter().getItem(3)).getId());

    // Position 1 is the second order, o2. The started details intent must carry that Order as a
    // serializable extra.
    shadowOf(list).performItemClick(1);
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(OrderDetailsActivity.class.getName(), started.getComponent().getClassName());
    assertEquals("o2", ((Order) started.getSerializableExtra("order_summary")).getId());
  }

  @Test
  public void aNewAccountIsWelcomedAndAskedToOptInFirst() {
    app.signIn("new@example.com");
    OrderListActivity activity = open();
    assertEquals(true, shown(activity.welcomeFragment));

    // Welcome leads to opt-in, which leads to the empty state. Each fragment switch is posted, so
    // it only shows after the looper idles.
    activity.findViewById(R.id.welcome_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(true, shown(activity.optInFragment));

    activity.findViewById(R.id.opt_in_button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(true, shown(activity.emptyFragment));
    // The empty state names the account that was signed in above.
    assertEquals("new@example.com",
        ((TextView) activity.findViewById(R.id.account_name)).getText().toString());
  }

  @Test
  public void signedOutTheWelcomeAsksForAnAccount() {
    // Signed out, the welcome still shows, but its button starts the account chooser instead of
    // opt-in. The start is recorded at once, so no idle is needed.
    OrderListActivity activity = open();
    assertEquals(true, shown(activity.welcomeFragment));

    activity.findViewById(R.id.welcome_button).performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(AccountListActivity.class.getName(), started.getComponent().getClassName());
  }

  @Test
  public void aLongPressChangesAShipmentsStatusInTheList() {
    app.signIn("user@example.com");
    OrderListActivity activity = open();
    ListView list = activity.orderListFragment.getListView();
    // The listener is called directly with a null view. Position and id are both 1, the second
    // order.
    list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog actions = (AlertDialog) ShadowDialog.getLatestDialog();
    // Open, track, view email, change status...: the order has a tracking page.
    assertEquals("Change status", actions.getListView().getAdapter().getItem(3));
    // Index 3 is "Change status" only because this order has a tracking page, as the assertion
    // above checks.
    shadowOf(actions).clickOnItem(3);
    shadowOf(Looper.getMainLooper()).idle();

    AlertDialog statuses = (AlertDialog) ShadowDialog.getLatestDialog();
    // This picks the second status and confirms it. The row then reads "Shipped", which shows the
    // adapter's Order was updated in place.
    shadowOf(statuses).clickOnItem(1);
    statuses.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Shipped", ((Order) list.getAdapter().getItem(1)).getSummaryText());
  }

  @Test
  public void aRefusedRequestShowsTheError() {
    app.signIn("user@example.com");
    // The fake server answers one request as unauthorized. The order load fails, and the screen
    // shows its message text instead of orders.
    app.server.unauthorizedReplies.set(1);
    OrderListActivity activity = open();
    TextView message = activity.findViewById(R.id.message_text);
    assertEquals(View.VISIBLE, message.getVisibility());
    assertEquals("Your orders could not be loaded.", message.getText().toString());
  }

  @Test
  public void aRecycledRowShowsOnlyItsOwnOrder() {
    app.signIn("user@example.com");
    ListView list = open().orderListFragment.getListView();
    // The third order has a note and no items; the first has items and one that needs the user;
    // the second neither.
    View row = list.getAdapter().getView(2, null, list);
    assertEquals(View.VISIBLE, row.findViewById(R.id.order_note).getVisibility());
    row = list.getAdapter().getView(0, row, list);
    assertEquals(View.VISIBLE, row.findViewById(R.id.item_count).getVisibility());
    assertEquals(View.GONE, row.findViewById(R.id.order_note).getVisibility());
    assertEquals(View.VISIBLE, row.findViewById(R.id.action_required).getVisibility());
    row = list.getAdapter().getView(1, row, list);
    assertEquals(View.GONE, row.findViewById(R.id.action_required).getVisibility());
  }

  @Test
  public void aReportFromTheEmailsPreviewImportsThemAgain() throws Exception {
    app.signIn("user@example.com");
    // The controller is kept so the test can later drive stop and restart by hand. The intent
    // comes from createIntent instead of the drawer section.
    ActivityController<OrderListActivity> controller = Robolectric.buildActivity(
        OrderListActivity.class, OrderListActivity.createIntent(app.context()));
    OrderListActivity activity = controller.setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ListView list = activity.orderListFragment.getListView();
    // This long-presses the third row. Its action menu has "Report a problem" at index 4.
    list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
    shadowOf(Looper.getMainLooper()).idle();
    AlertDialog actions = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("Report a problem", actions.getListView().getAdapter().getItem(4));
    shadowOf(actions).clickOnItem(4);
    // The report opens its preview for a result. The intent carries the order's email URL as the
    // "url" extra.
    Intent preview = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals("https://mail.google.com/mail/u/0/#all/m4", preview.getStringExtra("url"));

    // The user goes on without sharing; back on the list, the service imports the emails.
    controller.pause().stop();
    // The result arrives while the activity is stopped, as it does when returning from another
    // screen. The restart that follows lets the activity act on it once resumed.
    shadowOf(activity).receiveResult(preview, android.app.Activity.RESULT_OK, null);
    controller.restart().start().resume();
    shadowOf(Looper.getMainLooper()).idle();
    // The check goes through the service, not the screen: the order's details must now have
    // content, which shows the import ran.
    assertEquals(true, ((OrderDetails) OrderService.call(app.context(), "details", "order_id",
        "o4")).getOrder().hasContent());
  }
}
