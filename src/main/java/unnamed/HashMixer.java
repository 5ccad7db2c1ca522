/*
 * Holds one static mixing step and cannot be instantiated, since its constructor is private.
 */
package unnamed;

/**
 * Spreads the bits of a hash code so that power-of-two tables use all of them.
 */
final class HashMixer {

    private HashMixer() {
    }

    /**
     * Example: 1<<20 mixes to 0x112113, so its low four bits become 3 instead of 0.
     */
    static int smear(int hashCode) {
        hashCode ^= (hashCode >>> 20) ^ (hashCode >>> 12);
        return hashCode ^ (hashCode >>> 7) ^ (hashCode >>> 4);
    }
}
