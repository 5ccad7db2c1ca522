/*
 * Carries a list of KeyValue messages through a Parcel. writeToParcel writes the count and then
 * each message's bytes, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.google.android.apps.shopper.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Checks;
import unnamed.InvalidProtoException;
import unnamed.KeyValue;

/**
 * Just a List of NearbyCouponsQuery that we can put in an Intent easily
 */
public final class NearbyCouponsQueryList implements Parcelable {

  public static final Parcelable.Creator CREATOR = new QueryListCreator();

  private final List queries;

  public NearbyCouponsQueryList(List queries) {
    this.queries = queries;
  }

  public NearbyCouponsQueryList(Parcel in) {
    int total = in.readInt();
    Checks.checkArgument(total >= 0);
    this.queries = new ArrayList(total);

    for (int i = 0; i < total; i++) {
      byte[] data = in.createByteArray();
      try {
        queries.add(KeyValue.parseFrom(data));
      } catch (InvalidProtoException e) {
        // A message that fails to parse is logged and skipped, so the list can come back shorter
        // than the count. Later entries still line up because each one was read as its own byte
        // array.
        Log.e("NearbyCouponsQueryList", "Error decoding NearbyCouponsQuery:", e);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeInt(queries.size());
    for (Iterator i = queries.iterator(); i.hasNext();) {
      out.writeByteArray(((KeyValue) i.next()).toByteArray());
    }
  }

  public List getQueries() {
    return queries;
  }
}
