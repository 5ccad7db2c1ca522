/*
 * Carries the fields sent with a pos.plusones.get call; boxed types let any field be left null.
 */
package com.google.android.apps.pos.network;

import unnamed.JsonKey;

/**
 * The params of a {@code pos.plusones.get} request.
 */
class GetParams extends PosClient$PosRequestJson$Params {
  @JsonKey
  String id;
  @JsonKey
  Boolean ad;
  @JsonKey
  Integer maxPeople;
  @JsonKey
  Boolean noLog;
}
