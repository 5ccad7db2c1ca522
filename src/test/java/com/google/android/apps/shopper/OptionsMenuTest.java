/*
 * Checks the options menu that the app's screens share, with SalesActivity as the host: which
 * items show, what each one opens, and how an account named in the launching intent is handled.
 * menuOf builds the menu on a platform MenuBuilder, calling onCreateOptionsMenu and then
 * onPrepareOptionsMenu as the framework does. Clicks go through the activity's shadow, and each
 * click's effect is read as the next started intent. Tasks run inline and the main looper is idled
 * after setup, so dialogs, toasts and activities started during creation are already in place.
 */
package com.google.android.apps.shopper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Menu;
import android.widget.SearchView;

import com.android.internal.view.menu.MenuBuilder;
import com.google.android.apps.shopper.auth.AccountListActivity;
import com.google.android.apps.shopper.capture.CaptureActivity;
import com.google.android.apps.shopper.location.SelectLocationActivity;
import com.google.android.apps.shopper.sales.SalesActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.userfeedback.android.api.UserFeedback;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void runTasksInline() {
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  /**
   * The idle after setup() lets work posted during creation, such as the account dialog, a toast
   * or a started activity, happen before the test looks.
   */
  private SalesActivity open(Intent intent) {
    SalesActivity sales = Robolectric.buildActivity(SalesActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return sales;
  }

  @Test
  public void theMenuOpensTheSharedScreens() {
    SalesActivity sales = open(SalesActivity.createIntent(app.context()));
    ShadowActivity shadow = shadowOf(sales);
    Menu menu = menuOf(sales);
    // The search item both shows and carries a SearchView as its action view.
    assertTrue(menu.findItem(ViewIds.menuSearch).isVisible());
    assertTrue(menu.findItem(ViewIds.menuSearch).getActionView() instanceof SearchView);
    assertTrue(menu.findItem(ViewIds.menuLocation).isVisible());
    // No camera: no capture. No refresh on this screen, no home item beside the drawer, and the
    // items of screens without an action bar or of debug builds are gone.
    assertFalse(menu.findItem(ViewIds.menuCapture).isVisible());
    assertFalse(menu.findItem(ViewIds.menuRefresh).isVisible());
    assertFalse(menu.findItem(ViewIds.menuHome).isVisible());
    // assertNull, not assertFalse: these items are absent from the menu altogether, not merely
    // hidden.
    assertNull(menu.findItem(ViewIds.menuShop));
    assertNull(menu.findItem(ViewIds.menuAction));

    // clickMenuItem returns true when the item was handled. Each click's started intent is
    // consumed before the next click, so the pairs must stay in this order.
    assertTrue(shadow.clickMenuItem(ViewIds.menuLocation));
    assertEquals(SelectLocationActivity.class.getName(), startedClass(shadow));
    assertTrue(shadow.clickMenuItem(ViewIds.menuPreferences));
    assertEquals(PreferencesActivity.class.getName(), startedClass(shadow));
    assertTrue(shadow.clickMenuItem(ViewIds.menuHelp));
    assertEquals(HelpActivity.class.getName(), startedClass(shadow));
    assertTrue(shadow.clickMenuItem(ViewIds.menuFeedback));
    // Feedback starts no activity. It is checked through UserFeedback recording a spec.
    assertNotNull(UserFeedback.getLastSpec());
    assertTrue(shadow.clickMenuItem(ViewIds.menuAbout));
    // The about item adds a fragment tagged "about" through the support FragmentManager. The
    // transaction commits asynchronously, so the looper is idled before the lookup.
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(sales.getSupportFragmentManager().findFragmentByTag("about"));
  }

  @Test
  public void captureShowsOnADeviceWithACamera() {
    // The camera feature is reported before the activity and its menu are built.
    shadowOf(app.context().getPackageManager())
        .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
    SalesActivity sales = open(SalesActivity.createIntent(app.context()));
    ShadowActivity shadow = shadowOf(sales);
    assertTrue(menuOf(sales).findItem(ViewIds.menuCapture).isVisible());
    assertTrue(shadow.clickMenuItem(ViewIds.menuCapture));
    assertEquals(CaptureActivity.class.getName(), startedClass(shadow));
  }

  @Test
  public void anIntentForAnotherAccountAsksBeforeSwitching() {
    // Signed in as one account while the intent names another, the activity asks in a dialog
    // before doing anything.
    app.signIn("first@example.com");
    Account second = app.addAccount("second@example.com");
    SalesActivity sales = open(SalesActivity.createIntent(app.context())
        .putExtra("account", "second@example.com"));
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertEquals("You are signed in as first@example.com. Switch to second@example.com?",
        shadowOf(dialog).getMessage().toString());
    // Confirming starts AccountListActivity for a result with request code 28978, passing the
    // named Account as the parcelable extra target_account.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ShadowActivity.IntentForResult started = shadowOf(sales).getNextStartedActivityForResult();
    assertEquals(28978, started.requestCode);
    assertEquals(AccountListActivity.class.getName(), started.intent.getComponent().getClassName());
    assertEquals(second, started.intent.getParcelableExtra("target_account"));
  }

  @Test
  public void signedOutTheAccountIsChosenAtOnceAndAnUnknownOneIsReported() {
    // With no one signed in, the account_for_order extra is acted on at once: no dialog, a started
    // AccountListActivity and a "Signing in as" toast.
    app.addAccount("second@example.com");
    SalesActivity sales = open(SalesActivity.createIntent(app.context())
        .putExtra("account_for_order", "second@example.com"));
    assertNull(ShadowAlertDialog.getLatestDialog());
    assertEquals(AccountListActivity.class.getName(),
        shadowOf(sales).getNextStartedActivityForResult().intent.getComponent().getClassName());
    assertEquals("Signing in as second@example.com", ShadowToast.getTextOfLatestToast());

    // An account that isn't on the device gives the account_missing toast and no dialog.
    open(SalesActivity.createIntent(app.context()).putExtra("account", "nobody@example.com"));
    assertEquals(app.context().getString(R.string.account_missing),
        ShadowToast.getTextOfLatestToast());
    assertNull(ShadowAlertDialog.getLatestDialog());
  }

  /** The options menu as the activity builds it on the platform's own menu. */
  private static Menu menuOf(SalesActivity activity) {
    // Building on the platform's own MenuBuilder applies item visibility as it would on a device.
    // onCreateOptionsMenu must return true, and prepare runs after it, in the framework's order.
    Menu menu = new MenuBuilder(activity);
    assertTrue(activity.onCreateOptionsMenu(menu));
    activity.onPrepareOptionsMenu(menu);
    return menu;
  }

  /**
   * Consumes the next started intent, and throws NullPointerException if none was started.
   */
  private static String startedClass(ShadowActivity shadow) {
    return shadow.getNextStartedActivity().getComponent().getClassName();
  }
}
