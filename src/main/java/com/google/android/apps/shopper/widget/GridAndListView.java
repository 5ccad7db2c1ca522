/*
 * Holds a ListView and an auto-fit GridView as stacked children and shows the one the display mode
 * picks. The adapter is attached only to the visible child and is told the mode, so it can build
 * cells or rows to match; a mode switch moves it across. Both children report scrolling here, but
 * only the visible one can fire the end-of-list callback. Saved state is the visible child's
 * scroll state, so it is restored into whichever child the mode shows at that time.
 */
package com.google.android.apps.shopper.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;

/**
 * Shows its adapter's items either as a grid or as a list, and tells its listener when the last
 * item comes into view.
 */
public class GridAndListView extends FrameLayout implements AbsListView.OnScrollListener {
  /** Told when the user has scrolled to the last item, for example to load the next page. */
  public interface Listener {
    void onScrolledToEnd();
  }

  private final ListView listView;
  private final GridView gridView;
  private DisplayMode displayMode = DisplayMode.LIST;
  private GridAndListAdapter adapter;
  private Listener listener;

  public GridAndListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    listView = new ListView(context);
    gridView = new GridView(context);
    gridView.setNumColumns(GridView.AUTO_FIT);
    // Columns are at least 120 dip wide. AUTO_FIT fits as many as the width allows and
    // STRETCH_COLUMN_WIDTH shares out the rest, so 360 dip gives three columns.
    gridView.setColumnWidth((int) (120 * context.getResources().getDisplayMetrics().density));
    gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
    addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    listView.setOnScrollListener(this);
    gridView.setOnScrollListener(this);
    // Applies the LIST default at once, so only the list is visible before any adapter is set.
    showCurrentView();
  }

  public void setDisplayMode(DisplayMode displayMode) {
    this.displayMode = displayMode;
    if (adapter != null) {
      // The adapter learns the new mode before showCurrentView attaches it to the child of that
      // mode.
      adapter.setDisplayMode(displayMode);
    }
    showCurrentView();
  }

  public DisplayMode getDisplayMode() {
    return displayMode;
  }

  public void setAdapter(GridAndListAdapter adapter) {
    this.adapter = adapter;
    if (adapter != null) {
      adapter.setDisplayMode(displayMode);
    }
    showCurrentView();
  }

  public GridAndListAdapter getAdapter() {
    return adapter;
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void setOnItemClickListener(AdapterView.OnItemClickListener clickListener) {
    // Both children get the listener, so clicks keep working after a mode switch.
    listView.setOnItemClickListener(clickListener);
    gridView.setOnItemClickListener(clickListener);
  }

  public void setOnOfferClickListener(AdapterView.OnItemClickListener clickListener) {
    setOnItemClickListener(clickListener);
  }

  /** The scroll position of the items shown. */
  @Override
  public Parcelable onSaveInstanceState() {
    // The super call is still needed, because the view framework throws when onSaveInstanceState
    // does not reach View's version; its result is discarded.
    super.onSaveInstanceState();
    return currentView().onSaveInstanceState();
  }

  /** Scrolls back to a position saved by {@link #onSaveInstanceState}; null does nothing. */
  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // Passing EMPTY_STATE up satisfies View's own check without handing it the child's state. The
    // real state goes to the visible child.
    super.onRestoreInstanceState(AbsSavedState.EMPTY_STATE);
    if (state != null) {
      currentView().onRestoreInstanceState(state);
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
    // Fires while the last item is visible: with 20 items, first visible 15 and 5 visible, 15+5 >=
    // 20. It fires again on each later scroll callback while the end stays in view, and never for
    // an empty adapter.
    if (listener != null && view == currentView() && totalCount > 0
        && firstVisible + visibleCount >= totalCount) {
      listener.onScrolledToEnd();
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }

  private AbsListView currentView() {
    return displayMode == DisplayMode.GRID ? gridView : listView;
  }

  private void showCurrentView() {
    boolean grid = displayMode == DisplayMode.GRID;
    gridView.setVisibility(grid ? View.VISIBLE : View.GONE);
    listView.setVisibility(grid ? View.GONE : View.VISIBLE);
    // The hidden child gets a null adapter, so only the visible view uses the adapter's data.
    gridView.setAdapter(grid ? adapter : null);
    listView.setAdapter(grid ? null : adapter);
  }
}
