/*
 * Posts itself to the fragment's main-thread handler on each change, so the refresh runs on that
 * handler's thread. Every change queues one more refresh.
 */
package com.google.android.apps.shopper;

/**
 * Rebuilds the drawer's sections on the main thread when the app's features change.
 */
final class NavigationChangeListener implements unnamed.ChangeListener, Runnable {
  private final NavigationFragment fragment;

  NavigationChangeListener(NavigationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChange() {
    fragment.mainHandler.post(this);
  }

  @Override
  public void run() {
    fragment.refreshNavigationItems();
  }
}
