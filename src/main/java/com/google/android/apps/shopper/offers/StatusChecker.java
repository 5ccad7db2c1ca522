package com.google.android.apps.shopper.offers;

import unnamed.ResultChecker;
import unnamed.Status;
import unnamed.ProtoBundle;

/**
 * A checker of response statuses via the links on the proto bundle.
 *
 */
final class StatusChecker implements ResultChecker {

  /**
   * Reads the first link on the bundle to determine if the request was
   * successful.
   */
  @Override
  public boolean isSuccess(ProtoBundle response) {
    // A response with no links counts as failure.
    if (response.getLinkCount() > 0) {
      return response.getLink(0).getStatus() == Status.SUCCESS;
    } else {
      return false;
    }
  }

  @Override
  public String getStatusText(ProtoBundle response) {
    if (response.getLinkCount() > 0) {
      return response.getLink(0).getStatus().toString();
    } else {
      // An empty string is returned when there is no link to read a status from.
      return "";
    }
  }
}
