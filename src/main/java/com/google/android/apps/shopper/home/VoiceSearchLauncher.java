/*
 * Static helpers for the home search flows. They show the welcome or what's-new screen once per
 * app version and start an update check. They launch the speech recognizer with request code 1000
 * and, when no recognizer is installed, offer a package to install. Recognizer replies are
 * recorded with their own analytics tracker and a latency measured from the launch. A spoken
 * result of only digits has its whitespace removed. Voice and typed queries both end in runSearch,
 * which trims the query, fills the text box and opens the search results.
 */
package com.google.android.apps.shopper.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.widget.TextView;

import com.google.android.apps.shopper.GoogleDomains;
import com.google.android.apps.shopper.HelpActivity;
import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.WelcomeActivity;
import com.google.android.apps.shopper.results.SearchResultsActivity;
import com.google.android.apps.shopper.util.ClientIdProvider;
import com.google.android.apps.shopper.util.ErrorNotifier;
import com.google.android.apps.shopper.util.UpdateCheckTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import unnamed.Analytics;
import unnamed.InputType;
import unnamed.QueryType;
import unnamed.SearchOrigin;
import unnamed.SearchTracker;

/**
 * Helper class, responsible for starting voice searches using the voice
 * recognizer application, and fetching the results as a new activity.
 */
public final class VoiceSearchLauncher {
  /**
   * Stamped just before each recognizer launch and read by handleVoiceResult to compute latency;
   * being static, it is shared by every caller and starts at 0.
   */
  private static long lastVoiceSearchTime;

  private VoiceSearchLauncher() {
  }

  public static void showStartupScreens(Activity activity) {
    // SHOW CHANGELOG
    final int version = ShopperApplication.getVersionCode();
    final SharedPreferences prefs =
        PreferenceManager.getDefaultSharedPreferences(activity);
    // A stored value of 0 means no startup screen was ever recorded, which marks a first run.
    final int prevVers = prefs.getInt("preferences_help_version_shown", 0);

    // Runs only when the version code has increased, and the new version is saved before anything
    // is shown, so each screen appears once per version. For example, stored 0 with version 5
    // shows the welcome screen, while stored 4 with version 5 shows the what's-new help page.
    if (version > prevVers) {
      prefs.edit().putInt("preferences_help_version_shown", version).commit();
      if (prevVers == 0) {
        final Intent intent =
            new Intent(activity, WelcomeActivity.class);
        // Request code 1001 is the one HomeSearchActivity checks to offer sign-in once this screen
        // closes.
        activity.startActivityForResult(intent, 1001);
      } else {
        final Intent intent =
          new Intent(activity, HelpActivity.class);
        intent.putExtra("requested_page_key", "whatsnew.html");
        activity.startActivityForResult(intent, 1001);
      }

      Analytics.logActivationOrUpgrade(prevVers,
          ClientIdProvider.getClientId(activity));
    }

    // The update check runs on every call, not only after an upgrade.
    new UpdateCheckTask(activity).execute(new Void[0]);
  }

