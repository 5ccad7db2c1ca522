// Stand-in for the objects3d swivel (3D) viewer (com.google.android.apps.objects3d), which is not
// available as a library: SwivelViewerOptions, the viewer's settings.
package com.google.android.apps.objects3d;

import java.io.Serializable;

/**
 * Settings of a swivel viewer; serializable so that they travel in the fragment's arguments.
 */
public class SwivelViewerOptions implements Serializable {
  private boolean oddFrames;
  private boolean regions;
  private boolean webp;
  private boolean liveMode;
  private int initialPosition;

  private SwivelViewerOptions() {
  }

  public static SwivelViewerOptions create() {
    return new SwivelViewerOptions();
  }

  public void setOddFrames(boolean oddFrames) {
    this.oddFrames = oddFrames;
  }

  public void setRegions(boolean regions) {
    this.regions = regions;
  }

  public void setWebp(boolean webp) {
    this.webp = webp;
  }

  public void setLiveMode(boolean liveMode) {
    this.liveMode = liveMode;
  }

  public void setInitialPosition(int initialPosition) {
    this.initialPosition = initialPosition;
  }
}
