/*
 * Enumerates three offer kinds with no fields or behavior of their own.
 */
package com.google.android.apps.shopper.offers;

enum OfferKind {
  DEAL,
  STORY,
  LOCATION
}
