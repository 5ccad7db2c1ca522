/*
 * Opens the dialer with a tel: URI for a phone number when a view is clicked; the call itself is
 * not placed.
 */
package com.google.android.apps.shopper.v3.offers;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

final class PhoneClickListener implements View.OnClickListener {
  private OfferLocationView locationView;

  private String phoneNumber;

  public PhoneClickListener(OfferLocationView locationView, String phoneNumber) {
    this.locationView = locationView;
    // Only digits are kept, e.g. (555) 123-4567 becomes 5551234567; a leading + is dropped too,
    // and a null number would throw here.
    StringBuffer sb = new StringBuffer(phoneNumber.length());
    for (int i = 0; i < phoneNumber.length(); i++) {
      char charAt = phoneNumber.charAt(i);
      if (Character.isDigit(charAt)) {
        sb.append(charAt);
      }
    }
    this.phoneNumber = sb.toString();
  }

  @Override
  public void onClick(View v) {
    if (!TextUtils.isEmpty(phoneNumber)) {
      String tel = phoneNumber;
      // Since only digits remain, the number never starts with tel:, so the prefix is always
      // added.
      if (!phoneNumber.startsWith("tel:")) {
        tel = "tel:" + Uri.encode(phoneNumber);
      }

      Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(tel));
      locationView.getContext().startActivity(intent);
    }
  }
}
