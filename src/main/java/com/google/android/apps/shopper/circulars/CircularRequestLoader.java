/*
 * Runs one GET against the circulars API on the loader's background thread and turns every outcome
 * into a QueryResult, so subclasses only choose the path and the message class. Connectivity is
 * checked first, then the status line and entity, then parsing. Any I/O, URL or parse failure is
 * logged and reported as ERROR, never thrown.
 */
package com.google.android.apps.shopper.circulars;

import android.content.Context;
import android.util.Log;

import com.google.android.apps.shopper.database.QueryResult;
import com.google.android.apps.shopper.util.ConnectivityMonitor;
import com.google.android.apps.shopper.util.NetworkUtils;

import java.io.IOException;
import java.net.URISyntaxException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

import unnamed.CircularMessages;
import unnamed.DataLoader;
import unnamed.DeserializeException;

/**
 * Asks the circulars API for one message and delivers it as a {@link QueryResult}: OK with the
 * message, OFFLINE without a network, ERROR when the server refuses or answers something
 * unreadable.
 */
abstract class CircularRequestLoader extends DataLoader<QueryResult> {
  private static final String TAG = "CircularRequestLoader";

  /**
   * A relative path with its query, resolved against the Shopper URL at load time; subclasses
   * encode its parts.
   */
  private final String path;
  private final Class<?> type;

  CircularRequestLoader(Context context, String path, Class<?> type) {
    super(context);
    this.path = path;
    this.type = type;
  }

  @Override
  public QueryResult loadInBackground() {
    // Checked before any request, so a device without a network gets OFFLINE rather than ERROR.
    if (ConnectivityMonitor.isOffline()) {
      return QueryResult.failed(QueryResult.Status.OFFLINE);
    }
    try {
      HttpResponse response = NetworkUtils.executeGetUnauthenticated(
          NetworkUtils.getShopperUrl(getContext(), path));
      if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK
          || response.getEntity() == null) {
        // Drains the body of a refused answer so its connection is released before returning.
        EntityUtils.consumeQuietly(response.getEntity());
        return QueryResult.failed(QueryResult.Status.ERROR);
      }
      // The whole body is read into memory and then parsed as the class the subclass passed in.
      return QueryResult.ok(
          CircularMessages.parse(EntityUtils.toByteArray(response.getEntity()), type));
    } catch (IOException | URISyntaxException | DeserializeException e) {
      Log.w(TAG, "Circular request failed: " + path, e);
      return QueryResult.failed(QueryResult.Status.ERROR);
    }
  }
}
