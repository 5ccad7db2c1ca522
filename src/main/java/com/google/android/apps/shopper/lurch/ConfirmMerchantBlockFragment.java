/*
 * Yes/No confirmation dialog for blocking a store. newInstance stores the store id as a string
 * argument, and ConfirmBlockListener handles Yes.
 */
package com.google.android.apps.shopper.lurch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.google.android.apps.shopper.StringIds;

public class ConfirmMerchantBlockFragment extends DialogFragment {
  public static final String TAG = ConfirmMerchantBlockFragment.class.getSimpleName();
  protected static final String KEY_STORE_ID = "storeId";

  public static ConfirmMerchantBlockFragment newInstance(String storeId) {
    ConfirmMerchantBlockFragment fragment = new ConfirmMerchantBlockFragment();
    Bundle args = new Bundle();
    args.putString(KEY_STORE_ID, storeId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setMessage(StringIds.confirm_merchant_block_message);
    builder.setPositiveButton(StringIds.confirm_yes, new ConfirmBlockListener(this));
    // A null listener means No only dismisses the dialog.
    builder.setNegativeButton(StringIds.confirm_no, null);
    // Back presses and taps outside do not close the dialog; only Yes or No do.
    setCancelable(false);
    return builder.create();
  }
}
