/*
 * Accumulates Promotion field values together with a presence mask, then produces Promotion
 * objects from them. buildPartial creates a Promotion through its builder constructor and assigns
 * every field plus the matching bits, and build adds the h() check. Copies are made by building
 * this builder and merging the result into a fresh one. mergeFrom takes only the fields the source
 * marks present. mergeFromStream parses a Promotion from a stream and merges whatever message it
 * obtains, even when parsing fails.
 */
package unnamed;

@SuppressWarnings("all")
public final class PromotionBuilder extends AbstractBuilder implements MessageOrBuilder {

  private Object name;
  private Object code;
  private Object label;
  private Object url;
  private PromotionType kind;
  private Object summary;
  private int priority;
  private Object imageUrl;
  private Object startTime;
  private Object endTime;
  private int count;
  private float score;
  private int bitField0_;

  public final MessageLite a(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    // Returns this same builder after merging the parsed fields into it.
    return mergeFromStream(input, extensionRegistry);
  }

  public final AbstractBuilder c() {
    return copyBuilder();
  }

  public final Object clone() {
    return copyBuilder();
  }

  public final AbstractBuilder d() {
    // Restores the constructor's state. Each field returns to its default and its bit is cleared,
    // so a mask of 0b11 becomes 0.
    super.d();
    name = "";
    bitField0_ &= ~(1 << 0);
    code = "";
    bitField0_ &= ~(1 << 1);
    label = "";
    bitField0_ &= ~(1 << 2);
    url = "";
    bitField0_ &= ~(1 << 3);
    kind = PromotionType.OFFER;
    bitField0_ &= ~(1 << 4);
    summary = "";
    bitField0_ &= ~(1 << 5);
    priority = 0;
    bitField0_ &= ~(1 << 6);
    imageUrl = "";
    bitField0_ &= ~128;
    startTime = "";
    bitField0_ &= ~256;
    endTime = "";
    bitField0_ &= ~512;
    count = 0;
    bitField0_ &= ~1024;
    score = 0.0F;
    bitField0_ &= ~2048;
    return this;
  }

  public final MessageLite e() {
    return copyBuilder();
  }

  public final MessageLite2 f() {
    // Skips the h() check that build performs.
    return buildPartial();
  }

  /**
   * priority, count and score stay at Java's 0 defaults. Strings start empty and kind starts as
   * OFFER, matching Promotion.initFields.
   */
  PromotionBuilder() {
    name = "";
    code = "";
    label = "";
    url = "";
    kind = PromotionType.OFFER;
    summary = "";
    imageUrl = "";
    startTime = "";
    endTime = "";
  }

  private PromotionBuilder copyBuilder() {
    // The copy receives only fields whose bit is set here. The rest already hold the same defaults
    // in the new builder, so values and mask both match.
    return (new PromotionBuilder()).mergeFrom(buildPartial());
  }

  public final Promotion build() {
    Promotion promotion = buildPartial();
    // Promotion.h() as shown returns true for every instance, so this returns the built message.
    if (!promotion.h()) {
      throw a(promotion);
    } else {
      return promotion;
    }
  }

  private Promotion buildPartial() {
    // Every value is assigned even when its bit is clear, so unset fields carry the builder's
    // defaults. String references are assigned directly, so the message and builder point at the
    // same objects.
    Promotion promotion = new Promotion(this);
    int i = 0;
    // The mask is rebuilt bit for bit. For example, a builder with name and label set has mask
    // 0b101, and the message gets bitField0_ 5.
    int j = bitField0_;
    if ((j & (1 << 0)) == (1 << 0)) {
      i |= (1 << 0);
    }
    promotion.name = name;
    if ((j & (1 << 1)) == (1 << 1)) {
      i |= (1 << 1);
    }
    promotion.code = code;
    if ((j & (1 << 2)) == (1 << 2)) {
      i |= (1 << 2);
    }
    promotion.label = label;
    if ((j & (1 << 3)) == (1 << 3)) {
      i |= (1 << 3);
    }
    promotion.url = url;
    if ((j & (1 << 4)) == (1 << 4)) {
      i |= (1 << 4);
    }
    promotion.kind = kind;
    if ((j & (1 << 5)) == (1 << 5)) {
      i |= (1 << 5);
    }
    promotion.summary = summary;
    if ((j & (1 << 6)) == (1 << 6)) {
      i |= (1 << 6);
    }
    promotion.priority = priority;
    if ((j & 128) == 128) {
      i |= (1 << 7);
    }
    promotion.imageUrl = imageUrl;
    if ((j & 256) == 256) {
      i |= (1 << 8);
    }
    promotion.startTime = startTime;
    if ((j & 512) == 512) {
      i |= (1 << 9);
    }
    promotion.endTime = endTime;
    if ((j & 1024) == 1024) {
      i |= (1 << 10);
    }
    promotion.count = count;
    if ((j & 2048) == 2048) {
      i |= (1 << 11);
    }
    promotion.score = score;
    promotion.bitField0_ = i;
    return promotion;
  }

