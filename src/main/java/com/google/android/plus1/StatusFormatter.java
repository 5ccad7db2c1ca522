/*
 * Formats the count's total with the locale's integer grouping, so 1234 becomes 1,234 in English
 * or 1.234 in German.
 */
package com.google.android.plus1;

import android.content.Context;

import java.text.NumberFormat;

/**
 * The label of a +1 button: its count of +1s in the user's locale.
 */
final class StatusFormatter {
  private StatusFormatter() {
  }

  static CharSequence format(Context context, PlusOneCount count) {
    return NumberFormat.getIntegerInstance(context.getResources().getConfiguration().locale)
        .format(count.total);
  }
}
