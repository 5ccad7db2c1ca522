package com.google.android.plus1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

import unnamed.Checks;

/**
 * This class is the base Activity from which all
 * {@link com.google.android.plus1.BasePlusOneButton} signup Activities must be derived. It asks
 * the user to confirm the signup and can create the first +1 once the signup is done.
 */
public abstract class BasePlusOneSignupActivity extends Activity {

  private static final String TAG = "PlusOneActivity";

  private static final String KEY_URI = "plusOneUri";
  private static final String KEY_ABUSE_TOKEN = "abuseToken";

  /** The confirmation dialog. */
  private static final int DIALOG_CONFIRM = 1;

  /** The username extra. */
  protected static final String KEY_USERNAME = "plusOneUsername";

  /**
   * Requires a non-null username, while the uri and abuse token are optional extras.
   */
  public static final Intent createIntent(Context context,
      Class<? extends BasePlusOneSignupActivity> cls, String username, Uri plusOneUri,
      String abuseToken) {
    Checks.checkNotNull(username, "accountName cannot be null");
    final Intent i = new Intent(context, cls);
    i.putExtra(KEY_USERNAME, username);
    if (abuseToken != null) i.putExtra(KEY_ABUSE_TOKEN, abuseToken);
    if (plusOneUri != null) i.putExtra(KEY_URI, plusOneUri);
    return i;
  }

  /**
   * Creates a {@link SignupFlow} for use with this class.
   * 
   * @param username The username to use.
   * @return The SignupFlow, or null if one could not be created.
   */
  protected abstract SignupFlow createController(String username);

  /** Begins the sign up flow. */
  protected abstract void startSignup();

  /** @return The title of the confirmation dialog. */
  protected abstract CharSequence getDialogTitle();

  /** @return The message of the confirmation dialog. */
  protected abstract CharSequence getDialogMessage();

  @Override
  protected Dialog onCreateDialog(int dialogId) {
    switch (dialogId) {
      case DIALOG_CONFIRM:
        Dialog dialog =
            new AlertDialog.Builder(this).setTitle(getDialogTitle()).setMessage(getDialogMessage())
                .setPositiveButton(getText(android.R.string.ok), new PositiveClickListener(this))
                .setNegativeButton(getText(android.R.string.cancel), new NegativeClickListener(this))
                .setOnCancelListener(new CancelListener(this)).create();
        return dialog;
    }
    return super.onCreateDialog(dialogId);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A restored Activity reuses the dialog the system saved, so showing it again would duplicate
    // it.
    if (savedInstanceState == null) {
      // Only a fresh start shows the confirmation dialog.
      showDialog(DIALOG_CONFIRM);
    }

    // Wait for the user to confirm.
  }

  /** Closes this Activity. */
  protected final void close() {
    finish();
  }

  /** @return The username currently signed in. */
  protected final String getUsername() {
    return getIntent().getStringExtra(KEY_USERNAME);
  }

  /** Creates the first +1 if available. */
  protected final void createFirstPlusOne() {
    if (LogHelper.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "Creating first +1");
    }
    // Gets the controller of the intent's username, the one its buttons hold, so they hear of the
    // +1; if none can be created, nothing is +1'd.
    SignupFlow controller = createController(getUsername());
    if (controller != null) {
      controller.connect();
      Uri uri = getIntent().getParcelableExtra(KEY_URI);
      if (uri != null) {
        try {
          // This sets +1 to true rather than toggling, and uses the abuse token passed in the
          // intent, which may be null.
          controller.getService().setPlusOne(uri, true, getIntent().getStringExtra(KEY_ABUSE_TOKEN));
        } catch (IOException e) {
          if (LogHelper.isLoggable(TAG, Log.ERROR)) Log.e(TAG, "Error setting +1", e);
        } catch (PlusOneException e) {
          if (LogHelper.isLoggable(TAG, Log.ERROR)) Log.e(TAG, "Error setting +1", e);
        }
      }
    }
  }

}
