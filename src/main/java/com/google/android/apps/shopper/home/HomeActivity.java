package com.google.android.apps.shopper.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.apps.shopper.ShopperApplication;

/**
 * Trampoline for redirecting to the appropriate "top-level" activity.
 * <p>This {@link Activity} starts and finishes itself
 * immediately and should not be used for anything else.
 */
public final class HomeActivity extends Activity {
  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The incoming action is copied so the target can react to it, for example to open the nearby
    // offers tab.
    Intent newIntent = ShopperApplication.createHomeIntent((Context) this);
    newIntent.setAction(getIntent().getAction());
    startActivity(newIntent);

    // Finishes at once so this trampoline never stays on the back stack.
    finish();
  }
}
