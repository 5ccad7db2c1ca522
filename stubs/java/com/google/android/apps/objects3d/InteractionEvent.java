// Stand-in for the objects3d swivel (3D) viewer (com.google.android.apps.objects3d), which is not
// available as a library: InteractionEvent, what the user did to the viewer.
package com.google.android.apps.objects3d;

/**
 * A user interaction the viewer reports.
 */
public enum InteractionEvent {
  TOUCH_ROTATE_START,
  PAN_TO_SWIVEL,
  SWIVEL_TO_PAN
}
