/*
 * Reuses the notification list for the side menu, with its own layout and adapter. After the usual
 * click handling it closes the navigation drawer.
 */
package com.google.android.apps.shopper.notifications;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.LayoutIds;

/**
 * Notification list shown in the side menu.
 */
public class SideMenuNotificationListFragment extends NotificationListFragment {

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.am, container, false);
  }

  @Override
  protected final ListAdapter createAdapter() {
    return new SideMenuNotificationListAdapter(getActivity(), null /* cursor */, false /* autoRequery */);
  }

  @Override
  protected final void onItemClicked(Cursor cursor) {
    // The base handling runs first, so the notification is marked seen and its intent started
    // before the drawer closes. The host must be a BaseShopperActivity for the cast below.
    super.onItemClicked(cursor);
    ((BaseShopperActivity) getActivity()).closeNavigationDrawer();
  }
}
