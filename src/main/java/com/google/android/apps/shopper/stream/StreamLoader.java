/*
 * Background loader that returns a Result for one stream type. It first asks the server for the
 * stream, adding the device location when it is known, and parses the reply as a serialized
 * StreamResponse. A reply that parses is saved in the cache under "stream:" plus the type name. If
 * fetching or parsing fails, it reads the saved copy and marks the result as coming from the
 * cache; if that also fails, the Result holds no response.
 */
package com.google.android.apps.shopper.stream;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.google.android.apps.shopper.util.CacheEntry;
import com.google.android.apps.shopper.util.LocationMonitor;
import com.google.android.apps.shopper.util.NetworkUtils;
import com.google.android.apps.shopper.util.SessionCleaner;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.net.URISyntaxException;
import java.util.Collections;

import unnamed.DataLoader;
import unnamed.StreamResponse;

/**
 * Loads a stream from the server for the current location, keeping the last one received in the
 * blob cache; when the server can't be reached, the kept stream is loaded instead.
 */
final class StreamLoader extends DataLoader<StreamLoader.Result> {
  private static final String TAG = "StreamLoader";
  /** How long a kept stream may stand in for the server's: a week. */
  private static final long MAX_AGE = 7 * 24 * 3600 * 1000L;

  /** A loaded stream, and whether it came from the cache; or no stream when none could be had. */
  static final class Result {
    /**
     * Null only when neither the server nor the cache gave a readable stream.
     */
    final StreamResponse response;
    final boolean fromCache;

    Result(StreamResponse response, boolean fromCache) {
      this.response = response;
      this.fromCache = fromCache;
    }
  }

  private final StreamType type;

  StreamLoader(Context context, StreamType type) {
    super(context);
    this.type = type;
  }

  @Override
  public Result loadInBackground() {
    SessionCleaner cache = SessionCleaner.getInstance(getContext());
    // For example, the HOME type uses the key "stream:home".
    String key = "stream:" + type.name;
    try {
      byte[] reply = fetch();
      // Parsing happens before saving, so an unreadable reply never overwrites a good saved copy.
      StreamResponse response = read(new ByteArrayInputStream(reply));
      cache.put(key, MAX_AGE, Collections.<String, String>emptyMap(), reply);
      return new Result(response, false);
    } catch (IOException e) {
      Log.w(TAG, "Stream " + type.name + " not loaded: " + e);
    }
    // Null when nothing is saved under the key.
    CacheEntry entry = cache.get(key);
    if (entry != null) {
      try {
        return new Result(read(entry.openStream()), true);
      } catch (IOException e) {
        Log.w(TAG, "Kept stream " + type.name + " unreadable: " + e);
      }
    }
    // Neither source worked, so response is null and fromCache is false, which
    // StreamLoaderCallbacks shows as a connection error.
    return new Result(null, false);
  }

  private byte[] fetch() throws IOException {
    StringBuilder url = new StringBuilder(
        NetworkUtils.getShopperUrl(getContext(), "/api/stream?type=" + type.name));
    Location location = LocationMonitor.getInstance(getContext()).getLocation();
    if (location != null) {
      url.append("&lat=").append(location.getLatitude())
          .append("&lng=").append(location.getLongitude());
    }
    try {
      HttpResponse response = NetworkUtils.executeGet(url.toString(), null);
      int code = response.getStatusLine().getStatusCode();
      // The body is read before the status is checked, so an error reply is fully consumed before
      // the IOException is thrown.
      byte[] body = EntityUtils.toByteArray(response.getEntity());
      if (code != HttpStatus.SC_OK) {
        throw new IOException("Server returned status code " + code);
      }
      return body;
    } catch (URISyntaxException e) {
      throw new IOException(e.toString());
    }
  }

  private static StreamResponse read(InputStream in) throws IOException {
    ObjectInputStream objects = new ObjectInputStream(in);
    try {
      return (StreamResponse) objects.readObject();
    } catch (ClassNotFoundException | ClassCastException e) {
      throw new IOException(e.toString());
    } finally {
      // The object stream is closed on every path, including failures.
      objects.close();
    }
  }
}
