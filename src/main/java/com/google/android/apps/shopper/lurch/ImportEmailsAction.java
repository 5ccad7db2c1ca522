package com.google.android.apps.shopper.lurch;

/**
 * Asks the orders service to import the account's order emails again, after the user previewed
 * them, then loads the list again. The HTML the preview read tells how many emails were shared.
 */
final class ImportEmailsAction implements Runnable {
  private final OrderListFragment fragment;
  private final String[] emailHtmls;

  ImportEmailsAction(OrderListFragment fragment, String[] emailHtmls) {
    this.fragment = fragment;
    this.emailHtmls = emailHtmls;
  }

  @Override
  public void run() {
    final OrderListActivity activity = (OrderListActivity) fragment.getActivity();
    if (activity == null) {
      return;
    }
    new OrderRequestTask(activity, 0, new Runnable() {
      @Override
      public void run() {
        activity.getSupportLoaderManager().restartLoader(0, null, activity.orderLoaderCallbacks);
      }
    }).execute("import", "emails", emailHtmls != null ? Integer.toString(emailHtmls.length) : null);
  }
}
