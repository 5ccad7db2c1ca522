/*
 * Passes a null follow-up, so executing it only commits in the background.
 */
package com.google.android.apps.shopper.util;

import android.content.SharedPreferences;

/**
 * Commits preference changes off the main thread.
 */
public final class CommitPrefsTask extends CommitPreferencesTask {
  public CommitPrefsTask(SharedPreferences.Editor editor) {
    super(editor, null);
  }
}
