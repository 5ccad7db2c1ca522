/*
 * Has no members; Condition's static initializer creates one instance on load.
 */
package unnamed;

final class ConditionInitializer
{
}
