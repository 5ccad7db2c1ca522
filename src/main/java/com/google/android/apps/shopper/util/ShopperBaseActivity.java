/*
 * A base Activity that hands the title bar, the shared options menu and key handling to an
 * ActivityMenuHelper made in onCreate. It keeps the title bar text in step with the activity
 * title. Each setContentView override sets up the title bar after the content is in place, so
 * content must be set after super.onCreate has made the helper.
 */
package com.google.android.apps.shopper.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's screens: the shared options menu, keys and custom title bar of
 * {@link ActivityMenuHelper}. A screen hosted inside an activity group shows no title bar, and
 * the group may hand it the activity that starts its intents ({@link #setActivity}).
 */
public class ShopperBaseActivity extends Activity implements ActivityHost {
  /**
   * Null until onCreate. hasTitleBar checks for that, but the menu and key methods use it
   * directly.
   */
  private ActivityMenuHelper helper;
  private Activity hostActivity;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Whether a title bar is shown is fixed at creation and does not change later.
    helper = new ActivityMenuHelper(this, showsTitleBar(this, shouldShowNavigation()));
  }

  /**
   * A title bar is shown for a top-level screen, unless its intent asks to hide it.
   */
  static boolean showsTitleBar(Activity activity, boolean navigation) {
    // The extra is read with default false, so an intent that lacks it still shows the bar.
    return navigation && !activity.isChild() && !activity.getIntent().getBooleanExtra(
        "com.google.android.apps.shopper.hide_title_bar", false);
  }

  /**
   * Screens that return false get neither the title bar nor the shared menu items.
   */
  protected boolean shouldShowNavigation() {
    return true;
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Copies the current title because onTitleChanged skips any change made before a bar existed.
    setUpTitleBar();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    setUpTitleBar();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    setUpTitleBar();
  }

  private void setUpTitleBar() {
    helper.setUpTitleBar();
    if (hasTitleBar()) {
      getTitleBar().setTitle(getTitle());
    }
  }

  @Override
  protected void onTitleChanged(CharSequence title, int color) {
    super.onTitleChanged(title, color);
    if (hasTitleBar()) {
      getTitleBar().setTitle(title);
    }
  }

  public final boolean hasTitleBar() {
    return helper != null && helper.getTitleBar() != null;
  }

  public final ShopperTitleBar getTitleBar() {
    return helper.getTitleBar();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returning false keeps the options menu from being shown.
    return shouldShowNavigation() ? ActivityMenuHelper.addMenuItems(menu) : false;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Always true, so the menu is shown whenever it was created.
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return helper.handleMenuItem(item);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The helper sees each key first; only keys it does not consume reach the platform handling.
    return helper.handleKeyCode(keyCode) || super.onKeyDown(keyCode, event);
  }

  @Override
  public void setActivity(Activity newActivity) {
    hostActivity = newActivity;
  }

  /**
   * The activity that starts this screen's intents and shows its dialogs: the one set by
   * {@link #setActivity}, else this one.
   */
  @Override
  public final Activity getActivity() {
    return (hostActivity != null) ? hostActivity : this;
  }

  /**
   * Returns getActivity(), so a context taken from here belongs to the host activity when one is
   * set.
   */
  public final Context getActivityContext() {
    return getActivity();
  }

  /**
   * Same as getActivityContext.
   */
  public final Context getContext() {
    return getActivity();
  }

  /**
   * The outermost activity of the group chain that holds this one.
   */
  public final Activity getTopActivity() {
    return topActivity(this);
  }

  static Activity topActivity(Activity activity) {
    // Walks up getParent; a top-level activity returns itself.
    while (activity.getParent() != null) {
      activity = activity.getParent();
    }
    return activity;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }
}
