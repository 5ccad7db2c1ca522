/*
 * A single-method callback, so a lambda can serve as one; onChange carries no details of the
 * change.
 */
package unnamed;

/**
 * Told when the data it watches has changed.
 */
public interface ChangeListener
{
    void onChange();
}
