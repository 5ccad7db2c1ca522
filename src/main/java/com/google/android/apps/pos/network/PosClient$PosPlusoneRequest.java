/*
 * Shared base for single-item plusone requests, holding the target id and optional ad flag;
 * subclasses assign the id in their constructors and override setAd to return their own type for
 * chaining.
 */
package com.google.android.apps.pos.network;

import com.google.android.apps.pos.model.PlusoneResponse;

/**
 * Implemented by subclasses of {@code PlusoneRequest} to execute plusone
 * requests.
 */
public abstract class PosClient$PosPlusoneRequest<T extends PlusoneResponse> extends PosClient$PosRequest<T> {
  final PosClient posClient;
  protected String id;
  protected Boolean ad;

  public PosClient$PosPlusoneRequest(PosClient posClient) {
    super(posClient);
    this.posClient = posClient;
  }

  public Boolean isAd() {
    return ad;
  }

  public abstract PosClient$PosRequest<T> setAd(Boolean ad);

  public String getId() {
    return id;
  }
}
