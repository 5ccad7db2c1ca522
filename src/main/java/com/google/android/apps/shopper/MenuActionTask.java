/*
 * Adds nothing to ResetDataTask and only gives the menu's reset its own type, built from the
 * activity.
 */
package com.google.android.apps.shopper;

/**
 * The options menu's debug action: clears the app's data and ends the process.
 */
final class MenuActionTask extends ResetDataTask {
  MenuActionTask(BaseShopperActivity activity) {
    super(activity);
  }
}
