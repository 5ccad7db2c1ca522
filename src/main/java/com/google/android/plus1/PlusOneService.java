package com.google.android.plus1;

import android.net.Uri;

import java.io.IOException;

/**
 * Sets and removes +1s for the account of a {@link SignupFlow}.
 */
public interface PlusOneService {
  /**
   * Sends the +1 (or its removal) of the page; the page's new count goes to the flow's count
   * callbacks of that page.
   */
  void setPlusOne(Uri uri, boolean plusOne, String abuseToken)
      throws IOException, PlusOneException;
}
