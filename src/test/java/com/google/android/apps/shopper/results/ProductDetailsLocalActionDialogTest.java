/*
 * Checks the action dialog that opens when a product's local store row is tapped; it lists only
 * actions that some installed app can handle. installDialerAndMaps registers fake activities for
 * dial and view intents in the shadow package manager. openFirstStore reaches the dialog through a
 * search and the local tab, and choose taps a row and returns the intent it started. Choosing
 * finishes the dialog, so a new one is opened for each choice.
 */
package com.google.android.apps.shopper.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.widget.ListView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.apps.shopper.util.LocationMonitor;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailsLocalActionDialogTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void setUp() {
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    // This is the same fixed location the details tests use, so the first local store is always
    // the same one.
    Location here = new Location("fake");
    here.setLatitude(37.3861);
    here.setLongitude(-122.0839);
    LocationMonitor.getInstance(app.context()).setFakeLocation(here, "Mountain View, CA");
  }

  /** A dialer and a maps app that takes web and navigation links. */
  private void installDialerAndMaps() {
    ShadowPackageManager packages = shadowOf(app.context().getPackageManager());
    ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
    packages.addActivityIfNotPresent(dialer);
    IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
    dial.addCategory(Intent.CATEGORY_DEFAULT);
    // The tel scheme lets this filter match dial intents whose data is a tel: URI.
    dial.addDataScheme("tel");
    packages.addIntentFilterForActivity(dialer, dial);
    ComponentName maps = new ComponentName("com.example.maps", "com.example.maps.View");
    packages.addActivityIfNotPresent(maps);
    IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
    view.addCategory(Intent.CATEGORY_DEFAULT);
    // One filter carries both schemes: http covers the directions and web site links, and
    // google.navigation covers navigation links, all under ACTION_VIEW.
    view.addDataScheme("http");
    view.addDataScheme("google.navigation");
    packages.addIntentFilterForActivity(maps, view);
  }

  /** Opens the first local store of the camera's details, as a tap on its row does. */
  private ProductDetailsLocalActionDialog openFirstStore() {
    ProductDetailsActivity details =
        ProductDetailsActivityTest.openResult("powershot", "Canon PowerShot SD1300 IS");
    details.selectTab(2);
    ListView stores = details.findViewById(R.id.product_details_local_list);
    stores.performItemClick(stores.getAdapter().getView(0, null, stores), 0, 0);
    // The store tap starts the dialog as its own activity; its class is checked before the dialog
    // is built from that intent.
    Intent next = shadowOf((Activity) details).getNextStartedActivity();
    assertEquals(ProductDetailsLocalActionDialog.class.getName(),
        next.getComponent().getClassName());
    return Robolectric.buildActivity(ProductDetailsLocalActionDialog.class, next).setup().get();
  }

  private static Intent choose(ProductDetailsLocalActionDialog dialog, int position) {
    ListView list = dialog.getListView();
    list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    // Every choice finishes the dialog, which is why callers open a new one for the next action.
    assertTrue(dialog.isFinishing());
    return shadowOf(dialog).getNextStartedActivity();
  }

  @Test
  public void storeOffersCallDirectionsAndWebSite() {
    installDialerAndMaps();
    ProductDetailsLocalActionDialog dialog = openFirstStore();
    assertEquals("Big Box Electronics Mountain View", dialog.getTitle().toString());
    // With both apps installed, five actions are listed; rows 0, 1 and 4 are checked below.
    assertEquals(5, dialog.getListView().getAdapter().getCount());

    Intent call = choose(dialog, 0);
    assertEquals(Intent.ACTION_DIAL, call.getAction());
    // The store's phone number is put in a tel: URI for the dialer.
    assertEquals("tel:650-555-0101", call.getDataString());
    // The dial intent carries no extra under this key.
    assertFalse(call.hasExtra("AnaylticsLabelExtra"));

    dialog = openFirstStore();
    Intent directions = choose(dialog, 1);
    assertEquals(Intent.ACTION_VIEW, directions.getAction());
    // Directions use a maps URL whose destination is the store's percent-encoded address.
    assertEquals("http://maps.google.com/maps?f=d&daddr="
        + "2000%20El%20Camino%20Real%2C%20Mountain%20View%2C%20CA", directions.getDataString());

    dialog = openFirstStore();
    // Row 4 opens the store's web site.
    assertEquals("http://bigbox.example/stores/mv", choose(dialog, 4).getDataString());
  }

  @Test
  public void actionsWithoutAnAppAreLeftOut() {
    ProductDetailsLocalActionDialog dialog = openFirstStore();
    // With no app for any action, every row is left out and tapping starts nothing.
    assertEquals(0, dialog.getListView().getAdapter().getCount());
    assertNull(shadowOf(dialog).getNextStartedActivity());
  }
}
