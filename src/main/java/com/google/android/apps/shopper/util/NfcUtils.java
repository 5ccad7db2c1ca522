/*
 * Two NFC checks that never throw: whether the device has a default NFC adapter, and whether an
 * intent reports NDEF discovery.
 */
package com.google.android.apps.shopper.util;

import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;

public final class NfcUtils {
  private NfcUtils() {}

  public static boolean isNfcAvailable(Context context) {
    boolean result = false;
    try {
      // Any Throwable, such as from a null service here, leaves the result false.
      NfcManager nfc = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
      NfcAdapter nfcAdapter = nfc.getDefaultAdapter();
      result = (nfcAdapter != null);
    }
    catch (Throwable t) {
    }
    return result;
  }

  public static boolean isNdefIntent(Intent intent) {
    boolean result = (intent != null);
    if (result) {
      result = false;
      try {
        String action = intent.getAction();
        // A null action throws inside the try and so yields false.
        result = (action.equals(NfcAdapter.ACTION_NDEF_DISCOVERED));
      }
      catch (Throwable t) {
      }
    }
    return result;
  }
}