  /**
   * Initiates a voice recognition search, the context is needed
   * to be able to start the new activity on completion
   * @param activity the activity making the request
   */
  public static void startVoiceSearch(Activity activity) {
    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "web_search");
    intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
        activity.getString(R.string.voice_search_prompt));
    // Only one result is requested, and handleVoiceResult reads it as the query.
    intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);

    try {
      // Stamped before the launch so that handleVoiceResult can measure latency from this point.
      lastVoiceSearchTime = System.currentTimeMillis();
      activity.startActivityForResult(intent, 1000);
    } catch (ActivityNotFoundException anfe) {
      Analytics.errorTracker.voiceSearchTracker.record();
      String recognizerPackageName = null;
      // SDK 8 and later gets the first package; SDK 5 to 7 gets the other package only when the
      // default locale is not Locale.US; every other case leaves the name null and shows the
      // missing dialog. For example, SDK 6 with Locale.US offers nothing.
      int sdkVersion = GoogleDomains.getSdkVersion();
      // Pick the recognizer package to offer for installation.
      if (sdkVersion >= 8) {
        recognizerPackageName = "com.google.android.voicesearch";
      } else if (sdkVersion >= 5) {
        String otherName = "com.google.android.voicesearch.x";
        if (!Locale.getDefault().equals(Locale.US)) {
          recognizerPackageName = otherName;
        }
      }

      if (recognizerPackageName != null) {
        VoiceSearchInstallListener listener =
            new VoiceSearchInstallListener(activity, recognizerPackageName);
        ErrorNotifier.showDialog(activity, 0,
            R.string.home_voice_search_installation_prompt, listener, null);
      } else {
        showVoiceSearchMissing(activity);
      }
    }
  }

  static void showVoiceSearchMissing(Context activity) {
    ErrorNotifier.showDialog(activity, 0,
        R.string.home_voice_search_missing, null);
  }
  
  /**
   * Used to handle the result of voice search, passed into the activity
   * onActivityResult() so that the proper text view can be updated and
   * a new search activity started
   * @param resultCode the code from the voice search call
   * @param data the intent return from the voice search call
   * @param speechView the TextView that will hold the query text
   */
  public static void handleVoiceResult(int resultCode, Intent data,
      Context context, TextView speechView) {
    // Every recognizer error code, and any code not listed below, keeps showError true; only
    // cancel and success clear it. A code not listed also leaves tracker null, so no latency is
    // recorded for it.
    boolean showError = true;
    SearchTracker tracker = null;

    // Taken on entry, so the latency does not include the work done in this method.
    long responseTime = System.currentTimeMillis();

    switch (resultCode) {
    case RecognizerIntent.RESULT_NO_MATCH:
      tracker = Analytics.eventTracker.searchTrackers.noMatchTracker;
      break;
    case RecognizerIntent.RESULT_CLIENT_ERROR:
      tracker = Analytics.eventTracker.searchTrackers.clientErrorTracker;
      break;
    case RecognizerIntent.RESULT_SERVER_ERROR:
      tracker = Analytics.eventTracker.searchTrackers.serverErrorTracker;
      break;
    case RecognizerIntent.RESULT_NETWORK_ERROR:
      tracker = Analytics.eventTracker.searchTrackers.networkErrorTracker;
      break;
    case RecognizerIntent.RESULT_AUDIO_ERROR:
      tracker = Analytics.eventTracker.searchTrackers.audioErrorTracker;
      break;
    case Activity.RESULT_CANCELED:
      showError = false;
      tracker = Analytics.eventTracker.searchTrackers.cancelTracker;
      break;
    case Activity.RESULT_OK:
      showError = false;
      tracker = Analytics.eventTracker.searchTrackers.resultTracker;

      String query = null;
      // On RESULT_OK, data must be non-null because it is read here without a check.
      ArrayList<String> strings = data.getStringArrayListExtra(
          RecognizerIntent.EXTRA_RESULTS);
      

      if ((strings != null) && (!strings.isEmpty())) {
        query = strings.get(0);
        
        // guard to exclude GS1 product ID (EAN-13 or UPC-A)
        if (query != null) {
          // A query made only of digits and whitespace is treated as a spoken product number. For
          // example, "0 12345 67890 5" becomes "012345678905", while "abc 12" is left unchanged.
          boolean allDigits = true;
          int len = query.length();
          for (int i = 0; i < len; i++) {
            char c = query.charAt(i);
            if (!Character.isWhitespace(c) && !Character.isDigit(c)) {
              allDigits = false;
              break;
            }
          }

          if (allDigits) {
            // Only space, tab, carriage return and line feed are removed; any other character that
            // isWhitespace accepted stays in the query.
            query = query.replaceAll("[ \t\r\n]", "");
          }
        }
      }
      // Also called when nothing was recognized; runSearch does nothing for a null query.
      runSearch(context, query, speechView, QueryType.VOICE);
      break;
    }
    // Compute latency
    int latency = (int) (responseTime - lastVoiceSearchTime);

    // Latency, in milliseconds since the last startVoiceSearch, is recorded for every listed code,
    // including cancel and success.
    if (tracker != null) {
      tracker.recordLatency(latency);
    }

    if (showError) {
      ErrorNotifier.showDialog(context, null,
          context.getString(R.string.voice_search_error),
          0, null);
    }
  }
  
  public static void submitTextSearch(Context context,
      TextView queryView) {
    // Typed queries share runSearch with voice queries; the text-input analytics event below is
    // tracked even when the trimmed query is empty and no search starts.
    String query = queryView.getText().toString();
    runSearch(context, query, queryView, QueryType.TEXT);

    Analytics.eventTracker.textSearchTracker.trackInputType(
        InputType.QUERY_INPUT_TYPE);
  }
  
  private static void runSearch(Context context, String query,
      TextView queryView, QueryType type) {
    // A null query, or one that is empty after trimming, does nothing. Otherwise the text box
    // shows the trimmed query, the query is registered with SearchResultsActivity as a one-element
    // list, and the results screen is opened. For example, "  shoes " searches for "shoes".
    if (query != null) {
      query = query.trim();

      if (query.length() != 0) {
        queryView.setText(query);

        SearchResultsActivity.startQuerySearch(context,
            Arrays.asList(query), type, SearchOrigin.SEARCH);
        final Intent intent = new Intent(context, SearchResultsActivity.class);
        context.startActivity(intent);
      }
    }
  }
}
