/*
 * Collects the six Config fields with the same presence bits that Config uses, and buildPartial0
 * copies them into a new Config. Setters reject a null string or settings value and mark their
 * bit. mergeFrom copies only the fields the other message marks present, and d() resets every
 * field and bit. parsePartialFrom reads a Config through Config.PARSER and merges it, and build
 * refuses a result whose settings are not initialized.
 */
package unnamed;

public final class ConfigBuilder2
    extends mc
    implements ml
{
  private int bitField0_;
  private int number;
  private int priority;
  private Object name = "";
  private Object label = "";
  private Object description = "";
  private Coordinates settings = Coordinates.getDefaultInstance();

  static ConfigBuilder2 create() {
    return new ConfigBuilder2();
  }

  @Override
  public final lT a(lX x, ma extensionRegistry) throws me {
    return parsePartialFrom(x, extensionRegistry);
  }

  @Override
  public final mc c() {
    return copyBuilt();
  }

  @Override
  public final Object clone() {
    return copyBuilt();
  }

  @Override
  public final mc d() {
    super.d();
    name = "";
    // Each mask clears one bit: -2 is ~0x1, -3 is ~0x2, -5 is ~0x4, -9 is ~0x8, -17 is ~0x10 and
    // -33 is ~0x20, so 0x3F & -2 = 0x3E.
    bitField0_ = bitField0_ & -2;
    number = 0;
    bitField0_ = bitField0_ & -3;
    label = "";
    bitField0_ = bitField0_ & -5;
    description = "";
    bitField0_ = bitField0_ & -9;
    settings = Coordinates.getDefaultInstance();
    bitField0_ = bitField0_ & -17;
    priority = 0;
    bitField0_ = bitField0_ & -33;
    return this;
  }

  @Override
  public final lT e() {
    return copyBuilt();
  }

  @Override
  public final mj f() {
    return buildPartial0();
  }

  ConfigBuilder2()
  {
  }

  private ConfigBuilder2 copyBuilt()
  {
    // Copies the builder by building a partial Config and merging it into a fresh builder, so the
    // presence bits carry over.
    return new ConfigBuilder2().mergeFrom(buildPartial0());
  }

  public final Config build()
  {
    Config result = buildPartial0();
    if (!result.h()) {
      throw a(result);
    }
    return result;
  }

  private Config buildPartial0()
  {
    Config result = new Config(this);
    // All six values are copied even when unset, so an absent field carries the builder default;
    // only the set bits reach the result's bitField0_. For example, j = 0x21 gives k = 0x21, with
    // name and priority present.
    int j = bitField0_;
    int k = 0;
    if ((j & 0x1) == 1) {
      k = 0x0 | 0x1;
    }
    result.name = this.name;
    if ((j & 0x2) == 2) {
      k |= 2;
    }
    result.number = this.number;
    if ((j & 0x4) == 4) {
      k |= 4;
    }
    result.label = this.label;
    if ((j & 0x8) == 8) {
      k |= 8;
    }
    result.description = this.description;
    if ((j & 0x10) == 16) {
      k |= 16;
    }
    result.settings = this.settings;
    if ((j & 0x20) == 32) {
      k |= 32;
    }
    result.priority = this.priority;
    result.bitField0_ = k;
    return result;
  }

  private ConfigBuilder2 mergeFrom(Config other) {
    // The shared default instance has no presence bits set, so it is skipped.
    if (other == Config.getDefaultInstance()) {
      return this;
    }
    if (other.hasName()) {
      bitField0_ |= 1;
      this.name = other.name;
    }
    if (other.hasNumber()) {
      setNumber(other.getNumber());
    }
    if (other.hasLabel()) {
      bitField0_ |= 4;
      this.label = other.label;
    }
    if (other.hasDescription()) {
      bitField0_ |= 8;
      this.description = other.description;
    }
    Object otherSettings;
    if (other.hasSettings()) {
      otherSettings = other.getSettings();
      // Present, non-default settings in the builder are merged with the incoming ones through a
      // Coordinates builder; otherwise the incoming value replaces them.
      if (((this.bitField0_ & 0x10) == 16) && (this.settings != Coordinates.getDefaultInstance())) {
        this.settings = Coordinates.newBuilder(this.settings).mergeFrom((Coordinates)otherSettings).buildPartial();
      }
      else {
        this.settings = ((Coordinates)otherSettings);
      }
      bitField0_ |= 16;
    }
    if (other.hasPriority()) {
      int value = other.getPriority();
      bitField0_ |= 32;
      this.priority = value;
    }
    return this;
  }

  @Override
  public final boolean h()
  {
    // Valid unless settings are present and report that they are not initialized.
    boolean hasSettings = (bitField0_ & 0x10) == 16;
    return (!hasSettings) || (this.settings.h());
  }

  private ConfigBuilder2 parsePartialFrom(lX x, ma extensionRegistry) throws me {
    Config parsed = null;
    try {
      parsed = (Config)Config.PARSER.a(x, extensionRegistry);
    }
    catch (me e)
    {
      parsed = (Config)e.a();
      // The finally block merges whatever was read, including a partial message taken from the
      // exception, before the exception propagates.
      throw e; } finally {
      if (parsed != null)
        mergeFrom(parsed);
    }
    return this;
  }

  public final ConfigBuilder2 setName(String value)
  {
    // Null is rejected before any bit is set, which leaves the builder unchanged.
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ = (0x1 | bitField0_);
    this.name = value;
    return this;
  }

  public final ConfigBuilder2 setNumber(int value) {
    bitField0_ = (0x2 | bitField0_);
    this.number = value;
    return this;
  }

  public final ConfigBuilder2 setLabel(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ = (0x4 | bitField0_);
    this.label = value;
    return this;
  }

  public final ConfigBuilder2 setDescription(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ = (0x8 | bitField0_);
    this.description = value;
    return this;
  }

  public final ConfigBuilder2 setSettings(Coordinates value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.settings = value;
    bitField0_ = (0x10 | bitField0_);
    return this;
  }
}
