/*
 * Music search screen with a message, a progress bar whose maximum is 100, and a cancel button.
 * The MusicSearcher reports to a SearchResultHandler, and uiHandler receives the message that
 * moves the user on to the search results. Because the whole activity is retained across
 * configuration changes, a recreated instance reuses the old searcher and copies the old progress
 * bar's value and visibility into its new handler.
 */
package com.google.android.apps.shopper.home;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.shopper.R;

/**
 * Activity that is switched to at the start of search by music.
 */
public final class HomeMusicSearchActivity extends Activity {
  private SearchResultHandler progressListener = new SearchResultHandler(this);
  private View.OnClickListener cancelListener = new CancelClickListener(this);

  MusicSearcher musicSearcher;
  ProgressBar progressBar;
  TextView messageView;
  /**
   * Receives message 1, which opens the search results and finishes this activity.
   */
  Handler uiHandler = new MusicSearchHandler(this);

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.home_music_search);

    messageView =
        (TextView) findViewById(R.id.home_music_search_message);

    progressBar = (ProgressBar) findViewById(
        R.id.home_music_search_progress_bar);
    progressBar.setMax(100);

    Button cancelButton =
        (Button) findViewById(R.id.home_music_search_cancel_button);
    cancelButton.setOnClickListener(cancelListener);

    // Non-null only when the activity is recreated after a configuration change, because
    // onRetainNonConfigurationInstance returns this.
    HomeMusicSearchActivity lastInstance =
        (HomeMusicSearchActivity) getLastNonConfigurationInstance();
    if (lastInstance == null) {
      musicSearcher = new MusicSearcher(this);
    } else {
      musicSearcher = lastInstance.musicSearcher;

      // Initialize handler with the current state.
      progressListener.updateProgress(lastInstance.progressBar.getProgress());
      progressListener.setBusy(
          lastInstance.progressBar.getVisibility() == View.VISIBLE,
          lastInstance.progressBar.isIndeterminate());
    }

    // Points the searcher, whether new or kept from the old instance, at this instance's handler
    // instead of the old one.
    musicSearcher.setListener(progressListener);
  }

  @Override
  public final Object onRetainNonConfigurationInstance() {
    return this;
  }
}
