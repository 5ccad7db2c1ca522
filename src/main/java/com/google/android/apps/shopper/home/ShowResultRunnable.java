package com.google.android.apps.shopper.home;

import android.view.View;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.results.SearchResultsActivity;
import com.google.android.apps.shopper.util.ErrorNotifier;

import unnamed.ListingMessage;
import unnamed.Response;
import unnamed.SearchOrigin;

/**
 * Runnable to show a search result. It hides the progress and cancel
 * controls of the {@link HomeMusicSearchActivity}, shows the matched track,
 * prepares the search results and queues up the switch to them.
 *
 * @see SearchResultsActivity
 */
final class ShowResultRunnable implements Runnable {
  private SearchResultHandler ui;
  private ListingMessage track;
  private Response result;

  ShowResultRunnable(SearchResultHandler ui, ListingMessage track,
      Response result) {
    this.ui = ui;
    this.track = track;
    this.result = result;
  }

  @Override
  public final void run() {
    // Parenthesised and then bracketed parts of the title and subtitle are stripped through
    // ErrorNotifier.wrap.
    String text =
        ErrorNotifier.wrap(ErrorNotifier.wrap(track.getTitle() + " "
            + track.getSubtitle(), '(', ')'), '[', ']');
    ui.activity.findViewById(
        R.id.home_music_search_progress_container).setVisibility(
            View.GONE);
    ui.activity.findViewById(
        R.id.home_music_search_cancel_container).setVisibility(View.GONE);

    TextView resultText = (TextView) ui.activity.
        findViewById(R.id.home_music_search_result_message);
    resultText.setVisibility(View.VISIBLE);
    resultText.setText(text);

    // Results are prepared now, but the activity opens only after the delayed message.
    SearchResultsActivity.startMusicSearch(ui.activity, result,
        SearchOrigin.SEARCH);

    // Message 1 makes MusicSearchHandler open the results and finish, letting the match show for
    // 1.5 seconds.
    ui.activity.uiHandler.sendEmptyMessageDelayed(1, 1500);
  }
}
