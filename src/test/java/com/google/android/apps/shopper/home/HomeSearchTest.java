/*
 * Tests the home search pane's entry points: typed text (trimmed before searching), blank text
 * that starts nothing, the Enter key, and voice input whose recognizer result becomes the search
 * text. The typed-text test replays the started intent into SearchResultsActivity and checks its
 * list and the number of /api/search requests. @Before runs AsyncTasks inline and records the help
 * version as shown before any pane is built.
 */
package com.google.android.apps.shopper.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.results.SearchResultsActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.CachedProduct;

@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  @Before
  public void runTasksInOrder() {
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    // Not a first run: the pane opens without the welcome screen.
    PreferenceManager.getDefaultSharedPreferences(app.context()).edit()
        .putInt("preferences_help_version_shown", ShopperApplication.getVersionCode()).commit();
  }

  @Test
  public void typedQueryOpensSearchResults() {
    HomeSearchActivity home = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
    TextView text = home.findViewById(R.id.home_search_text_view);
    // Leading and trailing spaces are removed. The field reads "digital camera" after the click,
    // and that trimmed text is what gets searched.
    text.setText("  digital camera ");
    home.findViewById(R.id.home_search_text_button).performClick();
    assertEquals("digital camera", text.getText().toString());

    Intent next = shadowOf(home).getNextStartedActivity();
    assertEquals(SearchResultsActivity.class.getName(), next.getComponent().getClassName());
    // The started intent is replayed into a real SearchResultsActivity, so the whole path to the
    // server runs. Idling then delivers the loaded results.
    SearchResultsActivity results =
        Robolectric.buildActivity(SearchResultsActivity.class, next).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    ListView list = results.findViewById(R.id.search_results_list_view);
    // The stand-in server's products with these words, in its order.
    assertEquals("Canon PowerShot SD1300 IS",
        ((CachedProduct) list.getAdapter().getItem(0)).getName());
    assertEquals("Nikon Coolpix S3000", ((CachedProduct) list.getAdapter().getItem(1)).getName());
    // One hit shows the whole flow, from home to results, made a single /api/search request.
    assertEquals(1, app.server.hits.get("/api/search").get());
  }

  @Test
  public void blankTextStartsNoSearchAndEnterSubmits() {
    HomeSearchActivity home = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
    TextView text = home.findViewById(R.id.home_search_text_view);
    // Whitespace-only text counts as blank, so the button press starts no activity.
    text.setText("   ");
    home.findViewById(R.id.home_search_text_button).performClick();
    assertNull(shadowOf(home).getNextStartedActivity());

    text.setText("skillet");
    // Dispatching only the ACTION_DOWN of Enter is enough to submit.
    text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    assertEquals(SearchResultsActivity.class.getName(),
        shadowOf(home).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void spokenDigitsSearchAsOneCodeAndRecognizerErrorsShowADialog() {
    HomeSearchActivity home = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
    home.findViewById(R.id.home_search_voice_button).performClick();
    // The voice button starts the recognizer for a result. That request's intent is reused below
    // to deliver the replies.
    IntentForResult voice = shadowOf(home).getNextStartedActivityForResult();
    assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.intent.getAction());

    Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
        new ArrayList<String>(Arrays.asList("0 13803 12372 7")));
    shadowOf(home).receiveResult(voice.intent, Activity.RESULT_OK, heard);
    TextView text = home.findViewById(R.id.home_search_text_view);
    assertEquals("013803123727", text.getText().toString());
    assertEquals(SearchResultsActivity.class.getName(),
        shadowOf(home).getNextStartedActivity().getComponent().getClassName());

    // A result code other than RESULT_OK, here RESULT_NETWORK_ERROR with no data, shows the voice
    // error in an alert dialog instead of searching.
    shadowOf(home).receiveResult(voice.intent, RecognizerIntent.RESULT_NETWORK_ERROR, null);
    assertEquals(home.getString(R.string.voice_search_error),
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
  }
}
