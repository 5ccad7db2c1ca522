/*
 * Builds Sequence values. Bit 0x1 of bits means items is a private ArrayList this builder may
 * append to, and bit 0x2 marks the timestamp as set. mergeFrom(Sequence) adopts or appends the
 * other list, and buildPartial hands the list to the new message after making it unmodifiable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SequenceBuilder extends AbstractBuilder
    implements MessageOrBuilder {
  SequenceBuilder() {}

  static SequenceBuilder create() {
    return new SequenceBuilder();
  }

  public final AbstractBuilder cloneBuilder() {
    return copy();
  }

  @Override
  public final Object clone() {
    return copy();
  }

  @Override
  public final MessageBuilder cloneMessageBuilder() {
    return copy();
  }

  private SequenceBuilder copy() {
    return new SequenceBuilder().mergeFrom(buildPartial());
  }

  @Override
  public final AbstractBuilder clear() {
    super.clear();
    items = Collections.emptyList();
    bits = (bits & ~0x1);
    timestamp = -1L;
    // Builder bit 0x2 is the timestamp; buildPartial maps it to bit 0x1 in Sequence.
    bits = (bits & ~0x2);
    return this;
  }

  @Override
  public final MessageLite2 build() {
    return buildPartial();
  }

  public final Sequence buildPartial() {
    final Sequence buildSequence = new Sequence(this);
    int from_bits = bits;
    int to_bits = 0;
    // Wrapping the owned list and dropping ownership leaves the built Sequence and this builder
    // sharing it read-only; the next append in mergeFrom copies it first.
    if (((bits & 0x1) == 0x1)) {
      items = Collections.unmodifiableList(items);
      bits = (bits & ~0x1);
    }
    buildSequence.items = items;
    if (((from_bits & 0x2) == 0x2)) {
      to_bits |= 0x1;
    }
    buildSequence.timestamp = timestamp;
    buildSequence.bits = to_bits;
    return buildSequence;
  }

  public final SequenceBuilder mergeFrom(Sequence other) {
    if (other == Sequence.getDefaultInstance()) return this;
    if (!other.items.isEmpty()) {
      // An empty builder list adopts the other list without copying and marks it as not owned. For
      // example, merging [a] into an empty builder shares that list, and a later merge of [b]
      // copies it to a new ArrayList before adding b.
      if (items.isEmpty()) {
        items = other.items;
        bits = (bits & ~0x1);
      } else {
        if (!((bits & 0x1) == 0x1)) {
          items = new ArrayList<Record>(items);
          bits |= 0x1;
        }
        items.addAll(other.items);
      }
    }
    if (other.hasTimestamp()) {
      long value = other.getTimestamp();
      bits |= 0x2;
      timestamp = value;
    }
    return this;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final MessageBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {
    return parseAndMerge(input, extensionRegistry);
  }

  /**
   * Merges whatever the parser read, even if it failed partway, before rethrowing.
   */
  private SequenceBuilder parseAndMerge(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {
    try {
      Sequence parsedSequence = null;
      try {
        parsedSequence = (Sequence) Sequence.parser.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedSequence = (Sequence) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedSequence != null) {
          mergeFrom(parsedSequence);
        }
      }
      return this;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  private int bits;

  private List items =
    Collections.emptyList();

  private long timestamp = -1L;

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
