/*
 * Search pane layout that wires up its buttons, text box and featured gallery once inflation
 * completes. The image, voice, history and starred buttons each get their own click listener. The
 * text box submits through a key listener and through a separate search button. A background task
 * fills the gallery while a progress bar is shown in its place. Every listener is created per view
 * instance and receives the view itself.
 */
package com.google.android.apps.shopper.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.shopper.R;

/**
 * Custom {@link View} for the search pane. Handles the four methods of entry,
 * plus the promotions grid.
 */
public final class HomeSearchView extends LinearLayout {
  private OnClickListener imageButtonListener = new CaptureClickListener(this);
  private OnClickListener textButtonListener = new SearchClickListener(this);
  private OnKeyListener keyListener = new SearchKeyListener(this);
  private OnClickListener voiceButtonListener = new CloseClickListener(this);
  private OnClickListener historyButtonListener =
      new HistoryClickListener(this);
  private OnClickListener starredButtonListener =
      new StarredClickListener(this);
  EditText searchEditText;

  public HomeSearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected final void onFinishInflate() {
    // The child views exist only after inflation, so every findViewById lookup happens here and
    // not in the constructor.
    super.onFinishInflate();

    findViewById(R.id.home_search_image_button).setOnClickListener(
        imageButtonListener);
    findViewById(R.id.home_search_voice_button).setOnClickListener(
        voiceButtonListener);
    findViewById(R.id.home_search_history_button).setOnClickListener(
        historyButtonListener);
    findViewById(R.id.home_search_starred_button).setOnClickListener(
        starredButtonListener);
    searchEditText =
        (EditText) findViewById(R.id.home_search_text_view);
    searchEditText.setOnKeyListener(keyListener);
    ((ImageButton) findViewById(R.id.home_search_text_button)).
        setOnClickListener(textButtonListener);

    AdapterView gallery = (AdapterView) findViewById(
        R.id.home_search_featured_gallery);
    ProgressBar galleryProgress = (ProgressBar) findViewById(
        R.id.home_search_featured_gallery_progress_bar);
    galleryProgress.setVisibility(View.VISIBLE);
    // INVISIBLE keeps the gallery's layout space while the progress bar is shown, and
    // FeaturedLoadTask receives both views.
    gallery.setVisibility(View.INVISIBLE);

    new FeaturedLoadTask(this, galleryProgress, gallery)
        .execute();
  }

  /** Returns the text box the user types to search. */
  public final TextView getSearchTextView() {
    return searchEditText;
  }
}
