// Stand-in for a type of the objects3d swivel (3D) viewer (com.google.android.apps.objects3d),
// which is not available as a library: ViewerImage, one frame image the viewer hands its host
// through SwivelViewerCallbacks. It sits in the package its callers import.
package unnamed;

import android.graphics.Bitmap;

/**
 * A frame image of the viewer.
 */
public class ViewerImage {
  private final Bitmap bitmap;

  public ViewerImage(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }
}
