/*
 * Sends an import request through OrderRequestTask with message id 0. On completion it restarts
 * loader 0 with the activity's order callbacks, so the list loads again.
 */
package com.google.android.apps.shopper.lurch;

/**
 * After the user previewed an order's emails, asks the orders service to import the account's
 * order emails again, then loads the list again. The service reads the emails itself, so the HTML
 * the preview shared (null when the user didn't share) is not sent.
 */
final class ImportEmailsAction implements Runnable {
  private final OrderListFragment fragment;

  ImportEmailsAction(OrderListFragment fragment, String[] emailHtmls) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    final OrderListActivity activity = (OrderListActivity) fragment.getActivity();
    // The fragment may already be detached when the preview returns; then nothing is sent.
    if (activity == null) {
      return;
    }
    new OrderRequestTask(activity, 0, new Runnable() {
      @Override
      public void run() {
        // restartLoader rather than initLoader, so the list loads again even though loader 0
        // already holds data.
        activity.getSupportLoaderManager().restartLoader(0, null, activity.orderLoaderCallbacks);
      }
    }).execute("import");
  }
}
