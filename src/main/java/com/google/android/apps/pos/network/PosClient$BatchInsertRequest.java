/*
 * Sends a prepared array of insert request objects in one POST through PosClient.executeAndParse
 * and turns the returned list of response items into a single Plusones via ResponseConverter.
 */
package com.google.android.apps.pos.network;

import java.io.IOException;

/**
 * Implemented by a POS insert request.
 */
public class PosClient$BatchInsertRequest<Plusones> extends
    PosClient$PosRequest<com.google.android.apps.pos.model.Plusones> {
  final PosClient posClient;
  private PosClient$InsertRequestJson[] insertRequestJsons;

  PosClient$BatchInsertRequest(PosClient posClient, PosClient$InsertRequestJson[] insertRequestJsons) {
    super(posClient);
    this.posClient = posClient;
    this.insertRequestJsons = insertRequestJsons;
  }

  @Override
  public com.google.android.apps.pos.model.Plusones execute() throws IOException {
    // Skips the network when the array is empty and returns a fresh empty Plusones; a null array
    // would throw NullPointerException here.
    if (insertRequestJsons.length == 0) {
      return new com.google.android.apps.pos.model.Plusones();
    }

    return ResponseConverter.toPlusones(posClient.executeAndParse(insertRequestJsons));
  }
}
