/*
 * Details screen for one intent. It reads the "intentId" and "intentDisplayName" extras that
 * IntentListFragment puts in, shows the display name upper-cased in the header, and on a first
 * start adds an IntentDetailsFragment for that id to intent_details_fragment.
 */
package com.google.android.apps.shopper.v3;

import android.os.Bundle;
import android.widget.TextView;

import com.google.android.apps.shopper.R;

public class IntentDetailsActivity extends BaseShopperActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String intentId = getIntent().getStringExtra("intentId");
    String intentDisplayName = getIntent().getStringExtra("intentDisplayName");
    setContentView(R.layout.intent_details_activity);
    updateTitle(getString(R.string.intent_details_title));

    TextView titleTextView = (TextView) findViewById(R.id.intent_details_title);
    titleTextView.setText(intentDisplayName.toUpperCase());

    // show the details fragment for this intent
    if (savedInstanceState == null) {
      IntentDetailsFragment fragment = IntentDetailsFragment
          .newInstance(intentId);
      android.support.v4.app.FragmentTransaction transaction =
          getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.intent_details_fragment, fragment);
      transaction.commit();
    }
  }
}
