/*
 * Shows the notifications screen. onCreate sets the layout and title and attaches listeners to the
 * mark-all-read and clear-all buttons, and getNavigationSection reports NOTIFICATIONS to the base
 * activity.
 */
package com.google.android.apps.shopper.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.NavigationSection;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;

public class NotificationListActivity extends BaseShopperActivity {

  /**
   * Takes no extras; the screen needs nothing from the caller.
   */
  public static Intent createIntent(Context context) {
    return new Intent(context, NotificationListActivity.class);
  }

  @Override
  public final NavigationSection getNavigationSection() {
    return NavigationSection.NOTIFICATIONS;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.ao);
    setTitle(StringIds.ba);

    // Each listener gets this activity. The layout must contain both button ids, or findViewById
    // returns null and the call on it fails.
    Button markAllReadButton = (Button) findViewById(ViewIds.cD);
    markAllReadButton.setOnClickListener(new MarkAllReadListener(this));

    Button clearAllButton = (Button) findViewById(ViewIds.cH);
    clearAllButton.setOnClickListener(new ClearAllListener(this));
  }

  @Override
  public final int getWindowFeatureId() {
    return LayoutIds.bo;
  }
}
