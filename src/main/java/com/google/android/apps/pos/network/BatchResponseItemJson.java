/*
 * Holds one reply item as parsed; ResponseConverter checks error before result, so an item with
 * both is thrown as its error.
 */
package com.google.android.apps.pos.network;

import com.google.android.apps.pos.model.PlusoneError;

import org.json.JSONObject;

import unnamed.JsonKey;

/**
 * One item of the server's JSON-RPC reply: the id of its request, and its result or its error.
 */
class BatchResponseItemJson {
  @JsonKey
  String id;
  /** Kept as JSON until the caller knows which model it holds. */
  @JsonKey
  JSONObject result;
  @JsonKey
  PlusoneError error;
}
