package com.google.android.apps.shopper.v3;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.widget.AdapterView;

import java.util.List;

import unnamed.CachedOffer;
import unnamed.OffersLoader;

/**
 * Lists nearby offers.
 */
public final class NearbyListFragment extends StatefulListFragment
    implements LoaderManager.LoaderCallbacks {
  OffersAdapter adapter2;
  
  private int showCount;

  /**
   * Held in a field so the same listener instance is set on each onActivityCreated.
   */
  private AdapterView.OnItemClickListener itemClickListener = new NearbyItemClickListener(this);
  
  public final void onLoadFinished(Loader loader, Object data) {
    List<CachedOffer> offers = (List<CachedOffer>) data;
    
    // A fresh adapter per load; the click listener reads adapter2, so it must be set before clicks
    // arrive.
    adapter2 = new OffersAdapter(getActivity(), offers, showCount);
    
    setAdapter(adapter2);
    

    // Only try to change the view when the fragment is active.
    if (isResumed()) {
      updateStateVisibility();
    }
  }

  public final Loader onCreateLoader(int id, Bundle args) {
    return new OffersLoader(getActivity());
  }
  
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Defaults to 5 when the argument is absent.
    showCount = getArguments().getInt("showCount", 5);

    setOnItemClickListener(itemClickListener);
    
    getLoaderManager().initLoader(0, null, this).forceLoad();
  }
  
  /**
   * Drops the adapter so the old data is no longer shown and its observer is unregistered.
   */
  public final void onLoaderReset(Loader loader) {
    setAdapter(null);
  }
}
