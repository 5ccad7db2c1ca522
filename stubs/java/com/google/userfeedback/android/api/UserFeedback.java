// Stand-in for the Google user feedback library (com.google.userfeedback.android.api), which is
// not available as a library: UserFeedback only keeps the last spec it was started with, for
// tests to read; no feedback screen opens and nothing is sent.
package com.google.userfeedback.android.api;

/**
 * Starts a feedback report.
 */
public class UserFeedback {
  private static UserFeedbackSpec lastSpec;

  public void startFeedback(UserFeedbackSpec spec) {
    synchronized (UserFeedback.class) {
      lastSpec = spec;
    }
  }

  /** The spec of the last startFeedback call, or null. */
  public static synchronized UserFeedbackSpec getLastSpec() {
    return lastSpec;
  }
}
