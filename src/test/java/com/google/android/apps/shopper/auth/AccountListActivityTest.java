/*
 * Checks the account chooser in AccountListActivity and the sign-in done through
 * UserAccountManager, against the test rule's server, which counts requests per path in
 * app.server.hits. A chosen account is first activated at /cm/r/sf and then logged in at
 * /_ah/login. A refused token at either step ends signed out with RESULT_CANCELED. Tasks run
 * inline and the main looper is idled, so the whole chain completes before the assertions.
 */
package com.google.android.apps.shopper.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.CheckoutMode;

@RunWith(RobolectricTestRunner.class)
public class AccountListActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void runTasksInOrder() {
    // Background tasks run inline and in order, so each step of the sign-in finishes before the
    // next begins.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  @Test
  public void aChosenAccountSignsInThroughWalletAndAppEngine() {
    app.addAccount("bob@example.com");
    app.addAccount("ann@example.com");
    AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class,
        AccountListActivity.createIntent(app.context(), true)).setup().get();
    ListView accounts = list.findViewById(R.id.account_list_list);
    assertEquals(2, accounts.getAdapter().getCount());
    // Row 1 is the second account added, and that is the account that ends up signed in.
    shadowOf(accounts).performItemClick(1);
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(list.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
    assertEquals("ann@example.com", UserAccountManager.getInstance(list).getAccountName());
    // Each endpoint is hit exactly once. A path that was never requested has no counter at all.
    assertEquals(1, app.server.hits.get("/cm/r/sf").get());
    assertEquals(1, app.server.hits.get("/_ah/login").get());
  }

  @Test
  public void aRefusedLoginEndsSignedOut() {
    app.signIn("old@example.com");
    Account bob = app.addAccount("bob@example.com");
    // A token the server doesn't know: the login answers 403.
    AccountManager.get(app.context()).setAuthToken(bob, "ah", "stale");
    // An intent that names an Account goes straight to signing in with it, without the list.
    AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class,
        AccountListActivity.createIntent(app.context(), bob)).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(list.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
    // The refused login also leaves the earlier account signed out.
    assertFalse(UserAccountManager.getInstance(list).isSignedIn());
  }

  @Test
  public void theAppEngineLoginIsKeptAndAFinalRefusalSignsOut() {
    app.signIn("ann@example.com");
    UserAccountManager accounts = UserAccountManager.getInstance(app.context());
    // Two isReady calls leave the login count at 1, so once logged in, the App Engine login is not
    // repeated.
    assertTrue(accounts.isReady(CheckoutMode.SHOPPER));
    assertTrue(accounts.isReady(CheckoutMode.SHOPPER));
    assertEquals(1, app.server.hits.get("/_ah/login").get());

    // Under the account manager stand-in no fresh token comes after a refusal, so the last try is
    // made directly.
    assertEquals(403, accounts.authenticateAppEngine("stale", false, true));
    // A final 403 clears the signed-in account name.
    assertNull(accounts.getAccountName());
  }

  @Test
  public void aRefusedWalletActivationCancels() {
    Account ann = app.addAccount("ann@example.com");
    // A refused wallet token stops the flow before the login.
    AccountManager.get(app.context()).setAuthToken(ann, "wallet", "stale");
    AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class,
        AccountListActivity.createIntent(app.context(), true)).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
    assertFalse(UserAccountManager.getInstance(list).isSignedIn());
    // A null entry means /_ah/login was never requested. The login only follows a successful
    // wallet activation.
    assertNull(app.server.hits.get("/_ah/login"));
  }

  @Test
  public void theSignedInUserCanSignOutFromTheList() {
    app.signIn("ann@example.com");
    app.addAccount("bob@example.com");
    AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class,
        AccountListActivity.createIntent(app.context(), true)).setup().get();
    // When someone is signed in, the negative button reads as sign out.
    Button negative = list.findViewById(R.id.account_list_negative_button);
    assertEquals(list.getString(R.string.account_list_button_sign_out),
        negative.getText().toString());

    negative.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
    assertFalse(UserAccountManager.getInstance(list).isSignedIn());
  }

  @Test
  public void aRotationDuringTheAutomaticSignInDoesNotSignOutAgain() {
    app.addAccount("ann@example.com");
    ActivityController<AccountListActivity> list = Robolectric.buildActivity(
        AccountListActivity.class, AccountListActivity.createIntent(app.context(), true)).setup();
    // With a single account, the list signs in automatically. Recreating the activity during that
    // sign-in neither undoes it nor logs in twice.
    list.recreate();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("ann@example.com", UserAccountManager.getInstance(app.context()).getAccountName());
    assertEquals(1, app.server.hits.get("/_ah/login").get());
  }
}
