/*
 * Turns on the options menu for its activity and fills it through ActivityMenuHelper. Each pick is
 * handled by a new helper for the activity.
 */
package com.google.android.apps.shopper.v3.titlebar;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.google.android.apps.shopper.util.ActivityMenuHelper;

/**
 * A fragment with no view that puts the app's shared options menu on its activity.
 */
public class MenuFragment extends Fragment {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
    // called.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    ActivityMenuHelper.addMenuItems(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The helper's result tells the activity whether the item was handled.
    return new ActivityMenuHelper(getActivity(), false).handleMenuItem(item);
  }
}
