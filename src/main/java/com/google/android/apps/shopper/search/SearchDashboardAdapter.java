/*
 * Grid adapter of four fixed dashboard shortcuts built from three parallel arrays, where index i
 * of TARGETS, LABELS and ICONS describes the same cell. The count and the items come from TARGETS,
 * so the other two arrays must be at least as long, or getView throws
 * ArrayIndexOutOfBoundsException. Each cell is a centred TextView with its icon drawn above its
 * label, and getItem returns the screen class for that cell.
 */
package com.google.android.apps.shopper.search;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.capture.CaptureActivity;
import com.google.android.apps.shopper.history.HistoryActivity;
import com.google.android.apps.shopper.home.HomeMusicSearchActivity;
import com.google.android.apps.shopper.starred.StarredActivity;

/**
 * The dashboard's shortcuts: the other ways to search, and the searches kept before.
 */
final class SearchDashboardAdapter extends BaseAdapter {
  /** The screen each shortcut opens, in grid order. */
  static final Class<?>[] TARGETS = {
      CaptureActivity.class, HomeMusicSearchActivity.class, HistoryActivity.class,
      StarredActivity.class};

  /**
   * The string resource for each shortcut's label, in the same order as TARGETS.
   */
  private static final int[] LABELS = {
      R.string.home_search_image, R.string.search_dashboard_music, R.string.home_search_history,
      R.string.home_search_starred};

  /**
   * The drawable shown above each label, in the same order as TARGETS.
   */
  private static final int[] ICONS = {
      R.drawable.image_query, R.drawable.music_query, R.drawable.text_query, R.drawable.saved_offer_button};

  private final Context context;

  SearchDashboardAdapter(Context context) {
    this.context = context;
  }

  @Override
  public final int getCount() {
    return TARGETS.length;
  }

  @Override
  public final Object getItem(int position) {
    return TARGETS[position];
  }

  @Override
  public final long getItemId(int position) {
    // The position serves as the id, and it stays stable because the arrays never change.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    TextView view = (TextView) convertView;
    // Every cell is created here as a TextView, which is what lets the cast of a recycled
    // convertView succeed. Gravity is set only at creation because a recycled view keeps it.
    if (view == null) {
      view = new TextView(context);
      view.setGravity(Gravity.CENTER);
    }
    view.setText(LABELS[position]);
    // The drawable goes in the top slot of (left, top, right, bottom), so the icon sits above the
    // text.
    view.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[position], 0, 0);
    return view;
  }
}
