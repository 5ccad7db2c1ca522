/*
 * Lists actions for one LocalStore passed in the launch intent: dialing its phone, map directions,
 * turn-by-turn navigation and opening its web page, each shown only when the store has the data it
 * needs. makeListItems builds the labels and icons once and keeps the matching intents in a
 * parallel list; every intent carries a parcelable analytics event. A click tracks that event,
 * strips it from a copy of the intent, starts the copy and closes the dialog.
 */
package com.google.android.apps.shopper.product;

import android.app.LauncherActivity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.google.android.apps.shopper.Analytics;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.analytics.Events;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocalStore;

/**
 * Displays a list of actions on a local store.
 */

public final class LocalStoresActionDialog extends LauncherActivity {

  /**
   * Parallel lists: the entry at each position in items matches the intent at the same position,
   * because addListItem adds to both or to neither.
   */
  private List<ListItem> items = null;
  private List<Intent> intents = null;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before the content view is set, which the base onCreate
    // does, so this call comes first; older SDK levels skip it.
    if (Build.VERSION.SDK_INT >= 11) {
      requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
    super.onCreate(savedInstanceState);
  }

  @Override
  protected final Intent intentForPosition(int position) {
    // Uses the same position as items because the two lists are built together.
    return intents.get(position);
  }

  @Override
  protected final void onListItemClick(ListView l, View v, int position, long id) {
    // Copies the stored intent, so removing the extra leaves the list's intent unchanged.
    Intent intent = new Intent(intents.get(position));
    Analytics.ParcelableTrackableEvent event =
        (Analytics.ParcelableTrackableEvent) intent.getParcelableExtra("AnaylticsLabelExtra");
    // Every intent added in makeListItems carries this extra, so the cast and the call find an
    // event here.
    event.track();

    // The analytics extra is only for this dialog; strip it before launching.
    intent.removeExtra("AnaylticsLabelExtra");
    startActivity(intent);

    finish();
  }

  @Override
  public final List<ListItem> makeListItems() {
    // Later calls return the cached list instead of rebuilding both lists.
    if (items != null) {
      return items;
    }
    Intent activityIntent = getIntent();
    LocalStore store = (LocalStore) activityIntent.getSerializableExtra("LocalStoreExtra");
    // With no store there is nothing to show, so the dialog finishes and returns null.
    if (store == null) {
      finish();
      return null;
    } else {
      setTitle(store.getName());
    }

    items = new ArrayList<ListItem>(5);
    intents = new ArrayList<Intent>(5);

    if (store.hasPhoneNumber()) {
      Intent callIntent =
          new Intent(Intent.ACTION_DIAL, Uri.parse(store.getPhoneUri()));
      callIntent.putExtra("AnaylticsLabelExtra", Events.STORE_CALL.toParcelable());
      // The label joins the dial text and the raw phone number with one space.
      addListItem(getString(StringIds.bw) + " " + store.getPhoneNumber(), callIntent, null);
    }

    if (store.hasAddress()) {
      Intent mapIntent =
          new Intent(Intent.ACTION_VIEW,
              Uri.parse("http://maps.google.com/maps?f=d&daddr=" + Uri.encode(store.getAddress())));
      mapIntent.putExtra("AnaylticsLabelExtra", Events.STORE_DIRECTIONS.toParcelable());
      addItem(StringIds.bx, mapIntent, null);

      Intent navIntent =
          new Intent(Intent.ACTION_VIEW,
              Uri.parse("google.navigation:q=" + Uri.encode(store.getAddress())));
      navIntent.putExtra("AnaylticsLabelExtra", Events.STORE_NAVIGATION.toParcelable());

      Drawable drawable = null;
      try {
        // Takes the icon from the maps navigation activity. When that package is absent the
        // drawable stays null, and addListItem tries the icon of whatever activity handles
        // navIntent.
        drawable = getPackageManager().getActivityIcon(
            new ComponentName("com.google.android.apps.maps",
                "com.google.android.maps.driveabout.app.DestinationActivity"));
      } catch (PackageManager.NameNotFoundException e) {
        // Maps navigation is not installed.
      }
      addItem(StringIds.by, navIntent, drawable);
    }

    if (store.hasUrl()) {
      Intent reviewIntent =
          new Intent(Intent.ACTION_VIEW, Uri.parse(store.getUrl()));
      reviewIntent.putExtra("AnaylticsLabelExtra", Events.STORE_LINK.toParcelable());
      addItem(StringIds.bA, reviewIntent, null);
    }
    return items;
  }

  private void addItem(int labelId, Intent intent, Drawable singleIcon) {
    addListItem(getString(labelId), intent, singleIcon);
  }

  private void addListItem(String title, Intent intent, Drawable singleIcon) {
    ListItem item = new ListItem();
    item.label = title;
    try {
      if (singleIcon != null) {
        item.icon = singleIcon;
      } else {
        // getActivityIcon throws when no installed activity handles the intent, and the catch
        // below then skips the item.
        item.icon = getPackageManager().getActivityIcon(intent);
      }
      items.add(item);
      intents.add(intent);
    } catch (PackageManager.NameNotFoundException e) {
      // Neither list changes on failure, so items and intents stay aligned and the action is
      // simply not offered.
      Log.v("ProductDetailsLocalActionDialog", e.toString());
    }
  }
}
