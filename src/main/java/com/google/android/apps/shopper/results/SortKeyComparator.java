/*
 * Orders SelectField objects by label with String.compareTo, which is case-sensitive; other types
 * fail the cast.
 */
package com.google.android.apps.shopper.results;

import java.util.Comparator;

import unnamed.SelectField;

final class SortKeyComparator implements Comparator {
  @Override
  public final int compare(Object object1, Object object2) {
    SelectField field1 = (SelectField)object1;
    SelectField field2 = (SelectField)object2;
    return field1.getLabel().compareTo(field2.getLabel());
  }
}
