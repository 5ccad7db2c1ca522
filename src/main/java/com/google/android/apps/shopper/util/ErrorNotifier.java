/*
 * Static helpers shared by the screens. They cover toasts and alert dialogs that differ only in
 * buttons, title and icon, reuse of adapter row views, distance and text formatting, and product
 * links. Several public methods just forward to one implementation, so changing that method
 * changes all of its aliases. Error text comes from ConnectivityMonitor, and distance units come
 * from the LocationMonitor locale.
 */
package com.google.android.apps.shopper.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.android.apps.shopper.R;

import java.util.Locale;

/**
 * Dialogs, toasts and small view and text helpers shared by the screens.
 */
public final class ErrorNotifier {
  private ErrorNotifier() {
  }

  /**
   * Tells the user that a request failed, or that the device is offline. Any context will do.
   */
  public static void showError(Context context) {
    // The message resource id is read from ConnectivityMonitor at each call.
    Toast.makeText(context, ConnectivityMonitor.getErrorMessageId(), Toast.LENGTH_LONG).show();
  }

  /**
   * Forwards to showError.
   */
  public static void notifyError(Context context) {
    showError(context);
  }

  /**
   * The failed-request message as a dialog, for a screen that has nothing else to show.
   */
  public static void showErrorDialog(Activity activity) {
    // The dialog is built and shown at once. OK has a null listener, so it only dismisses.
    new AlertDialog.Builder(activity)
        .setTitle(R.string.error_notifier_title)
        .setMessage(ConnectivityMonitor.getErrorMessageId())
        .setPositiveButton(android.R.string.ok, null)
        .show();
  }

