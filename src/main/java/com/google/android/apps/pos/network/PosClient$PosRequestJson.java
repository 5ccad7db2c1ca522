/*
 * Common JSON-RPC envelope for every request body, carrying method, API version v1, protocol 2.0,
 * key and request id; subclasses set the method and implement the chained setters that
 * PosClient.executeAndParse calls on each request before sending.
 */
package com.google.android.apps.pos.network;

import unnamed.JsonKey;

/**
 * Implemented by subclasses of {@code PlusoneRequest} to represent POS
 * requests.
 */
public abstract class PosClient$PosRequestJson {
  @JsonKey(name = "method")
  protected String method;
  @JsonKey(name = "apiVersion")
  protected String apiVersion = "v1";
  @JsonKey(name = "jsonrpc")
  protected String jsonRpc = "2.0";

  @JsonKey(name = "key")
  protected String key;

  @JsonKey(name = "id")
  protected String requestId;

  public String getRequestId() {
    return requestId;
  }

  abstract PosClient$PosRequestJson setContainer(String container);
  abstract PosClient$PosRequestJson setKey(String key);
  abstract PosClient$PosRequestJson setSource(String source);
  abstract PosClient$PosRequestJson setRequestId(String requestId);
}
