/*
 * Shows the account-choosing dialog that the application's client builds. onCreate requires the
 * Application to implement PlusOneClientProvider and its client to be a DefaultPlusOneClient,
 * keeps that client, and then requests the dialog, which onCreateDialog builds from it.
 */
package com.google.android.plus1;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

import unnamed.Checks;

/**
 * Activity that shows the choose-account dialog of the {@link DefaultPlusOneClient} provided by
 * the application.
 */
public class ChoosePlusOneAccountActivity extends Activity {

  /** The choose-account dialog. */
  private static final int DIALOG_ACCOUNT = 1;

  /** The client that creates the choose-account dialog. */
  DefaultPlusOneClient accountClient;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    final Application application = getApplication();
    Checks.checkArgument(application instanceof PlusOneClientProvider,
        "ChoosePlusOneAccountActivity has no way to get a PlusOneClient");
    PlusOneClient client = ((PlusOneClientProvider) application).getPlusOneClient();
    Checks.checkArgument(client instanceof DefaultPlusOneClient,
        "ChoosePlusOneAccountActivity must be used with DefaultPlusOneClient");
    accountClient = (DefaultPlusOneClient) client;
    showDialog(DIALOG_ACCOUNT);
  }

  @Override
  protected Dialog onCreateDialog(int dialogId) {
    // No dialog is built once the Activity is finishing, or for any id other than the account
    // dialog.
    return (isFinishing() || (dialogId != DIALOG_ACCOUNT)) ? null
        : accountClient.createAccountDialog(this);
  }
}
