/*
 * Applies a plus-one toggle optimistically. onPreExecute builds the updated product on the UI
 * thread and swaps it into the shared cached query and ProductDetailsActivity.product.
 * doInBackground sends the change through CacheManager only if that swap succeeded. onPostExecute
 * then shows a confirmation toast or reverts the change through applyProductUpdate. Flags set
 * during the background call choose which failure path runs.
 */
package com.google.android.apps.shopper.results;

import android.os.AsyncTask;
import android.widget.Toast;

import com.google.android.apps.shopper.GoogleDomains;
import com.google.android.apps.shopper.R;
import unnamed.AuthException;
import unnamed.CacheManager;
import unnamed.CachedProduct;
import unnamed.Negotiation;
import unnamed.ServiceException;

/**
 * Task which updates the plus-one state of a product locally and sends it to
 * the server.
 *
 */
final class PlusOneTask extends AsyncTask<Object, Object, Object> {

  private ProductDetailsActivity activity;
  /**
   * Gates both the network send and the first branch of onPostExecute.
   */
  private boolean updateValid = false;
  private boolean serviceError = false;
  private boolean authFailed = false;
  private boolean plusOned;
  private CachedProduct updatedProduct;
  private CachedProduct product;

  PlusOneTask(ProductDetailsActivity activity, CachedProduct product,
      boolean postedPlusOne) {
    this.activity = activity;
    this.product = product;
    this.plusOned = postedPlusOne;
  }

  @Override
  protected void onPreExecute() {
    // The button shows the new state at once and stays disabled until onPostExecute enables it
    // again.
    if (activity.hasTitleBar() && GoogleDomains.notJapan) {
      activity.getTitleBar().setButtonSelected(plusOned);
      activity.getTitleBar().setButtonEnabled(false);
    }
    // The new count comes from getVersion: with version 5, adding gives 6 and removing gives 4.
    int versionorPlusOne = plusOned ? 1 : -1;
    Negotiation newProduct = product.getProduct().toBuilder()
        .setEnabled(plusOned)
        .setCount(versionorPlusOne + product.getProduct().getVersion())
        .build();
    updatedProduct = new CachedProduct(newProduct,
        product.isHistory(), product.isStarred(),
        product.getQueryMetadata());
    // If the swap fails, the activity's static product stays as it was and sendPlusOne skips the
    // request.
    updateValid = ProductDetailsActivity.cachedQuery.replaceProduct(product, updatedProduct);
    if (updateValid) {
      ProductDetailsActivity.product = updatedProduct;
    }
  }

  @Override
  protected Object doInBackground(Object[] params) {
    return sendPlusOne();
  }

  @Override
  protected void onPostExecute(Object arg0) {
    // sendPlusOne always returns a non-null Boolean, so the !success test below always unboxes a
    // value.
    Boolean success = (Boolean) arg0;
    if (activity.hasTitleBar() && GoogleDomains.notJapan) {
      activity.getTitleBar().setButtonEnabled(true);
    }
    // The branches are checked in this order: failed local swap, service error, auth failure,
    // server returned false, then a success toast chosen by plusOned.
    if (!updateValid) {
      Toast.makeText(activity.getContext(),
          R.string.product_plus_one_error,
          Toast.LENGTH_SHORT).show();
      activity.getTitleBar().setButtonSelected(
          ProductDetailsActivity.product.getProduct().getActive());
      activity.refreshProduct(ProductDetailsActivity.product, true);
    } else if (serviceError) {
      applyProductUpdate();
      // Dialog id 2 is shown after the optimistic change has been reverted.
      activity.showDialog(2);
    } else if (authFailed) {
      Toast.makeText(activity.getContext(),
          R.string.authentication_failed,
          Toast.LENGTH_SHORT).show();
      applyProductUpdate();
    } else if (!success) {
      Toast.makeText(activity.getContext(), R.string.product_plus_one_error,
          Toast.LENGTH_SHORT).show();
      applyProductUpdate();
    } else if (plusOned) {
      Toast.makeText(activity.getContext(), R.string.client_plus_oned_it,
          Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(activity.getContext(), R.string.plus_one_removed,
          Toast.LENGTH_SHORT).show();
    }
  }

  private Boolean sendPlusOne() {
    boolean success = false;
    if (updateValid) {
      try {
        // Exception types other than the two caught here are not caught in this method.
        success = CacheManager.getInstance(activity).updateOptIn(product, plusOned);
      } catch (AuthException e) {
        authFailed = true;
      } catch (ServiceException e) {
        serviceError = true;
      } // Otherwise success defaults to false
    }
    return success;
  }

  /**
   * Reverts the optimistic plus-one change to the original product and
   * refreshes the UI.
   */
  private void applyProductUpdate() {
    // Swaps in the reverse direction of onPreExecute and then refreshes the results list, so both
    // screens show the original state.
    ProductDetailsActivity.cachedQuery.replaceProduct(updatedProduct, product);
    ProductDetailsActivity.product = product;
    activity.getTitleBar().setButtonSelected(
        product.getProduct().getActive());
    activity.refreshProduct(product, true);
    SearchResultsActivity.refreshActiveInstance();
  }
}
