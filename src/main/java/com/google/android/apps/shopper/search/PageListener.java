/*
 * Callback that the results adapter fires when it binds the last loaded row.
 */
package com.google.android.apps.shopper.search;

/**
 * Told when the results list reaches its last loaded row.
 */
interface PageListener {
  void onLastResultShown();
}
