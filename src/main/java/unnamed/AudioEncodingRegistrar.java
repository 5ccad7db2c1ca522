package unnamed;

/**
 * Instantiated only from the AudioEncoding static block; it has no members.
 */
final class AudioEncodingRegistrar {
}
