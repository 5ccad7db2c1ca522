/*
 * JSON-RPC body for one get call: the constructor sets the method name and the non-null id, and
 * chained setters write either envelope fields (request id, key) or the params object (container,
 * source, ad, people limit, no-log flag). PosClient.executeAndParse applies its source, container
 * and key to each instance before sending.
 */
package com.google.android.apps.pos.network;

import unnamed.JsonKey;
import unnamed.Preconditions;

public class PosClient$GetRequestJson extends PosClient$PosRequestJson {
  private static final String METHOD = "pos.plusones.get";

  @JsonKey(name = "params")
  private GetParams params;

  public PosClient$GetRequestJson(String id) {
    Preconditions.checkNotNull(id);
    this.method = METHOD;
    this.params = new GetParams();
    this.params.id = id;
  }

  @Override
  public PosClient$GetRequestJson setRequestId(String requestId) {
    this.requestId = requestId;
    return this;
  }

  @Override
  public PosClient$GetRequestJson setContainer(String container) {
    this.params.container = container;
    return this;
  }

  @Override
  public PosClient$GetRequestJson setKey(String key) {
    this.key = key;
    return this;
  }

  /**
   * Package-private; executeAndParse calls it only when the client's global source is non-empty.
   */
  @Override
  PosClient$GetRequestJson setSource(String source) {
    this.params.source = source;
    return this;
  }

  public PosClient$GetRequestJson setAd(Boolean ad) {
    this.params.ad = ad;
    return this;
  }

  public PosClient$GetRequestJson setMaxPeople(Integer maxPeople) {
    this.params.maxPeople = maxPeople;
    return this;
  }

  /**
   * Package-private and not exposed by GetRequest, so only code in this package can set it.
   */
  PosClient$GetRequestJson setNoLog(Boolean noLog) {
    this.params.noLog = noLog;
    return this;
  }
}
