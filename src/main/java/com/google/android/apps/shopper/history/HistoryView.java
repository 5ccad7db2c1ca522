/*
 * Shows the search history as an expandable list or, in its place, a status panel with a message
 * and optional spinner. Contents come either from a saved state or from a background history load
 * that the view starts itself. A saved state is accepted only when its timestamp is not older than
 * the cache manager's cache timestamp. The load task, entries and timestamp are package-visible
 * fields, reachable from the task and listeners that receive this view.
 */
package com.google.android.apps.shopper.history;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ErrorNotifier;

import java.util.List;

import unnamed.CacheManager;

public final class HistoryView extends FrameLayout {

  ExpandableListView historyList;
  LoadHistoryTask loadTask;
  List entries;
  /**
   * Cache time that the shown entries correspond to; 0 means nothing has been loaded, so any
   * positive cache timestamp counts as newer.
   */
  long lastUpdated = 0L;

  private ViewGroup statusView;
  private TextView messageView;
  private ProgressBar progressBar;

  private ExpandableListView.OnChildClickListener childClickListener =
      new HistoryChildClickListener(this);

  private DialogInterface.OnClickListener clearListener = new ClearHistoryClickListener(this);

  public HistoryView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();

    historyList = (ExpandableListView) findViewById(R.id.home_history_list_view);
    historyList.setOnChildClickListener(childClickListener);

    statusView = (ViewGroup) findViewById(R.id.home_history_status_view);
    progressBar = (ProgressBar) findViewById(R.id.home_history_progress_bar);
    messageView = (TextView) findViewById(R.id.home_history_message_text_view);
  }

  /**
   * Captures the timestamp, entries and first visible position so a recreated view can show them
   * without reloading.
   */
  public final Object getViewData() {
    int listPosition = historyList.getFirstVisiblePosition();
    View child = historyList.getChildAt(0);
    int scrollTop = child == null ? 0 : child.getTop();
    return new HistoryViewState(lastUpdated, entries, listPosition);
  }

  public final void updateContents(Object data) {
    // Saved data is reused only if it is not older than the cache.
    if (data != null
        && data instanceof HistoryViewState
        && ((HistoryViewState) data).timestamp
            >= CacheManager.getInstance(getContext()).getCacheTimestamp()) {
      HistoryViewState viewState = (HistoryViewState) data;
      entries = viewState.getEntries();
      lastUpdated = viewState.getTimestamp();

      // Null entries in a current state show the empty-history message without a spinner.
      if (entries != null) {
        showList();
        historyList.setAdapter(new HistoryExpandableAdapter(getContext(), entries));
        historyList.setSelectionFromTop(viewState.getPosition(), 0);
      } else {
        historyList.setAdapter((ExpandableListAdapter) null);
        showStatus(getContext().getString(R.string.home_history_empty), false);
      }
    } else {
      // Start a load unless one is already running or the shown list is still current.
      if (loadTask == null) {
        // A reload starts when nothing is shown yet or the cache changed after the last load; for
        // example, lastUpdated 100 against a cache timestamp of 150 reloads, while 150 against 150
        // keeps the current list.
        if ((historyList.getAdapter() == null)
            || ((lastUpdated
                < CacheManager.getInstance(getContext()).getCacheTimestamp()))) {
          loadTask = new LoadHistoryTask(this);
          loadTask.execute();
        }
      }
    }
  }

  public final void restoreContents(HistoryView savedView) {
    // Takes another view's adapter only if its data is still current, then stamps it with the
    // current time rather than the saved one.
    if (savedView.lastUpdated >= CacheManager.getInstance(getContext()).getCacheTimestamp()) {
      ExpandableListAdapter adapter = savedView.historyList.getExpandableListAdapter();
      if (adapter != null) {
        historyList.setAdapter(adapter);
        entries = savedView.entries;
        lastUpdated = System.currentTimeMillis();
      }
    }
  }

  public final void confirmClearHistory() {
    ErrorNotifier.showConfirmation(getContext(), 0, R.string.home_history_clear_confirmation,
        clearListener, null);
  }

  final void showList() {
    historyList.setVisibility(VISIBLE);
    statusView.setVisibility(GONE);
  }

  /**
   * The loading flag toggles only the spinner; the message is always shown.
   */
  final void showStatus(String message, boolean loading) {
    historyList.setVisibility(GONE);
    statusView.setVisibility(VISIBLE);
    messageView.setText(message);
    progressBar.setVisibility(loading ? VISIBLE : GONE);
  }
}
