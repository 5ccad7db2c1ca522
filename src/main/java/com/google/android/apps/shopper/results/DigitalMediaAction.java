package com.google.android.apps.shopper.results;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ErrorNotifier;

/**
 * Container for a digital media action shown in a {@link DigitalMediaActionListItem}.
 */
public final class DigitalMediaAction {

  /** The string resource id for the action's title. */
  private int titleResId;

  /** The drawable resource id for the action's icon. */
  private int iconResId;

  /** The intent to launch when the action is selected. */
  private Intent intent;

  /**
   * Creates a digital media action item.
   *
   * @param titleResId  the string resource id for the action's title
   * @param iconResId   the drawable resource id for the action's icon
   * @param intent      the intent to launch when the action is selected
   */
  public DigitalMediaAction(int titleResId, int iconResId, Intent intent) {
    this.titleResId = titleResId;
    this.iconResId = iconResId;
    this.intent = intent;
  }

  /**
   * Returns the string resource id for the action's title.
   *
   * @return the title resource id
   */
  public final int getTitleResId() {
    return titleResId;
  }

  /**
   * Returns the drawable resource id for the action's icon.
   *
   * @return the icon resource id
   */
  public final int getIconResId() {
    return iconResId;
  }

  /**
   * Launches the action defined by the contained intent.
   *
   * @param context  the application context
   */
  public final void launch(Context context) {
    try {
      // A null intent makes launch do nothing.
      if (intent != null) {
        context.startActivity(intent);
      }
    } catch (ActivityNotFoundException e) {
      // With no app able to handle the intent, an error message appears instead of a crash.
      ErrorNotifier.showMessage(context, 0, R.string.digital_media_action_error, null);
    }
  }
}
