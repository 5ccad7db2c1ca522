package com.google.android.apps.shopper.v3;

import android.os.Bundle;
import android.support.v4.app.y;
import android.widget.AdapterView;

import java.util.List;

import unnamed.CachedOffer;
import unnamed.OffersLoader;

/**
 * Lists nearby offers.
 */
public final class NearbyListFragment extends StatefulListFragment implements y {
  OffersAdapter adapter2;
  
  private int showCount;

  /**
   * Held in a field so the same listener instance is set on each c().
   */
  private AdapterView.OnItemClickListener itemClickListener = new NearbyItemClickListener(this);
  
  public final void a(unnamed.c loader, Object data) {
    List<CachedOffer> offers = (List<CachedOffer>) data;
    
    // A fresh adapter per load; the click listener reads adapter2, so it must be set before clicks
    // arrive.
    adapter2 = new OffersAdapter(d(), offers, showCount);
    
    setAdapter(adapter2);
    

    // Only try to change the view when the fragment is active.
    if (f()) {
      updateStateVisibility();
    }
  }

  public final unnamed.c a() {
    return new OffersLoader(d());
  }
  
  public final void c(Bundle savedInstanceState) {
    super.c(savedInstanceState);

    // Defaults to 5 when the argument is absent.
    showCount = c().getInt("showCount", 5);

    setOnItemClickListener(itemClickListener);
    
    h().a(0, null, this).f();
  }
  
  /**
   * Drops the adapter so the old data is no longer shown and its observer is unregistered.
   */
  public final void b_() {
    setAdapter(null);
  }
}
