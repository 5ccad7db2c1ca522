/*
 * Shared params fields: source defaults to native:android_app, container starts null.
 */
package com.google.android.apps.pos.network;

import unnamed.JsonKey;

public class PosClient$PosRequestJson$Params {
  @JsonKey
  protected String source = "native:android_app";
  @JsonKey
  protected String container;

  protected PosClient$PosRequestJson$Params() {}
}
