/*
 * Has no members, and its private constructor prevents any instance from being created.
 */
package unnamed;

@SuppressWarnings("unused")
public final class ImageConstants
{
    private ImageConstants()
    {

    }
}
