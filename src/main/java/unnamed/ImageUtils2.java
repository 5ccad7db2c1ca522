/*
 * Has no members, and its private constructor prevents any instance from being created.
 */
package unnamed;

public final class ImageUtils2
{
    private ImageUtils2()
    {
    }
}
