/*
 * The last row of a paged list, holding a progress bar and a text child that are looked up after
 * inflation. setState maps a load state to a string resource and shows the spinner only while
 * loading.
 */
package com.google.android.apps.shopper.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.shopper.R;

/**
 * The last row of a paged list: a link to the next page, or the state of its loading.
 */
public final class PaginationListItem extends LinearLayout {
  private ProgressBar progressBar;
  private TextView textView;

  public PaginationListItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Both views are looked up once here, so calling setState before inflation finishes would hit
    // null fields.
    progressBar = (ProgressBar) findViewById(R.id.pagination_progress_bar);
    textView = (TextView) findViewById(R.id.pagination_text);
  }

  /**
   * Shows the given load state: a spinner while loading, otherwise a message.
   */
  public void setState(LoadState state) {
    int textId;
    // LOADING, ERROR, OFFLINE and NO_RESULTS each get their own text, and any other state shows
    // the more-results text. A null state throws NullPointerException at the switch.
    switch (state) {
      case LOADING:
        textId = R.string.pagination_loading;
        break;
      case ERROR:
        textId = R.string.pagination_error;
        break;
      case OFFLINE:
        textId = R.string.pagination_offline;
        break;
      case NO_RESULTS:
        textId = R.string.pagination_no_more;
        break;
      default:
        textId = R.string.pagination_more;
        break;
    }
    // GONE rather than INVISIBLE, so the text takes the spinner's space in the LinearLayout while
    // the spinner is hidden.
    progressBar.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
    textView.setText(textId);
  }
}
