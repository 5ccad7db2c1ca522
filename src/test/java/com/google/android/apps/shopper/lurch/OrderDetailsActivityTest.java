/*
 * Walks the order details screen against the order service with a signed-in account. It covers
 * shipments grouped by status with tracking, items and totals, changing a shipment's status,
 * deleting an order, blocking and unblocking a merchant, and viewing and previewing emails for
 * feedback. It also covers asking for the account when signed out, retrying a failed item,
 * following a linked order, the return reminder, an unreadable order and marking a notification
 * read. Most tests open the screen with open() and call settle() after each action, because the
 * inline tasks' results reach the views through posted main-looper work. orders() reads the
 * service's list directly, so changes are checked at the source, not only on screen.
 */
package com.google.android.apps.shopper.lurch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.auth.AccountListActivity;
import com.google.android.apps.shopper.notifications.NotificationCenter;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.userfeedback.android.api.UserFeedback;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.Notification;
import unnamed.OrderListData;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void setUp() {
    // Inline tasks and a signed-in account are the shared precondition; a test that needs to be
    // signed out signs out itself.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    app.signIn("user@example.com");
  }

  /**
   * Runs everything posted to the main looper. Called after each action whose result is delivered
   * there.
   */
  private static void settle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private OrderDetailsActivity open(String orderId) {
    OrderDetailsActivity activity = Robolectric.buildActivity(OrderDetailsActivity.class,
        OrderDetailsActivity.newIntent(app.context(), orderId, null, null)).setup().get();
    settle();
    return activity;
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /**
   * Settles first so that a dialog shown by posted work is the latest one.
   */
  private static AlertDialog latestDialog() {
    settle();
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  private OrderListData orders() throws Exception {
    // Asks for up to 10 orders, more than the four present, so counts reflect the whole list.
    return (OrderListData) OrderService.call(app.context(), "list", "min_results", "10");
  }

  @Test
  public void showsTheShipmentsWithTrackingItemsAndTotals() {
    OrderDetailsActivity activity = open("o1");
    assertEquals("Gadget Store", activity.getActionBar().getTitle().toString());
    ViewGroup shipments = activity.findViewById(R.id.shipments);
    // Grouped by status: the ordered shipment, then the shipped one with its tracking.
    assertEquals(2, shipments.getChildCount());
    // Index 1 is the shipped group, the second group in status order.
    ViewGroup shipped = (ViewGroup) shipments.getChildAt(1);
    assertEquals("Shipped",
        ((TextView) shipped.findViewById(R.id.shipment_group_title)).getText().toString());
    assertEquals(2, ((ViewGroup) shipped.findViewById(R.id.tracking_events)).getChildCount());
    assertEquals(2, ((ViewGroup) shipped.findViewById(R.id.shipment_items)).getChildCount());
    // Three total rows are shown for this order.
    assertEquals(3, ((ViewGroup) activity.findViewById(R.id.order_totals)).getChildCount());
  }

  @Test
  public void changesAShipmentsStatus() {
    OrderDetailsActivity activity = open("o2");
    shadowOf(activity).clickMenuItem(R.id.menu_select_shipment);
    // One shipment: its status dialog opens at once, on its current status.
    AlertDialog dialog = latestDialog();
    // The choice list opens checked at the shipment's current status, position 2. Position 3,
    // picked next, is the one rendered as Returned.
    assertEquals(2, dialog.getListView().getCheckedItemPosition());
    shadowOf(dialog).clickOnItem(3);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    settle();

    ViewGroup shipments = activity.findViewById(R.id.shipments);
    // With a single shipment, the first group's title now reads Returned.
    assertEquals("Returned", ((TextView) shipments.getChildAt(0)
        .findViewById(R.id.shipment_group_title)).getText().toString());
  }

  @Test
  public void deletesTheOrderAfterConfirming() throws Exception {
    OrderDetailsActivity activity = open("o2");
    shadowOf(activity).clickMenuItem(R.id.menu_delete_order);
    AlertDialog dialog = latestDialog();
    // The order still exists while the dialog is open, so deletion waits for confirmation.
    assertEquals(4, orders().getOrdersCount());

    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    settle();
    assertTrue(activity.isFinishing());
    // One order fewer, and the loop checks that o2 is the one that left.
    assertEquals(3, orders().getOrdersCount());
    for (Order order : orders().getOrdersList()) {
      assertFalse(order.getId().equals("o2"));
    }
  }

  @Test
  public void blocksTheMerchantThenUnblocksIt() throws Exception {
    OrderDetailsActivity activity = open("o1");
    shadowOf(activity).clickMenuItem(R.id.menu_block_merchant);
    latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    settle();
    // Blocking closes the details screen, since its order is no longer listed.
    assertTrue(activity.isFinishing());
    // Both orders of the store leave the list.
    assertEquals(2, orders().getOrdersCount());

    // Blocked merchants are listed on a separate screen.
    UnblockMerchantsActivity unblock = Robolectric.buildActivity(UnblockMerchantsActivity.class,
        UnblockMerchantsActivity.createIntent(app.context())).setup().get();
    settle();
    android.widget.ListView merchants = unblock.findViewById(R.id.merchant_list);
    assertEquals("Gadget Store", merchants.getAdapter().getItem(0));
    // Tapping a merchant unblocks it at once, emptying the list and bringing back all four orders.
    shadowOf(merchants).performItemClick(0);
    settle();
    assertEquals(0, merchants.getAdapter().getCount());
    assertEquals(4, orders().getOrdersCount());
  }

  @Test
  public void viewsTheEmailInTheSignedInWebView() {
    OrderDetailsActivity activity = open("o1");
    shadowOf(activity).clickMenuItem(R.id.menu_view_email);
    Intent email = shadowOf(activity).getNextStartedActivity();
    // The email link reaches the web view screen through the url extra.
    assertEquals("https://mail.google.com/mail/u/0/#all/m1", email.getStringExtra("url"));

    WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, email).setup().get();
    // The web view screen loads that link unchanged in its fragment's web view.
    assertEquals("https://mail.google.com/mail/u/0/#all/m1",
        shadowOf(web.findFragment().webView).getLastLoadedUrl());
  }

  @Test
  public void previewsTheEmailsAndSendsFeedbackWithThem() {
    ActivityController<OrderDetailsActivity> details = Robolectric.buildActivity(
        OrderDetailsActivity.class, OrderDetailsActivity.newIntent(app.context(), "o1", null, null));
    OrderDetailsActivity activity = details.setup().get();
    settle();
    shadowOf(activity).clickMenuItem(R.id.menuFeedback);
    // The preview is started for a result, which carries the emails' HTML back to the details
    // screen.
    Intent previewIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
    // Pausing and stopping the details screen puts it in the background, as it would be while the
    // preview is in front, so the result arrives before it restarts.
    details.pause().stop();

    FeedbackPreviewActivity preview =
        Robolectric.buildActivity(FeedbackPreviewActivity.class, previewIntent).setup().get();
    // o1 has two emails, paged one at a time.
    assertEquals("1 of 2", text(preview, R.id.feedback_page_counter));
    preview.findViewById(R.id.feedback_next).performClick();
    assertEquals("2 of 2", text(preview, R.id.feedback_page_counter));
    assertEquals("https://mail.google.com/mail/u/0/#all/m2",
        shadowOf(preview.findFragment().webView).getLastLoadedUrl());

    // Each email's page reports its HTML to the bridge, as its script does when shared.
    JavascriptBridge bridge = new JavascriptBridge(preview.getPreviewFragment());
    bridge.report("<p>first</p>");
    bridge.report("<p>second</p>");
    settle();
    // After the second report, one for each email, the preview finishes on its own with
    // RESULT_FIRST_USER.
    assertTrue(preview.isFinishing());
    assertEquals(Activity.RESULT_FIRST_USER, shadowOf(preview).getResultCode());
    Intent result = shadowOf(preview).getResultIntent();
    // The HTML arrives in page order.
    assertArrayEquals(new String[] {"<p>first</p>", "<p>second</p>"},
        result.getStringArrayExtra("email_htmls"));

    // The result is delivered while the screen is stopped. Feedback is only launched once the
    // screen returns to the front through restart and resume.
    shadowOf(activity).receiveResult(previewIntent, Activity.RESULT_FIRST_USER, result);
    details.restart().start().resume();
    settle();
    // A non-null spec means a feedback report was started.
    assertNotNull(UserFeedback.getLastSpec());
  }

  @Test
  public void signedOutTheOrderAsksForItsAccount() {
    // Signing in and then out leaves a known account that is not the current one.
    app.signIn("user@example.com");
    com.google.android.apps.shopper.auth.UserAccountManager.getInstance(app.context()).signOut();
    // The extra names the order's account. With no account signed in, the screen asks for one
    // instead of loading.
    Intent intent = OrderDetailsActivity.newIntent(app.context(), "o2", null, null)
        .putExtra("account_for_order", "user@example.com");
    OrderDetailsActivity activity =
        Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
    settle();
    // Started for a result, so the account pick returns to this screen.
    Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(AccountListActivity.class.getName(), pick.getComponent().getClassName());

    // Signed in before the result is delivered, so the reload after the pick finds the account.
    app.signIn("user@example.com");
    shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent());
    settle();
    // The reloaded o2 shows its own store as the title.
    assertEquals("Book Nook", activity.getActionBar().getTitle().toString());
  }

  /** The shipment views of the details, in the order shown. */
  private static ViewGroup shipment(Activity activity, int index) {
    // Index 0 is the first group shown; groups follow the status order of the details.
    return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.shipments)).getChildAt(index);
  }

  @Test
  public void retriesAFailedItemAndOpensALinkedOne() {
    OrderDetailsActivity activity = open("o1");
    ViewGroup items = shipment(activity, 1).findViewById(R.id.shipment_items);
    // The second item of the shipped shipment is the unreadable one.
    View failed = items.getChildAt(1);
    assertEquals("Could not read this item",
        ((TextView) failed.findViewById(R.id.item_status)).getText().toString());
    // A long press opens the item's action list, and its first entry retries.
    failed.findViewById(R.id.item_content).performLongClick();
    shadowOf(latestDialog()).clickOnItem(0);
    settle();
    // The views are looked up again because the retry rebuilds the shipment views.
    items = shipment(activity, 1).findViewById(R.id.shipment_items);
    // The status line hides once the item has been read.
    assertEquals(View.GONE, items.getChildAt(1).findViewById(R.id.item_status).getVisibility());

    // The ordered shipment's item links to another order, whose details open.
    shipment(activity, 0).findViewById(R.id.item_content).performClick();
    settle();
    Intent linked = shadowOf(activity).getNextStartedActivity();
    // The intent carries both the linked order's summary and its full details.
    assertEquals("o2", ((Order) linked.getSerializableExtra("order_summary")).getId());
    assertEquals("o2", ((OrderDetails) linked.getSerializableExtra("order")).getOrder().getId());
  }

  @Test
  public void turnsTheReturnReminderOnAndMarksAShipmentDelivered() throws Exception {
    OrderDetailsActivity activity = open("o1");
    android.widget.CompoundButton reminder = activity.findViewById(R.id.notification_switch);
    // The reminder starts off for o1.
    assertFalse(reminder.isChecked());
    reminder.performClick();
    settle();
    // The switch writes through to the service, read back here with a details command.
    assertTrue(((OrderDetails) OrderService.call(app.context(), "details", "order_id", "o1"))
        .returnReminderEnabled);

    // Marking the shipment delivered moves it under the Delivered group title.
    shipment(activity, 1).findViewById(R.id.mark_delivered_button).performClick();
    settle();
    assertEquals("Delivered", ((TextView) shipment(activity, 1)
        .findViewById(R.id.shipment_group_title)).getText().toString());
  }

  @Test
  public void anUnreadableOrderOffersItsEmail() {
    OrderDetailsActivity activity = open("o4");
    // An unreadable order shows an error message naming its store in place of shipments.
    TextView message = activity.findViewById(R.id.order_error_message);
    assertEquals("This order from Gadget Store could not be read. Tap to see its email.",
        message.getText().toString());
    // Tapping the message opens that order's email in the web view screen.
    message.performClick();
    settle();
    assertEquals("https://mail.google.com/mail/u/0/#all/m5",
        shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
  }

  @Test
  public void openedFromANotificationMarksItRead() {
    NotificationCenter notifications = NotificationCenter.get(app.context());
    // Stores notification n1 locally before the screen opens.
    notifications.store(Notification.of("n1", "order", "Your order shipped", null, null, null, 1L));
    // Passing n1 as the notification id is what marks it read. setup() alone is enough, with no
    // settle before the check.
    Robolectric.buildActivity(OrderDetailsActivity.class,
        OrderDetailsActivity.newIntent(app.context(), "o1", "n1", null)).setup();
    // The drawer screen also fetches the server's notifications: find this one among them.
    Cursor cursor = notifications.queryNotifications();
    assertTrue(cursor.moveToFirst());
    // Steps through the rows until n1 is found. The assert on moveToNext fails the test if the
    // cursor runs out first.
    while (!"n1".equals(cursor.getString(cursor.getColumnIndexOrThrow("notification_id")))) {
      assertTrue(cursor.moveToNext());
    }
    // seen is 1 once the notification has been read.
    assertEquals(1, cursor.getInt(cursor.getColumnIndexOrThrow("seen")));
    // Closed explicitly because a cursor holds database resources until closed.
    cursor.close();
  }
}
