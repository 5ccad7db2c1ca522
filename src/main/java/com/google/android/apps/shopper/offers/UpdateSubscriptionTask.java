/*
 * Sends the user's area subscription changes and shows the outcome. First, on the UI thread, it
 * disables the update button. It then compares the list's checked positions with the activity's
 * selectedAreas to fill three lists: all checked areas, checked areas not yet subscribed, and
 * subscribed areas now unchecked. The background step sends the added and removed lists through
 * the repository. On success the results panel lists the changes; on failure a toast appears and
 * the button is restored.
 */
package com.google.android.apps.shopper.offers;

import android.os.AsyncTask;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.Toast;

import com.google.android.apps.shopper.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.AuthException;
import unnamed.Coupon;

/**
 * An async task that updates a user's area subscriptions.
 *
 */
final class UpdateSubscriptionTask extends AsyncTask<Object, Void, Boolean> {
  private VouchersSubscriptionActivity activity;

  /**
   * These lists are filled only in onPreExecute, which AsyncTask runs before doInBackground, so
   * the background step sees them complete.
   */
  private List<Coupon> newlyAdded = new ArrayList<Coupon>();
  private List<Coupon> removed = new ArrayList<Coupon>();
  private List<Coupon> selected = new ArrayList<Coupon>();

  UpdateSubscriptionTask(VouchersSubscriptionActivity activity) {
    this.activity = activity;
  }

  @Override
  protected void onPreExecute() {
    activity.updateButton.setEnabled(false);
    activity.updateButton.setText(
        R.string.vouchers_subscription_subscribing_button);
    SparseBooleanArray checkedItems =
        activity.areaList.getCheckedItemPositions();
    // Walks every adapter position, and positions missing from the sparse array count as
    // unchecked. Example: with selectedAreas {A}, A unchecked and B checked, B goes to selected
    // and newlyAdded, and A goes to removed.
    for (int i = 0; i < activity.areaList.getAdapter().getCount(); i++) {
      Coupon area = (Coupon) activity.areaList.getItemAtPosition(i);
      boolean selected = checkedItems.get(i, false);

      if (selected) {
        this.selected.add(area);
        if (!activity.selectedAreas.contains(area)) {
          newlyAdded.add(area);
        }
      } else if (!selected && activity.selectedAreas.contains(area)) {
        removed.add(area);
      }
    }
  }

  @Override
  protected Boolean doInBackground(Object... params) {
    return updateSubscriptions();
  }

  @Override
  protected void onPostExecute(Boolean succeeded) {
    if (succeeded) {
      VouchersSubscriptionActivity.switchPanel(activity, activity.resultsView);

      // The added message is shown only when something was newly added, and it lists every checked
      // area from selected.
      if (!newlyAdded.isEmpty()) {
        activity.addedView.setVisibility(View.VISIBLE);
        activity.addedMessage.setText(
            buildMessage(selected,
                R.string.vouchers_subscription_results_added_message_template));
      }

      if (!removed.isEmpty()) {
        activity.removedView.setVisibility(View.VISIBLE);
        activity.removedMessage.setText(
            buildMessage(removed,
                R.string.vouchers_subscription_results_removed_message_template));
      }
      Analytics.subscriptionTracker.updated.log();
    } else {
      Toast.makeText(activity.getActivity(),
          R.string.vouchers_subscription_failed_toast, Toast.LENGTH_SHORT)
          .show();
      activity.updateButton.setEnabled(true);
      activity.updateButton.setText(
          R.string.vouchers_update_subscriptions_button);
    }
  }

  private Boolean updateSubscriptions() {
    try {
      VouchersRepository repository =
          VouchersRepository.getInstance(activity);
      boolean subscriptionsUpdated =
          repository.updateSubscriptions(newlyAdded, removed);
      // Success is logged whenever no AuthException occurs, even when the repository returns
      // false.
      Analytics.deviceTracker.manage.succeeded.log();
      return subscriptionsUpdated;
    } catch (AuthException e) {
      Analytics.deviceTracker.manage.failed.log();
      return Boolean.FALSE;
    }
  }

  private CharSequence buildMessage(List<Coupon> areas, int messageFormat) {
    StringBuilder text = new StringBuilder();
    for (Coupon area : areas) {
      // Each area becomes "- code<br />" and the trailing 6-character <br /> is cut, e.g. areas X
      // and Y give "- X<br />- Y".
      text.append("- ").append(area.getCode()).append("<br />");
    }
    if (text.length() > 0) {
      // Chop off the last <br />.
      text.setLength(text.length() - 6);
    }

    // The list goes into the message template and the result is parsed as HTML, so the <br /> tags
    // become line breaks.
    return Html.fromHtml(activity.getString(messageFormat, text));
  }

}
