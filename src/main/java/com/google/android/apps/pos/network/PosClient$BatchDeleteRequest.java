/*
 * Sends a prepared array of delete request objects in one POST through PosClient.executeAndParse,
 * which first stamps each with the client's source, container and key, and converts the returned
 * list of response items into one Plusones.
 */
package com.google.android.apps.pos.network;

import java.io.IOException;

/**
 * Implemented by a POS delete request.
 */
public class PosClient$BatchDeleteRequest<Plusones> extends
    PosClient$PosRequest<com.google.android.apps.pos.model.Plusones> {
  final PosClient posClient;
  private PosClient$DeleteRequestJson[] deleteRequestJsons;

  PosClient$BatchDeleteRequest(PosClient posClient, PosClient$DeleteRequestJson[] deleteRequestJsons) {
    super(posClient);
    this.posClient = posClient;
    this.deleteRequestJsons = deleteRequestJsons;
  }

  @Override
  public com.google.android.apps.pos.model.Plusones execute() throws IOException {
    // An empty array returns a fresh empty Plusones without building or sending any HTTP request.
    if (deleteRequestJsons.length == 0) {
      return new com.google.android.apps.pos.model.Plusones();
    }

    return ResponseConverter.toPlusones(posClient.executeAndParse(deleteRequestJsons));
  }
}
