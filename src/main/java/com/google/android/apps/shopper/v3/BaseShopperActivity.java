/*
 * Shared base for the shopper screens. onCreate drops the window title when TitleBar reports no
 * action bar and adds the menu fragment; setContentView then finds the action bar or the custom
 * title view and tiles the layout background; updateTitle writes to whichever of the two was
 * found. Subclasses must call setContentView before updateTitle, because that is where actionBar
 * or titleBar gets assigned.
 */
package com.google.android.apps.shopper.v3;

import android.app.ActionBar;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.v3.titlebar.MenuFragment;
import com.google.android.apps.shopper.v3.titlebar.TitleBar;

public class BaseShopperActivity extends FragmentActivity {

  private ActionBar actionBar;
  private TitleBar titleBar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (!TitleBar.hasActionBar()) {
      requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    // A recreated activity gets its old menu fragment back from the fragment manager, so the tag
    // lookup keeps a second copy from being added.
    if (getSupportFragmentManager().findFragmentByTag("menu") == null) {
      Fragment title = Fragment.instantiate(this, MenuFragment.class.getName());
      getSupportFragmentManager().beginTransaction().add(title, "menu").commit();
    }
  }

  @Override
  public void setContentView(int layoutResId) {
    super.setContentView(layoutResId);
    if (TitleBar.hasActionBar()) {
      actionBar = getActionBar();
    } else {
      titleBar = (TitleBar) findViewById(R.id.custom_window_title);
    }

    // Each layout passed here needs a view with android.R.id.background whose background is a
    // bitmap, or this cast fails.
    BitmapDrawable paperBackground = (BitmapDrawable) findViewById(
        android.R.id.background).getBackground();
    paperBackground.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
  }

  public final void updateTitle(String title) {
    if (TitleBar.hasActionBar()) {
      actionBar.setTitle(title);
    } else {
      titleBar.setTitle(title);
    }
  }

}
