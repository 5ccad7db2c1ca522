/*
 * Posts a request message to an endpoint path, times the round trip and reports it as a timed
 * analytics event, then lets the endpoint parse the reply bytes. A lazily created shared instance
 * is built on the application context. Parse failures come out as IOException, so callers handle a
 * single checked type.
 */
package com.google.android.apps.shopper.database;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.apps.shopper.AnalyticsEvent;
import com.google.android.apps.shopper.ApiConfig;
import com.google.android.apps.shopper.ShopperApplication;

import java.io.IOException;

import unnamed.MessageLite2;
import unnamed.ProvidedNetworkUtils;

/**
 * Sends a request message to an endpoint of the Shopper API and parses the reply, reporting how
 * long the request took.
 */
public class ProtoRequestExecutor {
  private static ProtoRequestExecutor instance;
  private final Context context;
  private final ProvidedNetworkUtils networkUtils;

  public ProtoRequestExecutor(Context context, ProvidedNetworkUtils networkUtils) {
    this.context = context;
    this.networkUtils = networkUtils;
  }

  /** The executor of the running app. */
  public static synchronized ProtoRequestExecutor getInstance() {
    // Synchronized, so two concurrent first calls still create only one instance.
    if (instance == null) {
      Context context = ShopperApplication.getInstance();
      instance = new ProtoRequestExecutor(context, new ProvidedNetworkUtils(context));
    }
    return instance;
  }

  /**
   * Sends the request and returns the endpoint's parsed reply.
   *
   * @throws IOException when the request fails or the reply can't be parsed
   */
  public <T> T execute(MessageLite2 request, AnalyticsEvent timedEvent, ApiConfig.Endpoint<T> endpoint)
      throws IOException {
    // The elapsed realtime clock is monotonic, so a change to the wall clock cannot skew or negate
    // the timing.
    long start = SystemClock.elapsedRealtime();
    byte[] reply = networkUtils.post(endpoint.path, request);
    // Only the network time is measured, and it is sent before parsing, so a reply that fails to
    // parse is still timed; a failing post throws before this line and sends nothing.
    timedEvent.sendTimed(endpoint.path, SystemClock.elapsedRealtime() - start);
    try {
      return endpoint.parse(reply);
    } catch (RuntimeException e) {
      throw new IOException("Unreadable reply from " + endpoint.path, e);
    }
  }
}
