/*
 * Drives the home screen's start-up sequence under Robolectric. On a first run it shows the
 * welcome screen, then a forced sign-in, then an update offer that appears once the update check's
 * background work has run and the main looper is idled. Before each test, HomeSearchActivity's
 * static welcomeShown flag is cleared by reflection and the real version code is recorded. Tests
 * that fake an installed version through ShopperApplication's static versionCode field can then
 * put the real value back. Background tasks run inline, so only posted UI work waits for an
 * explicit idle of the main looper.
 */
package com.google.android.apps.shopper.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ComponentCaller;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.apps.shopper.HelpActivity;
import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.WelcomeActivity;
import com.google.android.apps.shopper.auth.AccountListActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.apps.shopper.util.UpdateCheckTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class StartupScreensTest {
  /**
   * The rule supplies the application context, sign-in, and the stub server whose per-path hit
   * counters the tests read.
   */
  @Rule public final ShopperTestRule app = new ShopperTestRule();
  /**
   * Captured before any test changes the static version code. It is restored after each test
   * because the static field would otherwise carry a faked value into later tests in the same
   * process.
   */
  private int installedVersion;

  @Before
  public void newProcess() throws Exception {
    // Runs AsyncTask work, such as the update check, synchronously on the calling thread, so its
    // result is posted to the main looper as soon as the task is started.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    // The start-up screens are checked once per process.
    Field shown = HomeSearchActivity.class.getDeclaredField("welcomeShown");
    shown.setAccessible(true);
    // The field is static, so null stands for the instance. Without this reset, an earlier test in
    // the process would keep the welcome screen from starting.
    shown.setBoolean(null, false);
    installedVersion = ShopperApplication.getVersionCode();
  }

  @After
  public void restoreVersion() throws Exception {
    setInstalledVersion(installedVersion);
  }

  @Test
  public void firstRunShowsWelcomeThenOffersSignInAndTheUpdate() {
    // setup() takes the activity through create, start and resume, which is where the start-up
    // screens get launched.
    HomeSearchActivity home = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
    // The welcome is started for a result, so its completion comes back through the result path
    // rather than as a plain start.
    IntentForResult welcome = shadowOf(home).getNextStartedActivityForResult();
    assertEquals(WelcomeActivity.class.getName(), welcome.intent.getComponent().getClassName());

    Activity screen =
        Robolectric.buildActivity(WelcomeActivity.class, welcome.intent).setup().get();
    // The done button finishes the welcome screen; its result still has to be handed to the home
    // screen by hand.
    screen.findViewById(R.id.button_done).performClick();
    assertTrue(screen.isFinishing());
    // Robolectric does not route the finished screen's result on its own. Delivering RESULT_OK
    // here is what makes the home screen move on to the sign-in step.
    shadowOf(home).receiveResult(welcome.intent, Activity.RESULT_OK, null);
    Intent signIn = shadowOf(home).getNextStartedActivity();
    assertEquals(AccountListActivity.class.getName(), signIn.getComponent().getClassName());
    // No account is signed in on a first run, so the account list is opened with this extra set.
    assertTrue(signIn.getBooleanExtra("forced_sign_in", false));

    // The server's newer release (stubs/server/data) is offered.
    shadowOf(Looper.getMainLooper()).idle();
    // The offer dialog exists only after the idle, because the check's outcome is posted to the
    // main looper.
    AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("A new version of Shopper", shadowOf(update).getTitle().toString());
    // A single ping shows the update check ran exactly once during start-up.
    assertEquals(1, app.server.hits.get("/api/ping").get());
  }

  @Test
  public void fromTheLauncherTheShopTabShowsTheWelcomeToo() throws Exception {
    HomeSwitcherActivity switcher =
        Robolectric.buildActivity(HomeSwitcherActivity.class).setup().get();
    // The welcome request shows up on the switcher's own shadow even though the shop tab asked for
    // it.
    IntentForResult welcome = shadowOf((Activity) switcher).getNextStartedActivityForResult();
    assertEquals(WelcomeActivity.class.getName(), welcome.intent.getComponent().getClassName());
    // Robolectric neither keeps which tab asked nor calls the group's dispatch: the result is sent
    // as the platform sends it, to the tab's id.
    Method dispatch = Activity.class.getDeclaredMethod("dispatchActivityResult", String.class,
        int.class, int.class, Intent.class, ComponentCaller.class, String.class);
    // dispatchActivityResult is a hidden Activity method. The parameter list above must match the
    // platform signature of the SDK the test runs on, or getDeclaredMethod throws
    // NoSuchMethodException.
    dispatch.setAccessible(true);
    // Passing the current tab's id as the first argument makes the switcher forward the result to
    // that tab. The last string is the dispatch reason.
    dispatch.invoke(switcher, switcher.getLocalActivityManager().getCurrentId(),
        welcome.requestCode, Activity.RESULT_OK, null, null, "test");
    // The tab reacts to the welcome result as the home screen does, by opening the account list.
    assertEquals(AccountListActivity.class.getName(),
        shadowOf((Activity) switcher).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void upgradeShowsWhatsNewOnce() throws Exception {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app.context());
    // A stored help version marks this as not a first run, so no welcome is started and only the
    // version comparison decides what opens.
    prefs.edit().putInt("preferences_help_version_shown", installedVersion).commit();
    // The installed version is one above the stored one (for example stored 7 and installed 8),
    // which is the case that opens the what's-new page.
    setInstalledVersion(installedVersion + 1);

    HomeSearchActivity home = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
    Intent help = shadowOf(home).getNextStartedActivity();
    assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
    assertEquals("whatsnew.html", help.getStringExtra("requested_page_key"));
    // The shown version is advanced to the installed one, which is what keeps the page from
    // showing a second time.
    assertEquals(installedVersion + 1, prefs.getInt("preferences_help_version_shown", 0));

    // Rerunning the start-up check in the same process now starts nothing, because the stored and
    // installed versions are equal.
    VoiceSearchLauncher.showStartupScreens(home);
    assertNull(shadowOf(home).getNextStartedActivity());
  }

  @Test
  public void updateIsOfferedOnlyOnceAndYesOpensTheStore() {
    HomeSearchActivity home = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // One dialog after start-up: the update offer.
    assertEquals(1, ShadowDialog.getShownDialogs().size());
    // The offered version is recorded as shown, which is why a later check offers nothing.
    assertEquals(1000, PreferenceManager.getDefaultSharedPreferences(app.context())
        .getInt("preference_update_version_shown", -1));
    ((AlertDialog) ShadowDialog.getLatestDialog())
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The positive button opens the store's details page for the app's own package.
    assertEquals(Uri.parse("market://details?id=com.google.android.apps.shopper"),
        shadowOf(home).getNextStartedActivity().getData());

    // A second check reaches the server again, making two pings, but shows no second dialog
    // because this version was already offered.
    new UpdateCheckTask(home).execute();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, app.server.hits.get("/api/ping").get());
    assertEquals(1, ShadowDialog.getShownDialogs().size());
  }

  @Test
  public void aSignedInUserOnTheNewestVersionIsOfferedNothing() throws Exception {
    app.signIn("ann@example.com");
    // The installed version now equals the version the server offers, so the check finds nothing
    // newer.
    setInstalledVersion(1000);
    HomeSearchActivity home = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
    // No help version is stored, so the welcome still runs even when signed in. After it returns
    // OK, nothing further starts, because an account already exists and no forced sign-in is
    // needed.
    Intent welcome = shadowOf(home).getNextStartedActivity();
    assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
    shadowOf(home).receiveResult(welcome, Activity.RESULT_OK, null);
    assertNull(shadowOf(home).getNextStartedActivity());

    shadowOf(Looper.getMainLooper()).idle();
    // The check still pings the server once; it simply offers nothing.
    assertEquals(1, app.server.hits.get("/api/ping").get());
    assertTrue(ShadowDialog.getShownDialogs().isEmpty());
  }

  /**
   * Writes the static version code by reflection. Every later reader in this process sees the new
   * value until restoreVersion puts the captured value back.
   */
  private static void setInstalledVersion(int version) throws Exception {
    Field field = ShopperApplication.class.getDeclaredField("versionCode");
    field.setAccessible(true);
    field.setInt(null, version);
  }
}
