/*
 * Collects name and value for KeyValue3 and builds immutable instances, with bits 0x1 and 0x2 in
 * bitField0 marking each field as set. Fields keep whatever object the source message held, String
 * or ByteString. build passes both the objects and the bits through unchanged.
 */
package unnamed;

public final class KeyValueBuilder2 extends mc
    implements ml {

  KeyValueBuilder2() { }

  @Override
  public final lT a(final CodedInputStream input,
                    final ExtensionRegistryLite extensions) {
    return parsePartialFrom(input, extensions);
  }

  @Override
  public final mc c() {
    return copy();
  }

  @Override
  public final Object clone() {
    return copy();
  }

  @Override
  public final mc d() {
    // Clears both fields back to "" along with their bits, so the next build has neither field
    // present.
    super.d();
    name = "";
    bitField0 = (bitField0 & ~0x00000001);
    value = "";
    bitField0 = (bitField0 & ~0x00000002);
    return this;
  }

  @Override
  public final lT e() {
    return copy();
  }

  @Override
  public final mj f() {
    return build();
  }

  private KeyValueBuilder2 copy() {
    // Builds a snapshot and merges it into a fresh builder, sharing the field objects by
    // reference.
    return new KeyValueBuilder2().mergeFrom(build());
  }

  public final KeyValue3 build() {
    final KeyValue3 result = new KeyValue3(this);
    int from_bits = this.bitField0;
    int to_bits = 0;
    if (((from_bits & 0x00000001) == 0x00000001)) {
      to_bits |= 0x00000001;
    }
    result.name = name;
    if (((from_bits & 0x00000002) == 0x00000002)) {
      to_bits |= 0x00000002;
    }
    result.value = value;
    result.bits = to_bits;
    return result;
  }

  public final KeyValueBuilder2 mergeFrom(KeyValue3 other) {
    if (other == KeyValue3.getDefaultInstance()) return this;
    if (other.hasName()) {
      bitField0 |= 0x00000001;
      // Takes other.name directly rather than through getName, keeping its stored form with no
      // decoding. A later merge with a present name replaces it.
      name = other.name;
    }
    if (other.hasValue()) {
      bitField0 |= 0x00000002;
      value = other.value;
    }
    return this;
  }

  @Override
  public final boolean h() {
    return true;
  }

  // Merges whatever was parsed, even a partial message, before rethrowing.
  private KeyValueBuilder2 parsePartialFrom(
      final CodedInputStream input,
      final ExtensionRegistryLite extensions) {
    try {
      KeyValue3 parsedMessage = null;
      try {
        parsedMessage =
          (KeyValue3) KeyValue3.PARSER.a(input, extensions);
      } catch (InvalidProtocolBufferException e) {
        // The exception's a() result, cast to KeyValue3, is merged by the finally block, so fields
        // read before the failure stay in this builder.
        parsedMessage = (KeyValue3) e.a();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private int bitField0;
  private Object name = "";
  private Object value = "";

}
