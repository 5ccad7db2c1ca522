/*
 * Rows follow filterInfo, while the selected and available lists are only looked up by key to
 * label a row and decide whether it can be tapped. All three lists start empty, so the list shows
 * nothing until bind replaces them and redraws.
 */
package com.google.android.apps.shopper.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.apps.shopper.StringIds;

import java.util.ArrayList;
import java.util.List;

import unnamed.SelectField;

/**
 * The filters of a search, one row each: its title, and the values chosen or "all". A filter that
 * is neither chosen nor offered by the latest reply is shown disabled.
 */
final class FilterAdapter extends BaseAdapter {
  private final SearchRefineActivity activity;
  private List<SelectField> filterInfo = new ArrayList<SelectField>();
  private List<SelectField> selected = new ArrayList<SelectField>();
  private List<SelectField> available = new ArrayList<SelectField>();

  FilterAdapter(SearchRefineActivity activity) {
    this.activity = activity;
  }

  /**
   * The lists are kept as given, not copied, so later changes to them show on the next redraw.
   */
  void bind(List<SelectField> filterInfo, List<SelectField> selected,
      List<SelectField> available) {
    this.filterInfo = filterInfo;
    this.selected = selected;
    this.available = available;
    notifyDataSetChanged();
  }

  /** The chosen filter of the key, or null. */
  SelectField getSelected(String key) {
    return find(selected, key);
  }

  /** The options the latest reply offers for the key, or null. */
  SelectField getAvailable(String key) {
    return find(available, key);
  }

  /**
   * A linear scan in which, with duplicate keys, the first match wins. The fields' keys must be
   * non-null, since equals is called on them.
   */
  private static SelectField find(List<SelectField> fields, String key) {
    for (SelectField field : fields) {
      if (field.getKey().equals(key)) {
        return field;
      }
    }
    return null;
  }

  @Override
  public int getCount() {
    return filterInfo.size();
  }

  @Override
  public SelectField getItem(int position) {
    return filterInfo.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public boolean isEnabled(int position) {
    String key = getItem(position).getKey();
    // A chosen filter stays enabled even when the latest reply no longer offers it.
    return getSelected(key) != null || getAvailable(key) != null;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Uses the platform's two-line row, with the title on top and the chosen values below.
    View row = convertView != null ? convertView : LayoutInflater.from(activity).inflate(
        android.R.layout.simple_list_item_2, parent, false);
    SelectField info = getItem(position);
    SelectField chosen = getSelected(info.getKey());
    ((TextView) row.findViewById(android.R.id.text1)).setText(info.getTitle());
    TextView values = (TextView) row.findViewById(android.R.id.text2);
    // No chosen entry shows the all string. A chosen entry with no values is an on/off filter and
    // shows the on string. Otherwise the values red and blue show as "red, blue".
    if (chosen == null) {
      values.setText(StringIds.filter_all);
    } else if (chosen.getValueCount() == 0) {
      values.setText(StringIds.filter_on);
    } else {
      values.setText(TextUtils.join(", ", chosen.getValueList()));
    }
    // Greying the row matches isEnabled, which on its own only blocks taps.
    row.setEnabled(isEnabled(position));
    return row;
  }
}
