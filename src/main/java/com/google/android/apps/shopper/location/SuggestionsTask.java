/*
 * Fetches place-name suggestions from the server off the UI thread and rebuilds the suggestion
 * list. search builds a Config with the query, the limit, and the default locale's country and
 * language, plus the current coordinates when known. It wraps that in a ProtoMessage sent through
 * ApiClient and takes the response's first label as the list of names. onPostExecute always puts
 * the current-location row first, adds any names after it, and swaps in a new adapter.
 */
package com.google.android.apps.shopper.location;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.LocationMonitor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ApiClient;
import unnamed.Config;
import unnamed.ConfigBuilder2;
import unnamed.ConfigList;
import unnamed.Coordinates;
import unnamed.ProtoBundle;
import unnamed.ProtoMessage;
import unnamed.Analytics;
import unnamed.ParseException;

final class SuggestionsTask extends AsyncTask<Void, Void, ConfigList> {
  
  private SelectLocationActivity activity;
  private String query;
  private int limit;
  
  public SuggestionsTask(SelectLocationActivity activity, String query, int limit) {
    this.activity = activity;
    this.query = query;
    this.limit = limit;
  }

  private ConfigList search() {
    // A one-character query skips the request, so typing "a" resets the list to just the
    // current-location row.
    if (query == null || query.length() >= 2) {
      Locale locale = Locale.getDefault();
      ConfigBuilder2 builder = Config.newBuilder()
          .setName(query)
          .setNumber(limit)
          .setDescription(locale.getCountry())
          .setLabel(locale.getLanguage());
  
      // Inform the server of the user's current lat/lng (if possible).
      Coordinates coordinates = LocationMonitor.getInstance(activity).getLatLng();
      if (coordinates != null) {
        builder.setSettings(coordinates);
      }
  
      ProtoMessage request = ProtoMessage.newBuilder().mergeFrom(builder).build();
      try {
        ProtoBundle response = ApiClient.getInstance(activity).sendRequestSafely(request, 
            Analytics.requests.locationSuggest, ApiClient.defaultChecker);
        // A response with no labels yields null, the same as a failed request.
        return response.getLabelCount() > 0 ? response.getLabel(0) : null;
      } catch (IOException | ParseException e) {
        // TODO: Log error.
      }
    }
    return null;
  }
  
  @Override
  protected ConfigList doInBackground(Void... args) {
    return search();
  }
  
  @Override
  protected void onPostExecute(ConfigList response) {
    // The capacity of 10 is only an initial size; the server may return any number of names.
    List<String> names = new ArrayList<String>(10);
    names.add(activity.getString(R.string.location_current));
    if (response != null) {
      names.addAll(response.getItemList());
    }
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
        R.layout.location_list_item, R.id.location_city_name, names);
    activity.suggestionList.setAdapter(adapter);
  }

}
