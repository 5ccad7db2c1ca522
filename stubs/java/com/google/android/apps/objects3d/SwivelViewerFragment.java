// Stand-in for the objects3d swivel (3D) viewer (com.google.android.apps.objects3d), which is not
// available as a library: SwivelViewerFragment, here a plain fragment that only keeps its options
// and object id, renders nothing, and tells its host of the frame it is turned to.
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

  /** Turns the viewer to the frame; the host that hears the viewer is told of it. */
  public void showFrame(int frameIndex) {
    if (getActivity() instanceof SwivelViewerCallbacks) {
      ((SwivelViewerCallbacks) getActivity()).onFrameShown(frameIndex);
    }
  }
}
