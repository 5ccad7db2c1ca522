/*
 * A dismissible notice whose visibility is decided once, in the constructor, from a boolean in the
 * default shared preferences. The key is "basecamp_dismissed_" followed by the current account
 * name, or the bare prefix when there is no account, so each account dismisses it separately.
 * saveDismissed writes that flag through CommitPreferencesTask together with dismissAction. Clicks
 * on the dismiss control and on the message go to listener objects that hold this view. setMessage
 * relies on onFinishInflate having already found the message view.
 */
package com.google.android.apps.shopper.basecamp;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.auth.AccountHelper;
import com.google.android.apps.shopper.util.CommitPreferencesTask;

public class Disclaimer extends LinearLayout {

  Uri url;
  Runnable dismissAction = new DismissRunnable(this);

  private TextView linkView;
  private View.OnClickListener onDismissClick = new DismissClickListener(this);
  private View.OnClickListener onMoreClick = new MoreClickListener(this);

  public Disclaimer(Context context, AttributeSet attributes) {
    super(context, attributes);
    // Visibility is checked only here, so a later account switch does not show or hide an existing
    // view.
    setVisibility(shouldShow(context) ? VISIBLE : GONE);
  }

  @Override
  public void onFinishInflate() {
    findViewById(ViewIds.disclaimerDismiss).setOnClickListener(onDismissClick);
    linkView = (TextView)findViewById(ViewIds.disclaimerMessage);
    linkView.setOnClickListener(onMoreClick);
  }

  public static boolean shouldShow(Context context) {
    String account = AccountHelper.getInstance(context).getAccountName();
    String dismissedKey = "basecamp_dismissed_";
    if (!TextUtils.isEmpty(account)) {
      dismissedKey += account;
    }
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    // A missing key reads as false, so the notice shows until it is dismissed.
    return !prefs.getBoolean(dismissedKey, false);
  }

  // Stores the dismissal for the current account, then runs the dismiss action.
  static void saveDismissed(Disclaimer disclaimer, Context context) {
    String account = AccountHelper.getInstance(context).getAccountName();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    // This must build the same key as shouldShow, or a saved dismissal would never hide the
    // notice.
    String dismissedKey = TextUtils.isEmpty(account)
        ? "basecamp_dismissed_" : "basecamp_dismissed_" + account;
    new CommitPreferencesTask(prefs.edit().putBoolean(dismissedKey, true),
        disclaimer.dismissAction).execute();
  }

  public final void setMessage(String message, String url) {
    // A null url leaves the field null instead of being parsed.
    this.url = url != null ? Uri.parse(url) : null;
    linkView.setText(message);
  }

}
