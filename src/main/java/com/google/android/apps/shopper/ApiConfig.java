/*
 * Pairs each Shopper API path with the parser of its reply in a single DEFAULT instance. A caller
 * sends to an endpoint's path and then parses the reply through that same endpoint.
 */
package com.google.android.apps.shopper;

import unnamed.mm;

/**
 * The Shopper API's endpoints that {@link com.google.android.apps.shopper.database.ProtoRequestExecutor}
 * sends requests to: each one's path and the parser of its reply.
 */
public final class ApiConfig {
  /**
   * The private constructor makes this the only instance, and its endpoints are built when the
   * class loads.
   */
  public static final ApiConfig DEFAULT = new ApiConfig();

  /** An API path and the parser of the reply it sends. */
  public static final class Endpoint<T> {
    public final String path;
    final mm parser;

    public Endpoint(String path, mm parser) {
      this.path = path;
      this.parser = parser;
    }

    /** Parses a reply of this endpoint. */
    @SuppressWarnings("unchecked")
    public T parse(byte[] reply) {
      // The cast is unchecked and erased, so a parser yielding another type fails with a
      // ClassCastException where the caller uses the result as T.
      return (T) parser.a(reply);
    }
  }

  private ApiConfig() {
  }

  /** Product suggestions for typed text. */
  public final Endpoint<unnamed.SuggestResponse> suggestions =
      new Endpoint<unnamed.SuggestResponse>("/api/suggest", unnamed.SuggestResponse.PARSER);

  /** The user's notifications. */
  public final Endpoint<unnamed.NotificationList> notifications =
      new Endpoint<unnamed.NotificationList>("/api/notifications/list",
          unnamed.NotificationList.PARSER);
}
