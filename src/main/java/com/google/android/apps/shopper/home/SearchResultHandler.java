/*
 * Receives updates from the MusicSearcher threads and applies them to the activity. Each call
 * wraps its change in a runnable posted with runOnUiThread, since the callers run on background
 * threads. Once showResults accepts a result it sets finished, and status, busy and progress
 * updates after that are dropped.
 */
package com.google.android.apps.shopper.home;

import android.content.Context;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import unnamed.ListingMessage;
import unnamed.OperationState;
import unnamed.Response;

/**
 * Handles updates from the MusicSearcher class.
 */
public class SearchResultHandler {
  /**
   * A reference to the music search activity.
   */
  final HomeMusicSearchActivity activity;

  /**
   * A flag to indicate that we're done processing.
   */
  private boolean finished;

  /**
   * Creates a result handler for the given activity.
   * 
   * @param musicSearchActivity The activity to run updates on.
   */
  SearchResultHandler(HomeMusicSearchActivity musicSearchActivity) {
    activity = musicSearchActivity;
    finished = false;
  }

  /**
   * Displays a status message for the user.
   * 
   * @param status The status message to display.
   */
  public void showStatus(final String status) {
    if (!finished) {
      activity.runOnUiThread(new SetSearchTextRunnable(this, status));
    }
  }

  /**
   * Updates the indeterminate progress bar based on the given state.
   * 
   * @param shouldBusy Whether or not to display the wheel.
   * @param shouldShowText Whether or not to display the text view next
   *        to the wheel.
   */
  public void setBusy(boolean shouldBusy, boolean shouldShowText) {
    if (!finished) {
      // AudioSendThread passes true, true for the analyzing state, and reportError passes false,
      // false.
      activity.runOnUiThread(new SetProgressStateRunnable(this, shouldBusy, shouldShowText));
    }
  }

  /**
   * Updates the percentage progress indicator.
   * 
   * @param progressWithinBar The new percentage to set the progress indicator
   *        to.
   */
  public void updateProgress(int progressWithinBar) {
    if (!finished) {
      activity.runOnUiThread(new SetProgressValueRunnable(this, progressWithinBar));
    }
  }

  /**
   * To be called when the search results are ready to display.
   * 
   * @param searchResults The search results to display on the UI thread.
   */
  public void showResults(Response searchResults) {
    // Results count only when present, with at least one track and a state other than FAILURE;
    // otherwise nothing happens and finished stays false.
    if (searchResults != null && searchResults.getTracksCount() != 0
        && searchResults.getState() != OperationState.FAILURE) {
      finished = true;

      // Vibrate
      boolean vibrate = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(
          "preferences_vibrate", true);
      // Vibration is on unless preferences_vibrate is set false, and it lasts 200 ms.
      if (vibrate) {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200L);
      }

      // Start the results activity
      ListingMessage listingMessage = searchResults.getTracks(0).getDetail();
      // Only the first track's detail is passed on, together with the full response.
      activity.runOnUiThread(new ShowResultRunnable(this, listingMessage, searchResults));
    }
  }
}
