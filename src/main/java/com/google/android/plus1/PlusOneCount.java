/*
 * Holds one page's +1 state as the server returned it.
 */
package com.google.android.plus1;

/**
 * The +1 state of a page: whether the account +1'd it, its abuse token and the total of +1s.
 */
public final class PlusOneCount {
  public final boolean plusOned;
  public final String abuseToken;
  /**
   * SignupFlow sets this to zero when the server sent no count.
   */
  public final int total;

  public PlusOneCount(boolean plusOned, String abuseToken, int total) {
    this.plusOned = plusOned;
    this.abuseToken = abuseToken;
    this.total = total;
  }
}
