package com.google.android.apps.shopper.titlebar;

/**
 * Implemented by the screen that hosts a {@link TitleBar}.
 */
public interface TitleBarCallbacks {
  /**
   * Called when the title bar's home control is pressed.
   */
  void onHomeClicked();
}
