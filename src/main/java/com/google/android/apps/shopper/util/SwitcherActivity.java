/*
 * Hosts a row of tabs. Subclasses call addTab while they are being created. Each call appends to
 * two parallel lists, one for the tab's Intent or view and one for the view now shown for it, and
 * adds a button to the switcher bar; the button's index must match the list index. selectTab
 * activates a button, starts an Intent tab's activity under its index and swaps that window's view
 * into the content frame, then hides every other tab view. onPostCreate falls back to the default
 * tab when nothing was selected, and menu clicks are passed to the current tab's activity.
 */
package com.google.android.apps.shopper.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.apps.shopper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab host: a {@link SwitcherBar} over a content frame. A tab shows either a child activity,
 * run by the {@link android.app.LocalActivityManager}, or a view inflated from a layout.
 */
public class SwitcherActivity extends ShopperBaseActivityGroup {
  private SwitcherBar switcherBar;
  private FrameLayout content;
  /** Per tab: the Intent of its activity, or its view. */
  private final List<Object> tabs = new ArrayList<Object>();
  /**
   * Per tab, the view placed in the content frame. For a layout tab this is the inflated layout
   * from the start. For an Intent tab it is null until its activity's window view is first
   * attached.
   */
  private final List<View> tabViews = new ArrayList<View>();
  private int defaultTab = 0;
  /**
   * -1 means no tab has been shown yet, which onPostCreate checks.
   */
  private int currentTab = -1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.switcher);
    switcherBar = (SwitcherBar) findViewById(R.id.switcher_bar);
    switcherBar.setSwitcherActivity(this);
    content = (FrameLayout) findViewById(R.id.switcher_content);
  }

  /**
   * Shows the default tab if none was selected while the subclass set up its tabs.
   */
  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // A subclass that already called selectTab in its onCreate keeps its choice. A default index
    // past the last tab is ignored.
    if (currentTab < 0 && defaultTab < tabs.size()) {
      selectTab(defaultTab, true);
    }
  }

  /**
   * Adds a tab whose content is the activity the intent starts.
   */
  public final int addTab(Intent intent, int labelId, int iconId) {
    return addTab(intent, null, labelId, iconId);
  }

  /**
   * Adds a tab whose content is the given layout; its views are found through findViewById.
   */
  public final int addTab(int layoutId, int labelId, int iconId) {
    // The view is inflated against the content frame to get its layout params, but the inflater
    // does not attach it. addView below attaches it hidden until it is selected.
    View view = getLayoutInflater().inflate(layoutId, content, false);
    view.setVisibility(View.GONE);
    content.addView(view);
    return addTab(view, view, labelId, iconId);
  }

  /**
   * The bar's returned index is the tab's index. selectTab assumes it equals the index in tabs and
   * tabViews, which holds while every tab is added through this method.
   */
  private int addTab(Object tab, View view, int labelId, int iconId) {
    tabs.add(tab);
    tabViews.add(view);
    return switcherBar.addButton(getString(labelId), getResources().getDrawable(iconId));
  }

  public final void setDefaultTab(int index) {
    defaultTab = index;
  }

  public final int getCurrentTab() {
    return currentTab;
  }

  public final void selectTab(int index) {
    selectTab(index, false);
  }

  /**
   * Shows a tab and calls {@link #onTabChanged}. Unless reselect is set (a tab asked for by an
   * intent), selecting the current tab does nothing. A disabled tab is not selected.
   */
  public final void selectTab(int index, boolean reselect) {
    // getChildAt(index) treats the bar's children as its buttons in tab order.
    if (index < 0 || index >= tabs.size() || (index == currentTab && !reselect)
        || !switcherBar.getChildAt(index).isEnabled()) {
      return;
    }
    switcherBar.setActiveButton(index);
    Object tab = tabs.get(index);
    if (tab instanceof Intent) {
      // The tab index as a string is the activity's id in the LocalActivityManager. When the
      // manager still holds the activity under that id, the decor view is the same one and the
      // check below leaves the frame alone.
      View view = getLocalActivityManager()
          .startActivity(String.valueOf(index), (Intent) tab).getDecorView();
      View oldView = tabViews.get(index);
      // A new window view replaces the old one in the frame. Adding the same view again would
      // fail, since it already has a parent.
      if (oldView != view) {
        if (oldView != null) {
          content.removeView(oldView);
        }
        content.addView(view, new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tabViews.set(index, view);
      }
    }
    // Hides every other tab view, Intent tabs' windows included, so only one child of the frame is
    // visible.
    for (int i = 0; i < tabViews.size(); i++) {
      View view = tabViews.get(i);
      if (view != null) {
        view.setVisibility(i == index ? View.VISIBLE : View.GONE);
      }
    }
    // Set before onTabChanged so that an override sees the new tab in getCurrentTab.
    currentTab = index;
    onTabChanged(index);
  }

  /**
   * Called after a tab has been shown.
   */
  public void onTabChanged(int tabIndex) {
  }

  public final void setTabEnabled(int index, boolean enabled) {
    switcherBar.setButtonEnabled(index, enabled);
  }

  /**
   * Menu items go to the activity of the current tab, which built the menu.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // With no tab activity running, or when the manager reports this group itself, the group's own
    // handling runs.
    Activity current = getLocalActivityManager().getCurrentActivity();
    return (current != null && current != this)
        ? current.onOptionsItemSelected(item) : super.onOptionsItemSelected(item);
  }
}
