/*
 * JSON-RPC body for one insert call: the constructor sets the method name and the non-null id, and
 * chained setters fill envelope fields or the params object with the abuse token, ad flag, ad
 * group, creative, click delta, container and source. PosClient's batch builders and
 * executeAndParse fill it further before it is serialized.
 */
package com.google.android.apps.pos.network;

import unnamed.JsonKey;
import unnamed.Preconditions;

public class PosClient$InsertRequestJson extends PosClient$PosRequestJson {
  private static final String METHOD = "pos.plusones.insert";

  @JsonKey
  private InsertParams params;

  public PosClient$InsertRequestJson(String id) {
    // Null ids are rejected at construction, so each batch element carries an id.
    Preconditions.checkNotNull(id);
    this.method = METHOD;
    this.params = new InsertParams();
    this.params.id = id;
  }

  @Override
  public PosClient$InsertRequestJson setRequestId(String requestId) {
    this.requestId = requestId;
    return this;
  }

  @Override
  public PosClient$InsertRequestJson setContainer(String container) {
    this.params.container = container;
    return this;
  }

  @Override
  public PosClient$InsertRequestJson setKey(String key) {
    this.key = key;
    return this;
  }

  @Override
  PosClient$InsertRequestJson setSource(String source) {
    this.params.source = source;
    return this;
  }

  /**
   * PosClient's map-based batch builder calls this only for non-empty tokens, leaving the field
   * null otherwise.
   */
  public PosClient$InsertRequestJson setAbuseToken(String abuseToken) {
    this.params.abtk = abuseToken;
    return this;
  }

  public PosClient$InsertRequestJson setAd(Boolean ad) {
    this.params.ad = ad;
    return this;
  }

  public PosClient$InsertRequestJson setAdGroupId(Integer adGroupId) {
    this.params.adGroupId = adGroupId;
    return this;
  }

  public PosClient$InsertRequestJson setClickDeltaHex(String clickDeltaHex) {
    this.params.clickDeltaHex = clickDeltaHex;
    return this;
  }

  public PosClient$InsertRequestJson setCreativeId(Integer creativeId) {
    this.params.creativeId = creativeId;
    return this;
  }
}
