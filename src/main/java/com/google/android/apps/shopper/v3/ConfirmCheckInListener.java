/*
 * Positive button of the check-in dialog. It shows the chosen place's value in a short toast, then
 * finishes the fragment's activity, which closes the check-in screen.
 */
package com.google.android.apps.shopper.v3;

import android.content.DialogInterface;

import unnamed.StringMessage;

final class ConfirmCheckInListener implements DialogInterface.OnClickListener {

  private CheckInFragment fragment = null;
  private StringMessage place;

  ConfirmCheckInListener(CheckInFragment fragment, StringMessage message) {
    this.fragment = fragment;
    place = message;
  }

  @Override
  public final void onClick(DialogInterface dialog, int id) {
    android.widget.Toast.makeText(fragment.getActivity(), place.getValue(),
        android.widget.Toast.LENGTH_SHORT).show();
    fragment.getActivity().finish();
  }
}
