/*
 * A TextView whose setTitle sets its text, plus a static check of whether the platform version has
 * an action bar.
 */
package com.google.android.apps.shopper.v3.titlebar;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The custom title view of the v3 screens, used where the platform has no action bar.
 */
public class TitleBar extends TextView {

  public TitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * The platform action bar exists from Honeycomb on.
   */
  public static boolean hasActionBar() {
    // Devices below API level 11 get false, meaning this view serves as the title.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
  }

  public void setTitle(String title) {
    setText(title);
  }
}
