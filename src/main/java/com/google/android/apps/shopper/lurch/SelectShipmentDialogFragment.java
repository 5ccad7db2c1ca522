/*
 * Lets the user pick which shipment option of an order to change; the choice goes to
 * ShipmentChoiceListener. When the order has exactly one option, show opens
 * ChangeShipmentStatusDialogFragment directly, so this list is never shown.
 */
package com.google.android.apps.shopper.lurch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.google.android.apps.shopper.StringIds;

import com.google.android.apps.shopper.lurch.Order;

/** Shown when a user asks to change one shipment. */
public class SelectShipmentDialogFragment extends DialogFragment {

  public static final String TAG = SelectShipmentDialogFragment.class.getSimpleName();

  public static SelectShipmentDialogFragment newInstance(Order order) {
    SelectShipmentDialogFragment frag = new SelectShipmentDialogFragment();
    Bundle args = new Bundle();
    // Both show and onCreateDialog read the order from these arguments, so instances must come
    // from newInstance.
    args.putSerializable("order_summary", order);
    frag.setArguments(args);
    return frag;
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    Order order = (Order) getArguments().getSerializable("order_summary");

    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
    alert.setTitle(StringIds.select_shipment_title);
    alert.setItems(
        getShipmentLabels(order), new ShipmentChoiceListener(this, order));
    Dialog dialog = alert.create();
    // Touching outside doesn't close the dialog; only a choice or back does.
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }

  /**
   * Labels share indexes with the shipment options, so the chosen index maps straight to an
   * option.
   */
  private static String[] getShipmentLabels(Order order) {
    int size = order.getShipmentOptionCount();
    String[] result = new String[size];
    for (int i = 0; i < size; i++) {
      result[i] = order.getShipmentOption(i).getLabel();
    }
    return result;
  }

  /** Skips this dialog when there is only one shipment to choose. */
  @Override
  public final void show(android.support.v4.app.FragmentManager manager, String tag) {
    Order order = (Order) getArguments().getSerializable("order_summary");
    // With zero options the dialog is still shown, with an empty list.
    if (order.getShipmentOptionCount() == 1) {
      DialogFragment fragment =
          ChangeShipmentStatusDialogFragment.newInstance(order.getOrderId(),
              order.getShipmentOption(0));
      fragment.show(manager, ChangeShipmentStatusDialogFragment.TAG);
    } else {
      super.show(manager, tag);
    }
  }
}
