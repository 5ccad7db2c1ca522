/*
 * Stores a fetched +1 count on its button and clears the button's pending and failed flags. It
 * then passes the outcome to any external callback before updating the button.
 */
package com.google.android.plus1;

/**
 * Receives the +1 count of the button's page and shows it.
 */
final class StatusCallback implements Callback<PlusOneCount> {
  private final BasePlusOneButton button;

  StatusCallback(BasePlusOneButton button) {
    this.button = button;
  }

  @Override
  public void onResult(PlusOneCount count) {
    button.plusOneStatus = count;
    button.statusFailed = false;
    button.statusPending = false;
    button.clickInProgress = false;
    if (button.externalCallback != null) {
      button.externalCallback.onResult(count);
    }
    button.onStatusChanged();
  }

  @Override
  public void onError(Exception error) {
    // On error the pending and in-progress flags stay set; only the failure is recorded.
    button.statusFailed = true;
    if (button.externalCallback != null) {
      button.externalCallback.onError(error);
    }
    button.onStatusError(error);
  }
}
