/*
 * Builds a launcher-style list of actions for one local store, whose proto arrives as bytes in the
 * starting intent. The actions are call, directions, navigate, view map and open web site, and
 * each one appears only when its store field is present. makeListItems parses the store once,
 * fills two parallel lists of display items and intents in step, and caches them. A click copies
 * the chosen intent, sends its analytics event, strips that extra and launches it.
 */
package com.google.android.apps.shopper.results;

import android.app.LauncherActivity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.google.android.apps.shopper.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.Analytics;
import unnamed.EventData;
import unnamed.InvalidProtocolBufferException;
import unnamed.Product;

/**
 * Dialog that shows actions the user can do when selecting a local store.
 */
public final class ProductDetailsLocalActionDialog extends LauncherActivity {

  /**
   * These are parallel lists: listItems at index i is launched by intents at index i. addAction
   * adds to both or to neither, which keeps them aligned.
   */
  private List listItems = null;
  private List intents = null;

  @Override
  protected final Intent intentForPosition(final int position) {
    return (Intent) this.intents.get(position);
  }

  @Override
  protected final void onListItemClick(
      final ListView listView, final View view, final int position, final long id) {
    // The stored intent is copied, so removing the analytics extra leaves the cached intent
    // unchanged. The extra is removed before launch so the event data is not passed to the target
    // activity.
    final Intent intent = new Intent((Intent) intents.get(position));
    ((EventData) intent.getParcelableExtra("AnaylticsLabelExtra")).send();
    intent.removeExtra("AnaylticsLabelExtra");
    startActivity(intent);
    finish();
  }

  @Override
  public final List makeListItems() {
    // Repeat calls return the cached list, so actions are never added twice.
    if (this.listItems != null) {
      return this.listItems;
    }

    final Product localStore = getLocalStore();
    // If there is no intent or the proto cannot be parsed, the dialog closes and returns null
    // instead of a list.
    if (localStore == null) {
      finish();
      return null;
    }

    // Title is the store name.
    setTitle(localStore.getName());

    listItems = new ArrayList(5);
    intents = new ArrayList(5);

    // Call the store.
    if (localStore.hasCategory()) {
      // The label shows the dial value after the localized text, separated by a space.
      final Intent intent = new Intent(Intent.ACTION_DIAL,
          Uri.parse("tel:" + localStore.getCategory()));
      intent.putExtra("AnaylticsLabelExtra",
          Analytics.localStoreActions.callStore.toEventData());
      addAction(getString(R.string.product_details_local_call_store) + " " +
          localStore.getCategory(), intent, null);
    }

    // Get directions (send intent to maps).
    if (localStore.hasColor()) {

      // The value is URL-encoded because it is placed inside a query parameter.
      final Intent getDirections = new Intent(Intent.ACTION_VIEW, Uri.parse(
          "http://maps.google.com/maps?f=d&daddr=" + Uri.encode(localStore.getColor())));
      getDirections.putExtra("AnaylticsLabelExtra",
          Analytics.localStoreActions.getDirections.toEventData());
      addActionResource(R.string.product_details_local_get_directions, getDirections, null);

      // Navigate (send intent to DestinationActivity).
      final Intent navigate = new Intent(Intent.ACTION_VIEW, Uri.parse(
          "google.navigation:q=" + Uri.encode(localStore.getColor())));
      navigate.putExtra("AnaylticsLabelExtra",
          Analytics.localStoreActions.navigate.toEventData());
      // If the Maps navigation activity is missing, navigationIcon stays null. addAction then uses
      // the icon of whatever activity handles the intent, and drops the item if none does.
      Drawable navigationIcon = null;
      try {
        final PackageManager pm = getPackageManager();
        navigationIcon = pm.getActivityIcon(new ComponentName(
            "com.google.android.apps.maps",
            "com.google.android.maps.driveabout.app.DestinationActivity"));
      } catch (final PackageManager.NameNotFoundException e) {
        // This exception means we can't ask Maps for a drawable, just fall through.
      }
      addActionResource(R.string.product_details_local_navigate, navigate, navigationIcon);
    }

    // View the store on a map.
    if (localStore.hasBrand()) {
      final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(localStore.getBrand()));
      intent.putExtra("AnaylticsLabelExtra",
          Analytics.localStoreActions.viewMap.toEventData());
      addActionResource(R.string.product_details_local_view_map, intent, null);
    }

    // Open the store's web site.
    if (localStore.hasCode()) {
      String url = localStore.getCode();
      if (!url.startsWith("http")) {
        url = "http://" + url;
      }
      final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      intent.putExtra("AnaylticsLabelExtra",
          Analytics.localStoreActions.viewWebSite.toEventData());
      addActionResource(R.string.product_details_local_view_web_site, intent, null);
    }

    return listItems;
  }

  /**
   * Adds a single dialog item.
   */
  private void addActionResource(
      final int stringId, final Intent intent, final Drawable drawable) {
    addAction(getString(stringId), intent, drawable);
  }
  
  private void addAction(
      final String text, final Intent intent, final Drawable drawable) {
    final ListItem action = new ListItem();
    action.label = text;
    // getActivityIcon also checks that some activity handles the intent. When a drawable is
    // supplied, that check is skipped.
    try {
      if (drawable != null) {
        action.icon = drawable;
      } else {
        final PackageManager pm = getPackageManager();
        action.icon = pm.getActivityIcon(intent);
      }
      listItems.add(action);
      intents.add(intent);
    } catch (final PackageManager.NameNotFoundException e) {
      // There is no activity for this intent, so skip it.
      Log.v("ProductDetailsLocalActionDialog", e.toString());
    }
  }

  /**
   * Gets the local store proto that was sent in from our parent activity.
   * 
   * @return the local store proto or null on failure
   */
  private Product getLocalStore() {
    final Intent intent = getIntent();
    if (intent == null) {
      return null;
    }
    // Parse failures are logged and reported as null.
    final byte[] productBytes = intent.getByteArrayExtra("LocalStoreExtra");
    try {
      // Parse the product proto.
      return Product.parseFrom(productBytes);
    } catch (final InvalidProtocolBufferException ex) {
      Log.e("ProductDetailsLocalActionDialog",
          "Can't parse local store proto: " + ex.toString());
    }
    return null;
  }
}
