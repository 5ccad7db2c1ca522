/*
 * Relaunches the incoming intent retargeted at SearchActivity, then finishes itself.
 */
package com.google.android.apps.shopper.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Forwards the received intent to the SearchActivity.
 */
public final class SearchWithLightThemedSuggestionsActivity extends Activity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent localIntent = getIntent();
    // setClassName changes the received intent itself, so its action, data and extras carry over.
    startActivity(localIntent.setClassName("com.google.android.apps.shopper",
            SearchActivity.class.getName()));
    finish();
  }
}
