/*
 * Welcome screen with tappable terms and privacy links and a done button that closes it; the
 * offers section is hidden for the Japan locale.
 */
package com.google.android.apps.shopper;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.shopper.util.ShopperBaseActivity;

public class WelcomeActivity extends ShopperBaseActivity {
  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    setContentView(R.layout.welcome);

    ((TextView) findViewById(R.id.tos_link)).setMovementMethod(LinkMovementMethod.getInstance());
    ((TextView) findViewById(R.id.privacy_link)).setMovementMethod(LinkMovementMethod.getInstance());

    findViewById(R.id.button_done).setOnClickListener(new WelcomeDoneListener(this));

    // isNotJapanLocale is false only when the default locale equals ja_JP.
    if (!ShopperApplication.isNotJapanLocale()) {
      findViewById(R.id.offers_container).setVisibility(View.GONE);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return false;
  }
}
