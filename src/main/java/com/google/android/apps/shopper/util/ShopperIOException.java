/*
 * An IOException that also records whether the failed request may be retried and whether it should
 * be reported; both flags are fixed at construction.
 */
package com.google.android.apps.shopper.util;

import java.io.IOException;

public final class ShopperIOException extends IOException {
  private boolean retryable;
  private boolean reportable;

  public ShopperIOException(String qualifier, boolean isRetryable,
      boolean isReportable) {
    super(qualifier);
    retryable = isRetryable;
    reportable = isReportable;
  }

  public final boolean isRetryable() {
    return retryable;
  }

  public final boolean isReportable() {
    return reportable;
  }
}
