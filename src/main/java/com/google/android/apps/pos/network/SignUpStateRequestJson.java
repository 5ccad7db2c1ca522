/*
 * Builds a pos.signupstate.get request through chained setters: container and source go into the
 * params object, while key and request id go onto the request itself.
 */
package com.google.android.apps.pos.network;

import unnamed.JsonKey;

/**
 * A request for the caller's sign-up state; its params are only the source and container.
 */
class SignUpStateRequestJson extends PosClient$PosRequestJson {
  private static final String METHOD = "pos.signupstate.get";

  @JsonKey(name = "params")
  private final PosClient$PosRequestJson$Params params = new PosClient$PosRequestJson$Params() {};

  SignUpStateRequestJson() {
    this.method = METHOD;
  }

  @Override
  SignUpStateRequestJson setContainer(String container) {
    this.params.container = container;
    return this;
  }

  @Override
  SignUpStateRequestJson setKey(String key) {
    this.key = key;
    return this;
  }

  @Override
  SignUpStateRequestJson setSource(String source) {
    this.params.source = source;
    return this;
  }

  @Override
  SignUpStateRequestJson setRequestId(String requestId) {
    this.requestId = requestId;
    return this;
  }
}
