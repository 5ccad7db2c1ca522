/*
 * Converts reply items into POS models by parsing each item's result JSON into the model class and
 * storing that JSON text as the model's base value. An error or a missing result stops conversion
 * with a PosException.
 */
package com.google.android.apps.pos.network;

import com.google.android.apps.pos.model.Plusone;
import com.google.android.apps.pos.model.Plusones;
import com.google.android.apps.pos.model.SignUpState;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import unnamed.JsonFactory;
import unnamed.JsonParser;

/**
 * Turns the items of a reply into the models; an item that carries an error is thrown as a
 * {@link PosException} holding it.
 */
final class ResponseConverter {
  private ResponseConverter() {
  }

  static Plusone toPlusone(BatchResponseItemJson item) throws IOException {
    // parse runs before item.result.toString() is evaluated, so the base value is read only after
    // the item has no error and a non-null result.
    return parse(item, Plusone.class).setBaseValue(item.result.toString());
  }

  static Plusones toPlusones(List<BatchResponseItemJson> items) throws IOException {
    // One slot per item, in list order. An empty list gives a Plusones with no items, and the
    // first failing item throws, discarding those already converted.
    Plusone[] plusones = new Plusone[items.size()];
    for (int i = 0; i < plusones.length; i++) {
      plusones[i] = toPlusone(items.get(i));
    }
    return new Plusones().setItems(plusones);
  }

  static SignUpState toSignUpState(BatchResponseItemJson item) throws IOException {
    return parse(item, SignUpState.class).setBaseValue(item.result.toString());
  }

  private static <T> T parse(BatchResponseItemJson item, Class<T> type) throws IOException {
    // The error is checked first, so an item that carries both an error and a result still throws.
    if (item.error != null) {
      throw new PosException(item.error);
    }
    if (item.result == null) {
      throw new PosException("No result for request " + item.id);
    }
    // The JSONObject is turned back into text and then into UTF-8 bytes, because the parser reads
    // from a stream.
    JsonParser parser = new JsonFactory().createJsonParser(
        new ByteArrayInputStream(item.result.toString().getBytes(StandardCharsets.UTF_8)));
    // Moves onto the first token so that parse starts at the object.
    parser.nextToken();
    return parser.parse(type);
  }
}
