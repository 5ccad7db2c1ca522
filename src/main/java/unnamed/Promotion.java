/*
 * Carries a promotion record of twelve optional fields, numbered 1 to 12. Field n is paired with
 * bit n - 1 of bitField0_, from 1 for name up to 2048 for score. Instances come either from the
 * stream constructor, reached through PromotionParser, or from PromotionBuilder, which assigns the
 * package-private fields and bitField0_ directly after the builder constructor runs. String fields
 * hold a String or a ByteString and are converted lazily by their getters. a(output) and i() visit
 * only fields whose bit is set, in field order, and i() caches its total.
 */
package unnamed;

import java.io.IOException;

@SuppressWarnings("all")
public final class Promotion extends GeneratedMessage implements MessageOrBuilder {
  public static Parser PARSER = new PromotionParser();

  private static final Promotion DEFAULT_INSTANCE = new Promotion();

  public static Promotion getDefaultInstance() {
    // PromotionBuilder.mergeFrom compares against this exact instance by identity to skip merging
    // it.
    return DEFAULT_INSTANCE;
  }

  static {
    // The no-argument constructor leaves strings and kind null, so their defaults are filled here.
    DEFAULT_INSTANCE.initFields();
  }

  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  /**
   * Bit n is set when field n + 1 was read or built. The hasX methods test these bits, and
   * serialization skips any field whose bit is clear even though it still holds a default.
   */
  int bitField0_;
  Object name;
  Object code;
  Object label;
  Object url;
  /**
   * Stays OFFER unless the input carries a number that forNumber recognises.
   */
  PromotionType kind;
  Object summary;
  int priority;
  Object imageUrl;
  Object startTime;
  Object endTime;
  int count;
  float score;

  Promotion(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    this(input, extensionRegistry, (byte) 0);
  }

  Promotion(AbstractBuilder abstractbuilder) {
    this(abstractbuilder, (byte) 0);
  }

  /**
   * Runs only the implicit superclass constructor. The memo fields start at -1 from their
   * initializers, and buildPartial assigns every data field and bitField0_ afterwards.
   */
  private Promotion(AbstractBuilder builder, byte b0) {}

  private Promotion() {
    super((byte) 0);
    memoizedIsInitialized = -1;
    memoizedSerializedSize = -1;
  }

  private Promotion(CodedInputStream input, ExtensionRegistry extensionRegistry, byte b0) {
    super((byte) 0);
    try {
      memoizedIsInitialized = -1;
      memoizedSerializedSize = -1;
      // Defaults come first so absent fields read as empty strings, OFFER or zero rather than
      // null.
      initFields();
      boolean done = false;
      while (!done) {
        int tag;
        try {
          tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            // String tags are (field << 3) | 2. The tags 10, 18, 26, 34, 50, 66, 74 and 82 are
            // fields 1, 2, 3, 4, 6, 8, 9 and 10.
            case 10:
              bitField0_ |= 1;
              name = input.i();
              break;
            case 18:
              bitField0_ |= 2;
              code = input.i();
              break;
            case 26:
              bitField0_ |= 4;
              label = input.i();
              break;
            case 34:
              bitField0_ |= 8;
              url = input.i();
              break;
            // Tag 40 is (5 << 3) | 0. The number read goes through forNumber, and one with no
            // constant, such as 7, yields null. In that case kind keeps OFFER and hasKind stays
            // false.
            case 40:
              int k = input.k();
              PromotionType promotiontype = PromotionType.forNumber(k);
              if (promotiontype != null) {
                bitField0_ |= 0x10;
                kind = promotiontype;
              }
              break;
            case 50:
              bitField0_ |= 0x20;
              summary = input.i();
              break;
            // Tags 56 and 88 are (7 << 3) | 0 and (11 << 3) | 0, the integer fields priority and
            // count.
            case 56:
              bitField0_ |= 0x40;
              priority = input.f();
              break;
            case 66:
              bitField0_ |= 128;
              imageUrl = input.i();
              break;
            case 74:
              bitField0_ |= 256;
              startTime = input.i();
              break;
            case 82:
              bitField0_ |= 512;
              endTime = input.i();
              break;
            case 88:
              bitField0_ |= 1024;
              count = input.f();
              break;
            // Tag 101 is (12 << 3) | 5, the fixed-width score field.
            case 101:
              bitField0_ |= 2048;
              score = input.c();
              break;
            default:
              // Any other tag goes to the inherited a(input, k), and a false result ends parsing.
              if (!a(input, tag)) done = true;
              break;
          }
        } catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
          // The partly filled message is passed to the exception through a(this).
          // PromotionBuilder.mergeFromStream reads it back through the exception's a().
          throw invalidprotocolbufferexception.a(this);
        } catch (IOException ioexception) {
          throw new InvalidProtocolBufferException(ioexception.getMessage()).a(this);
        }
      }
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
  public final boolean hasName() {
    return (bitField0_ & (1 << 0)) == (1 << 0);
  }

