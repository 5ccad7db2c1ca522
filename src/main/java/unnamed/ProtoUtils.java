/*
 * Declares a final class whose only member is a private constructor, which blocks outside
 * instantiation.
 */
package unnamed;

public final class ProtoUtils {
    private ProtoUtils() {
    }
}
