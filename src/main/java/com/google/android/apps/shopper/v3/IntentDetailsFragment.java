package com.google.android.apps.shopper.v3;

import android.os.Bundle;
import android.support.v4.app.y;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.NearbyCouponsQueryList;

import java.util.List;

import unnamed.DataLoader;
import unnamed.IntentDetails;
import unnamed.SearchLoader;

public final class IntentDetailsFragment extends android.support.v4.app.e
	implements y {

  private NearbyCouponsQueryList queryProto;
  private NearbyGridFragment queriesFragment;
  private String intentId;

  /**
   * The intent id goes in the arguments so it survives re-creation.
   */
  public static IntentDetailsFragment newInstance(String intentId) {
	IntentDetailsFragment fragment = new IntentDetailsFragment();

	Bundle args = new Bundle();
	args.putString("intentId", intentId);
	fragment.a(args);
	return fragment;
  }

  @Override
  public final View a(LayoutInflater inflater,
	  ViewGroup parent, Bundle savedInstanceState) {
	super.a(inflater, parent, savedInstanceState);
	return inflater.inflate(R.layout.intent_details, parent, false);
  }

  @Override
  public final void a(DataLoader loader,
	  Object data) {
	IntentDetails response = (IntentDetails) data;
	if (response != null) {
	  List queries = response.items;
	  queryProto = queries != null ? new NearbyCouponsQueryList(queries)
									   : null;

	  // queriesFragment is set in the activity-created callback, so results must arrive after it.
	  queriesFragment.updateItems(queries);
	}
  }

  @Override
  public final DataLoader a() {
	return new SearchLoader(d(), intentId);
  }

  @Override
  public final void b_() {
	queryProto = null;
	// On reset the stored query list and the grid contents are both cleared.
	queriesFragment.updateItems(null);
  }

  @Override
  public final void c(Bundle savedInstanceState) {
	super.c(savedInstanceState);

	if (c() != null) {
	  // The id must be read before the loader is started, because the loader factory passes it to
	  // SearchLoader.
	  intentId = c().getString("intentId");
	}

	h().a(0, null, this).f();

	NearbyListFragment f = new NearbyListFragment();
	Bundle args = new Bundle();
	args.putInt("showCount", 2);
	f.a(args);

	// The grid is found by tag so an existing one is reused after re-creation.
	queriesFragment = (NearbyGridFragment)
								  e().a("nearbyGridTag");
	if (queriesFragment == null) {
	  // attach a new grid fragment
	  android.support.v4.app.s transaction = e().a();

	  NearbyCouponsQueryList protoToPass = queryProto;

	  NearbyGridFragment gridFragment = new NearbyGridFragment();
	  // Arguments are attached only when query data is already held.
	  if (protoToPass != null) {
		Bundle gridArgs = new Bundle();
		gridArgs.putParcelable("parcelableProto", protoToPass);
		gridFragment.a(gridArgs);
	  }
	  queriesFragment = gridFragment;

	  transaction.a(R.id.nearby_queries_grid, queriesFragment,
		  "nearbyGridTag");
	  transaction.a();
	}
  }
}
