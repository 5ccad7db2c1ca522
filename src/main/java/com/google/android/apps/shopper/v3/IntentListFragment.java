package com.google.android.apps.shopper.v3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.y;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.apps.shopper.R;

import java.util.List;

import unnamed.ConfigLoader;
import unnamed.DataLoader;
import unnamed.Label3;

public class IntentListFragment extends android.support.v4.app.u implements
    y {

  private ListView listView;
  private IntentListAdapter adapter;

  @Override
  public final View a(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.a(inflater, container, savedInstanceState);

    View rootView = inflater.inflate(R.layout.intent_list, container, false);

    // The list is android.R.id.list, so clicks arrive through the c(int) override.
    listView = (ListView) rootView.findViewById(android.R.id.list);

    return rootView;
  }

  @Override
  public final DataLoader a() {
    return new ConfigLoader(d());
  }

  @Override
  public final void c(int position) {
    // Needs the adapter, which exists only after the loader has delivered data.
    Label3 intent = (Label3) adapter.getItem(position);

    Intent intentToStart = new Intent(d(), IntentDetailsActivity.class);
    // The extras keys must match those read in IntentDetailsActivity.
    intentToStart.putExtra("intentId", intent.getFirstValue());
    intentToStart.putExtra("intentDisplayName", intent.getSecondValue());
    a(intentToStart);
  }

  @Override
  public final void c(Bundle savedInstanceState) {
    super.c(savedInstanceState);
    h().a(0, null, this).f();
  }

  @Override
  public final void a(DataLoader loader, Object data) {
    List<Label3> results = (List<Label3>) data;
    adapter = new IntentListAdapter(d(), results);
    // Results can arrive before the view is created or after it is gone, so the list is checked
    // for null.
    if (listView != null) {
      listView.setAdapter(adapter);
    }
  }

  @Override
  public final void b_() {
    if (listView != null) {
      listView.setAdapter(null);
    }
  }

}
