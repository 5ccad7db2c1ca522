package com.google.android.apps.shopper.v3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.apps.shopper.R;

import java.util.List;

import unnamed.KeyValue;

/**
 * Adapter for the nearby grid view.
 */
public final class NearbyGridAdapter extends BaseAdapter {
  private List<KeyValue> items;
  private LayoutInflater inflater;

  public NearbyGridAdapter(Context context, List<KeyValue> items) {
    this.items = items;

    inflater = LayoutInflater.from(context);
  }

  /**
   * Counts always come out even: 5 items give 6 cells, 4 give 4, a null list gives 0.
   */
  public int getCount() {
    // If it's odd, round up to the next even count to cover the potentially
    // unfilled last row.
    return items == null ? 0 : items.size() % 2 == 0 ? items.size() : items.size() + 1;
  }

  /**
   * Positions past the list end are the padding cell and yield null, as does a null list.
   */
  private KeyValue getItemAt(int position) {
    return items == null || position >= items.size() ? null : items.get(position);
  }

  /**
   * Callers must call notifyDataSetChanged afterwards; this only swaps the reference.
   */
  public void setItems(List<KeyValue> items) {
    this.items = items;
  }

  /**
   * Retrieves the item at the given position.
   * @param position the position of the item to retrieve
   * @return a {@link KeyValue} if there is an item at the position and {@code null} otherwise
   */
  public Object getItem(int position) {
    return getItemAt(position);
  }

  public long getItemId(int position) {
    return position;
  }

  /**
   * Items are never enabled; clickability is set on each view in getView.
   */
  @Override
  public boolean isEnabled(int position) {
    return false;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    View view = convertView;
    if (view == null) {
      view = inflater.inflate(R.layout.nearby_grid_item, parent, false);
    }

    // The holder rides on the view's tag, so a recycled view keeps its cached lookups.
    ViewHolder vh = ViewHolder.from(view);
    TextView textView = vh.findTextView(R.id.item_text);

    KeyValue item = getItemAt(position);
    if (item != null) {
      textView.setText(item.getValue());
      view.setBackgroundResource(R.drawable.grid_item_gradient_background);
      // Clickability is set on both branches because recycled views may carry the other state.
      view.setClickable(true);
    } else {
      // It's an empty spot to make the layout an even number of cells.
      textView.setText("");
      view.setBackgroundResource(R.drawable.disabled_item_gradient_background);
      view.setClickable(false);
    }

    return view;
  }
}
