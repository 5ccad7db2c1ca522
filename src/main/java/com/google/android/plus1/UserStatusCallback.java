/*
 * Stores a received status on the button before calling onStatusChanged, and sets statusFailed
 * before onStatusError, so each hook already sees the new state.
 */
package com.google.android.plus1;

/**
 * Receives whether the button's account has signed up for +1.
 */
final class UserStatusCallback implements Callback<UserStatus> {
  private final BasePlusOneButton button;

  UserStatusCallback(BasePlusOneButton button) {
    this.button = button;
  }

  @Override
  public void onResult(UserStatus status) {
    button.userStatus = status;
    button.onStatusChanged();
  }

  @Override
  public void onError(Exception error) {
    button.statusFailed = true;
    button.onStatusError(error);
  }
}
