/*
 * Has no members; ResultCode3's static initializer creates one instance on load.
 */
package unnamed;

final class ResultCodeInitializer
{
}
