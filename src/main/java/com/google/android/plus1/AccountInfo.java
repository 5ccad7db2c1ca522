/*
 * Holds an account's name and the url its picture loads from; neither changes after construction.
 */
package com.google.android.plus1;

/**
 * An account's name and the url of its picture.
 */
public final class AccountInfo {
  public final String accountName;
  public final String avatarUrl;

  public AccountInfo(String accountName, String avatarUrl) {
    this.accountName = accountName;
    this.avatarUrl = avatarUrl;
  }
}
