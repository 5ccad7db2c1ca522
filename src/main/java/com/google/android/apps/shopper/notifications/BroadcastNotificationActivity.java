/*
 * Shows one notification, named by an id in the launch intent. onCreate binds the views, wires the
 * button and starts loader 0, whose NotificationLoader fetches the notification by that id.
 * onLoadFinished marks it seen, loads its image with this activity as listener and makes the image
 * clickable, or shows the placeholder if nothing came back. The image callbacks switch between
 * image and placeholder, and openNotification records the click, starts the notification's action
 * intent and finishes.
 */
package com.google.android.apps.shopper.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.EventCounter;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.analytics.Counters;
import com.google.android.apps.shopper.analytics.Events;

import unnamed.ImageLoadError;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.Notification;

/**
 * Displays one broadcast notification.
 */
public class BroadcastNotificationActivity extends BaseShopperActivity
    implements LoaderManager.LoaderCallbacks<Notification>, ImageLoadListener {

  private static final String TAG3 = BroadcastNotificationActivity.class.getName();

  /**
   * Key written by createIntent and read in onCreate.
   */
  private static final String EXTRA_NOTIFICATION_ID = "notification_id";

  private ImageLoader imageLoader;
  private ImageView imageView;
  private View placeholderView;
  private String notificationId;
  /**
   * Package-private, and set only once a non-null notification has loaded.
   */
  Notification notification;

  /**
   * Records the click and opens the action of the notification.
   */
  static void openNotification(BroadcastNotificationActivity activity, Notification notification) {
    // Both the event and the counter are keyed by the notification's image URL.
    Events.NOTIFICATION_CLICK.track(notification.getImage().getUrl());
    EventCounter counter = Counters.NOTIFICATION_CLICKS;
    EventCounter.count(notification.getImage().getUrl());
    Intent intent = NotificationCenter.get(activity).getActionIntent(notification);
    // With no action intent the error is only logged; the activity finishes either way.
    if (intent != null) {
      activity.startActivity(intent);
    } else {
      logError("No action intent found for notification " + notification.getId());
    }
    activity.finish();
  }

  /**
   * Creates an intent to launch this activity.
   */
  public static Intent createIntent(Context context, String notificationId) {
    Intent intent = new Intent(context, BroadcastNotificationActivity.class);
    intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.i);
    imageView = (ImageView) findViewById(ViewIds.bj);
    imageLoader = ImageLoader.get(this);
    Intent intent = getIntent();
    // Read before initLoader below, because onCreateLoader builds its loader from this id.
    notificationId = intent.getStringExtra(EXTRA_NOTIFICATION_ID);
    placeholderView = findViewById(ViewIds.bA);

    Button button = (Button) findViewById(ViewIds.er);
    button.setOnClickListener(new BroadcastButtonListener(this));

    // Starts loader 0 with this activity as callbacks. The result arrives in onLoadFinished.
    getSupportLoaderManager().initLoader(0, null, this);
  }

  private void loadImage(Notification notification) {
    // Passing this as listener sends the result to onImageLoaded or onImageLoadFailed.
    imageLoader.loadWithListener(imageView, notification.getImage().getUrl(), this);
  }

  static void logError(String message) {
    // Messages are dropped unless the application has logging enabled.
    if (ShopperApplication.isLoggingEnabled()) {
      Log.e(TAG3, message);
    }
  }

  /**
   * The {@link Notification} was loaded.
   */
  @Override
  public final void onLoadFinished(Loader<Notification> loader, Notification notificationData) {
    Notification fetchedNotification = (Notification) notificationData;
    // A null result leaves notification unset and shows the placeholder instead of the image.
    if (fetchedNotification != null) {
      this.notification = fetchedNotification;
      // The notification is marked seen as soon as it is shown, before any click.
      NotificationCenter.get(this).markSeen(notification);

      imageView.setContentDescription(notification.getDescription());
      loadImage(notification);
      imageView.setOnClickListener(new NotificationImageClickListener(this, fetchedNotification));

    } else {
      imageView.setVisibility(View.GONE);
      placeholderView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The loader doesn't need to do anything here.
   */
  @Override
  public final void onLoaderReset(Loader<Notification> loader) {
  }

  @Override
  public final Loader<Notification> onCreateLoader(int id, Bundle args) {
    // Only loader id 0 is started, so id and args are not consulted.
    return new NotificationLoader(this, notificationId);
  }

  @Override
  public final void onImageLoaded(ImageView view) {
    // The image view becomes visible only when its image arrives, and the placeholder is hidden
    // then.
    view.setVisibility(View.VISIBLE);
    placeholderView.setVisibility(View.GONE);
  }

  @Override
  public final void onImageLoadFailed(ImageView view, ImageLoadError result) {
    logError("Failed to load image " + result.getReason());
    // A failed load falls back to the same placeholder as a missing notification.
    view.setVisibility(View.GONE);
    placeholderView.setVisibility(View.VISIBLE);
  }
}
