/*
 * Has no members, and the private constructor keeps it from being instantiated.
 */
package unnamed;

public final class Constants
{
  private Constants()
  {
  }
}
