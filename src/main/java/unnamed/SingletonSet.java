/*
 * Implements an immutable set of exactly one element, with a hash code that is either supplied up
 * front or computed lazily and cached. Iteration, membership, equality and array conversion all
 * work on that single element.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

final class SingletonSet extends ImmutableSet {
  private transient Object element;
  private transient Integer cachedHashCode;

  @Override
  public final Iterator iterator() {
    return Iterators.singletonIterator(this.element);
  }

  SingletonSet(Object obj) {
    this.element = Checks.checkNotNull(obj);
  }

  /**
   * Takes a precomputed hash, so hashCode need not call element.hashCode.
   */
  SingletonSet(Object obj, int hashCode) {
    this.element = obj;
    this.cachedHashCode = Integer.valueOf(hashCode);
  }

  @Override
  public final int size() {
    return 1;
  }

  @Override
  public final boolean isEmpty() {
    return false;
  }

  @Override
  public final boolean contains(Object target) {
    return this.element.equals(target);
  }

  @Override
  public final UnmodifiableIterator unmodifiableIterator() {
    return Iterators.singletonIterator(this.element);
  }

  @Override
  public final Object[] toArray() {
    return new Object[]{this.element};
  }

  @Override
  public final Object[] toArray(Object[] array) {
    Object[] result;
    // An empty array is replaced by a new one of length 1. A longer array gets null right after
    // the element, so an array of length 3 becomes [element, null, old third slot].
    if(array.length == 0) {
      result = ObjectArrays.copyWithLength(array, 1);
    } else {
      if(array.length > 1) {
        array[1] = null;
      }

      result = array;
    }

    result[0] = this.element;
    return result;
  }

  @Override
  public final boolean equals(Object object) {
    boolean result;
    if(object == this) {
      result = true;
    } else if(object instanceof Set) {
      Set set = (Set)object;
      // Equal to any Set that holds one equal element.
      result = set.size() == 1 && this.element.equals(set.iterator().next());
    } else {
      result = false;
    }

    return result;
  }

  @Override
  public final int hashCode() {
    Integer hashCode = this.cachedHashCode;
    // Caches the element's hash on the first call.
    return hashCode == null?(this.cachedHashCode = Integer.valueOf(this.element.hashCode())).intValue():hashCode.intValue();
  }

  @Override
  final boolean isPartialView() {
    return false;
  }

  @Override
  public final String toString() {
    String elementToString = this.element.toString();
    // Presizes the builder for the element's text plus two brackets.
    return (new StringBuilder(elementToString.length() + 2)).append('[').append(elementToString).append(']').toString();
  }
}
