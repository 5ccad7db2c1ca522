/*
 * Featured deals page of the home pager. It inflates the featured_deals layout, and in
 * onActivityCreated it nests a NearbyListFragment in its featured_deals_list container with a
 * "showCount" argument of 2.
 */
package com.google.android.apps.shopper.v3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.shopper.R;

public class FeaturedDealsFragment extends android.support.v4.app.Fragment {

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.featured_deals, container, false);
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Only insert it when the fragment isn't already there.
    if (getChildFragmentManager().findFragmentById(R.id.featured_deals_list) == null) {
      NearbyListFragment f = new NearbyListFragment();
      Bundle args = new Bundle();
      args.putInt("showCount", 2);
      f.setArguments(args);
      android.support.v4.app.FragmentTransaction transaction =
          getChildFragmentManager().beginTransaction();
      transaction.add(R.id.featured_deals_list, f);
      transaction.commit();
    }

  }
}
