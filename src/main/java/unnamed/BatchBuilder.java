/*
 * Accumulates Batch contents and produces immutable Batch instances through build. bitField0 mixes
 * two meanings: 0x1 and 0x8 mark startTime and summary as set, while 0x2, 0x4 and 0x10 mark the
 * records, events or attachments list as a private ArrayList rather than one shared with a built
 * message. mergeFrom, build, d and copy all keep that rule, so a list handed to a message is not
 * appended to afterwards.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BatchBuilder extends mc
    implements ml {

  BatchBuilder() { }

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
    // Resets every field and clears all five bits, so the next build yields a message with no
    // field set.
    super.d();
    startTime = 0L;
    bitField0 = (bitField0 & ~0x00000001);
    records = java.util.Collections.emptyList();
    bitField0 = (bitField0 & ~0x00000002);
    events = java.util.Collections.emptyList();
    bitField0 = (bitField0 & ~0x00000004);
    summary = Summary.getDefaultInstance();
    bitField0 = (bitField0 & ~0x00000008);
    attachments = java.util.Collections.emptyList();
    bitField0 = (bitField0 & ~0x00000010);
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

  /**
   * Builds a message and merges it into a new builder. The new builder's lists are empty, so it
   * shares the built lists until it must append.
   */
  private BatchBuilder copy() {
    return new BatchBuilder().mergeFrom(build());
  }

  public final Batch build() {
    final Batch result = new Batch(this);
    // Only presence bits move to the message, renumbered: builder 0x1 stays 0x1 and builder 0x8
    // becomes message 0x2. Example: bitField0 0x1A (summary set, records and attachments mutable)
    // gives message bits 0x2.
    int from_bits = this.bitField0;
    int to_bits = 0;
    if (((from_bits & 0x00000001) == 0x00000001)) {
      to_bits |= 0x00000001;
    }
    result.startTime = startTime;
    // Wrapping the list and clearing its bit hands it to the message, so a later merge here copies
    // it again instead of changing the built message.
    if ((bitField0 & 0x00000002) == 0x00000002) {
      records = Collections.unmodifiableList(records);
      bitField0 = (bitField0 & ~0x00000002);
    }
    result.records = records;
    if ((bitField0 & 0x00000004) == 0x00000004) {
      events = Collections.unmodifiableList(events);
      bitField0 = (bitField0 & ~0x00000004);
    }
    result.events = events;
    if (((from_bits & 0x00000008) == 0x00000008)) {
      to_bits |= 0x00000002;
    }
    result.summary = summary;
    if ((bitField0 & 0x00000010) == 0x00000010) {
      attachments = Collections.unmodifiableList(attachments);
      bitField0 = (bitField0 & ~0x00000010);
    }
    result.attachments = attachments;
    result.bits = to_bits;
    return result;
  }

  public final BatchBuilder mergeFrom(Batch other) {
    // Only the default instance itself is skipped. A distinct empty message still passes through
    // the checks below, which then change nothing.
    if (other == Batch.getDefaultInstance()) return this;
    if (other.hasStartTime()) {
      final long value = other.getStartTime();
      bitField0 |= 0x00000001;
      startTime = value;
    }
    // Example: this builder shares 2 records and other has 3. The merge copies the 2 into an
    // ArrayList, sets 0x2 and appends, leaving 5; a further merge appends directly.
    if (!other.records.isEmpty()) {
      if (records.isEmpty()) {
        // An empty list here just takes other's list reference and clears 0x2, since that list
        // belongs to a built message.
        records = other.records;
        bitField0 = (bitField0 & ~0x00000002);
      } else {
        if ((bitField0 & 0x00000002) != 0x00000002) {
          records = new ArrayList(records);
          bitField0 |= 0x00000002;
        }
        records.addAll(other.records);
      }
    }
    if (!other.events.isEmpty()) {
      if (events.isEmpty()) {
        events = other.events;
        bitField0 = (bitField0 & ~0x00000004);
      } else {
        if ((bitField0 & 0x00000004) != 0x00000004) {
          events = new ArrayList(events);
          bitField0 |= 0x00000004;
        }
        events.addAll(other.events);
      }
    }
    if (other.hasSummary()) {
      final Summary value = other.getSummary();
      // A summary already set here and not the default instance is merged with other's through
      // Summary's builder; otherwise other's summary replaces it.
      if (((bitField0 & 0x00000008) == 0x00000008) &&
          summary != Summary.getDefaultInstance()) {
        summary =
          Summary.newBuilder(summary).mergeFrom(value).build();
      } else {
        summary = value;
      }
      bitField0 |= 0x00000008;
    }
    if (!other.attachments.isEmpty()) {
      if (attachments.isEmpty()) {
        attachments = other.attachments;
        bitField0 = (bitField0 & ~0x00000010);
      } else {
        if ((bitField0 & 0x00000010) != 0x00000010) {
          attachments = new ArrayList(attachments);
          bitField0 |= 0x00000010;
        }
        attachments.addAll(other.attachments);
      }
    }
    return this;
  }

  @Override
  public final boolean h() {
    return true;
  }

  // Merges whatever was parsed, even a partial message, before rethrowing.
  private BatchBuilder parsePartialFrom(
      final CodedInputStream input,
      final ExtensionRegistryLite extensions) {
    try {
      Batch parsedMessage = null;
      try {
        parsedMessage =
          (Batch) Batch.PARSER.a(input, extensions);
      } catch (InvalidProtocolBufferException e) {
        // On failure, the exception's a() result, cast to Batch, is merged by the finally block
        // before the exception is rethrown.
        parsedMessage = (Batch) e.a();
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
  private long startTime;
  /**
   * Lists start as the shared empty list; nothing is added to them until mergeFrom has copied them
   * into an ArrayList.
   */
  private List records =
    java.util.Collections.emptyList();
  private List events =
    java.util.Collections.emptyList();
  private Summary summary =
    Summary.getDefaultInstance();
  private List attachments =
    java.util.Collections.emptyList();

}
