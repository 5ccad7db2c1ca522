/*
 * A value object for a store on the map: id, name, coordinates in degrees times 1e6, and an
 * optional link. It is Serializable with a fixed serialVersionUID.
 */
package com.google.android.apps.shopper.circulars;

import java.io.Serializable;

/**
 * A merchant's store on the stores map: its id (two stores are the same store when their ids
 * are), name, place (degrees times 1e6) and link.
 */
public final class Store implements Serializable {
  private static final long serialVersionUID = 1L;

  private final long id;
  private final String name;
  private final int latitudeE6;
  private final int longitudeE6;
  private final String url;

  public Store(long id, String name, int latitudeE6, int longitudeE6, String url) {
    this.id = id;
    this.name = name;
    this.latitudeE6 = latitudeE6;
    this.longitudeE6 = longitudeE6;
    this.url = url;
  }

  public long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public int getLatitudeE6() {
    return latitudeE6;
  }

  public int getLongitudeE6() {
    return longitudeE6;
  }

  public boolean hasUrl() {
    // A null or empty link both count as no link.
    return url != null && url.length() > 0;
  }

  public String getUrl() {
    return url;
  }

  @Override
  public boolean equals(Object other) {
    // Only the id counts, so two stores with the same id but a different name or place are equal;
    // StoreOverlay relies on this when it uses a Store as the key of the merchants map.
    return other instanceof Store && ((Store) other).id == id;
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit id into an int with the same formula as Long.hashCode, which keeps it
    // consistent with equals.
    return (int) (id ^ (id >>> 32));
  }
}
