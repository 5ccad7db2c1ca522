/*
 * On an account change, this posts itself to the fragment's handler. When it runs, it reloads the
 * notifications only if the fragment is still added, because the posted run can arrive after the
 * fragment has been removed.
 */
package com.google.android.apps.shopper.notifications;

import com.google.android.apps.shopper.auth.AccountListener;

/**
 * Reloads the notification list, on the fragment's thread, when the account changes: each account
 * has its own notifications.
 */
final class NotificationAccountListener implements AccountListener, Runnable {
  private final NotificationListFragment fragment;

  NotificationAccountListener(NotificationListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAccountChanged() {
    // Posting defers the reload to the handler's thread instead of running it on the caller's
    // thread.
    fragment.handler.post(this);
  }

  @Override
  public void run() {
    if (fragment.isAdded()) {
      NotificationListFragment.reloadNotifications(fragment);
    }
  }
}
