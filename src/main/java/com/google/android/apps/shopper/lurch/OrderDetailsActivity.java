package com.google.android.apps.shopper.lurch;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.MenuIds;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.analytics.OrderEvents;
import com.google.android.apps.shopper.notifications.NotificationCenter;
import com.google.android.apps.shopper.util.ConnectivityMonitor;

import com.google.android.apps.shopper.lurch.Order;
import com.google.android.apps.shopper.lurch.OrderDetails;
import com.google.android.apps.shopper.lurch.ShipmentStatus;

/**
 * Screen for a single order. Loads and updates run through loaderCallbacks under the ids below.
 * The embedded OrderDetailsFragment reports user actions back through OrderDetailsListener.
 */
public class OrderDetailsActivity extends BaseShopperActivity
    implements OrderDetailsListener {

  private static final int PICK_ACCOUNT_REQUEST = 28978;

  /**
   * Each kind of request has its own loader id, so restartLoader replaces only a pending request
   * of the same kind.
   */
  private static final int LOAD_ORDER_ID = 0;
  private static final int UPDATE_REMINDER_ID = 1;
  private static final int UPDATE_SHIPMENT_ID = 2;
  private static final int RELOAD_ITEM_ID = 3;

  /**
   * Create an intent with the initial order details hydrated.
   *
   * @param order the initial details to hydrate
   * @return the intent carrying the order summary
   */
  public static Intent newIntent(Context context, Order order) {
    Intent intent = new Intent(context, OrderDetailsActivity.class);
    // getOrderId falls back to this summary's id when the intent has no "order_id" extra.
    intent.putExtra("order_summary", order);
    return intent;
  }

  /**
   * Create an intent for an order that is loaded by its id.
   *
   * @param context the context
   * @param orderId the order id
   * @param notificationDetailsId the notification id, or {@code null}
   * @param shipmentId the shipment id, or {@code null}
   */
  public static Intent newIntent(Context context, String orderId, String notificationDetailsId, String shipmentId) {
    Intent intent = new Intent(context, OrderDetailsActivity.class);
    intent.putExtra("order_id", orderId);
    // Optional extras are added only when non-null, so onResume can rely on hasExtra alone.
    if (notificationDetailsId != null) {
      intent.putExtra("notification_details_id", notificationDetailsId);
    }
    if (shipmentId != null) {
      intent.putExtra("shipment_id", shipmentId);
    }
    return intent;
  }

  OrderDetailsFragment detailsFragment;
  TextView errorView;
  private ProgressBar progressBar;
  private Account account;
  OrderDetails order;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(LayoutIds.order_details_activity);
    setTitle(StringIds.order_details_title);

    progressBar = (ProgressBar) findViewById(ViewIds.progress_bar);
    errorView = (TextView) findViewById(ViewIds.error_text);
    detailsFragment = (OrderDetailsFragment) getSupportFragmentManager().findFragmentById(ViewIds.order_details_fragment);
    detailsFragment.setHasOptionsMenu(true);

    // The progress bar stays up until a loader result leads to showOrder or showError.
    showLoading();

    if (savedInstanceState != null) {
      account = savedInstanceState.getParcelable("current_account");
    }

    // Without an order id or a full order in the extras there is nothing to load.
    if (getOrderId() == null && getOrderFromExtras() == null) {
      Toast.makeText(this, ConnectivityMonitor.getErrorMessageId(), Toast.LENGTH_SHORT).show();
      finish();
    }

    // A restored account that no longer matches the current one ends the activity
    if (account != null) {
      // If changed, finish!
      if (account.equals(CurrentAccount.getAccount())) {
        // initLoader reuses a loader that survived a configuration change instead of loading
        // again.
        getSupportLoaderManager().initLoader(LOAD_ORDER_ID, getIntent().getExtras(), loaderCallbacks);
      } else {
        finish();
      }
    } else {
      account = CurrentAccount.getAccount();

      Intent intent = getIntent();
      if (account != null) {
        getSupportLoaderManager().initLoader(LOAD_ORDER_ID, getIntent().getExtras(), loaderCallbacks);
      } else if (!intent.hasExtra("account_for_order") && !intent.hasExtra("account")) {
        Toast.makeText(this, StringIds.no_account, Toast.LENGTH_LONG).show();
        finish();
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == PICK_ACCOUNT_REQUEST) {
      if (resultCode != Activity.RESULT_OK) {
        // Pick account failed so exit
        finish();
      } else {
        // User picked an account
        account = CurrentAccount.getAccount();
        // Load order (details)
        showLoading();
        // restartLoader, not initLoader, so that any result from an earlier load is discarded and
        // the order is fetched again for the picked account.
        getSupportLoaderManager().restartLoader(LOAD_ORDER_ID, getIntent().getExtras(), loaderCallbacks);
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Finish if the current account is no longer the one the details were loaded for
    if (account != null && !account.equals(CurrentAccount.getAccount())) {
      finish();
    }

    // Mark the notification this activity was opened from as read
    if (getIntent().hasExtra("notification_details_id")) {
      String id = getIntent().getStringExtra("notification_details_id");
      NotificationCenter.get(this).markRead(id);
      // Removing the extra makes the notification get marked read only once, even though onResume
      // runs again.
      getIntent().removeExtra("notification_details_id");
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Restored in onCreate and compared with the current account to detect a switch.
    outState.putParcelable("current_account", account);
  }

  /**
   * Hook to inflate menus.
   *
   * @param menu default menu
   */
  @Override
  protected final void inflateMenus(Menu menu) {
    this.getMenuInflater().inflate(MenuIds.order_details, menu);
    this.getMenuInflater().inflate(MenuIds.order_actions, menu);
    this.getMenuInflater().inflate(MenuIds.common, menu);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // We currently show the menu based on whether we have the merchant name or not
    MenuItem blockMenuItem = menu.findItem(ViewIds.menu_block_merchant);
    // A loaded order takes priority. Before it arrives, the summary from the intent supplies the
    // merchant name.
    String merchantName = null;
    if (order != null && order.getOrder() != null) {
      merchantName = order.getOrder().getMerchantName();
    } else {
      Bundle extras = getIntent().getExtras();
      Order orderSummary = (Order) extras.getSerializable("order_summary");
      merchantName = orderSummary != null ? orderSummary.getMerchantName() : null;
    }
    // Blocking needs a merchant name, so an empty or missing name hides the item.
    blockMenuItem.setVisible(!TextUtils.isEmpty(merchantName));
    menu.findItem(ViewIds.menu_hidden_action).setVisible(false);

    return true;
  }

  /**
   * Hook to change the behavior of default menu item clicks.
   *
   * If the item is handled, return true else return false.
   *
   * @param item default menu item selected
   * @return true if the item click is handled else false
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Returning false lets the menu event go on to the fragment's onOptionsItemSelected.
    if (item.getItemId() == ViewIds.menu_feedback) {
      // Ignore, handled by detailsFragment
      return false;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Hook to change the behavior of the up navigation, which returns to the order list.
   */
  @Override
  protected final void handleUpNavigation() {
    // Finishing first keeps this screen off the back stack beneath the order list.
    finish();
    startActivity(OrderListActivity.createIntent(this));
  }

  public void onNotificationSwitchClicked(View view) {
    
    // Is the toggle on?
    if (((CompoundButton) view).isChecked()) {
      OrderEvents.ReturnReminder.ENABLED.track();
    } else {
      OrderEvents.ReturnReminder.DISABLED.track();
    }

    // Update reminder
    Bundle bundle = getIntent().getExtras();
    // The reminder update request carries the intent extras plus the switch's new state.
    bundle.putBoolean("return_reminder_enabled", ((CompoundButton) view).isChecked());
    getSupportLoaderManager().restartLoader(UPDATE_REMINDER_ID, bundle, loaderCallbacks);
  }

  final void hideContent() {
    // The fragment's view is null until its onCreateView has run.
    if (detailsFragment.getView() != null) {
      detailsFragment.getView().setVisibility(View.GONE);
    }
    errorView.setVisibility(View.GONE);
    progressBar.setVisibility(View.GONE);
  }

  final void showLoading() {
    // Every show* method starts from hideContent, so only one of progress, error or content is
    // visible at a time.
    hideContent();
    progressBar.setVisibility(View.VISIBLE);
  }

  final void showContent() {
    hideContent();
    if (detailsFragment.getView() != null) {
      detailsFragment.getView().setVisibility(View.VISIBLE);
    }
  }

  final void showError(int messageId) {
    hideContent();
    errorView.setText(messageId);
    errorView.setVisibility(View.VISIBLE);
  }

  final void showOrder(OrderDetails loadedOrder) {
    // Kept so that onPrepareOptionsMenu can read the loaded merchant name.
    order = loadedOrder;
    showContent();
    // Without a display name the title stays order_details_title.
    if (loadedOrder.getOrder().hasDisplayName()) {
      setTitle(loadedOrder.getOrder().getDisplayName());
    }
    detailsFragment.bindOrder(loadedOrder);
  }

  @Override
  public final void updateShipmentStatus(ShipmentStatus status, String orderId, String shipmentId) {
    // Report usage to analytics based on 'update status' action
    OrderEvents.STATUS_CHANGED.track(status.toString());
    Bundle bundle = new Bundle();
    bundle.putString("shipment_id", shipmentId);
    bundle.putSerializable("new_status", status);
    // Only the shipment id and the new status go into the request bundle.
    getSupportLoaderManager().restartLoader(UPDATE_SHIPMENT_ID, bundle, loaderCallbacks);
  }

  @Override
  public final void markDelivered(String shipmentId) {
    String orderId = getOrderId();
    updateShipmentStatus(ShipmentStatus.DELIVERED, orderId, shipmentId);
  }

  @Override
  public final void reloadItem(String itemId) {
    Bundle extras = getIntent().getExtras();
    // The reload request is the intent extras with "item_id" added.
    extras.putString("item_id", itemId);
    getSupportLoaderManager().restartLoader(RELOAD_ITEM_ID, extras, loaderCallbacks);
  }

  @Override
  public final void fetchDetails(String itemId) {
    new FetchDetailsTask(this).execute(new String[]{itemId});
  }

  @Override
  public final void fetchEmails(String itemId) {
    FetchEmailsTask emailLoader = new FetchEmailsTask(new FetchEmailsCallback(this));
    emailLoader.execute(new String[]{itemId});
  }

  /**
   * An "order_id" extra wins over the summary's id. Returns null when there are no extras or
   * neither value is present.
   */
  final String getOrderId() {
    Bundle extras = getIntent().getExtras();
    if (extras == null) {
      return null;
    }
    Order orderSummary = (Order) extras.getSerializable("order_summary");
    String orderIdFromExtra = extras.getString("order_id");
    return orderSummary != null && orderIdFromExtra == null 
        ? orderSummary.getId() 
        : orderIdFromExtra;
    
  }

  final OrderDetails getOrderFromExtras() {
    Bundle extras = getIntent().getExtras();
    if (extras == null) {
      return null;
    }
    // Null when the intent carries no full order under "order".
    return (OrderDetails) extras.getSerializable("order");
  }

  final LoaderManager.LoaderCallbacks<OrderDetails> loaderCallbacks = new DetailsLoaderCallbacks(this);

}
