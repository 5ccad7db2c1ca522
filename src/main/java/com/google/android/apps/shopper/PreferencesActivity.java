/*
 * Settings screen built from an XML preference resource, with the locale list filled from
 * GoogleDomains at creation. onResume points the notifications check box at a key rebuilt from its
 * prefix, shows or removes the notifications section depending on whether registration is
 * possible, and starts listening for preference changes; onPause applies the analytics, location
 * and notification choices and stops listening. The screen can run alone, with its own title bar,
 * or inside a parent SwitcherActivity, which changes what the back and search keys do.
 */
package com.google.android.apps.shopper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;

import com.google.android.apps.shopper.auth.UserAccountManager;
import com.google.android.apps.shopper.capture.CaptureActivity;
import com.google.android.apps.shopper.util.LocationMonitor;
import com.google.android.apps.shopper.util.PreferenceUtil;
import com.google.android.apps.shopper.util.ShopperTitleBar;
import com.google.android.apps.shopper.util.SwitcherActivity;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

import unnamed.Analytics;
import unnamed.AnalyticsScreen;
import unnamed.NotificationsManager;
import unnamed.RegistrationStatus;

public final class PreferencesActivity extends PreferenceActivity
    implements SharedPreferences.OnSharedPreferenceChangeListener {
  /**
   * Shared comparator that sorts the supported locales by display name for the locale list.
   */
  private static final Comparator localeComparator = new LocaleNameComparator();

  /**
   * Kept from onCreate so onResume can remove the notifications section and later add it back.
   */
  private Preference notificationsPreference;

  @Override
  protected final void onStart() {
    super.onStart();
    Analytics.trackItem(AnalyticsScreen.SETTINGS);
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    // Only a standalone screen gets the custom title bar; the window feature must be requested
    // before super.onCreate and before any content is set.
    if (getParent() == null) {
      requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
    }

    super.onCreate(savedInstanceState);

    // Set custom title bar
    if (getParent() == null) {
      getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_bar);
      ((ShopperTitleBar) findViewById(R.id.title_bar)).setLogoOnClickListener(
          new PreferencesLogoListener(this));
    }

    // Match window background to rest of application
    getWindow().setBackgroundDrawableResource(R.color.blue_theme_white_background);

    addPreferencesFromResource(R.xml.preferences);

    // With the US, UK and Japan locales on an English device, sorting gives United Kingdom, United
    // States, Japan, so values become "auto", "en_GB", "en_US", "ja_JP".
    Locale[] locales = (Locale[]) GoogleDomains.getSupportedLocales().toArray(new Locale[0]);
    Arrays.sort(locales, localeComparator);

    // +1 for "use device default", which is how we tell whether we're using
    // default, or a forced language (language-region).
    String[] entries = new String[locales.length + 1];
    String[] values = new String[locales.length + 1];

    entries[0] = getString(R.string.preferences_locale_automatic);
    // "auto" marks following the device locale rather than a forced one.
    values[0] = "auto";
    int i = 1;

    for (Locale locale : locales) {
      entries[i] = locale.getDisplayName();
      values[i] = locale.toString();
      i++;
    }

    ListPreference listPref = (ListPreference) findPreference("preferences_locale");
    listPref.setEntries(entries);
    listPref.setEntryValues(values);

    notificationsPreference = findPreference("notifications");
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Inside a parent, back selects the parent's first tab instead of closing this screen.
    if (keyCode == KeyEvent.KEYCODE_BACK && getParent() != null) {
      ((SwitcherActivity) getParent()).selectTab(0);
      return true;
    }

    // The focus key is consumed so it does nothing here.
    if (keyCode == KeyEvent.KEYCODE_FOCUS) {
      return true;
    }

    if (keyCode == KeyEvent.KEYCODE_CAMERA) {
      startActivity(new Intent(this, CaptureActivity.class));
      return true;
    }

    // Standalone, search goes to the home screen; embedded, it selects the parent's first tab.
    if (keyCode == KeyEvent.KEYCODE_SEARCH) {
      if (getParent() == null) {
        startActivity(ShopperApplication.createHomeIntent(this));
      } else {
        ((SwitcherActivity) getParent()).selectTab(0);
      }

      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  /**
   * Force the location settings on
   */
  public static void enableLocation(Context context, boolean useGps) {
    // Writes the location preference as true, then switches LocationMonitor on so the stored
    // setting and the monitor agree.
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("preferences_location_enabled", true);
    editor.commit();
    LocationMonitor.getInstance(context).setLocationEnabled(true);
  }

  @Override
  public final void onPause() {
    super.onPause();

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    
    // Both settings default to true when never stored.
    boolean locationEnabled = prefs.getBoolean("preferences_location_enabled", true);
    boolean analyticsEnabled = prefs.getBoolean("preferences_analytics", true);
    
    Analytics.setEnabled(this, analyticsEnabled);
    LocationMonitor.getInstance(this).setLocationEnabled(locationEnabled);

    LocationMonitor.getInstance(this).loadLocale();

    // Register or unregister.
    if (NotificationsManager.getInstance(this).canRegister()) {
      // The flag is read through PreferenceUtil under the same prefix the check box key is built
      // from, defaulting to false; nothing is registered or unregistered when canRegister is
      // false.
      if (PreferenceUtil.getAccountBoolean(this, prefs,
          "preferences_prefix_notifications_enabled", false)) {
        NotificationsManager.getInstance(this).register();
      } else {
        NotificationsManager.getInstance(this).unregister();
      }
    }

    // Stop listening for preference changes while paused
    getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
  }

  @Override
  protected final void onResume() {
    super.onResume();

    // Found by key prefix rather than exact key, since setKey below replaces the key on each
    // resume; the search relies on the new key still starting with that prefix.
    CheckBoxPreference notifPrefBox =
        (CheckBoxPreference) findPreferenceByPrefix((PreferenceCategory) notificationsPreference,
            "preferences_prefix_notifications_enabled");

    // Point the check box at the current notification key and show its stored value.
    if (notifPrefBox != null) {
      // setKey comes before setChecked, so the value setChecked persists lands under the rebuilt
      // key rather than the old one.
      notifPrefBox.setKey(PreferenceUtil.accountKey(this, "preferences_prefix_notifications_enabled"));
      notifPrefBox.setChecked(PreferenceUtil.getAccountBoolean(this,
          PreferenceManager.getDefaultSharedPreferences(this),
          "preferences_prefix_notifications_enabled", false));
    }

    // Listen for preference changes
    SharedPreferences prefs = getPreferenceScreen().getSharedPreferences();
    prefs.registerOnSharedPreferenceChangeListener(this);
    // initial update of the account preference
    onSharedPreferenceChanged(prefs, "preferences_account");

    // notificationsPreference is null if the XML has no "notifications" entry; then neither adding
    // nor removing happens.
    if (notificationsPreference != null) {
      if (NotificationsManager.getInstance(this).canRegister()) {
        // Adding it back after an earlier removal restores the section once registration becomes
        // possible.
        getPreferenceScreen().addPreference(notificationsPreference);

        // Retrieve child preference.
        CheckBoxPreference prefBox =
            (CheckBoxPreference) findPreferenceByPrefix((PreferenceCategory) notificationsPreference,
                "preferences_prefix_notifications_enabled");

        // Set description text based on current registration status.
        if (prefBox != null) {
          String message = getString(R.string.preferences_notifications_enabled_message);

          // A null status, or a status not listed below, leaves the generic enabled message.
          RegistrationStatus status = NotificationsManager.getInstance(this).getRegistrationStatus();
          if (status != null) {
            switch (status) {
              case REGISTRATION_ERROR_WILL_RETRY:
                message =
                    getString(R.string.preferences_notifications_registration_fail_with_retry_message);
                break;
              case REGISTRATION_ERROR_FATAL_FAILURE:
                message =
                    getString(R.string.preferences_notifications_registration_fail_no_retry_message);
                break;
              case DEREGISTRATION_ERROR_WILL_RETRY:
                message =
                    getString(R.string.preferences_notifications_deregistration_fail_with_retry_message);
                break;
              case DEREGISTRATION_ERROR_FATAL_FAILURE:
                message =
                    getString(R.string.preferences_notifications_deregistration_fail_no_retry_message);
                break;
              case RETRYING:
                message = getString(R.string.preferences_notifications_retrying_message);
                break;
            }
          }
          prefBox.setSummary(message);
        }
      } else {
        getPreferenceScreen().removePreference(notificationsPreference);
      }
    }
  }

  /**
   * Scans the category's direct children in order and returns the first whose key starts with
   * prefix; a null category or no match gives null.
   */
  private static Preference findPreferenceByPrefix(PreferenceCategory prefCategory, String prefix) {
    if (prefCategory != null) {
      int i;

      for (i = 0; i < prefCategory.getPreferenceCount(); i++) {
        if (prefCategory.getPreference(i).getKey().startsWith(prefix)) {
          return prefCategory.getPreference(i);
        }
      }

      return null;
    } else {
      return null;
    }
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    // Returning true without adding items leaves the options menu empty.
    return true;
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
    // Only the account and robot account keys update summaries; any other key is ignored.
    if (key.equals("preferences_account")) {
      // change summary to account
      Preference accountPreference = findPreference("preferences_account");

      // The summary shows the account name from UserAccountManager, not the changed preference
      // value; with no account it shows the empty text.
      String currentAccount = UserAccountManager.getInstance(this).getAccountName();
      if (currentAccount != null) {
        accountPreference.setSummary(getString(R.string.preferences_account_name_template,
            currentAccount));
      } else {
        accountPreference.setSummary(R.string.preferences_account_empty);
      }
    } else if (key.equals("preferences_notifications_robot_account")) {
      Preference robotAccount = findPreference("preferences_notifications_robot_account");

      // Shows the stored robot address, or a built-in default when none is stored.
      robotAccount.setSummary(prefs.getString("preferences_notifications_robot_account",
          "push-robot@mailer.example"));
    }
  }
}
