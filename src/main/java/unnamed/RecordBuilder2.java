/*
 * Collects the nineteen fields of a ConfigRecord2 and builds immutable instances. The fields are a
 * nested CardRecord (version here, header in the message), seven string fields, int, long, float
 * and boolean scalars, and two more strings. bitField0 gives each field one presence bit in
 * declaration order, from 0x1 for version through 0x40000 for source, and build copies those bits
 * to the message unchanged. mergeFrom overwrites strings and scalars the other message has set and
 * merges the nested header; parsePartialFrom feeds parsed input through mergeFrom.
 */
package unnamed;

public final class RecordBuilder2 extends AbstractBuilder
    implements ml {

  RecordBuilder2() { }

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
    // Resets all nineteen fields to their defaults (default CardRecord, "", 0, 0L, 0F, false) and
    // clears each matching bit, so afterwards bitField0 has none of its nineteen bits set.
    super.d();
    version = CardRecord.getDefaultInstance();
    bitField0 = (bitField0 & ~0x00000001);
    name = "";
    bitField0 = (bitField0 & ~0x00000002);
    kind = "";
    bitField0 = (bitField0 & ~0x00000004);
    description = "";
    bitField0 = (bitField0 & ~0x00000008);
    category = "";
    bitField0 = (bitField0 & ~0x00000010);
    alias = "";
    bitField0 = (bitField0 & ~0x00000020);
    owner = "";
    bitField0 = (bitField0 & ~0x00000040);
    label = "";
    bitField0 = (bitField0 & ~0x00000080);
    rank = 0;
    bitField0 = (bitField0 & ~0x00000100);
    level = 0;
    bitField0 = (bitField0 & ~0x00000200);
    limit = 0;
    bitField0 = (bitField0 & ~0x00000400);
    offset = 0;
    bitField0 = (bitField0 & ~0x00000800);
    size = 0L;
    bitField0 = (bitField0 & ~0x00001000);
    ratio = 0F;
    bitField0 = (bitField0 & ~0x00002000);
    scale = 0F;
    bitField0 = (bitField0 & ~0x00004000);
    enabled = false;
    bitField0 = (bitField0 & ~0x00008000);
    mode = 0;
    bitField0 = (bitField0 & ~0x00010000);
    region = "";
    bitField0 = (bitField0 & ~0x00020000);
    source = "";
    bitField0 = (bitField0 & ~0x00040000);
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

  private RecordBuilder2 copy() {
    // Builds a snapshot and merges it into a fresh builder, sharing string objects and the header
    // by reference.
    return new RecordBuilder2().mergeFrom(build());
  }

  public final ConfigRecord2 build() {
    final ConfigRecord2 result = new ConfigRecord2(this);
    // Bits map one to one. For example, bitField0 0x102 (name and rank set) also gives the message
    // 0x102. Values are copied whether or not their bit is set, so an unset rank still carries 0.
    int from_bits = this.bitField0;
    int to_bits = 0;
    if (((from_bits & 0x00000001) == 0x00000001)) {
      to_bits |= 0x00000001;
    }
    // The builder's version becomes the message's header; both are guarded by bit 0x1.
    result.header = version;
    if (((from_bits & 0x00000002) == 0x00000002)) {
      to_bits |= 0x00000002;
    }
    result.name = name;
    if (((from_bits & 0x00000004) == 0x00000004)) {
      to_bits |= 0x00000004;
    }
    result.kind = kind;
    if (((from_bits & 0x00000008) == 0x00000008)) {
      to_bits |= 0x00000008;
    }
    result.description = description;
    if (((from_bits & 0x00000010) == 0x00000010)) {
      to_bits |= 0x00000010;
    }
    result.category = category;
    if (((from_bits & 0x00000020) == 0x00000020)) {
      to_bits |= 0x00000020;
    }
    result.alias = alias;
    if (((from_bits & 0x00000040) == 0x00000040)) {
      to_bits |= 0x00000040;
    }
    result.owner = owner;
    if (((from_bits & 0x00000080) == 0x00000080)) {
      to_bits |= 0x00000080;
    }
    result.label = label;
    if (((from_bits & 0x00000100) == 0x00000100)) {
      to_bits |= 0x00000100;
    }
    result.rank = rank;
    if (((from_bits & 0x00000200) == 0x00000200)) {
      to_bits |= 0x00000200;
    }
    result.level = level;
    if (((from_bits & 0x00000400) == 0x00000400)) {
      to_bits |= 0x00000400;
    }
    result.limit = limit;
    if (((from_bits & 0x00000800) == 0x00000800)) {
      to_bits |= 0x00000800;
    }
    result.offset = offset;
    if (((from_bits & 0x00001000) == 0x00001000)) {
      to_bits |= 0x00001000;
    }
    result.size = size;
    if (((from_bits & 0x00002000) == 0x00002000)) {
      to_bits |= 0x00002000;
    }
    result.ratio = ratio;
    if (((from_bits & 0x00004000) == 0x00004000)) {
      to_bits |= 0x00004000;
    }
    result.scale = scale;
    if (((from_bits & 0x00008000) == 0x00008000)) {
      to_bits |= 0x00008000;
    }
    result.enabled = enabled;
    if (((from_bits & 0x00010000) == 0x00010000)) {
      to_bits |= 0x00010000;
    }
    result.mode = mode;
    if (((from_bits & 0x00020000) == 0x00020000)) {
      to_bits |= 0x00020000;
    }
    result.region = region;
    if (((from_bits & 0x00040000) == 0x00040000)) {
      to_bits |= 0x00040000;
    }
    result.source = source;
    result.bitField0 = to_bits;
    return result;
  }

  public final RecordBuilder2 mergeFrom(ConfigRecord2 other) {
    // Identity check only; any other instance goes through each has-check below.
    if (other == ConfigRecord2.getDefaultInstance()) return this;
    if (other.hasHeader()) {
      final CardRecord value = other.getHeader();
      // A header already set here and not the default one is merged with other's through
      // CardRecord's builder; otherwise other's header is taken as is.
      if (((bitField0 & 0x00000001) == 0x00000001) &&
          version != CardRecord.getDefaultInstance()) {
        version =
          CardRecord.newBuilder(version).mergeFrom(value).build();
      } else {
        version = value;
      }
      bitField0 |= 0x00000001;
    }
    if (other.hasName()) {
      bitField0 |= 0x00000002;
      // Copies the message's stored object by reference rather than through a getter; the other
      // string fields below do the same.
      name = other.name;
    }
    if (other.hasKind()) {
      bitField0 |= 0x00000004;
      kind = other.kind;
    }
    if (other.hasDescription()) {
      bitField0 |= 0x00000008;
      description = other.description;
    }
    if (other.hasCategory()) {
      bitField0 |= 0x00000010;
      category = other.category;
    }
    if (other.hasAlias()) {
      bitField0 |= 0x00000020;
      alias = other.alias;
    }
    if (other.hasOwner()) {
      bitField0 |= 0x00000040;
      owner = other.owner;
    }
    if (other.hasLabel()) {
      bitField0 |= 0x00000080;
      label = other.label;
    }
    if (other.hasRank()) {
      // Scalars overwrite. Merging a message with rank 3 and then one with rank 7 leaves 7, while
      // a later message without rank leaves the value unchanged.
      final int value = other.getRank();
      bitField0 |= 0x00000100;
      rank = value;
    }
    if (other.hasLevel()) {
      final int value = other.getLevel();
      bitField0 |= 0x00000200;
      level = value;
    }
    if (other.hasLimit()) {
      final int value = other.getLimit();
      bitField0 |= 0x00000400;
      limit = value;
    }
    if (other.hasOffset()) {
      final int value = other.getOffset();
      bitField0 |= 0x00000800;
      offset = value;
    }
    if (other.hasSize()) {
      final long value = other.getSize();
      bitField0 |= 0x00001000;
      size = value;
    }
    if (other.hasRatio()) {
      // The value is stored even when it is 0F, so a set zero still counts as present through bit
      // 0x2000.
      final float value = other.getRatio();
      bitField0 |= 0x00002000;
      ratio = value;
    }
    if (other.hasScale()) {
      final float value = other.getScale();
      bitField0 |= 0x00004000;
      scale = value;
    }
    if (other.hasEnabled()) {
      // A set false is present too: bit 0x8000 records that enabled was given, apart from its
      // value.
      final boolean value = other.getEnabled();
      bitField0 |= 0x00008000;
      enabled = value;
    }
    if (other.hasMode()) {
      final int value = other.getMode();
      bitField0 |= 0x00010000;
      mode = value;
    }
    if (other.hasRegion()) {
      bitField0 |= 0x00020000;
      region = other.region;
    }
    if (other.hasSource()) {
      bitField0 |= 0x00040000;
      source = other.source;
    }
    return this;
  }

  @Override
  public final boolean h() {
    return true;
  }

  // Merges whatever was parsed, even a partial message, before rethrowing.
  private RecordBuilder2 parsePartialFrom(
      final CodedInputStream input,
      final ExtensionRegistryLite extensions) {
    try {
      ConfigRecord2 parsedMessage = null;
      try {
        parsedMessage =
          (ConfigRecord2) ConfigRecord2.PARSER.a(input, extensions);
      } catch (InvalidProtocolBufferException e) {
        // The exception's a() result is cast to ConfigRecord2 and merged by the finally block, so
        // fields read before the failure stay in this builder.
        parsedMessage = (ConfigRecord2) e.a();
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

  /**
   * Casts to the inferred T, which callers bind to RuntimeException, so checked exceptions pass
   * without a throws clause; it always throws.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private int bitField0;
  /**
   * Starts as CardRecord's default instance, which mergeFrom treats as empty when choosing between
   * merge and replace.
   */
  private CardRecord version =
    CardRecord.getDefaultInstance();
  /**
   * String fields are typed Object so a merged field object can be kept in its stored form; each
   * defaults to the empty String.
   */
  private Object name = "";
  private Object kind = "";
  private Object description = "";
  private Object category = "";
  private Object alias = "";
  private Object owner = "";
  private Object label = "";
  private int rank;
  private int level;
  private int limit;
  private int offset;
  private long size;
  private float ratio;
  private float scale;
  private boolean enabled;
  private int mode;
  private Object region = "";
  private Object source = "";

}
