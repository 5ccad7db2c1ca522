/*
 * First home page. It lists Label3 entries from a ConfigLoader and opens IntentDetailsActivity for
 * the tapped one. onCreateView keeps the list view, onActivityCreated starts loader 0, and
 * onLoadFinished builds a new IntentListAdapter for each result. A tap passes the entry's first
 * value as "intentId" and its second value as "intentDisplayName".
 */
package com.google.android.apps.shopper.v3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.apps.shopper.R;

import java.util.List;

import unnamed.ConfigLoader;
import unnamed.Label3;

public class IntentListFragment extends android.support.v4.app.ListFragment implements
    LoaderManager.LoaderCallbacks {

  private ListView listView;
  private IntentListAdapter adapter;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    View rootView = inflater.inflate(R.layout.intent_list, container, false);

    // The list is android.R.id.list, so clicks arrive through the onListItemClick override.
    listView = (ListView) rootView.findViewById(android.R.id.list);

    return rootView;
  }

  @Override
  public final Loader onCreateLoader(int id, Bundle args) {
    return new ConfigLoader(getActivity());
  }

  @Override
  public final void onListItemClick(ListView l, View v, int position, long id) {
    // Rows exist only after onLoadFinished has set adapter, so position indexes the same list the
    // tapped row came from.
    Label3 intent = (Label3) adapter.getItem(position);

    Intent intentToStart = new Intent(getActivity(), IntentDetailsActivity.class);
    intentToStart.putExtra("intentId", intent.getFirstValue());
    intentToStart.putExtra("intentDisplayName", intent.getSecondValue());
    startActivity(intentToStart);
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    getLoaderManager().initLoader(0, null, this).forceLoad();
  }

  @Override
  public final void onLoadFinished(Loader loader, Object data) {
    List<Label3> results = (List<Label3>) data;
    adapter = new IntentListAdapter(getActivity(), results);
    // The null check covers a missing list view. The adapter is kept either way, so click lookups
    // still read it.
    if (listView != null) {
      listView.setAdapter(adapter);
    }
  }

  @Override
  public final void onLoaderReset(Loader loader) {
    if (listView != null) {
      listView.setAdapter(null);
    }
  }

}
