/*
 * Builds modifiable collections from plain values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collections built from values.
 */
public final class CollectionUtil {
  private CollectionUtil() {
  }

  /** A new modifiable list of the elements, in order. */
  public static <T> List<T> listOf(T[] elements) {
    // Copied because the Arrays.asList view is fixed-size and writes through to the array.
    return new ArrayList<T>(Arrays.asList(elements));
  }
}
