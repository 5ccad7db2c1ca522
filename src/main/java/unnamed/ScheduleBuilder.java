/*
 * Builds Schedule messages by filling one Schedule of its own. On build it hands that message out
 * and carries on with a copy, made by merging it into a fresh message, so a message already built
 * is never changed. Presence is tracked in bitField0, 0x1 for mode and 0x2 for data, and merging
 * copies only the fields whose bit is set in the source.
 */
package unnamed;

/**
 * Builder for Schedule: the mode (bit 0x1) and data (bit 0x2) of a barcode segment.
 */
public final class ScheduleBuilder extends AbstractBuilder implements MessageOrBuilder {
  private Schedule result = newMessage();

  ScheduleBuilder() {
  }

  static ScheduleBuilder create() {
    return new ScheduleBuilder();
  }

  /** A message with every field at its default and none set. */
  private Schedule newMessage() {
    // Every message starts with mode ALPHANUMERIC and an empty data string. These are the values a
    // reader sees before anything is set.
    Schedule message = new Schedule(this);
    message.mode = SegmentMode.ALPHANUMERIC;
    message.data = "";
    return message;
  }

  @Override
  public final ScheduleBuilder d() {
    super.d();
    // Resetting means starting over with a new message holding only the defaults.
    result = newMessage();
    return this;
  }

  @Override
  public final ScheduleBuilder c() {
    // The copy goes through buildPartial, which leaves this builder with its own message, so the
    // two builders never share one.
    return new ScheduleBuilder().mergeFrom(buildPartial());
  }

  @Override
  public final Object clone() {
    return c();
  }

  @Override
  public final boolean h() {
    return true;
  }

  @Override
  public final Schedule f() {
    return buildPartial();
  }

  @Override
  public final Schedule build() {
    Schedule message = buildPartial();
    if (!message.isInitialized()) {
      throw newUninitializedMessageException(message);
    }
    return message;
  }

  /** Hands out the message built so far; the builder goes on with a copy of it. */
  public final Schedule buildPartial() {
    Schedule message = result;
    // A fresh message is swapped in before the old one is merged back, so later setters touch only
    // the copy and the handed-out message keeps its values.
    result = newMessage();
    mergeFrom(message);
    return message;
  }

  /** Fields set in other replace those here; repeated fields are appended. */
  public final ScheduleBuilder mergeFrom(Schedule other) {
    // Merging the default instance returns at once and leaves every field here as it is.
    if (other == Schedule.getDefaultInstance()) {
      return this;
    }
    // Example: if other has bitField0 0x2, only data is copied and mode keeps its current value.
    if ((other.bitField0 & 0x1) != 0) {
      result.mode = other.mode;
      result.bitField0 |= 0x1;
    }
    if ((other.bitField0 & 0x2) != 0) {
      result.data = other.data;
      result.bitField0 |= 0x2;
    }
    return this;
  }

  public final ScheduleBuilder mergeFromSchedule(Schedule other) {
    return mergeFrom(other);
  }

  @Override
  public final ScheduleBuilder a(lX input, ma extensionRegistry) throws java.io.IOException {
    Schedule parsed = null;
    try {
      parsed = (Schedule) Schedule.PARSER.a(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // What was read before the error is still merged in.
      parsed = (Schedule) e.a();
      throw e;
    } finally {
      // Runs whether or not parsing threw, so whatever parsed holds is merged before any exception
      // leaves the method.
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }
}
