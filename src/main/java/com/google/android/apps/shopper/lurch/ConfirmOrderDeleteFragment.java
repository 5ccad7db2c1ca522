/*
 * Yes/No confirmation dialog for deleting an order. newInstance stores the order id as a string
 * argument, and ConfirmDeleteListener handles Yes.
 */
package com.google.android.apps.shopper.lurch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.google.android.apps.shopper.StringIds;

public class ConfirmOrderDeleteFragment extends DialogFragment {
  public static final String TAG = ConfirmOrderDeleteFragment.class.getSimpleName();
  protected static final String KEY_ORDER_ID = "orderId";

  public static ConfirmOrderDeleteFragment newInstance(String orderId) {
    ConfirmOrderDeleteFragment fragment = new ConfirmOrderDeleteFragment();
    Bundle args = new Bundle();
    args.putString(KEY_ORDER_ID, orderId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setMessage(StringIds.confirm_order_delete_message);
    builder.setPositiveButton(StringIds.confirm_yes, new ConfirmDeleteListener(this));
    // A null listener means No only dismisses the dialog.
    builder.setNegativeButton(StringIds.confirm_no, null);
    // Back presses and taps outside do not close the dialog; only Yes or No do.
    setCancelable(false);
    return builder.create();
  }
}
