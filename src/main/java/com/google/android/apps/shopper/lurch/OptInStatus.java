/*
 * A serializable set of three flags for one account, carried beside the order data in the list
 * loaders' results.
 */
package com.google.android.apps.shopper.lurch;

import java.io.Serializable;

/** Whether an account gets order notifications, and whether it has been asked. */
public final class OptInStatus implements Serializable {
  private static final long serialVersionUID = 1L;

  /** Whether the account has signed up with the orders service. */
  public boolean registered;
  public boolean optedIn;
  /** Whether the account has answered the opt-in (in or out). */
  public boolean answered;
}
