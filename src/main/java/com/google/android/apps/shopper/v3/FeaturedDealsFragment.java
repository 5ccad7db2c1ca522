package com.google.android.apps.shopper.v3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.shopper.R;

public class FeaturedDealsFragment extends android.support.v4.app.e {

  @Override
  public final View a(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.featured_deals, container, false);
  }

  @Override
  public final void c(Bundle savedInstanceState) {
    super.c(savedInstanceState);

    // Only insert it when the fragment isn't already there.
    if (e().a(R.id.featured_deals_list) == null) {
      NearbyListFragment f = new NearbyListFragment();
      Bundle args = new Bundle();
      // The nested list is limited to 2 items.
      args.putInt("showCount", 2);
      f.a(args);
      android.support.v4.app.s transaction = e().a();
      transaction.a(R.id.featured_deals_list, f);
      transaction.a();
    }

  }
}
