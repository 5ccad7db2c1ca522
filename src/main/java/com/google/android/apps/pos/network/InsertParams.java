/*
 * Carries the fields sent with a pos.plusones.insert call; boxed types let any of the ids or flags
 * be left null.
 */
package com.google.android.apps.pos.network;

import unnamed.JsonKey;

/**
 * The params of a {@code pos.plusones.insert} request.
 */
class InsertParams extends PosClient$PosRequestJson$Params {
  @JsonKey
  String id;
  @JsonKey
  String abtk;
  @JsonKey
  Boolean ad;
  @JsonKey
  Integer adGroupId;
  @JsonKey
  String clickDeltaHex;
  @JsonKey
  Integer creativeId;
}
