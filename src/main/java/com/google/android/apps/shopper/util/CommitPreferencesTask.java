/*
 * An AsyncTask that writes the editor's pending changes with a blocking commit on the background
 * thread. It then runs the optional follow-up on the main thread.
 */
package com.google.android.apps.shopper.util;

import android.content.SharedPreferences;
import android.os.AsyncTask;

/**
 * Commits preference changes off the main thread, then runs the given action, if any, on the main
 * thread.
 */
public class CommitPreferencesTask extends AsyncTask<Void, Void, Void> {
  private final SharedPreferences.Editor editor;
  private final Runnable afterCommit;

  public CommitPreferencesTask(SharedPreferences.Editor editor, Runnable afterCommit) {
    this.editor = editor;
    this.afterCommit = afterCommit;
  }

  @Override
  protected Void doInBackground(Void... params) {
    // The result of commit is not checked, so afterCommit runs whether or not the write succeeded.
    editor.commit();
    return null;
  }

  @Override
  protected void onPostExecute(Void result) {
    if (afterCommit != null) {
      afterCommit.run();
    }
  }
}
