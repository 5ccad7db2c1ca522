/*
 * Lets an activity supply another activity to act for it; ActivityMenuHelper.getActivity uses that
 * one when present.
 */
package com.google.android.apps.shopper.util;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost {
  public void setActivity(Activity newActivity);
  public Activity getActivity();
  public void onActivityResult(int requestCode, int resultCode, Intent data);
}
