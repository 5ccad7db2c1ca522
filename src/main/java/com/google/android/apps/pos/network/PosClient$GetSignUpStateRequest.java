/*
 * Asks the server for the sign-up state by sending one argument-less SignUpStateRequestJson
 * through executeAndParseSingleResponseItem, which throws IllegalStateException unless exactly one
 * response item returns, then converts that item with ResponseConverter.toSignUpState.
 */
package com.google.android.apps.pos.network;

import java.io.IOException;

/**
 * Requests the sign-up state from the POS server.
 */
public class PosClient$GetSignUpStateRequest<SignUpState> extends
    PosClient$PosRequest<com.google.android.apps.pos.model.SignUpState> {
  final PosClient posClient;

  PosClient$GetSignUpStateRequest(PosClient posClient) {
    super(posClient);
    this.posClient = posClient;
  }

  @Override
  public com.google.android.apps.pos.model.SignUpState execute() throws IOException {
    SignUpStateRequestJson[] requests =
        new SignUpStateRequestJson[] { new SignUpStateRequestJson() };
    return ResponseConverter
        .toSignUpState(posClient.executeAndParseSingleResponseItem(requests));
  }
}
