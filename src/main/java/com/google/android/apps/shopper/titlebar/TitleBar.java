/*
 * Custom LinearLayout for a screen's title row that finds its title, back and menu views once the
 * layout is inflated and handles clicks on both buttons itself. The menu button opens the hosting
 * activity's options menu. The back button calls onHomeClicked on the host when the host
 * implements TitleBarCallbacks. Static helpers tell callers whether the platform's action bar is
 * used instead.
 */
package com.google.android.apps.shopper.titlebar;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.ViewIds;

/**
 * Title bar of the drawer screens on platforms without an action bar. It shows the title, a back
 * button and a menu button; its host gets the home presses through {@link TitleBarCallbacks}.
 */
public class TitleBar extends LinearLayout implements View.OnClickListener {
  private TextView titleView;
  private View backButton;
  private View menuButton;

  public TitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Whether the platform's action bar stands in for this title bar (API 11 and later).
   */
  public static boolean usesActionBar() {
    // API level 11 is the level at which the platform's action bar appeared.
    return Build.VERSION.SDK_INT >= 11;
  }

  /**
   * Whether screens have the action bar as their title bar, with its items (the search box).
   */
  public static boolean isTitleBarEnabled() {
    // Returns the same answer as usesActionBar.
    return usesActionBar();
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The layout must contain all three ids, or setOnClickListener below throws a
    // NullPointerException on the missing button.
    titleView = (TextView) findViewById(ViewIds.title_bar_title);
    backButton = findViewById(ViewIds.title_bar_back);
    menuButton = findViewById(ViewIds.title_bar_menu);
    // The bar itself listens to both buttons and tells them apart in onClick.
    backButton.setOnClickListener(this);
    menuButton.setOnClickListener(this);
  }

  public void setTitle(CharSequence title) {
    titleView.setText(title);
  }

  public void setBackButtonVisible(boolean visible) {
    // GONE rather than INVISIBLE, so a hidden button takes no room in the row.
    backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setMenuButtonVisible(boolean visible) {
    menuButton.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onClick(View view) {
    // The menu branch requires the context to be an Activity. Any other click, meaning the back
    // button, reaches the host only when the context implements TitleBarCallbacks, and is ignored
    // otherwise.
    if (view == menuButton) {
      ((android.app.Activity) getContext()).openOptionsMenu();
    } else if (getContext() instanceof TitleBarCallbacks) {
      ((TitleBarCallbacks) getContext()).onHomeClicked();
    }
  }
}