  /**
   * A message with an OK button; title 0 means no title.
   */
  public static void showDialog(Context context, int titleId, int messageId,
      DialogInterface.OnClickListener okListener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context)
        .setMessage(messageId)
        .setPositiveButton(android.R.string.ok, okListener);
    // Skips setTitle so that resource id 0 is never looked up; without a title the builder shows
    // none.
    if (titleId != 0) {
      builder.setTitle(titleId);
    }
    builder.show();
  }

  /**
   * A question with OK and Cancel buttons; title 0 means no title, a null listener just closes.
   */
  public static void showDialog(Context context, int titleId, int messageId,
      DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
    // A null cancelListener still closes the dialog, because the negative button dismisses on its
    // own.
    AlertDialog.Builder builder = new AlertDialog.Builder(context)
        .setMessage(messageId)
        .setPositiveButton(android.R.string.ok, okListener)
        .setNegativeButton(android.R.string.cancel, cancelListener);
    if (titleId != 0) {
      builder.setTitle(titleId);
    }
    builder.show();
  }

  /**
   * A message with an OK button; a null title and icon 0 are left out.
   */
  public static void showDialog(Context context, String title, String message, int iconId,
      DialogInterface.OnClickListener okListener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, okListener);
    // An icon id of 0 means no icon, so setIcon is skipped.
    if (iconId != 0) {
      builder.setIcon(iconId);
    }
    builder.show();
  }

  /**
   * Forwards to the four-argument showDialog.
   */
  public static void showMessage(Context context, int titleId, int messageId,
      DialogInterface.OnClickListener okListener) {
    showDialog(context, titleId, messageId, okListener);
  }

  /**
   * Forwards to the five-argument showDialog, with yes on OK and no on Cancel.
   */
  public static void showConfirmDialog(Context context, int titleId, int messageId,
      DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {
    showDialog(context, titleId, messageId, yesListener, noListener);
  }

  /**
   * Same forwarding as showConfirmDialog.
   */
  public static void showConfirmation(Context context, int titleId, int messageId,
      DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {
    showDialog(context, titleId, messageId, yesListener, noListener);
  }

  /**
   * The about box: the application name and version as title, the message and the icon.
   */
  public static void showAboutDialog(Activity activity, String version, String message,
      int iconId, DialogInterface.OnClickListener okListener) {
    // The about title resource is formatted with two arguments, the app name and then the version,
    // so its format must take them in that order.
    showDialog(activity,
        activity.getString(R.string.error_notifier_about_title,
            activity.getString(R.string.app_name), version),
        message, iconId, okListener);
  }

  /**
   * Reuses convertView when it is of the given type, else inflates the layout into parent's
   * layout params.
   */
  public static <T extends View> T obtainView(Class<T> type, View convertView,
      ViewGroup parent, int layoutId) {
    // isInstance is false for null, so a missing convertView also inflates, and a convertView of
    // another class is dropped rather than reused. The cast then fails only if the inflated root
    // is not a T.
    return type.cast(type.isInstance(convertView)
        ? convertView : inflate(parent, layoutId));
  }

  /**
   * Forwards to obtainView.
   */
  public static <T extends View> T createView(Class<T> type, View convertView,
      ViewGroup parent, int layoutId) {
    return obtainView(type, convertView, parent, layoutId);
  }

  /**
   * Forwards to obtainView.
   */
  public static <T extends View> T inflateView(Class<T> type, View convertView,
      ViewGroup parent, int layoutId) {
    return obtainView(type, convertView, parent, layoutId);
  }

  /**
   * Forwards to obtainView.
   */
  public static <T extends View> T a(Class<T> type, View convertView,
      ViewGroup parent, int layoutId) {
    return obtainView(type, convertView, parent, layoutId);
  }

  /**
   * Reuses convertView when there is one, else inflates the layout.
   */
  public static View inflateIfNeeded(View convertView, ViewGroup parent, int layoutId) {
    // Unlike obtainView, this reuses any non-null convertView without checking its type. It suits
    // only lists with a single row layout.
    return (convertView != null) ? convertView : inflate(parent, layoutId);
  }

  /**
   * Forwards to inflateIfNeeded.
   */
  public static View createView(View convertView, ViewGroup parent, int layoutId) {
    return inflateIfNeeded(convertView, parent, layoutId);
  }

  private static View inflate(ViewGroup parent, int layoutId) {
    // With attachToRoot false, the parent only supplies layout params and the caller adds the view
    // itself.
    return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
  }

  /**
   * The distance in miles where the country of the chosen locale uses them (US, UK), else in
   * kilometres. With
   * largeUnitsOnly false, short distances are given in feet or metres.
   */
  public static String formatDistance(Context context, float meters, boolean largeUnitsOnly) {
    // A null locale from LocationMonitor falls back to the device default locale.
    Locale locale = LocationMonitor.getInstance(context).getLocale();
    String country = (locale != null ? locale : Locale.getDefault()).getCountry();
    // Only the country code counts, so any locale with country US or GB uses miles and feet.
    if (Locale.US.getCountry().equals(country) || Locale.UK.getCountry().equals(country)) {
      // There are 1609.344 metres to a mile, so the 0.1 mile limit is about 161 m. For example,
      // 500 m gives about 0.31 mi, while 100 m gives about 0.062 mi and is shown as 100 / 0.3048 =
      // 328 ft.
      float miles = meters / 1609.344f;
      return (largeUnitsOnly || miles >= 0.1f)
          ? context.getString(R.string.error_notifier_distance_miles, miles)
          : context.getString(R.string.error_notifier_distance_feet,
              Math.round(meters / 0.3048f));
    }
    // For example, 850 m with largeUnitsOnly false shows as 850 metres. 1500 m shows as
    // kilometres, with 1.5 passed to the string resource.
    return (largeUnitsOnly || meters >= 1000)
        ? context.getString(R.string.error_notifier_distance_kilometers, meters / 1000f)
        : context.getString(R.string.error_notifier_distance_meters, Math.round(meters));
  }

  /**
   * Removes every part of the text enclosed by open and close (nested pairs included) and the
   * spaces left over, e.g. "Song (Live) [Remastered]" becomes "Song [Remastered]" for '(' ')'.
   */
  public static String removeEnclosed(String text, char open, char close) {
    // One pass with a nesting counter: characters are kept only at depth 0, and the open and close
    // characters themselves are never kept.
    StringBuilder result = new StringBuilder(text.length());
    int depth = 0;
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (c == open) {
        depth++;
      } else if (c == close && depth > 0) {
        depth--;
      } else if (depth == 0) {
        result.append(c);
      }
    }
    // Runs of any whitespace, tabs and newlines included, become one space, even where nothing was
    // removed.
    return result.toString().replaceAll("\\s+", " ").trim();
  }

  /**
   * Forwards to removeEnclosed.
   */
  public static String wrap(String text, char open, char close) {
    return removeEnclosed(text, open, close);
  }

  /**
   * A link to the product on the given Google site: a catalog product by its id, any other
   * item as a product search for its name.
   */
  public static String productUrl(String siteUrl, boolean isCatalog, String id, String name) {
    // The id or name is encoded with Uri.encode, but siteUrl is used as given. A trailing slash on
    // it would produce a double slash.
    return isCatalog
        ? siteUrl + "/products/catalog?cid=" + Uri.encode(id)
        : siteUrl + "/products?q=" + Uri.encode(name);
  }

  /**
   * Returns the URL from productUrl and nothing else.
   */
  public static String formatShareLine(String siteUrl, boolean isCatalog, String id,
      String name) {
    return productUrl(siteUrl, isCatalog, id, name);
  }

  /**
   * Turns a view a quarter turn (for a portrait layout on a landscape screen) or back.
   */
  public static void setViewRotated(View view, boolean rotated) {
    // Rotation only changes drawing, about the view's pivot, so the view's measured width and
    // height are not swapped. View.setRotation exists only from API 11 on.
    view.setRotation(rotated ? -90f : 0f);
  }

  /**
   * Sets the checked state without the listener hearing it, then sets the listener.
   */
  public static void setCheckedWithListener(CompoundButton button, boolean checked,
      CompoundButton.OnCheckedChangeListener listener) {
    // Clearing the listener first keeps setChecked from notifying the old or the new listener of
    // this programmatic change.
    button.setOnCheckedChangeListener(null);
    button.setChecked(checked);
    button.setOnCheckedChangeListener(listener);
  }
}
