/*
 * Plain mutable holder with public fields and no constructor, so both stay null until the caller
 * assigns them.
 */
package unnamed;

import com.google.android.apps.shopper.lurch.OptInStatus;

import java.io.Serializable;

/**
 * The orders service's answer to an account signing up: the account and its opt-in status.
 */
public final class AccountResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  public String accountName;
  public OptInStatus optInStatus;
}
