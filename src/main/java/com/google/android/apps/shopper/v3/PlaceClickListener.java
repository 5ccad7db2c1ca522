/*
 * Click handler for the nearby places list. It reads the tapped StringMessage from the fragment's
 * adapter and asks for confirmation in a cancelable dialog that names the place. Confirming runs
 * ConfirmCheckInListener, and the negative button runs CancelClickListener.
 */
package com.google.android.apps.shopper.v3;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.apps.shopper.R;

import unnamed.StringMessage;

final class PlaceClickListener implements AdapterView.OnItemClickListener {

  private CheckInFragment activity;

  PlaceClickListener(CheckInFragment activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView listView,
      View view, int position, long id) {
    // The position indexes the fragment's current adapter, which is the one backing this list.
    StringMessage message = (StringMessage) activity.adapter.getItem(position);

    // prompt for confirmation
    AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActivity());
    builder
        .setMessage(
            activity.getString(R.string.check_in_dialog_message,
                new Object[] { message.getValue() }))
        .setCancelable(true)
        .setPositiveButton(
            activity.getString(R.string.check_in_dialog_confirm),
            new ConfirmCheckInListener(activity, message))
        .setNegativeButton(
            activity.getString(R.string.check_in_dialog_cancel),
            new CancelClickListener(activity));

    // create the dialog and show it
    builder.create().show();
  }
}
