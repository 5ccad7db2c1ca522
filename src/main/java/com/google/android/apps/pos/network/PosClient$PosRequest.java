package com.google.android.apps.pos.network;

import com.google.android.apps.pos.model.PlusoneResponse;

import java.io.IOException;

/**
 * Implemented by subclasses of {@code PosRequest} to execute POS
 * requests.
 */
public abstract class PosClient$PosRequest<T extends PlusoneResponse> {
  /**
   * Client that the request is sent through when execute is called.
   */
  final PosClient posClient;

  public PosClient$PosRequest(PosClient posClient) {
    this.posClient = posClient;
  }

  /**
   * Execute the request with the POS server and return the response.
   */
  public abstract T execute() throws IOException;
}
