/*
 * Base for built messages that ties several names of write, size and initialized into loops, so
 * whichever one a subclass overrides answers all of them. A subclass that overrides none of a loop
 * recurses until the stack overflows. toByteArray sizes an array with i(), writes into it along
 * the lY path and checks that every byte was filled. Java serialization swaps in a
 * SerializedMessage of class and wire bytes, and readResolve rebuilds the message with that
 * class's static parser.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * The message base. Each message overrides one name of each operation (write, size, initialized);
 * each name calls the next in a ring, so that any of them reaches the override.
 */
public abstract class mb implements Message {
  protected mb() {
  }

  protected mb(byte unused) {
  }

  public void a(lY output) throws IOException {
    // Write loop: a(lY), a(CodedOutputStream), writeTo(CodedOutputStream), writeTo(OutputWriter),
    // then back to a(lY).
    a((CodedOutputStream) output);
  }

  public void a(CodedOutputStream output) throws IOException {
    writeTo(output);
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    writeTo((OutputWriter) output);
  }

  public void writeTo(OutputWriter output) throws IOException {
    a((lY) output);
  }

  public int i() {
    return getSerializedSize();
  }

  @Override
  public int getSerializedSize() {
    return i();
  }

  public boolean h() {
    return isInitialized();
  }

  @Override
  public boolean isInitialized() {
    return h();
  }

  @Override
  public final byte[] toByteArray() {
    // Exactly the reported size, so a write that runs over fails in lY.writeRawByte.
    byte[] result = new byte[i()];
    OutputWriter output = CodedOutputStream.newInstance(result);
    try {
      a((lY) output);
    } catch (IOException e) {
      throw new IllegalStateException("Serializing to a byte array threw an IOException", e);
    }
    // Writing fewer bytes than i() promised would leave trailing zeros; this refuses to return
    // them.
    if (output.spaceLeft() != 0) {
      throw new IllegalStateException("Did not write as much data as expected.");
    }
    return result;
  }

  /** Skips an unknown field; false at an end-group tag. */
  protected boolean a(lX input, int tag) throws IOException {
    return input.skipField(tag);
  }

  protected boolean parseUnknownField(lX input, int tag) throws IOException {
    return input.skipField(tag);
  }

  /** Serializes the message as its class and its bytes. */
  protected Object writeReplace() {
    return new SerializedMessage(this);
  }

  /** The serialized form of a message: its class and its wire bytes, parsed back on reading. */
  static final class SerializedMessage implements Serializable {
    private static final long serialVersionUID = 0L;
    private final Class<?> messageClass;
    private final byte[] bytes;

    SerializedMessage(mb message) {
      this.messageClass = message.getClass();
      this.bytes = message.toByteArray();
    }

    Object readResolve() throws ObjectStreamException {
      // Tries the two field names in turn: a missing field moves on to the next name, an
      // inaccessible one ends the search, and both outcomes can end in InvalidObjectException.
      for (String name : new String[] {"PARSER", "parser"}) {
        try {
          Field field = messageClass.getDeclaredField(name);
          field.setAccessible(true);
          // The field is static, hence the null receiver; a(byte[]) parses and checks required
          // fields.
          return ((mm) field.get(null)).a(bytes);
        } catch (NoSuchFieldException e) {
          // The parser goes by the other name.
        } catch (IllegalAccessException e) {
          break;
        }
      }
      throw new java.io.InvalidObjectException("No parser for " + messageClass.getName());
    }
  }
}
