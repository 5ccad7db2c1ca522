/*
 * Lists stored notifications from a cursor. onAttach points the base fragment at the notifications
 * content URI, and onActivityCreated installs the adapter from createAdapter and registers an
 * account listener. createCursor queries NotificationCenter, and onCursorLoaded hands each new
 * cursor to the adapter. A click reads the Notification in the clicked row, marks it seen and
 * starts its click intent. reloadNotifications resets the URI and restarts loader 0 so the list is
 * queried again.
 */
package com.google.android.apps.shopper.notifications;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.auth.AccountHelper;
import com.google.android.apps.shopper.auth.AccountListener;
import com.google.android.apps.shopper.database.ShopperDatabase;
import com.google.commerce.wireless.topiary.CursorBackedListFragment;
import com.google.commerce.wireless.topiary.CursorObjects;

import unnamed.Notification;

public class NotificationListFragment extends CursorBackedListFragment {

  Handler handler = new Handler();

  /**
   * Built with this fragment; it is added in onActivityCreated and removed in onDestroy.
   */
  private AccountListener accountListener =
      new NotificationAccountListener(this);

  /**
   * Reloads the notification list.
   */
  static void reloadNotifications(NotificationListFragment fragment) {
    // Takes the fragment explicitly and rereads the URI through the application context before
    // restarting the loader.
    fragment.setContentUri(
        ShopperDatabase.get(fragment.getActivity().getApplicationContext()).getNotificationsUri());
    // restartLoader discards loader 0's current results and starts it again with this fragment as
    // callbacks.
    fragment.getLoaderManager().restartLoader(0, null, fragment);
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Set on attach, so the URI is in place before onActivityCreated runs.
    setContentUri(ShopperDatabase.get(activity).getNotificationsUri());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Sets up the list adapter and listens for account changes.
   */
  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The adapter starts without a cursor; rows appear once onCursorLoaded supplies one.
    setListAdapter(createAdapter());
    AccountHelper.get(getActivity()).addListener(accountListener);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle inState) {
    return inflater.inflate(LayoutIds.ap, container, false);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Removes the listener added in onActivityCreated(), so a destroyed fragment no longer gets account callbacks.
    AccountHelper.get(getActivity()).removeListener(accountListener);
  }

  @Override
  protected void onItemClicked(Cursor cursor) {
    ShopperDatabase.get(getActivity()).getNotificationsUri();
    Notification notification = (Notification) CursorObjects.read(cursor);
    NotificationCenter notificationCenter = NotificationCenter.get(getActivity());
    // The notification is marked seen even when it has no click intent.
    notificationCenter.markSeen(notification);
    final Intent intent =
        notificationCenter.getClickIntent(notification);
    if (intent != null) {
      startActivity(intent);
    }
  }

  @Override
  protected final Cursor createCursor() {
    return NotificationCenter.get(getActivity()).queryNotifications();
  }

  @Override
  protected final void onCursorLoaded(Cursor cursor) {
    // Because of this cast, whatever adapter the fragment holds must be a NotificationListAdapter.
    NotificationListAdapter adapter = (NotificationListAdapter) getCursorAdapter();
    adapter.setCursor(cursor);
  }

  /**
   * Overridable so a subclass can supply its own adapter, created with no cursor and autoRequery
   * off.
   */
  protected ListAdapter createAdapter() {
    return new NotificationListAdapter(getActivity(), null /* cursor */, false /* autoRequery */);
  }
}
