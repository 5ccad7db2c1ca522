/*
 * Gives readable names to lX's reading methods: each readX calls one short-named inherited method
 * and returns its result unchanged. newInstance builds a ByteInput over a whole array, from offset
 * 0 for buffer.length bytes. The two readMessage overloads differ only in the parser's type.
 */
package unnamed;

import java.io.IOException;

/**
 * Readable names of the input {@link lX}.
 */
public class CodedInputStream extends lX {
  CodedInputStream(byte[] buffer, int offset, int length) {
    super(buffer, offset, length);
  }

  /** An input over the whole array. */
  public static ByteInput newInstance(byte[] buffer) {
    return new ByteInput(buffer, 0, buffer.length);
  }

  public final int readTag() throws IOException {
    // A return of 0 ends the field loops of message parsers such as CardRecord's.
    return a();
  }

  public final boolean readBool() throws IOException {
    return h();
  }

  public final ByteData readBytes() throws IOException {
    return i();
  }

  public final int readEnum() throws IOException {
    return k();
  }

  public final long readFixed64() throws IOException {
    return g();
  }

  public final float readFloat() throws IOException {
    return c();
  }

  public final int readInt32() throws IOException {
    return f();
  }

  public final long readInt64() throws IOException {
    return e();
  }

  public final int readUInt32() throws IOException {
    return j();
  }

  public final Object readMessage(mm parser, ma extensionRegistry) throws IOException {
    return a(parser, extensionRegistry);
  }

  public final <T> T readMessage(Parser<T> parser, ma extensionRegistry) throws IOException {
    return a(parser, extensionRegistry);
  }
}
