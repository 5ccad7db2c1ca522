/*
 * Checks the settings screen opened from the home menu: the account summary, the locale choices,
 * and that changed settings take effect when the screen pauses. The ActivityController is kept so
 * the test can pause and resume the same activity. After each pause the test reads the locale from
 * LocationMonitor and the account id from GoogleAnalyticsTracker.
 */
package com.google.android.apps.shopper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.google.android.apps.shopper.home.HomeSearchActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;
import com.google.android.apps.shopper.util.LocationMonitor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PreferencesActivityTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Test
  public void settingsChangeTheLocaleAndTheAnalyticsSwitch() {
    app.signIn("ann@example.com");
    ActivityController<PreferencesActivity> controller =
        Robolectric.buildActivity(PreferencesActivity.class, fromHomeMenu(3)).setup();
    PreferencesActivity settings = controller.get();
    assertEquals("Signed in as ann@example.com",
        settings.findPreference("preferences_account").getSummary().toString());

    ListPreference locale = (ListPreference) settings.findPreference("preferences_locale");
    // "Automatic" first, then the supported locales by display name.
    assertArrayEquals(new CharSequence[] {"auto", "en_GB", "en_US", "ja_JP"},
        locale.getEntryValues());
    // Setting the values only changes the preferences. Their effects are checked after
    // controller.pause().
    locale.setValue("en_GB");
    ((CheckBoxPreference) settings.findPreference("preferences_analytics")).setChecked(false);
    controller.pause();
    // The entry value en_GB becomes Locale.UK.
    assertEquals(Locale.UK, LocationMonitor.getInstance(settings).getLocale());
    // With analytics unchecked, the tracker holds no account id.
    assertNull(GoogleAnalyticsTracker.getInstance().getAccountId());

    // Resuming and pausing again shows that re-enabling analytics gives the tracker an account id
    // once more.
    controller.resume();
    ((CheckBoxPreference) settings.findPreference("preferences_analytics")).setChecked(true);
    controller.pause();
    assertEquals("UA-XXXXXXXX-X", GoogleAnalyticsTracker.getInstance().getAccountId());
  }

  /** Opens the home pane (not a first run) and picks the item of its menu: the started intent. */
  private Intent fromHomeMenu(int item) {
    // Background tasks run inline so the home screen's loads finish inside setup().
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    // Marking the current version's help as already shown makes the home screen treat the run as
    // not a first one.
    PreferenceManager.getDefaultSharedPreferences(app.context()).edit()
        .putInt("preferences_help_version_shown", ShopperApplication.getVersionCode()).commit();
    HomeSearchActivity home = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
    shadowOf(home).clickMenuItem(item);
    // The oldest started intent is taken, so anything started ahead of the menu's intent fails the
    // check below.
    Intent open = shadowOf(home).getNextStartedActivity();
    assertEquals(PreferencesActivity.class.getName(), open.getComponent().getClassName());
    return open;
  }
}
