/*
 * Tracks which grid cells have been bound, keyed by position. The scroll view calls
 * onScrollChanged after each scroll or layout. Each call moves every child cell's rectangle into
 * the scroll view's coordinates, compares it with the visible part and binds the cells newly in
 * view. Cells stay bound after they leave the screen, until release() unbinds all of them.
 */
package com.google.android.apps.shopper.widget;

import android.graphics.Rect;
import android.view.View;
import android.widget.GridView;

import java.util.HashSet;
import java.util.Set;

/**
 * Binds the cells of a non-scrolling grid inside a {@link ScrollViewWithCallbacks} once they
 * scroll into view, and unbinds them all on release: a subclass says what binding a cell does.
 */
public abstract class GridBinding {
  private final ScrollViewWithCallbacks scrollView;
  private final GridView grid;
  private final int count;
  private final int columns;
  private final Set<Integer> bound = new HashSet<Integer>();

  protected GridBinding(ScrollViewWithCallbacks scrollView, GridView grid, int count, int columns) {
    this.scrollView = scrollView;
    this.grid = grid;
    this.count = count;
    this.columns = columns;
  }

  /** Binds the cells now on screen that are not bound yet. */
  public void onScrollChanged() {
    Rect visible = new Rect();
    scrollView.getDrawingRect(visible);
    // The child index serves as the position, so only cells the grid has as children are checked,
    // and never more than count.
    for (int position = 0; position < count && position < grid.getChildCount(); position++) {
      View cell = grid.getChildAt(position);
      Rect area = new Rect(0, 0, cell.getWidth(), cell.getHeight());
      scrollView.offsetDescendantRectToMyCoords(cell, area);
      // bound.add returns false for a position already bound, so each cell is bound once until
      // release.
      if (Rect.intersects(area, visible) && bound.add(position)) {
        bind(position, cell);
      }
    }
  }

  /** The number of columns the grid has. */
  public int getColumns() {
    return columns;
  }

  /** Unbinds every bound cell. */
  public void release() {
    for (int position : bound) {
      // Positions whose cell no longer exists are dropped without being unbound.
      if (position < grid.getChildCount()) {
        unbind(position, grid.getChildAt(position));
      }
    }
    bound.clear();
  }

  protected abstract void bind(int position, View cell);

  protected abstract void unbind(int position, View cell);
}
