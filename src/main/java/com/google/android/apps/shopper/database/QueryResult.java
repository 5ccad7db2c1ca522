/*
 * An immutable pair of a status and data, built only through ok, which carries data, or failed,
 * which never does.
 */
package com.google.android.apps.shopper.database;

/**
 * What a loader of the newer screens delivers: the data it got, or why it got none.
 */
public final class QueryResult {
  public enum Status {
    OK,
    /** No network: nothing was asked. */
    OFFLINE,
    /** The server answered with an error, or with nothing readable. */
    ERROR
  }

  private final Status status;
  private final Object data;

  private QueryResult(Status status, Object data) {
    this.status = status;
    this.data = data;
  }

  public static QueryResult ok(Object data) {
    return new QueryResult(Status.OK, data);
  }

  public static QueryResult failed(Status status) {
    return new QueryResult(status, null);
  }

  public Status getStatus() {
    return status;
  }

  /**
   * Null for every failed status. It is untyped, so the caller must know which message its loader
   * parsed.
   */
  public Object getData() {
    return data;
  }
}
