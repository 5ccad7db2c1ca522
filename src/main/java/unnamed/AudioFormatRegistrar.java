package unnamed;

/**
 * Instantiated only from the AudioFormat static block; it has no members.
 */
final class AudioFormatRegistrar {
}
