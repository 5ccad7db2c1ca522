/*
 * Blocking helper that builds a service url from a method and name and value pairs, fetches it
 * with GET and deserializes the body into one object. Every failure reaches the caller as an
 * IOException, whether it is no ready account, a non-200 status or an unknown class. OrderLoader
 * and OrderRequestTask turn that exception into null.
 */
package com.google.android.apps.shopper.lurch;

import android.content.Context;
import android.net.Uri;

import com.google.android.apps.shopper.auth.UserAccountManager;
import com.google.android.apps.shopper.util.NetworkUtils;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.net.URISyntaxException;

import unnamed.CheckoutMode;

/**
 * The orders service of the Shopper server. Each call asks for /api/orders/METHOD with the given
 * parameters, signed in as the current account through the App Engine login, and the reply is the
 * answer's message as a serialized object.
 */
final class OrderService {
  private OrderService() {
  }

  /**
   * Calls the method with name and value pairs (a null value is left out). Blocks; call it off the
   * main thread.
   */
  static Object call(Context context, String method, String... params) throws IOException {
    if (!UserAccountManager.getInstance(context).isReady(CheckoutMode.SHOPPER)) {
      throw new IOException("No signed-in account");
    }
    StringBuilder url = new StringBuilder(
        NetworkUtils.getShopperUrl(context, "/api/orders/" + method));
    char separator = '?';
    // Walks the pairs two at a time, and a trailing name without a value is ignored. For example,
    // ("a", null, "b", "x y") gives "?b=x%20y", since the skipped pair leaves the separator at
    // '?'.
    for (int i = 0; i + 1 < params.length; i += 2) {
      if (params[i + 1] != null) {
        url.append(separator).append(params[i]).append('=').append(Uri.encode(params[i + 1]));
        separator = '&';
      }
    }
    try {
      HttpResponse response = NetworkUtils.executeGet(url.toString(), null);
      int code = response.getStatusLine().getStatusCode();
      if (code != HttpStatus.SC_OK) {
        // Drains the body before throwing so the connection is released.
        response.getEntity().consumeContent();
        throw new IOException("Server returned status code " + code);
      }
      ObjectInputStream in = new ObjectInputStream(response.getEntity().getContent());
      try {
        return in.readObject();
      } finally {
        in.close();
      }
    } catch (URISyntaxException e) {
      throw new IOException(e.toString());
    } catch (ClassNotFoundException e) {
      throw new IOException(e.toString());
    }
  }
}