  public final String getName() {
    Object o = name;
    if (o instanceof String) {
      return (String)o;
    }
    ByteString bytestring = (ByteString)o;
    String as = bytestring.d();
    // The decoded String is kept only when bytestring.e() is true. Otherwise every call decodes
    // afresh.
    if (bytestring.e())
      name = as;
    return as;
  }

  private ByteString getNameBytes() {
    Object o = name;
    if (o instanceof String) {
      // Encodes once and stores the ByteString, so the repeated sizing and writing of field 1
      // reuse it.
      ByteString bytestring = ByteString.a((String) o);
      name = bytestring;
      return bytestring;
    }
    return (ByteString)o;
  }

  public final boolean hasCode() {
    return (bitField0_ & (1 << 1)) == (1 << 1);
  }

  public final String getCode() {
    Object o = code;
    if (o instanceof String) {
      return (String)o;
    }
    ByteString bytestring = (ByteString)o;
    // Uses the same decode-and-maybe-cache rule as getName, here for field 2.
    String as = bytestring.d();
    if (bytestring.e())
      code = as;
    return as;
  }

  private ByteString getCodeBytes() {
    Object o = code;
    if (o instanceof String) {
      ByteString bytestring = ByteString.a((String) o);
      code = bytestring;
      return bytestring;
    }
    return (ByteString)o;
  }

  public final boolean hasLabel() {
    return (bitField0_ & (1 << 2)) == (1 << 2);
  }

  private ByteString getLabelBytes() {
    Object o = label;
    if (o instanceof String) {
      ByteString bytestring = ByteString.a((String) o);
      label = bytestring;
      return bytestring;
    }
    return (ByteString)o;
  }

  public final boolean hasUrl() {
    return (bitField0_ & (1 << 3)) == (1 << 3);
  }

  private ByteString getUrlBytes() {
    Object o = url;
    if (o instanceof String) {
      ByteString bytestring = ByteString.a((String) o);
      url = bytestring;
      return bytestring;
    }
    return (ByteString)o;
  }

  public final boolean hasKind() {
    return (bitField0_ & (1 << 4)) == (1 << 4);
  }

  /**
   * Returns OFFER both when field 5 was absent and when it carried an unknown number. hasKind
   * separates those cases from an explicit OFFER.
   */
  public final PromotionType getKind() {
    return kind;
  }

  public final boolean hasSummary() {
    return (bitField0_ & (1 << 5)) == (1 << 5);
  }

  public final String getSummary() {
    Object o = summary;
    if (o instanceof String) {
      return (String)o;
    }
    ByteString bytestring = (ByteString)o;
    String as = bytestring.d();
    if (bytestring.e())
      summary = as;
    return as;
  }

  private ByteString getSummaryBytes() {
    Object o = summary;
    if (o instanceof String) {
      ByteString bytestring = ByteString.a((String) o);
      summary = bytestring;
      return bytestring;
    }
    return (ByteString)o;
  }

  public final boolean hasPriority() {
    return (bitField0_ & (1 << 6)) == (1 << 6);
  }

  /**
   * Reads 0 when field 7 is absent, so only hasPriority tells that apart from an explicit 0.
   */
  public final int getPriority() {
    return priority;
  }

  public final boolean hasImageUrl() {
    return (bitField0_ & 128) == 128;
  }

  public final String getImageUrl() {
    Object o = imageUrl;
    if (o instanceof String) {
      return (String)o;
    }
    ByteString bytestring = (ByteString)o;
    // Uses the same lazy decoding as getName, for field 8.
    String as = bytestring.d();
    if (bytestring.e())
      imageUrl = as;
    return as;
  }

  private ByteString getImageUrlBytes() {
    Object o = imageUrl;
    if (o instanceof String) {
      ByteString bytestring = ByteString.a((String) o);
      imageUrl = bytestring;
      return bytestring;
    }
    return (ByteString)o;
  }

  public final boolean hasStartTime() {
    return (bitField0_ & 256) == 256;
  }

  private ByteString getStartTimeBytes() {
    Object o = startTime;
    if (o instanceof String) {
      ByteString bytestring = ByteString.a((String) o);
      startTime = bytestring;
      return bytestring;
    }
    return (ByteString)o;
  }

  public final boolean hasEndTime() {
    return (bitField0_ & 512) == 512;
  }

  public final String getEndTime() {
    Object o = endTime;
    if (o instanceof String) {
      return (String)o;
    }
    ByteString bytestring = (ByteString)o;
    // Uses the same lazy decoding as getName, for field 10.
    String as = bytestring.d();
    if (bytestring.e())
      endTime = as;
    return as;
  }

  private ByteString getEndTimeBytes() {
    Object o = endTime;
    if (o instanceof String) {
      ByteString bytestring = ByteString.a((String) o);
      endTime = bytestring;
      return bytestring;
    }
    return (ByteString)o;
  }

