/*
 * Lists nearby places and lets the user check in at one. onActivityCreated finds nearby_places in
 * the activity layout, attaches a PlaceClickListener and starts loader 0, which is a
 * NearbyPlacesLoader. onLoadFinished wraps the StringMessage results in a PlaceListAdapter, and
 * onLoaderReset detaches it. The adapter field is package-visible so that PlaceClickListener can
 * read the tapped item.
 */
package com.google.android.apps.shopper.v3;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.apps.shopper.R;

import java.util.List;

import unnamed.NearbyPlacesLoader;
import unnamed.StringMessage;

public final class CheckInFragment extends
    android.support.v4.app.Fragment implements LoaderManager.LoaderCallbacks {

  PlaceListAdapter adapter;

  // the listview
  private ListView listView;

  private AdapterView.OnItemClickListener itemClickListener = new PlaceClickListener(this);

  public static CheckInFragment newInstance() {
    return new CheckInFragment();
  }

  @Override
  public final void onLoadFinished(Loader loader,
      Object data) {
    List<StringMessage> results = (List<StringMessage>) data;
    adapter = new PlaceListAdapter(getActivity(), results);
    listView.setAdapter(adapter);
  }

  @Override
  public final Loader onCreateLoader(int id, Bundle args) {
    return new NearbyPlacesLoader(getActivity());
  }

  @Override
  public final void onLoaderReset(Loader loader) {
    listView.setAdapter(null);
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    listView = (ListView) getActivity().findViewById(R.id.nearby_places);
    listView.setOnItemClickListener(itemClickListener);
    // After recreation initLoader returns the existing loader, and forceLoad asks it to fetch
    // again in either case.
    getLoaderManager().initLoader(0, null, this).forceLoad();
  }
}
