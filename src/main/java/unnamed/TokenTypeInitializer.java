/*
 * Holds no state, and its package-private constructor is empty and does nothing.
 */
package unnamed;

final class TokenTypeInitializer
{

    TokenTypeInitializer()
    {
    }
}
