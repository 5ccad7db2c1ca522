/*
 * Declares a final class with no members; ItemType2's static initializer creates one instance and
 * discards it.
 */
package unnamed;

final class ItemTypeInit {
}
