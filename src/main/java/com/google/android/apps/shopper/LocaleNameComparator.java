/*
 * Orders Locale objects by their display name in the default locale, so the order follows the
 * device language.
 */
package com.google.android.apps.shopper;

import java.util.Comparator;
import java.util.Locale;

/**
 * Compare Locales by display name.
 */
final class LocaleNameComparator implements Comparator {
  @Override
  public final int compare(Object lhs, Object rhs) {
    Locale left = (Locale) lhs;
    Locale right = (Locale) rhs;
    return left.getDisplayName().compareTo(right.getDisplayName());
  }
}
