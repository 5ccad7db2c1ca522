/*
 * Screen for choosing a location, with a query field, a suggestion list and a progress bar. Text
 * edits start SuggestionsTask, which replaces the list, and taps go to SuggestionClickListener,
 * which either clears the manual location or geocodes a city with GeocodeTask. The package-private
 * fields are shared state that these helpers read and write; suggestionsTask is kept so the next
 * edit can cancel it.
 */
package com.google.android.apps.shopper.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.apps.shopper.R;

public class SelectLocationActivity extends Activity {

  EditText queryField;
  ListView suggestionList;
  SuggestionsTask suggestionsTask;
  private View progressBar;

  private TextWatcher queryWatcher = new QueryTextWatcher(this);
  private AdapterView.OnItemClickListener itemClickListener = new SuggestionClickListener(this);

  @Override protected void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    setContentView(R.layout.location_select);
    queryField = (EditText) findViewById(R.id.location_query);
    suggestionList = (ListView) findViewById(R.id.location_suggestions);
    progressBar = findViewById(R.id.location_progress_bar);

    // First "suggestion" is always the current location
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
        R.layout.location_list_item , R.id.location_city_name,
        new String[] { getString(R.string.location_current) });
    suggestionList.setAdapter(adapter);
    suggestionList.setOnItemClickListener(itemClickListener);
  }

  @Override protected void onResume() {
    super.onResume();
    // The watcher is attached only while resumed, so text restored from saved state before
    // onResume, or edits while paused, start no request.
    queryField.addTextChangedListener(queryWatcher);
  }

  @Override protected void onPause() {
    super.onPause();
    queryField.removeTextChangedListener(queryWatcher);
  }

  /**
   * GeocodeTask calls this when it starts and again when it finishes.
   */
  public final void setProgressVisible(final boolean visible) {
    progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Builds the same intent that OpenLocationSelectorListener creates inline.
   */
  public static Intent createIntent(Context context) {
    return new Intent(context, SelectLocationActivity.class);
  }
}
