/*
 * Builds the home-screen widget for every id passed to onUpdate. Each pass inflates a fresh
 * RemoteViews from the widget layout, attaches pending intents to the launch, search, voice and
 * capture buttons, and hands the result to AppWidgetManager. The launch and search buttons both
 * start the intent from ShopperApplication.createHomeIntent, and the search one sets ACTION_SEARCH
 * on it. Voice search is wired only when SearchLauncher reports it available; otherwise its button
 * is removed.
 */
package com.google.android.apps.shopper.appwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.capture.CaptureActivity;
import com.google.android.apps.shopper.util.SearchLauncher;

/**
 * Home screen widget with shortcuts to the app, search, voice search and capture.
 */
public class ShopperAppWidgetProvider extends AppWidgetProvider {

  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    final int N = appWidgetIds.length;
    for (int i = 0; i < N; i++) {
      int appWidgetId = appWidgetIds[i];

      // A new RemoteViews is built for each widget id, so each update fully replaces what that
      // widget showed.
      RemoteViews views = new RemoteViews(context.getPackageName(), LayoutIds.appWidget);

      PendingIntent launchAppIntent = PendingIntent.getActivity(context, 0,
          ShopperApplication.createHomeIntent(context), 0);
      views.setOnClickPendingIntent(ViewIds.widgetLaunchButton, launchAppIntent);

      Intent searchIntent = ShopperApplication.createHomeIntent(context);
      searchIntent.setAction(Intent.ACTION_SEARCH);
      // Request code 0 matches the launch intent's, but the two PendingIntents stay distinct
      // because their actions differ. Android compares intents by action, data and component, not
      // by extras.
      PendingIntent searchPendingIntent = PendingIntent.getActivity(context, 0, searchIntent, 0);
      views.setOnClickPendingIntent(ViewIds.widgetSearchButton, searchPendingIntent);

      if (SearchLauncher.isVoiceSearchAvailable(context)) {
        Intent intent = ShopperApplication.createHomeIntent(context);
        intent.setAction(Intent.ACTION_SEARCH);
        // This intent equals the search intent built above, so the system returns the same
        // PendingIntent, and recognition results reach the home screen as a search.
        PendingIntent callbackPendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

        Intent voiceIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        voiceIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
        voiceIntent.putExtra(RecognizerIntent.EXTRA_PROMPT,
            context.getString(StringIds.voiceSearchPrompt));
        // Asks the recognizer for a single best match with a web-search language model. The
        // recognizer then fires callbackPendingIntent with the results instead of returning them
        // to a caller.
        voiceIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        voiceIntent.putExtra(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT, callbackPendingIntent);
        voiceIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.getPackageName());
        PendingIntent voicePendingIntent = PendingIntent.getActivity(context,
            0 /** requestCode **/, voiceIntent, 0);
        views.setOnClickPendingIntent(ViewIds.widgetVoiceButton, voicePendingIntent);
      } else {
        // GONE rather than INVISIBLE, so the missing button takes no room in the layout.
        views.setViewVisibility(ViewIds.widgetVoiceButton, View.GONE);
      }

      PendingIntent captureIntent = PendingIntent.getActivity(context, 0,
          CaptureActivity.createIntent(context), 0);
      views.setOnClickPendingIntent(ViewIds.widgetCaptureButton, captureIntent);

      appWidgetManager.updateAppWidget(appWidgetId, views);
    }
  }
}
