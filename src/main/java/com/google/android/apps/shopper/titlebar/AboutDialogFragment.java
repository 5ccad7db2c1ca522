/*
 * Dialog fragment that builds the about box each time the dialog is created. Its title is a
 * formatted string filled with the app name and the version name, and its only button is OK.
 */
package com.google.android.apps.shopper.titlebar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.ShopperApplication;

/**
 * The about box of the drawer screens: the application name and version as title, the about
 * message and the icon.
 */
public class AboutDialogFragment extends DialogFragment {
  public static AboutDialogFragment newInstance() {
    return new AboutDialogFragment();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The dialog is rebuilt from resources on every creation, so it keeps no state of its own. The
    // OK button's listener is null, and AlertDialog buttons still close the dialog by default.
    return new AlertDialog.Builder(getActivity())
        .setTitle(getString(R.string.error_notifier_about_title,
            getString(R.string.app_name), ShopperApplication.getVersionName()))
        .setMessage(R.string.home_about_message)
        .setIcon(R.drawable.icon)
        .setPositiveButton(android.R.string.ok, null)
        .create();
  }
}
