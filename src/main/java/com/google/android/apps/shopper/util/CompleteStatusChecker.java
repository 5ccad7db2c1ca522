/*
 * Judges a server reply by the status of its first rule only. A bundle with no rules counts as a
 * failure and reports an empty status text.
 */
package com.google.android.apps.shopper.util;

import unnamed.ProtoBundle;
import unnamed.ResponseStatus;
import unnamed.ResultChecker;

/**
 * {@link ResultChecker} that just checks for
 * {@link ResponseStatus#COMPLETE}.
 *
 */
final class CompleteStatusChecker implements ResultChecker {
  @Override
  public boolean isSuccess(ProtoBundle protoBundle) {
    // Later rules are never looked at, even when their status differs.
    return protoBundle.getRuleCount() > 0
        && protoBundle.getRule(0).getStatus() == ResponseStatus.COMPLETE;
  }

  @Override
  public String getStatusText(ProtoBundle protoBundle) {
    return protoBundle.getRuleCount() > 0 ? protoBundle.getRule(0)
        .getStatus().toString() : "";
  }
}
