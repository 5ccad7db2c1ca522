/*
 * A CodedOutputStream built by passing a given byte array to its superclass.
 */
package unnamed;

/**
 * Readable name of the output {@link lY}; every output is one.
 */
public final class OutputWriter extends CodedOutputStream {
  OutputWriter(byte[] buffer) {
    super(buffer);
  }
}
