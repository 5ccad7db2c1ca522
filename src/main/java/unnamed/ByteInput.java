/*
 * Adds only a package-private constructor that passes buffer, offset and length on.
 */
package unnamed;

/**
 * Readable name of the input {@link lX}; every input is one.
 */
public final class ByteInput extends CodedInputStream {
  ByteInput(byte[] buffer, int offset, int length) {
    super(buffer, offset, length);
  }
}