  public final boolean hasCount() {
    return (bitField0_ & 1024) == 1024;
  }

  public final int getCount() {
    // Like priority, it reads 0 when absent, and hasCount distinguishes the two cases.
    return count;
  }

  public final boolean hasScore() {
    return (bitField0_ & 2048) == 2048;
  }

  public final float getScore() {
    // Reads 0.0F when field 12 is absent.
    return score;
  }

  private void initFields() {
    name = "";
    code = "";
    label = "";
    url = "";
    // OFFER is the constant numbered 0 in PromotionType.
    kind = PromotionType.OFFER;
    summary = "";
    priority = 0;
    imageUrl = "";
    startTime = "";
    endTime = "";
    count = 0;
    score = 0.0F;
  }

  @Override
  public final boolean h() {
    byte byte0 = memoizedIsInitialized;
    // -1 means unchecked. The first call stores 1 without inspecting fields, so the result is
    // true, which PromotionBuilder.build relies on.
    return byte0 == -1 ? (((memoizedIsInitialized = 1)) == 1) : (byte0 == 1);
  }

  @Override
  public final void a(CodedOutputStream output) throws WriteException  {
    // Fills the size cache before writing. The returned value is unused here.
    i();
    if ((bitField0_ & (1 << 0)) == (1 << 0)) {
      output.a(1, getNameBytes());
    }
    if ((bitField0_ & (1 << 1)) == (1 << 1)) {
      output.a(2, getCodeBytes());
    }
    if ((bitField0_ & (1 << 2)) == (1 << 2)) {
      output.a(3, getLabelBytes());
    }
    if ((bitField0_ & (1 << 3)) == (1 << 3)) {
      output.a(4, getUrlBytes());
    }
    if ((bitField0_ & (1 << 4)) == (1 << 4)) {
      // The enum is written by its number, for example PRODUCT as 1.
      output.c(5, kind.getNumber());
    }
    if ((bitField0_ & (1 << 5)) == (1 << 5)) {
      output.a(6, getSummaryBytes());
    }
    if ((bitField0_ & (1 << 6)) == (1 << 6)) {
      output.a(7, priority);
    }
    if ((bitField0_ & 128) == 128) {
      output.a(8, getImageUrlBytes());
    }
    if ((bitField0_ & 256) == 256) {
      output.a(9, getStartTimeBytes());
    }
    if ((bitField0_ & 512) == 512) {
      output.a(10, getEndTimeBytes());
    }
    if ((bitField0_ & 1024) == 1024) {
      output.a(11, count);
    }
    if ((bitField0_ & 2048) == 2048) {
      output.a(12, score);
    }
  }

  @Override
  public final int i() {
    int i = memoizedSerializedSize;
    // -1 means not yet computed. The first call stores the sum, and later calls return it without
    // looking at the fields again.
    if (i != -1) return i;
    i = 0;
    if ((bitField0_ & (1 << 0)) == (1 << 0)) {
      i += CodedOutputStream.b(1, getNameBytes());
    }
    if ((bitField0_ & (1 << 1)) == (1 << 1)) {
      i += CodedOutputStream.b(2, getCodeBytes());
    }
    if ((bitField0_ & (1 << 2)) == (1 << 2)) {
      i += CodedOutputStream.b(3, getLabelBytes());
    }
    if ((bitField0_ & (1 << 3)) == (1 << 3)) {
      i += CodedOutputStream.b(4, getUrlBytes());
    }
    if ((bitField0_ & (1 << 4)) == (1 << 4)) {
      // Sized by the enum number, matching how a(output) writes field 5.
      i += CodedOutputStream.f(5, kind.getNumber());
    }
    if ((bitField0_ & (1 << 5)) == (1 << 5)) {
      i += CodedOutputStream.b(6, getSummaryBytes());
    }
    if ((bitField0_ & (1 << 6)) == (1 << 6)) {
      i += CodedOutputStream.d(7, priority);
    }
    if ((bitField0_ & 128) == 128)
    {
      i += CodedOutputStream.b(8, getImageUrlBytes());
    }
    if ((bitField0_ & 256) == 256)
    {
      i += CodedOutputStream.b(9, getStartTimeBytes());
    }
    if ((bitField0_ & 512) == 512)
    {
      i += CodedOutputStream.b(10, getEndTimeBytes());
    }
    if ((bitField0_ & 1024) == 1024)
    {
      i += CodedOutputStream.d(11, count);
    }
    if ((bitField0_ & 2048) == 2048)
    {
      i += CodedOutputStream.b(12, score);
    }
    memoizedSerializedSize = i;
    return i;
  }

  protected final Object writeReplace() {
    return super.writeReplace();
  }

  public static PromotionBuilder newBuilder() {
    // Starts from the defaults set in the PromotionBuilder constructor, with no bits set.
    return new PromotionBuilder();
  }

  // rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased at run time, and the RuntimeException return type only lets callers write
    // throw rethrow(t).
    throw (T) thrown;
  }
}
