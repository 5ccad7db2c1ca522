/*
 * Immutable value received by UserStatusCallback. Nothing is checked, so the name and picture URL
 * may be null or empty.
 */
package com.google.android.plus1;

/**
 * Whether an account has signed up for +1, with its name and picture.
 */
public final class UserStatus {
  public final boolean signedUp;
  public final String accountName;
  public final String avatarUrl;

  public UserStatus(boolean signedUp, String accountName, String avatarUrl) {
    this.signedUp = signedUp;
    this.accountName = accountName;
    this.avatarUrl = avatarUrl;
  }
}
