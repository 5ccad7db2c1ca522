/*
 * Static factory of DataLoaders for product details. Its loader fetches an offer by id with an
 * unauthenticated GET and wraps the parsed offer in a ProductDetailsResult. The result's offer is
 * null on any failure.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.apps.shopper.util.NetworkUtils;

import java.io.IOException;
import java.net.URISyntaxException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

import unnamed.DataLoader;
import unnamed.Offer;
import unnamed.me;

/**
 * Loaders of a product's details.
 */
public final class ProductDetailsLoaders {
  private static final String TAG = "ProductDetailsLoaders";

  private ProductDetailsLoaders() {
  }

  /**
   * Loads the product offer with the id from the API's offer path. The offer id alone names the
   * offer; the search and catalog ids that may come with it are null from its caller.
   */
  public static DataLoader<ProductDetailsResult> a(Context context, final String offerId,
      String searchId, String catalogId) {
    return new DataLoader<ProductDetailsResult>(context) {
      @Override
      public ProductDetailsResult loadInBackground() {
        try {
          // The id is URL-encoded into the query, so an id that holds characters such as & or
          // spaces still stays one parameter.
          HttpResponse response = NetworkUtils.executeGetUnauthenticated(
              NetworkUtils.getShopperUrl(getContext(), "/api/offer?id=" + Uri.encode(offerId)));
          // Only a 200 status with a body is parsed; any other reply falls through to consume the
          // body and return an empty result.
          if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK
              && response.getEntity() != null) {
            return new ProductDetailsResult(
                (Offer) Offer.PARSER.parseFrom(EntityUtils.toByteArray(response.getEntity())));
          }
          // Reading the entity to its end releases the connection for reuse even when the reply is
          // thrown away.
          EntityUtils.consumeQuietly(response.getEntity());
        } catch (IOException | URISyntaxException | me e) {
          Log.w(TAG, "Offer request failed: " + offerId, e);
        }
        // Reached on a bad status, a missing body or any caught exception; callers must test
        // result.offer for null.
        return new ProductDetailsResult(null);
      }
    };
  }
}
