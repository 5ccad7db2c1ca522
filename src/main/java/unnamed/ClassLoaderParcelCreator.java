/*
 * Declares a Parcelable.ClassLoaderCreator whose constructor takes a g and has an empty body.
 */
package unnamed;

import android.os.Parcelable;

final class ClassLoaderParcelCreator implements Parcelable.ClassLoaderCreator {
    public ClassLoaderParcelCreator(g callbacks) {
    }
}
