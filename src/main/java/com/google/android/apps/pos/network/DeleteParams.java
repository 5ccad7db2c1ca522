/*
 * Carries the fields sent with a pos.plusones.delete call; boxed types let any field be left null.
 */
package com.google.android.apps.pos.network;

import unnamed.JsonKey;

/**
 * The params of a {@code pos.plusones.delete} request.
 */
class DeleteParams extends PosClient$PosRequestJson$Params {
  @JsonKey
  String id;
  @JsonKey
  Boolean ad;
  @JsonKey
  String clickDeltaHex;
}
