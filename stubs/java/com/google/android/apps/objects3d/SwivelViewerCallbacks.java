// Stand-in for the objects3d swivel (3D) viewer (com.google.android.apps.objects3d), which is not
// available as a library: SwivelViewerCallbacks, what the viewer tells its host.
package com.google.android.apps.objects3d;

import unnamed.ViewerImage;

/**
 * Implemented by the host of a {@link SwivelViewerFragment}.
 */
public interface SwivelViewerCallbacks {
  void onFirstImage(ViewerImage image);

  void onNextImage(ViewerImage image);

  void onFrameShown(int frameIndex);

  void onInteraction(InteractionEvent event);
}
