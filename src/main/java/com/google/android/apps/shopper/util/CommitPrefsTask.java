package com.google.android.apps.shopper.util;

import android.content.SharedPreferences;
import android.os.AsyncTask;

/**
 * Commits preference changes off the main thread.
 */
public final class CommitPrefsTask extends AsyncTask<Void, Void, Void> {
  private final SharedPreferences.Editor editor;

  public CommitPrefsTask(SharedPreferences.Editor editor) {
    this.editor = editor;
  }

  @Override
  protected Void doInBackground(Void... params) {
    editor.commit();
    return null;
  }
}
