/*
 * Check-in screen. It sets the check_in layout, and on a first start it adds a CheckInFragment
 * under the tag "check_in".
 */
package com.google.android.apps.shopper.v3;

import android.os.Bundle;

import com.google.android.apps.shopper.R;

public class CheckInActivity extends BaseShopperActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.check_in);
    // A restored instance gets the fragment back from the manager, so adding it again would
    // duplicate it.
    if (savedInstanceState != null) {
      return;
    }

    CheckInFragment fragment = CheckInFragment.newInstance();
    android.support.v4.app.FragmentTransaction transaction =
        getSupportFragmentManager().beginTransaction();
    transaction.add(fragment, "check_in");
    transaction.commit();

  }
}
