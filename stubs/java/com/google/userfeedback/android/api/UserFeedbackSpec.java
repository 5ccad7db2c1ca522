// Stand-in for the Google user feedback library (com.google.userfeedback.android.api), which is
// not available as a library: UserFeedbackSpec, what a feedback report is made of.
package com.google.userfeedback.android.api;

import android.app.Activity;
import android.view.View;

/**
 * The activity the feedback is about, the view to capture, a log filter (such as "*:D") and the
 * product's feedback name.
 */
public class UserFeedbackSpec {
  private final Activity activity;
  private final View view;
  private final String logFilter;
  private final String productName;

  public UserFeedbackSpec(Activity activity, View view, String logFilter, String productName) {
    this.activity = activity;
    this.view = view;
    this.logFilter = logFilter;
    this.productName = productName;
  }

  public Activity getActivity() {
    return activity;
  }

  public View getView() {
    return view;
  }

  public String getLogFilter() {
    return logFilter;
  }

  public String getProductName() {
    return productName;
  }
}
