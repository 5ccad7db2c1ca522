// Stand-in for the objects3d swivel (3D) viewer (com.google.android.apps.objects3d), which is not
// available as a library: SwivelViewerFragment, here a plain fragment that only keeps its options
// and object id and renders nothing.
package com.google.android.apps.objects3d;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * The viewer fragment for one object.
 */
public class SwivelViewerFragment extends Fragment {
  private static final String ARG_OPTIONS = "options";
  private static final String ARG_OBJECT_ID = "object_id";

  public static SwivelViewerFragment newInstance(SwivelViewerOptions options, String objectId) {
    Bundle args = new Bundle();
    args.putSerializable(ARG_OPTIONS, options);
    args.putString(ARG_OBJECT_ID, objectId);
    SwivelViewerFragment fragment = new SwivelViewerFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
