/*
 * Sends a prepared array of get request objects in one POST through PosClient.executeAndParse,
 * which stamps each with the client's source, container and key, and converts the response items
 * into Plusones.
 */
package com.google.android.apps.pos.network;

import java.io.IOException;

/**
 * Implemented by a POS get request.
 */
public class PosClient$BatchGetRequest<Plusones> extends
    PosClient$PosRequest<com.google.android.apps.pos.model.Plusones> {
  final PosClient posClient;
  private PosClient$GetRequestJson[] getRequestJsons;

  PosClient$BatchGetRequest(PosClient posClient, PosClient$GetRequestJson[] getRequestJsons) {
    super(posClient);
    this.posClient = posClient;
    this.getRequestJsons = getRequestJsons;
  }

  @Override
  public com.google.android.apps.pos.model.Plusones execute() throws IOException {
    // With zero requests no network call is made and an empty Plusones comes back.
    if (getRequestJsons.length == 0) {
      return new com.google.android.apps.pos.model.Plusones();
    }

    return ResponseConverter.toPlusones(posClient.executeAndParse(getRequestJsons));
  }
}