  private PromotionBuilder mergeFrom(Promotion promotion) {
    // The default instance has no bits set, so merging it would change nothing. The identity test
    // skips the field walk.
    if (promotion == Promotion.getDefaultInstance()) {
      return this;
    }
    if (promotion.hasName()) {
      // A present field sets its bit and overwrites the builder's value. Fields absent in the
      // source keep whatever this builder already holds.
      bitField0_ |= 1;
      name = promotion.name;
    }
    if (promotion.hasCode()) {
      bitField0_ |= 2;
      code = promotion.code;
    }
    if (promotion.hasLabel()) {
      bitField0_ |= 4;
      label = promotion.label;
    }
    if (promotion.hasUrl()) {
      bitField0_ |= 8;
      url = promotion.url;
    }
    if (promotion.hasKind()) {
      // setKind also sets bit 16 and rejects null.
      setKind(promotion.getKind());
    }
    if (promotion.hasSummary()) {
      bitField0_ |= 32;
      summary = promotion.summary;
    }
    if (promotion.hasPriority()) {
      int value = promotion.getPriority();
      bitField0_ |= 64;
      priority = value;
    }
    if (promotion.hasImageUrl()) {
      bitField0_ |= 128;
      imageUrl = promotion.imageUrl;
    }
    if (promotion.hasStartTime()) {
      bitField0_ |= 256;
      startTime = promotion.startTime;
    }
    if (promotion.hasEndTime()) {
      bitField0_ |= 512;
      endTime = promotion.endTime;
    }
    if (promotion.hasCount()) {
      int value = promotion.getCount();
      bitField0_ |= 1024;
      count = value;
    }
    if (promotion.hasScore()) {
      float value = promotion.getScore();
      bitField0_ |= 2048;
      score = value;
    }
    return this;
  }

  /**
   * The builder applies no required-field check and reports true.
   */
  public final boolean h() {
    return true;
  }

  private PromotionBuilder mergeFromStream(CodedInputStream cis, ExtensionRegistry ev) {
    try {
      // Declared outside the try so the finally block can merge a message from either a successful
      // parse or the exception.
      Promotion promotion = null;
      try {
        promotion = (Promotion) Promotion.PARSER.a(cis, ev);
      } catch (InvalidProtocolBufferException ipb) {
        // Whatever the exception's a() returns is cast to Promotion. If it is null, nothing is
        // merged.
        promotion = (Promotion) ipb.a();
        // Rethrown after capture. The finally block still merges the captured message first, so
        // the builder keeps the fields read before the failure.
        throw ipb;
      } finally {
        if (promotion != null)
          mergeFrom(promotion);
      }
      return this;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
  public final PromotionBuilder setCode(String value) {
    // Null is refused before the bit is set, so a failed call leaves the builder unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 2;
    code = value;
    return this;
  }
  public final PromotionBuilder setLabel(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 4;
    label = value;
    return this;
  }
  public final PromotionBuilder setUrl(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 8;
    url = value;
    return this;
  }
  public final PromotionBuilder setKind(PromotionType value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // 16 is bit 4, the same bit hasKind tests on the built message.
    bitField0_ |= 16;
    kind = value;
    return this;
  }

  // rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
