/*
 * Caches child-view lookups for one root view and stores the holder in the root's tag, so later
 * calls to from return the same holder and the same map.
 */
package com.google.android.apps.shopper.v3;

import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Use this to avoid repeated findViewById calls.
 */
public class ViewHolder {
  View view;
  Map<Integer, View> viewCache;

  protected ViewHolder(View view) {
    this.view = view;
    viewCache = new HashMap<Integer, View>();
  }

  public TextView findTextView(int id) {
    View child = viewCache.get(id);
    // An id that is not found is cached as null, so it is searched for again on every call.
    if (child == null) {
      child = view.findViewById(id);
      viewCache.put(id, child);
    }
    return (TextView) child;
  }

  public View findView(int id) {
    View child = viewCache.get(id);
    if (child == null) {
      child = view.findViewById(id);
      viewCache.put(id, child);
    }
    return child;
  }

  public static ViewHolder from(View view) {
    // Any other object already stored in the tag makes this cast fail.
    ViewHolder vh = (ViewHolder) view.getTag();
    if (vh == null) {
      vh = new ViewHolder(view);
      view.setTag(vh);
    }
    return vh;
  }
}
