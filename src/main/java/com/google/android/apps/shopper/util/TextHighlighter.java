/*
 * Wraps a string in a SpannableString and adds one colour span over the first match of a
 * substring.
 */
package com.google.android.apps.shopper.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a part of a text.
 */
public final class TextHighlighter {
  private TextHighlighter() {
  }

  /** The text with the first occurrence of the part in the colour; the text alone without it. */
  public static CharSequence highlight(String text, String part, int color) {
    // Only the first match is coloured. For text "red, red" and part "red", the span covers 0 to
    // 3.
    SpannableString result = new SpannableString(text);
    // A null part and a part not found both give -1, so the text comes back plain.
    int start = part == null ? -1 : text.indexOf(part);
    if (start >= 0) {
      result.setSpan(new ForegroundColorSpan(color), start, start + part.length(),
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return result;
  }
}
