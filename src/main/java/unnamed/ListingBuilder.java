/*
 * Accumulates listing fields and turns them into a ListingMessage. Values arrive from an existing
 * message via mergeFrom, or from a stream whose decoded message is then merged, and build copies
 * the fields and presence bits across. bitField0_ uses 0x1 to 0x8 for the four strings and 0x40
 * for extraData, while 0x10 and 0x20 mark that sections or items is a private mutable list the
 * builder may append to.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListingBuilder extends AbstractBuilder implements MessageOrBuilder {

  private int bitField0_;
  private Object title = "";
  private Object subtitle = "";
  private Object imageUrl = "";
  private Object link = "";
  /**
   * Starts as the shared empty list and is replaced during merges, either by the message's list or
   * by a private copy.
   */
  private List sections = Collections.emptyList();
  private List items = Collections.emptyList();
  private ByteString extraData = ByteString.EMPTY;

  @Override
  public MessageLite mergeFrom(CodedInputStream codedInputStream,
                               ExtensionRegistry extensionRegistry) {
    return mergeFromStream(codedInputStream, extensionRegistry);
  }

  public AbstractBuilder copyBuilder() {
    return buildCopy();
  }

  @Override
  public Object clone() {
    return buildCopy();
  }

  @Override
  public AbstractBuilder clear() {
    super.clear();
    title = "";
    // Each value is reset together with its presence bit, so a later build treats the field as
    // unset.
    bitField0_ &= ~0x00000001;
    subtitle = "";
    bitField0_ &= ~0x00000002;
    imageUrl = "";
    bitField0_ &= ~0x00000004;
    link = "";
    bitField0_ &= ~0x00000008;
    sections = Collections.emptyList();
    bitField0_ &= ~0x00000010;
    items = Collections.emptyList();
    bitField0_ &= ~0x00000020;
    extraData = ByteString.EMPTY;
    bitField0_ &= ~0x00000040;
    return this;
  }

  @Override
  public MessageLite newBuilderForType() {
    return buildCopy();
  }

  @Override
  public MessageLite2 getDefaultInstanceForType() {
    // Returns the shared default instance, independent of this builder's state.
    return ListingMessage.getDefaultInstance();
  }

  ListingBuilder() {}

  /**
   * Make a copy of this builder, copying the builder's state in its
   * entirety.
   *
   * @return a new builder instance initialized with this builder's state.
   */
  private ListingBuilder buildCopy() {
    // Round-trips through build, which also makes this builder's owned lists read-only, so the
    // copy never shares a list that either builder will append to in place.
    return new ListingBuilder().mergeFrom(build());
  }

  /**
   * The builder and the message use different bit layouts: string bits 0x1 to 0x8 copy across
   * unchanged, list ownership bits are not carried over, and the builder's 0x40 becomes the
   * message's 0x10 for extraData.
   */
  public ListingMessage build() {
    ListingMessage result = new ListingMessage(this);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if ((from_bitField0_ & 0x00000001) == 0x00000001) {
      to_bitField0_ |= 0x00000001;
    }
    result.title = title;
    if ((from_bitField0_ & 0x00000002) == 0x00000002) {
      to_bitField0_ |= 0x00000002;
    }
    result.subtitle = subtitle;
    if ((from_bitField0_ & 0x00000004) == 0x00000004) {
      to_bitField0_ |= 0x00000004;
    }
    result.imageUrl = imageUrl;
    if ((from_bitField0_ & 0x00000008) == 0x00000008) {
      to_bitField0_ |= 0x00000008;
    }
    result.link = link;
    // Owned lists are wrapped read-only and their ownership bit is cleared, so a later merge into
    // this builder copies the list before appending instead of altering the built message's list.
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      sections = Collections.unmodifiableList(sections);
      bitField0_ &= ~0x00000010;
    }
    result.sections = sections;
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      items = Collections.unmodifiableList(items);
      bitField0_ &= ~0x00000020;
    }
    result.items = items;
    if ((from_bitField0_ & 0x00000040) == 0x00000040) {
      to_bitField0_ |= 0x00000010;
    }
    result.extraData = extraData;
    result.bitField0_ = to_bitField0_;
    return result;
  }

  public ListingBuilder mergeFrom(ListingMessage listingMessage) {
    // Merging the shared default instance changes nothing, since it has no fields set.
    if (listingMessage == ListingMessage.getDefaultInstance()) {
      return this;
    }
    if (listingMessage.hasTitle()) {
      bitField0_ |= 0x00000001;
      title = listingMessage.title;
    }
    if (listingMessage.hasSubtitle()) {
      bitField0_ |= 0x00000002;
      subtitle = listingMessage.subtitle;
    }
    if (listingMessage.hasImageUrl()) {
      bitField0_ |= 0x00000004;
      imageUrl = listingMessage.imageUrl;
    }
    if (listingMessage.hasLink()) {
      bitField0_ |= 0x00000008;
      link = listingMessage.link;
    }
    // Example: the builder holds sections [a] and the message holds [b, c]. The builder list is
    // non-empty and not owned, so it is copied into a new ArrayList [a], marked owned and extended
    // to [a, b, c].
    if (!listingMessage.sections.isEmpty()) {
      // An empty builder list simply adopts the message's list by reference, and the ownership bit
      // is cleared because that list belongs to the message.
      if (sections.isEmpty()) {
        sections = listingMessage.sections;
        bitField0_ &= ~0x00000010;
      } else {
        if (((bitField0_ & 0x00000010) != 0x00000010)) {
          sections =
              new ArrayList(this.sections);
          bitField0_ |= 0x00000010;
        }
        sections.addAll(listingMessage.sections);
      }
    }
    if (!listingMessage.items.isEmpty()) {
      if (items.isEmpty()) {
        items = listingMessage.items;
        bitField0_ &= ~0x00000020;
      } else {
        if (((bitField0_ & 0x00000020) != 0x00000020)) {
          items =
              new ArrayList(this.items);
          bitField0_ |= 0x00000020;
        }
        items.addAll(listingMessage.items);
      }
    }
    // Unlike the string fields, extraData is read through its getter and checked for null before
    // it is stored.
    if (listingMessage.hasExtraData()) {
      ByteString value = listingMessage.getExtraData();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000040;
      extraData = value;
    }

    return this;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  private ListingBuilder mergeFromStream(
      CodedInputStream codedInputStream,
      ExtensionRegistry extensionRegistry) {
    try {
      ListingMessage parsedMessage = null;
      try {
        // Parses a whole message from the stream; the finally block then merges it into this
        // builder.
        parsedMessage = (ListingMessage) ListingMessage.parser
            .parsePartialFrom(codedInputStream, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error the partly decoded message is still merged before the error propagates,
        // so fields read before the failure are kept.
        parsedMessage = (ListingMessage) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    } catch (Throwable e) {
      // Rethrows checked parse errors without declaring them.
      throw sneakyThrow(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
