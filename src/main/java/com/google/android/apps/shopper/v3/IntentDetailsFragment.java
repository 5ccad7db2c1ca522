/*
 * Shows one intent as an offers list plus a grid of nearby queries. onActivityCreated reads the id
 * and starts loader 0, a SearchLoader for that id. If no "nearbyGridTag" fragment exists yet, it
 * adds a NearbyListFragment and a NearbyGridFragment in one transaction. onLoadFinished passes the
 * response items to the grid and keeps them as a NearbyCouponsQueryList; onLoaderReset clears
 * both.
 */
package com.google.android.apps.shopper.v3;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.NearbyCouponsQueryList;

import java.util.List;

import unnamed.IntentDetails;
import unnamed.SearchLoader;

public final class IntentDetailsFragment extends android.support.v4.app.Fragment
	implements LoaderManager.LoaderCallbacks {

  private NearbyCouponsQueryList queryProto;
  private NearbyGridFragment queriesFragment;
  private String intentId;

  /**
   * The id travels in the arguments bundle so it survives recreation; onActivityCreated reads it
   * back.
   */
  public static IntentDetailsFragment newInstance(String intentId) {
	IntentDetailsFragment fragment = new IntentDetailsFragment();

	Bundle args = new Bundle();
	args.putString("intentId", intentId);
	fragment.setArguments(args);
	return fragment;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater,
	  ViewGroup parent, Bundle savedInstanceState) {
	super.onCreateView(inflater, parent, savedInstanceState);
	return inflater.inflate(R.layout.intent_details, parent, false);
  }

  @Override
  public final void onLoadFinished(Loader loader,
	  Object data) {
	IntentDetails response = (IntentDetails) data;
	if (response != null) {
	  List queries = response.items;
	  queryProto = queries != null ? new NearbyCouponsQueryList(queries)
									   : null;

	  queriesFragment.updateItems(queries);
	}
  }

  @Override
  public final Loader onCreateLoader(int id, Bundle args) {
	return new SearchLoader(getActivity(), intentId);
  }

  @Override
  public final void onLoaderReset(Loader loader) {
	queryProto = null;
	queriesFragment.updateItems(null);
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
	super.onActivityCreated(savedInstanceState);

	// initLoader calls onCreateLoader, which reads intentId, so the id must be set before the
	// loader starts.
	if (getArguments() != null) {
	  intentId = getArguments().getString("intentId");
	}

	getLoaderManager().initLoader(0, null, this).forceLoad();

	NearbyListFragment f = new NearbyListFragment();
	Bundle args = new Bundle();
	args.putInt("showCount", 2);
	f.setArguments(args);

	// Looking the grid up by tag reuses the instance restored after recreation. This keeps
	// queriesFragment pointing at the grid on screen and adds both children only once.
	queriesFragment = (NearbyGridFragment)
								  getChildFragmentManager().findFragmentByTag("nearbyGridTag");
	if (queriesFragment == null) {
	  // attach a new grid fragment
	  android.support.v4.app.FragmentTransaction transaction =
		  getChildFragmentManager().beginTransaction();

	  // If a query list was already loaded, it goes to the new grid as "parcelableProto";
	  // otherwise the grid starts without arguments.
	  NearbyCouponsQueryList protoToPass = queryProto;

	  NearbyGridFragment gridFragment = new NearbyGridFragment();
	  if (protoToPass != null) {
		Bundle gridArgs = new Bundle();
		gridArgs.putParcelable("parcelableProto", protoToPass);
		gridFragment.setArguments(gridArgs);
	  }
	  queriesFragment = gridFragment;

	  transaction.add(R.id.intent_details_offers, f);
	  transaction.add(R.id.nearby_queries_grid, queriesFragment,
		  "nearbyGridTag");
	  transaction.commit();
	}
  }
}
