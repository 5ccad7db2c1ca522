/*
 * Serializable JSON-RPC body for one delete call: the constructor fixes the method name and id,
 * and chained setters fill either the shared envelope fields or the params object.
 * PosClient.executeAndParse later calls setSource, setContainer and setKey on it before it is
 * written as JSON.
 */
package com.google.android.apps.pos.network;

import unnamed.JsonKey;
import unnamed.Preconditions;

/**
 * Implemented by a POS delete request.
 */
public class PosClient$DeleteRequestJson extends PosClient$PosRequestJson {
  private static final String METHOD = "pos.plusones.delete";

  @JsonKey(name = "params")
  private DeleteParams params;

  public PosClient$DeleteRequestJson(String id) {
    // A null id fails here, before the params object exists.
    Preconditions.checkNotNull(id);
    this.method = METHOD;
    this.params = new DeleteParams();
    this.params.id = id;
  }

  @Override
  public PosClient$DeleteRequestJson setRequestId(String requestId) {
    this.requestId = requestId;
    return this;
  }

  @Override
  public PosClient$DeleteRequestJson setContainer(String container) {
    this.params.container = container;
    return this;
  }

  @Override
  public PosClient$DeleteRequestJson setKey(String key) {
    this.key = key;
    return this;
  }

  /**
   * Package-private; executeAndParse calls it only when the client's global source is non-empty.
   */
  @Override
  PosClient$DeleteRequestJson setSource(String source) {
    this.params.source = source;
    return this;
  }

  public PosClient$DeleteRequestJson setAd(Boolean ad) {
    this.params.ad = ad;
    return this;
  }

  public PosClient$DeleteRequestJson setClickDeltaHex(String clickDeltaHex) {
    this.params.clickDeltaHex = clickDeltaHex;
    return this;
  }
}
