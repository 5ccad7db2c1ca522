/*
 * Builds a single get call for one id, with an optional ad flag and a people limit, and on execute
 * sends it as a one-element array that must yield exactly one response item, converted to a
 * Plusone.
 */
package com.google.android.apps.pos.network;

import java.io.IOException;

/**
 * Implemented by a POS get request.
 */
public class PosClient$GetRequest<Plusone> extends
    PosClient$PosPlusoneRequest<com.google.android.apps.pos.model.Plusone> {
  final PosClient posClient;

  private Integer maxPeople;

  PosClient$GetRequest(PosClient posClient, String id) {
    super(posClient);
    // Starts at 2, the same value as the client's MAX_PEOPLE_DEFAULT; setMaxPeople(null) sends a
    // null limit in the params.
    this.maxPeople = 2; // default
    this.posClient = posClient;
    this.id = id;
  }

  @Override
  public PosClient$GetRequest<Plusone> setAd(Boolean ad) {
    this.ad = ad;
    return this;
  }

  public Integer getMaxPeople() {
    return maxPeople;
  }

  public PosClient$GetRequest<Plusone> setMaxPeople(Integer maxPeople) {
    this.maxPeople = maxPeople;
    return this;
  }

  @Override
  public com.google.android.apps.pos.model.Plusone execute() throws IOException {
    // The id serves as both the looked-up object and the JSON-RPC request id.
    PosClient$GetRequestJson[] getRequests =
        new PosClient$GetRequestJson[] { new PosClient$GetRequestJson(id)
            .setAd(ad).setMaxPeople(maxPeople).setRequestId(id) };
    return ResponseConverter
        .toPlusone(posClient.executeAndParseSingleResponseItem(getRequests));
  }
}
