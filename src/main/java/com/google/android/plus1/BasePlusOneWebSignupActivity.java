package com.google.android.plus1;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;

import unnamed.SignupRequest;

/**
 * Class representing the web based signup process for +1. It keeps the signup request across
 * configuration changes and handles its result.
 */
public abstract class BasePlusOneWebSignupActivity extends BasePlusOneSignupActivity {

  private static final int DIALOG_PROGRESS = 2;

  SignupTask task;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A task retained across a configuration change keeps its request, but the listener is rebound
    // to this new instance.
    task = (SignupTask) getLastNonConfigurationInstance();
    if (task != null) {
      task.request.setListener(new SignupListener(this));
    }
  }

  /** Loads the given signup url. */
  protected abstract void loadSignupUrl(Uri url);

  /** @return The title passed to the signup request. */
  protected abstract String getSignupTitle();

  /** @return The message of the progress dialog. */
  protected abstract CharSequence getProgressMessage();

  @Override
  protected final void startSignup() {
    showDialog(DIALOG_PROGRESS);
    // An existing task is reused so that it survives configuration changes, but its request is
    // always replaced.
    if (task == null) {
      task = new SignupTask();
    }
    task.request = new SignupRequest(new SignupListener(this), getUsername(), this.getSignupTitle());
  }

  @Override
  protected Dialog onCreateDialog(int dialogId) {
    Dialog dialog;
    switch (dialogId) {
      case DIALOG_PROGRESS:
        ProgressDialog progressDialog = new ProgressDialog(this);
        dialog = progressDialog;
        progressDialog.setMessage(getProgressMessage());

        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(new ProgressCancelListener(this));
        return dialog;
    }

    return super.onCreateDialog(dialogId);
  }

  /** Dismisses the progress dialog, ignoring any errors. */
  protected final void dismissProgress() {
    // Dismissing a dialog that was never shown throws IllegalArgumentException, which is
    // deliberately ignored.
    try {
      dismissDialog(DIALOG_PROGRESS);
    } catch (IllegalArgumentException e) {
    }
  }

  @Override
  public Object onRetainNonConfigurationInstance() {
    // Hands the running task to the next instance after a configuration change.
    return task;
  }

  /**
   * Handles the result from the web sign-up.
   * 
   * @param data The data from the callback.
   */
  protected final void handleResult(Uri data) {
    // Only a state=confirmed query parameter creates the first +1. The Activity finishes in every
    // case.
    if ((data != null) && "confirmed".equals(data.getQueryParameter("state"))) {
      createFirstPlusOne();
    }
    finish();
  }
}
