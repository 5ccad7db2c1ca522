/*
 * Has no members and cannot be instantiated elsewhere, since its only constructor is private.
 */
package unnamed;

public final class Helpers
{
	private Helpers() { }
}
