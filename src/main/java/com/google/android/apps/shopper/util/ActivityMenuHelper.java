/*
 * Shared menu, key and title-bar handling for activities. The constructor must run before the
 * activity's content is set, because it requests the custom title feature. setUpTitleBar must run
 * after, when the title layout can be installed and found. Every action goes through getActivity,
 * which prefers the activity that an ActivityHost supplies.
 */
package com.google.android.apps.shopper.util;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.google.android.apps.shopper.HelpActivity;
import com.google.android.apps.shopper.PreferencesActivity;
import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.capture.CaptureActivity;
import com.google.android.apps.shopper.location.SelectLocationActivity;

public final class ActivityMenuHelper {
  private Activity activity;
  private boolean showTitleBar;
  private ShopperTitleBar titleBar;

  public ActivityMenuHelper(Activity activity, boolean showTitleBar) {
    this.activity = activity;
    this.showTitleBar = showTitleBar;
    if (showTitleBar) {
      activity.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
    }
  }

  public static boolean addMenuItems(Menu menu) {
    // Item 1 serves as a marker: if it already exists nothing is added again, so repeated calls do
    // not duplicate the menu.
    boolean result = (menu.findItem(1) == null);
    if (result) {
      menu.add(0, 1, 0, R.string.menu_change_location)
          .setIcon(R.drawable.change_location_button);
      // Orders 100 to 103 place the remaining items after those with lower order values, such as
      // item 1 at order 0.
      menu.add(0, 2, 100, R.string.menu_about)
          .setIcon(R.drawable.info_button);
      menu.add(0, 3, 101, R.string.menu_settings)
          .setIcon(R.drawable.preferences_button);
      menu.add(0, 4, 102, R.string.menu_help)
          .setIcon(R.drawable.help_button);
      menu.add(0, 5, 103, R.string.gf_report_feedback)
          .setIcon(R.drawable.report_issue_button);
    }

    // Returns true even when nothing was added, so the menu is still shown.
    return true;
  }

  public final boolean handleMenuItem(MenuItem item) {
    boolean result = true;

    switch (item.getItemId()) {
      case 2:
        ErrorNotifier.showAboutDialog(
            getActivity(),
            ShopperApplication.getVersionName(),
            getActivity().getString(R.string.home_about_message),
            R.drawable.icon, null);
        break;
      case 1:
        getActivity()
            .startActivity(new Intent(getActivity(), SelectLocationActivity.class));
        break;
      // Id 6 is reported handled with no action.
      case 6:
        break;
      case 3:
        getActivity()
            .startActivity(new Intent(getActivity(), PreferencesActivity.class));
        break;
      case 4:
        getActivity().startActivity(new Intent(getActivity(), HelpActivity.class));
        break;
      case 5:
        ShopperApplication.startFeedback2(getActivity());
        break;

      default:
        result = false;
    }

    return result;
  }

  public final boolean handleKeyCode(int keyCode) {
    boolean result = true;

    // The focus key returns true without any action, so it is consumed.
    if (keyCode == KeyEvent.KEYCODE_FOCUS) {
      // Consumed without further action.
    }
    else if (keyCode == KeyEvent.KEYCODE_CAMERA) {
      getActivity().startActivity(new Intent(getActivity(), CaptureActivity.class));
    }
    else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
      getActivity().startActivity(ShopperApplication.createHomeIntent(getActivity()));
    }
    else {
      // Unlisted keys return false so the caller can pass them on.
      result = false;
    }

    return result;
  }

  public final void setUpTitleBar() {
    if (showTitleBar) {
      // Reached only when the constructor requested the custom title; otherwise the method does
      // nothing and getTitleBar returns null.
      activity.getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
                                         R.layout.title_bar);
      titleBar = (ShopperTitleBar) activity.findViewById(R.id.title_bar);
      titleBar.setLogoOnClickListener(new TitleBarLogoClickListener(this));
    }
  }

  public final ShopperTitleBar getTitleBar() {
    return titleBar;
  }

  final Activity getActivity() {
    return (activity instanceof ActivityHost)
          ? ((ActivityHost) activity).getActivity() : activity;
  }
}
