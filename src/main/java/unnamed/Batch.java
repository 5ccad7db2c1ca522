/*
 * Holds one immutable message with a start time, three repeated lists (records, events,
 * attachments) and an optional summary, read from and written to the protocol buffer wire format.
 * The reading constructor walks tags until tag 0, or until the default handler returns false,
 * filling fields and presence bits as it goes. The builder constructor leaves filling to
 * BatchBuilder.build. Writing first computes and caches the size through i(), then emits each
 * present field or list element in field-number order 1 to 5.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Batch extends GeneratedMessageLite
    implements ml {

  /**
   * Shared parser that creates instances through the reading constructor; BatchBuilder uses it in
   * parsePartialFrom.
   */
  public static Parser PARSER =
      new BatchParser();

  /**
   * The static block gives this instance the zero time, empty lists and the default Summary, and
   * mergeFrom skips it by identity.
   */
  private static final Batch DEFAULT_INSTANCE = new Batch();

  static {
    DEFAULT_INSTANCE.initFields();
  }

  Batch(final CodedInputStream input,
                 final ExtensionRegistryLite extensions) {
    this(input, extensions, (byte) 0);
  }

  private Batch(final CodedInputStream input,
                         final ExtensionRegistryLite extensions,
                         final byte unused) {
    super((byte) 0);
    try {
      initFields();
      boolean done = false;
      // Local mask of which lists were freshly allocated during this parse: 0x2 records, 0x4
      // events, 0x10 attachments. The finally block wraps only those lists.
      int mutable_bitField0 = 0;
      try {
        while (!done) {
          final int tag = input.a();
          // Tags are (field << 3) | wire type: 8 is field 1 as a varint, and 18, 26, 34 and 42 are
          // fields 2 to 5 as length-delimited messages.
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!a(input, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bits |= 0x00000001;
              startTime = input.e();
              break;
            }
            case 18: {
              // The list starts as the shared empty list from initFields, so the first element
              // allocates an ArrayList and later elements append to it.
              if ((mutable_bitField0 & 0x00000002) != 0x00000002) {
                records =
                  new ArrayList<ConfigRecord2>();
                mutable_bitField0 |= 0x00000002;
              }
              records.add(
                  input.a(ConfigRecord2.PARSER, extensions));
              break;
            }
            case 26: {
              if ((mutable_bitField0 & 0x00000004) != 0x00000004) {
                events = new ArrayList<Token>();
                mutable_bitField0 |= 0x00000004;
              }
              events.add(
                  input.a(Token.PARSER, extensions));
              break;
            }
            case 34: {
              ProfileBuilder2 subBuilder = null;
              // A second field 4 in the same input is merged into the summary read so far instead
              // of replacing it.
              if (((bits & 0x00000002) == 0x00000002)) {
                subBuilder = summary.toBuilder();
              }
              summary = (Summary) input.a(Summary.PARSER, extensions);
              if (subBuilder != null) {
                subBuilder.mergeFrom(summary);
                summary = subBuilder.build();
              }
              bits |= 0x00000002;
              break;
            }
            case 42: {
              if ((mutable_bitField0 & 0x00000010) != 0x00000010) {
                attachments = new ArrayList<Envelope>();
                mutable_bitField0 |= 0x00000010;
              }
              attachments.add(
                  input.a(Envelope.PARSER, extensions));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Both failure paths pass this partly filled instance to a(...) on the exception before
        // rethrowing. The finally block runs before the exception leaves, so that instance's lists
        // are already wrapped.
        throw e.a(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).a(this);
      } finally {
        // Freeze the repeated fields that were filled while parsing.
        if ((mutable_bitField0 & 0x00000002) == 0x00000002) {
          records = Collections.unmodifiableList(records);
        }
        if ((mutable_bitField0 & 0x00000004) == 0x00000004) {
          events = Collections.unmodifiableList(events);
        }
        if ((mutable_bitField0 & 0x00000010) == 0x00000010) {
          attachments = Collections.unmodifiableList(attachments);
        }
      }
    } catch (Throwable t) {
      // Rethrows any failure unchanged, including the InvalidProtocolBufferException above.
      throw sneakyThrow(t);
    }
  }

  Batch(final mc builder) {
    this(builder, (byte) 0);
  }

  /**
   * Leaves every field at its Java default; BatchBuilder.build assigns all fields and bits right
   * after this returns.
   */
  private Batch(final mc builder,
                         final byte unused) { }

  private Batch() {
    super((byte) 0);
  }

  /**
   * -1 means not yet computed; h and i store their results here on their first call.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  public static Batch getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Presence bits for singular fields: 0x1 startTime, 0x2 summary. Lists have no bit, and an empty
   * list is simply not written.
   */
  int bits;
  long startTime;
  public final boolean hasStartTime() {
    return ((bits & 0x00000001) == 0x00000001);
  }
  public final long getStartTime() {
    return startTime;
  }

  List records;

  List events;

  Summary summary;
  public final boolean hasSummary() {
    return ((bits & 0x00000002) == 0x00000002);
  }
  public final Summary getSummary() {
    return summary;
  }

  List attachments;

  private void initFields() {
    startTime = 0L;
    records = Collections.emptyList();
    events = Collections.emptyList();
    summary = Summary.getDefaultInstance();
    attachments = Collections.emptyList();
  }

  @Override
  public final boolean h() {
    final byte isInitialized = memoizedIsInitialized;
    // There are no required fields, so the first call caches 1 and every call returns true.
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void a(final CodedOutputStream output)
      throws lZ {
    // Fills memoizedSerializedSize before any bytes are written.
    i();
    if (((bits & 0x00000001) == 0x00000001)) {
      output.b(1, startTime);
    }
    // Each element is written under the same field number, so an empty list writes nothing.
    for (int i = 0; i < records.size(); i++) {
      output.a(2, (MessageLite) records.get(i));
    }
    for (int i = 0; i < events.size(); i++) {
      output.a(3, (MessageLite) events.get(i));
    }
    if (((bits & 0x00000002) == 0x00000002)) {
      output.a(4, summary);
    }
    for (int i = 0; i < attachments.size(); i++) {
      output.a(5, (MessageLite) attachments.get(i));
    }
  }

  @Override
  public final int i() {
    int size = memoizedSerializedSize;
    // The size is cached on the first call, so it relies on fields not changing once construction
    // or build is done.
    if (size != -1) return size;

    size = 0;
    // Example: with startTime set and two records, the size is e(1, startTime) plus b(2, ...) for
    // each record. With nothing set, it is 0.
    if (((bits & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .e(1, startTime);
    }
    for (int i = 0; i < records.size(); i++) {
      size += CodedOutputStream
        .b(2, (MessageLite) records.get(i));
    }
    for (int i = 0; i < events.size(); i++) {
      size += CodedOutputStream
        .b(3, (MessageLite) events.get(i));
    }
    if (((bits & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .b(4, summary);
    }
    for (int i = 0; i < attachments.size(); i++) {
      size += CodedOutputStream
        .b(5, (MessageLite) attachments.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  /**
   * Merges the prototype into a new builder. For the default instance the builder stays empty,
   * because mergeFrom returns early.
   */
  public static BatchBuilder newBuilder(Batch prototype) {
    return new BatchBuilder().mergeFrom(prototype);
  }
  public final BatchBuilder toBuilder() {
    return newBuilder(this);
  }

  /**
   * Casts to the inferred T, which callers bind to RuntimeException, so checked exceptions pass
   * without a throws clause; it always throws.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
