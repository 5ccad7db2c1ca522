/*
 * Mirrors ShopperBaseActivity for ActivityGroup screens, with the same helper, title syncing,
 * menu, key and host-activity handling. Navigation is always on here, so the menu items are always
 * added. Only the layout-id form of setContentView sets up the title bar.
 */
package com.google.android.apps.shopper.util;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

/**
 * {@link ShopperBaseActivity} for screens that host other activities through their
 * {@link android.app.LocalActivityManager}.
 */
public class ShopperBaseActivityGroup extends ActivityGroup implements ActivityHost {
  private ActivityMenuHelper helper;
  private Activity hostActivity;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Passing true leaves only nesting and the intent extra able to hide the bar.
    helper = new ActivityMenuHelper(this, ShopperBaseActivity.showsTitleBar(this, true));
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // The View-based setContentView forms are not overridden here, so they skip this title bar
    // setup.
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

  public ShopperTitleBar getTitleBar() {
    return helper.getTitleBar();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return ActivityMenuHelper.addMenuItems(menu);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return helper.handleMenuItem(item);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    return helper.handleKeyCode(keyCode) || super.onKeyDown(keyCode, event);
  }

  @Override
  public void setActivity(Activity newActivity) {
    hostActivity = newActivity;
  }

  @Override
  public final Activity getActivity() {
    // Falls back to the group itself when no host activity was set.
    return (hostActivity != null) ? hostActivity : this;
  }

  public final Context getContext() {
    return getActivity();
  }

  public final Activity getTopActivity() {
    // Reuses ShopperBaseActivity's walk up the parent chain.
    return ShopperBaseActivity.topActivity(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }
}
