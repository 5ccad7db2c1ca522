package com.google.android.apps.shopper.lurch;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.util.Pair;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.NavigationSection;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.analytics.Events;
import com.google.android.apps.shopper.auth.AccountListActivity;

import unnamed.AccountResponse;
import com.google.android.apps.shopper.lurch.Order;
import com.google.android.apps.shopper.lurch.OrderDetails;
import unnamed.OrderListData;
import unnamed.OrderListDataBuilder;
import com.google.android.apps.shopper.lurch.ShipmentStatus;

/**
 * The main list of orders.
 */
public class OrderListActivity extends BaseShopperActivity
    implements OrderListListener, OrderDetailsListener, OptInListener {

  WelcomeFragment welcomeFragment;
  OptInFragment optInFragment;
  OrderListFragment orderListFragment;
  OrderEmptyFragment emptyFragment;

  ProgressBar progressBar;
  View loadingView;
  TextView messageView;

  OrderListData orderData = OrderListData.getDefaultInstance();
  private Account currentAccount;
  boolean accountPickerShown;

  final LoaderManager.LoaderCallbacks<AccountResponse> accountLoaderCallbacks = new AccountLoaderCallbacks(this);

  /**
   * Loads the initial list of summaries.
   */
  final LoaderManager.LoaderCallbacks<Pair<OrderListData, OptInStatus>> orderLoaderCallbacks =
      new OrderLoaderCallbacks(this);

  /** Loads the next page of results. */
  private final LoaderManager.LoaderCallbacks<Pair<OrderListData, OptInStatus>> continuationLoaderCallbacks =
      new ContinuationLoaderCallbacks(this);

  /** Updates the status of one shipment. */
  private final LoaderManager.LoaderCallbacks<OrderDetails> statusLoaderCallbacks = new StatusLoaderCallbacks(this);

  /**
   * Returns data holding the orders of both pages and the continuation token of the second one.
   */
  OrderListData mergeData(OrderListData first, OrderListData second) {
    OrderListDataBuilder builder = OrderListData.newBuilder();
    for (Order order : first.getOrdersList()) {
      builder.addOrders(order);
    }
    for (Order order : second.getOrdersList()) {
      builder.addOrders(order);
    }
    // Only the second page's token is kept, since the next request must continue after the newest
    // page.
    builder.setContinuationToken(second.getContinuationToken());
    return builder.build();
  }

  /** Shows only the welcome panel, with its button enabled. */
  void showWelcome() {
    hideAllPanels();
    welcomeFragment.setButtonEnabled(true);
    welcomeFragment.getView().setVisibility(View.VISIBLE);
  }

  /** Shows only the given message. */
  void showMessage(int messageId) {
    hideAllPanels();
    messageView.setText(messageId);
    messageView.setVisibility(View.VISIBLE);
  }

  /** Shows only the opt-in panel. */
  void showOptIn() {
    hideAllPanels();
    optInFragment.getView().setVisibility(View.VISIBLE);
  }

  /** Shows only the empty panel. */
  void showEmpty() {
    hideAllPanels();
    emptyFragment.getView().setVisibility(View.VISIBLE);
  }

  /** Hides the loading overlay and the progress bar. */
  void hideLoading() {
    loadingView.setVisibility(View.GONE);
    progressBar.setVisibility(View.GONE);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.order_list_activity);
    setTitle(StringIds.orders_title);

    progressBar = (ProgressBar) findViewById(ViewIds.progress_bar);
    loadingView = (View) findViewById(ViewIds.loading_overlay);
    messageView = (TextView) findViewById(ViewIds.message_text);

    welcomeFragment = (WelcomeFragment) getSupportFragmentManager().findFragmentById(ViewIds.welcome_fragment);
    optInFragment = (OptInFragment) getSupportFragmentManager().findFragmentById(ViewIds.opt_in_fragment);
    orderListFragment = (OrderListFragment) getSupportFragmentManager().findFragmentById(ViewIds.order_list_fragment);
    emptyFragment = (OrderEmptyFragment) getSupportFragmentManager().findFragmentById(ViewIds.empty_fragment);

    // A saved account takes precedence over the manager's current one, so onResume can detect an
    // account switch that happened while the activity was away.
    if (savedInstanceState != null && savedInstanceState.getParcelable("current_account") != null) {
      currentAccount = (Account) savedInstanceState.getParcelable("current_account");
    } else {
      currentAccount = accountManager.getCurrentAccount();
    }

    if (savedInstanceState != null && savedInstanceState.containsKey("current_data")) {
      orderData = (OrderListData) savedInstanceState.getSerializable("current_data");
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    boolean load = true;
    Bundle args = new Bundle();

    // Reuses the list already held only when the account is unchanged and data was actually
    // loaded; a default-instance orderData means nothing has been fetched yet.
    if (currentAccount == accountManager.getCurrentAccount()
        && !orderData.equals(OrderListData.getDefaultInstance())) {
      // If it's the same account as when last resumed.
      orderListFragment.setOrders(orderData);
      showOrderList();
      // Passing true keeps the current list visible under a disabled overlay instead of replacing
      // it with a progress bar.
      setLoadingState(true);
      load = false;
      // Asks the reload for at least as many orders as are already shown, so pages fetched through
      // loadNextPage are not dropped on refresh.
      args.putInt("min_results", orderData.getOrdersCount());
    } else {
      currentAccount = accountManager.getCurrentAccount();
      setLoadingState(false);
    }

    // For a fresh load the bundle is discarded, so the loader runs with null args and no minimum
    // result count.
    if (load) {
      args = null;
    }
    LoaderManager.LoaderCallbacks<Pair<OrderListData, OptInStatus>> callbacks = orderLoaderCallbacks;
    // Loader ids are 0 for orders, 1 for the account, 2 for the next page and 3 for a status
    // change; ids must stay distinct so callbacks do not collide.
    getSupportLoaderManager().restartLoader(0, args, callbacks);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable("current_account", currentAccount);
    if (orderData != null) {
      outState.putSerializable("current_data", orderData);
    }
  }

  @Override
  public final NavigationSection getNavigationSection() {
    return NavigationSection.MY_ORDERS;
  }

  /** Hides all panels, the message and the progress indicators. */
  final void hideAllPanels() {
    hideFragment(emptyFragment);
    hideFragment(orderListFragment);
    hideFragment(optInFragment);
    hideFragment(welcomeFragment);

    messageView.setVisibility(View.GONE);
    loadingView.setVisibility(View.GONE);
    progressBar.setVisibility(View.GONE);
  }

  /**
   * Sets loading state.
   *
   * @param loading If true, shows a disabled overlay over an existing list. If false, hides the
   *     list and shows a progress bar.
   */
  private void setLoadingState(boolean loading) {
    if (loading) {
      loadingView.setVisibility(View.VISIBLE);
    } else {
      hideAllPanels();
      progressBar.setVisibility(View.VISIBLE);
    }
  }

  /**
   * A fragment without a created view is skipped rather than dereferenced.
   */
  private static void hideFragment(Fragment f) {
    View fView = f.getView();
    if (fView != null) {
      fView.setVisibility(View.GONE);
    }
  }

  /** Displays the order list UI, hiding all fragments that would have been shown. */
  final void showOrderList() {
    hideAllPanels();
    orderListFragment.getView().setVisibility(View.VISIBLE);
  }

  /** Loads the account's data if there is an account, otherwise asks the user to add one. */
  @Override
  public final void ensureAccountSelected() {
    if (accountManager.hasAccounts()) {
      // The button stays disabled while the account loader runs, so a second tap cannot start
      // another load.
      welcomeFragment.setButtonEnabled(false);
      getSupportLoaderManager().initLoader(1, null, accountLoaderCallbacks);
    } else {
      startActivity(
          new Intent(AccountListActivity.createIntent(this, true, true)));
      // Records that the account picker was launched for the case where no account exists.
      accountPickerShown = true;
    }
  }

  /** Loads the next page. */
  @Override
  public final void loadNextPage() {
    Bundle args = new Bundle();
    // Continues from the token of the currently held data; after mergeData this is the latest
    // page's token.
    args.putString("continuation_token", orderData.getContinuationToken());
    getSupportLoaderManager().restartLoader(2, args, continuationLoaderCallbacks);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Lets the list fragment pick up results of activities it started before the base class
    // handles them.
    orderListFragment.onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  /** Loads the details of one order in the background. */
  @Override
  public final void loadOrderDetails(String id) {
    new FetchOrderDetailsTask(new OrderDetailsCallback(this)).execute(id);
  }

  /** Loads the orders of a particular merchant in the background. */
  @Override
  public final void loadMerchantOrders(String merchantName) {
    new FetchMerchantOrdersTask(this).execute(merchantName);
  }

  /**
   * Executes a change on a particular shipment using a direct request.
   */
  @Override
  public final void updateShipmentStatus(ShipmentStatus status, String orderId, String shipmentId) {
    // Recorded before the request is made, so the event is logged even if the update fails.
    Events.SHIPMENT_STATUS_CHANGED.record(status.toString());
    Bundle args = new Bundle();
    args.putString("order_id", orderId);
    args.putString("shipment_id", shipmentId);
    args.putSerializable("new_status", status);
    getSupportLoaderManager().restartLoader(3, args, statusLoaderCallbacks);
  }

  @Override
  public final void onSkip(String accountId) {
    // Nothing to do
  }

  @Override
  public final void onOptOut(String accountId) {
    // Nothing to do
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, OrderListActivity.class);
  }
}
