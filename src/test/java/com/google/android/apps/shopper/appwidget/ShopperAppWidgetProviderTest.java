/*
 * Checks the home screen widget. The provider fills the app_widget layout with buttons whose
 * clicks open the app, its search and the scanner, and it shows a voice button only when some
 * activity answers the speech recognition intent. addWidget creates the widget through the shadow
 * AppWidgetManager, which runs the provider and returns the resulting view. click taps a button
 * and reads the activity intent the application started.
 */
package com.google.android.apps.shopper.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.view.View;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.capture.CaptureActivity;
import com.google.android.apps.shopper.home.HomeSwitcherActivity;
import com.google.android.apps.shopper.testing.ShopperTestRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class ShopperAppWidgetProviderTest {
  @Rule public final ShopperTestRule app = new ShopperTestRule();

  private View addWidget() {
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app.context()));
    // Creating the widget has the provider build its views. The returned view shows them as the
    // provider set them at that moment.
    int id = widgets.createWidget(ShopperAppWidgetProvider.class, R.layout.app_widget);
    return widgets.getViewFor(id);
  }

  /** Taps the widget's button and returns the activity intent it starts. */
  private Intent click(View widget, int button) {
    widget.findViewById(button).performClick();
    // Widget clicks are not tied to any activity, so the started intent is read from the
    // application's shadow.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void buttonsOpenTheAppItsSearchAndTheScanner() {
    View widget = addWidget();
    Intent launch = click(widget, R.id.widgetLaunchButton);
    assertEquals(HomeSwitcherActivity.class.getName(), launch.getComponent().getClassName());
    // Search goes to the same HomeSwitcherActivity as launch and is told apart only by
    // ACTION_SEARCH.
    Intent search = click(widget, R.id.widgetSearchButton);
    assertEquals(HomeSwitcherActivity.class.getName(), search.getComponent().getClassName());
    assertEquals(Intent.ACTION_SEARCH, search.getAction());
    Intent capture = click(widget, R.id.widgetCaptureButton);
    assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
    // No speech recognizer on the device: no voice button.
    assertEquals(View.GONE, widget.findViewById(R.id.widgetVoiceButton).getVisibility());
  }

  @Test
  public void voiceButtonAsksTheRecognizerToSearchWithItsResult() {
    // The recognizer is registered before addWidget, which is when the provider lays out the
    // buttons and decides whether voice shows.
    ResolveInfo recognizer = new ResolveInfo();
    recognizer.activityInfo = new ActivityInfo();
    recognizer.activityInfo.packageName = "com.google.android.voicesearch";
    recognizer.activityInfo.name = "RecognitionActivity";
    shadowOf(app.context().getPackageManager()).addResolveInfoForIntent(
        new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);

    View widget = addWidget();
    assertEquals(View.VISIBLE, widget.findViewById(R.id.widgetVoiceButton).getVisibility());
    Intent voice = click(widget, R.id.widgetVoiceButton);
    assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, voice.getAction());
    assertEquals(app.context().getString(R.string.voice_search_prompt),
        voice.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
    // The widget asks the recognizer for one result.
    assertEquals(1, voice.getIntExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 0));
    // The recognizer's results come back through this PendingIntent. Its saved intent is a search
    // aimed at HomeSwitcherActivity, so the recognized speech arrives as an ordinary search.
    PendingIntent results = voice.getParcelableExtra(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT);
    assertNotNull(results);
    Intent callback = shadowOf(results).getSavedIntent();
    assertEquals(Intent.ACTION_SEARCH, callback.getAction());
    assertEquals(HomeSwitcherActivity.class.getName(), callback.getComponent().getClassName());
  }
}
