/*
 * Builds Tally values. Bit 0x1 of bits says entries is an ArrayList owned by this builder, and bit
 * 0x2 marks count as set. mergeFrom(Tally) shares or appends the other list, and buildPartial
 * passes the list into a new Tally after wrapping it unmodifiable and giving up ownership.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TallyBuilder extends AbstractBuilder
    implements MessageOrBuilder {
  TallyBuilder() {}

  static TallyBuilder create() {
    return new TallyBuilder();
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

  private TallyBuilder copy() {
    return new TallyBuilder().mergeFrom(buildPartial());
  }

  @Override
  public final AbstractBuilder clear() {
    super.clear();
    entries = Collections.emptyList();
    bits = (bits & ~0x1);
    count = -1L;
    // Builder bit 0x2 for count becomes bit 0x1 in the built Tally.
    bits = (bits & ~0x2);
    return this;
  }

  @Override
  public final MessageLite2 build() {
    return buildPartial();
  }

  public final Tally buildPartial() {
    final Tally buildTally = new Tally(this);
    int from_bits = bits;
    int to_bits = 0;
    // After this the list is read-only and shared with the built Tally, so a later mergeFrom must
    // copy it before adding entries.
    if (((bits & 0x1) == 0x1)) {
      entries = Collections.unmodifiableList(entries);
      bits = (bits & ~0x1);
    }
    buildTally.entries = entries;
    if (((from_bits & 0x2) == 0x2)) {
      to_bits |= 0x1;
    }
    buildTally.count = count;
    buildTally.bits = to_bits;
    return buildTally;
  }

  public final TallyBuilder mergeFrom(Tally other) {
    if (other == Tally.getDefaultInstance()) return this;
    if (!other.entries.isEmpty()) {
      // When this builder has no entries, the other list is taken as is and marked not owned. For
      // example, merging [x] then [y] shares [x] first, then copies it into a new list holding x
      // and y.
      if (entries.isEmpty()) {
        entries = other.entries;
        bits = (bits & ~0x1);
      } else {
        if (!((bits & 0x1) == 0x1)) {
          entries = new ArrayList<Profile3>(entries);
          bits |= 0x1;
        }
        entries.addAll(other.entries);
      }
    }
    if (other.hasCount()) {
      long value = other.getCount();
      bits |= 0x2;
      count = value;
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
   * Merges the partly read Tally from a failed parse before rethrowing, so entries read before the
   * error are kept.
   */
  private TallyBuilder parseAndMerge(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {
    try {
      Tally parsedTally = null;
      try {
        parsedTally = (Tally) Tally.parser.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedTally = (Tally) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedTally != null) {
          mergeFrom(parsedTally);
        }
      }
      return this;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  private int bits;

  private List entries =
    Collections.emptyList();

  private long count = -1L;

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
