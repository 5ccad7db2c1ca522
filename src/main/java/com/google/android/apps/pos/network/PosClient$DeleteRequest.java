/*
 * Builds a single delete call for one id: an optional ad flag and click delta are collected
 * through chained setters, then execute wraps them in a one-element request array and expects
 * exactly one response item back.
 */
package com.google.android.apps.pos.network;

import java.io.IOException;

/**
 * Implemented by a POS delete request.
 */
public class PosClient$DeleteRequest<Plusone> extends
    PosClient$PosPlusoneRequest<com.google.android.apps.pos.model.Plusone> {
  final PosClient posClient;

  /**
   * Null unless set, and passed unchanged into the request params.
   */
  private String clickDeltaHex;

  PosClient$DeleteRequest(PosClient posClient, String id) {
    super(posClient);
    this.posClient = posClient;
    this.id = id;
  }

  @Override
  public PosClient$DeleteRequest<Plusone> setAd(Boolean ad) {
    this.ad = ad;
    return this;
  }

  public String getClickDeltaHex() {
    return clickDeltaHex;
  }

  public PosClient$DeleteRequest<Plusone> setClickDeltaHex(String clickDeltaHex) {
    this.clickDeltaHex = clickDeltaHex;
    return this;
  }

  @Override
  public com.google.android.apps.pos.model.Plusone execute() throws IOException {
    // The id is used both as the object to delete and as the JSON-RPC request id.
    PosClient$DeleteRequestJson[] deleteRequests =
        new PosClient$DeleteRequestJson[] { new PosClient$DeleteRequestJson(id).setAd(ad)
            .setClickDeltaHex(clickDeltaHex).setRequestId(id) };
    // executeAndParseSingleResponseItem throws IllegalStateException if the server returns
    // anything other than one item.
    return ResponseConverter
        .toPlusone(posClient.executeAndParseSingleResponseItem(deleteRequests));
  }
}
