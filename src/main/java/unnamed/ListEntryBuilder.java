/*
 * Follows the same build cycle as the other generated builders: fields collect in result,
 * buildPartial hands that object out and reseeds with a merged copy, and build adds an
 * initialization check. Its two message fields merge recursively. A set, non-default field here is
 * combined field by field with the incoming one; otherwise the incoming reference is taken as is.
 * Unset fields start at their types' default instances.
 */
package unnamed;

/**
 * Builder for ListEntry: a product (bit 0x1) and its price (bit 0x2).
 */
public final class ListEntryBuilder extends AbstractBuilder implements MessageOrBuilder {
  private ListEntry result = newMessage();

  ListEntryBuilder() {
  }

  static ListEntryBuilder create() {
    return new ListEntryBuilder();
  }

  /** A message with every field at its default and none set. */
  private ListEntry newMessage() {
    ListEntry message = new ListEntry(this);
    message.product = ProfileRecord.getDefaultInstance();
    message.price = ConfigRecord2.getDefaultInstance();
    return message;
  }

  @Override
  public final ListEntryBuilder d() {
    super.d();
    result = newMessage();
    return this;
  }

  @Override
  public final ListEntryBuilder c() {
    // buildPartial leaves this builder with an equal state, so the clone doesn't disturb it.
    return new ListEntryBuilder().mergeFrom(buildPartial());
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
  public final ListEntry f() {
    return buildPartial();
  }

  @Override
  public final ListEntry build() {
    ListEntry message = buildPartial();
    // Throws only after buildPartial has run, so the builder has already reseeded when the check
    // fails.
    if (!message.isInitialized()) {
      throw newUninitializedMessageException(message);
    }
    return message;
  }

  /** Hands out the message built so far; the builder goes on with a copy of it. */
  public final ListEntry buildPartial() {
    // There is no list to freeze here; the reseed and merge give the builder its own ListEntry,
    // but it shares the product and price objects with the returned message.
    ListEntry message = result;
    result = newMessage();
    mergeFrom(message);
    return message;
  }

  /** Fields set in other replace those here; repeated fields are appended. */
  public final ListEntryBuilder mergeFrom(ListEntry other) {
    if (other == ListEntry.getDefaultInstance()) {
      return this;
    }
    if ((other.bitField & 0x1) != 0) {
      // Example: if result has product A set and other sets B, A's builder merges B and the
      // combined message replaces A; if result's product is unset or the default instance, B is
      // taken as is.
      if ((result.bitField & 0x1) != 0 && result.product != ProfileRecord.getDefaultInstance()) {
        result.product = result.product.toBuilder().mergeFrom(other.product).buildPartial();
      } else {
        result.product = other.product;
      }
      result.bitField |= 0x1;
    }
    if ((other.bitField & 0x2) != 0) {
      if ((result.bitField & 0x2) != 0 && result.price != ConfigRecord2.getDefaultInstance()) {
        result.price = result.price.toBuilder().mergeFrom(other.price).build();
      } else {
        result.price = other.price;
      }
      result.bitField |= 0x2;
    }
    return this;
  }

  @Override
  public final ListEntryBuilder a(lX input, ma extensionRegistry) throws java.io.IOException {
    ListEntry parsed = null;
    try {
      parsed = (ListEntry) ListEntry.PARSER.a(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // What was read before the error is still merged in.
      parsed = (ListEntry) e.a();
      throw e;
    } finally {
      // Runs on success and on a parse error alike, merging whatever was read before the exception
      // propagates.
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }
}
