// Stand-in for the Google Maps add-on (com.google.android.maps), which is not available as a
// library: Overlay, the base type of the layers a MapView holds.
package com.google.android.maps;

/**
 * A layer on a {@link MapView}. The stand-in draws nothing.
 */
public abstract class Overlay {
}
