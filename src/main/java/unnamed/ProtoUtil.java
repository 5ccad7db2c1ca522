/*
 * Holds no members, and its private constructor prevents creating instances.
 */
package unnamed;

@SuppressWarnings("all")
public final class ProtoUtil
{
    private ProtoUtil()
    {
    }
}
