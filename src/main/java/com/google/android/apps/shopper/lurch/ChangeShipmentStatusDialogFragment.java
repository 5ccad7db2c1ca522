/*
 * Dialog fragment that lists a shipment's status labels as single-choice items. newInstance stores
 * the order id and ShipmentSummary as serializable arguments. onCreateDialog reads the summary,
 * preselects either the saved choice or the summary's own status index, and attaches
 * StatusSelectListener and StatusConfirmListener. The current choice lives in statusIndex, which
 * onSaveInstanceState saves and onResume uses to decide whether OK is enabled.
 */
package com.google.android.apps.shopper.lurch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.Button;

import com.google.android.apps.shopper.StringIds;

import unnamed.ShipmentSummary;

/**
 * Dialog to allow the user to change the shipment status of an order.
 */
public class ChangeShipmentStatusDialogFragment extends DialogFragment {
  public static final String TAG = ChangeShipmentStatusDialogFragment.class.getSimpleName();
  protected static final String KEY_ORDER_ID = "order_id";
  protected static final String KEY_SHIPMENT_SUMMARY = "shipment_summary";
  protected static final String KEY_SHIPMENT_STATUS_INDEX = "status_index";
  /**
   * Index of the chosen status, where -1 means none. It is package-private and can be reached from
   * the listener classes in this package.
   */
  int statusIndex;

  public static ChangeShipmentStatusDialogFragment newInstance(String orderId,
      ShipmentSummary shipmentSummary) {
    ChangeShipmentStatusDialogFragment fragment = new ChangeShipmentStatusDialogFragment();
    Bundle args = new Bundle();
    args.putSerializable(KEY_ORDER_ID, orderId);
    args.putSerializable(KEY_SHIPMENT_SUMMARY, shipmentSummary);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    ShipmentSummary shipmentSummary =
        (ShipmentSummary) getArguments().getSerializable(KEY_SHIPMENT_SUMMARY);
    // The summary's own index also goes to StatusConfirmListener, separately from the current
    // choice.
    int defaultIndex = shipmentSummary.getStatusIndex();
    if (savedInstanceState != null) {
      // After recreation, the user's last choice takes precedence over the summary's value.
      statusIndex = savedInstanceState.getInt(KEY_SHIPMENT_STATUS_INDEX);
    } else { // first create
      statusIndex = defaultIndex;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(StringIds.change_shipment_status_title);
    builder.setSingleChoiceItems(getStatusLabels(shipmentSummary),
        statusIndex, new StatusSelectListener(this));
    builder.setPositiveButton(StringIds.ok,
        new StatusConfirmListener(this, defaultIndex, shipmentSummary));
    builder.setNegativeButton(StringIds.cancel, null);
    // Back presses and taps outside do not close the dialog; only OK or Cancel do.
    setCancelable(false);
    return builder.create();
  }

  private static String[] getStatusLabels(ShipmentSummary shipmentSummary) {
    int count = shipmentSummary.getStatusCount();
    String[] labels = new String[count];
    // Labels follow status order, so item i in the dialog is status i of the summary.
    for (int i = 0; i < count; i++) {
      labels[i] = shipmentSummary.getStatus(i).getLabel();
    }
    return labels;
  }

  @Override
  public final void onResume() {
    super.onResume();
    // The dialog's buttons exist only after it has been shown, which DialogFragment does before
    // onResume. OK stays disabled while nothing is chosen (index -1).
    setPositiveButtonEnabled(statusIndex != -1);
  }

  private void setPositiveButtonEnabled(boolean enable) {
    AlertDialog dialog = (AlertDialog) getDialog();
    Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
    positiveButton.setEnabled(enable);
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt(KEY_SHIPMENT_STATUS_INDEX, statusIndex);
  }
}
