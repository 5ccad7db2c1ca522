/*
 * IOException carrying an optional PlusoneError from the POS API; only the package-private
 * constructor sets it, so hasPosError is false after the public constructors unless the field is
 * filled another way.
 */
package com.google.android.apps.pos.network;

import com.google.android.apps.pos.model.PlusoneError;

import java.io.IOException;

import unnamed.JsonKey;

/**
 * Error returned through the POS API.
 */
public class PosException extends IOException {
  /**
   * The POS error.
   */
  @JsonKey
  protected PlusoneError posError;

  public PosException() {
    super();
  }

  public PosException(String message) {
    super(message);
  }

  PosException(PlusoneError posError) {
    super();
    this.posError = posError;
  }

  public boolean hasPosError() {
    return posError != null;
  }

  public PlusoneError getPosError() {
    return posError;
  }
}
