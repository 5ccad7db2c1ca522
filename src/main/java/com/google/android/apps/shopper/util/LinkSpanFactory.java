/*
 * Single-method factory that maps each URLSpan of a text to the ClickableSpan that replaces it.
 */
package com.google.android.apps.shopper.util;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;

/**
 * Makes the span that handles a tap on a link of a text in place of the link's own span.
 */
public interface LinkSpanFactory {
  ClickableSpan createSpan(URLSpan span);
}
