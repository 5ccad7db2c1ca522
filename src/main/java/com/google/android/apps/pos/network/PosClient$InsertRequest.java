/*
 * Builds a single insert call for one id, collecting optional ad, abuse-token, ad-group, creative
 * and click-delta values through chained setters; execute copies them into one InsertRequestJson,
 * sends it as a one-element array and converts the single response item into a Plusone.
 */
package com.google.android.apps.pos.network;

import java.io.IOException;

/**
 * Implemented by a POS insert request.
 */
public class PosClient$InsertRequest<Plusone> extends
    PosClient$PosPlusoneRequest<com.google.android.apps.pos.model.Plusone> {
  final PosClient posClient;

  private String clickDeltaHex;
  /**
   * Holds the value written by setAbuseToken and read by getAbuseToken.
   */
  private String abtk;
  private Integer adGroupId;
  /**
   * Each optional field stays null until set and is copied unchanged into the request params.
   */
  private Integer creativeId;

  PosClient$InsertRequest(PosClient posClient, String id) {
    super(posClient);
    this.posClient = posClient;
    this.id = id;
  }

  @Override
  public PosClient$InsertRequest<Plusone> setAd(Boolean ad) {
    this.ad = ad;
    return this;
  }

  public String getAbuseToken() {
    return abtk;
  }

  public PosClient$InsertRequest<Plusone> setAbuseToken(String abuseToken) {
    this.abtk = abuseToken;
    return this;
  }

  public Integer getAdGroupId() {
    return adGroupId;
  }

  public PosClient$InsertRequest<Plusone> setAdGroupId(Integer adGroupId) {
    this.adGroupId = adGroupId;
    return this;
  }

  public String getClickDeltaHex() {
    return clickDeltaHex;
  }

  public PosClient$InsertRequest<Plusone> setClickDeltaHex(String clickDeltaHex) {
    this.clickDeltaHex = clickDeltaHex;
    return this;
  }

  public Integer getCreativeId() {
    return creativeId;
  }

  public PosClient$InsertRequest<Plusone> setCreativeId(Integer creativeId) {
    this.creativeId = creativeId;
    return this;
  }

  @Override
  public com.google.android.apps.pos.model.Plusone execute() throws IOException {
    // The id fills both the params id and the JSON-RPC request id; any response count other than
    // one raises IllegalStateException in executeAndParseSingleResponseItem.
    PosClient$InsertRequestJson[] insertRequests =
        new PosClient$InsertRequestJson[] {
            new PosClient$InsertRequestJson(id).setAd(ad).setAbuseToken(abtk)
                .setAdGroupId(adGroupId).setClickDeltaHex(clickDeltaHex)
                .setCreativeId(creativeId).setRequestId(id) };
    return ResponseConverter
        .toPlusone(posClient.executeAndParseSingleResponseItem(insertRequests));
  }
}
