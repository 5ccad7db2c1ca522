// Stand-in for the Google Maps add-on (com.google.android.maps), which is not available as a
// library: MapView, here a plain ViewGroup (no tiles) that holds its overlays, centre and zoom and
// places its child views at their points.
package com.google.android.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A map view. Points map linearly to pixels around the centre: at zoom level z the whole
 * 360 degrees of longitude span 256 * 2^z pixels, and a degree of latitude as many as one of
 * longitude.
 */
public class MapView extends ViewGroup {
  private static final int MIN_ZOOM = 1;
  private static final int MAX_ZOOM = 21;

  /**
   * Overlays are only held in this list and are never drawn or given touches, while the add-on's
   * MapView draws them in list order over its map tiles.
   */
  private final List<Overlay> overlays = new ArrayList<Overlay>();
  private final MapController controller = new MapController(this);
  private GeoPoint mapCenter = new GeoPoint(0, 0);
  private int zoomLevel = MIN_ZOOM;
  /** Whether zoomToSpan was asked for before the view had a size; the spans then wait here. */
  private boolean spanPending;
  private int pendingLatSpanE6;
  private int pendingLonSpanE6;

  /**
   * Any context and attributes are accepted here, while the add-on's MapView must be created
   * inside a MapActivity and needs a Maps API key.
   */
  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MapController getController() {
    return controller;
  }

  public List<Overlay> getOverlays() {
    return overlays;
  }

  /** Keeps the centre and zoom in the bundle. */
  public void onSaveInstanceState(Bundle state) {
    state.putInt("map_center_lat", mapCenter.getLatitudeE6());
    state.putInt("map_center_lon", mapCenter.getLongitudeE6());
    state.putInt("map_zoom", zoomLevel);
  }

  /** Brings back the centre and zoom that {@link #onSaveInstanceState(Bundle)} kept. */
  public void onRestoreInstanceState(Bundle state) {
    if (state.containsKey("map_zoom")) {
      zoomLevel = state.getInt("map_zoom");
      setMapCenter(new GeoPoint(state.getInt("map_center_lat"), state.getInt("map_center_lon")));
    }
  }

  void setMapCenter(GeoPoint point) {
    mapCenter = point;
    requestLayout();
    invalidate();
  }

  void setZoomLevel(int level) {
    zoomLevel = level;
    spanPending = false;
    requestLayout();
    invalidate();
  }

  /**
   * Picks the highest zoom level at which both spans fit the view. Without a size yet, the spans
   * wait for the first one.
   */
  void zoomToSpan(int latSpanE6, int lonSpanE6) {
    if (getWidth() == 0 || getHeight() == 0) {
      spanPending = true;
      pendingLatSpanE6 = latSpanE6;
      pendingLonSpanE6 = lonSpanE6;
      return;
    }
    setZoomLevel(levelForSpan(latSpanE6, lonSpanE6));
  }

  private int levelForSpan(int latSpanE6, int lonSpanE6) {
    int level = MIN_ZOOM;
    while (level < MAX_ZOOM
        && latSpanE6 * pixelsPerE6(level + 1) <= getHeight()
        && lonSpanE6 * pixelsPerE6(level + 1) <= getWidth()) {
      level++;
    }
    return level;
  }

  /**
   * The scale is the same at every latitude here, while the add-on's map uses the Mercator
   * projection, where a degree of latitude takes more pixels away from the equator.
   */
  private static double pixelsPerE6(int level) {
    return 256.0 * (1 << level) / 360E6;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Runs within layout, before onLayout, so the level is set without asking for a new layout.
    if (spanPending && w > 0 && h > 0) {
      zoomLevel = levelForSpan(pendingLatSpanE6, pendingLonSpanE6);
      spanPending = false;
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    measureChildren(widthMeasureSpec, heightMeasureSpec);
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
  }

  /**
   * Lays a child with map layout params out at its point, aligned as its params say; other
   * children go to the top left corner.
   */
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    double scale = pixelsPerE6(zoomLevel);
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      int width = child.getMeasuredWidth();
      int height = child.getMeasuredHeight();
      int left = 0;
      int top = 0;
      if (child.getLayoutParams() instanceof LayoutParams) {
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        left = (int) Math.round(getWidth() / 2.0
            + (params.point.getLongitudeE6() - mapCenter.getLongitudeE6()) * scale);
        top = (int) Math.round(getHeight() / 2.0
            - (params.point.getLatitudeE6() - mapCenter.getLatitudeE6()) * scale);
        int horizontal = params.alignment & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = params.alignment & Gravity.VERTICAL_GRAVITY_MASK;
        left -= horizontal == Gravity.CENTER_HORIZONTAL ? width / 2
            : horizontal == Gravity.RIGHT ? width : 0;
        top -= vertical == Gravity.CENTER_VERTICAL ? height / 2
            : vertical == Gravity.BOTTOM ? height : 0;
      }
      child.layout(left, top, left + width, top + height);
    }
  }

  /**
   * Layout params that pin a child view to a point of the map.
   */
  public static class LayoutParams extends ViewGroup.LayoutParams {
    /** The child's bottom centre sits on the point. */
    public static final int BOTTOM_CENTER = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    private final GeoPoint point;
    private final int alignment;

    public LayoutParams(int width, int height, GeoPoint point, int alignment) {
      super(width, height);
      this.point = point;
      this.alignment = alignment;
    }
  }
}
