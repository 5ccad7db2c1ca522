/*
 * Base list iterator that rejects add and set and inherits the rejecting remove, leaving only
 * traversal to subclasses.
 */
package unnamed;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator extends UnmodifiableIterator implements ListIterator {

    protected UnmodifiableListIterator() {
    }
    
  @Override
  public final void add(Object e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void set(Object e) {
    throw new UnsupportedOperationException();
  }
}
