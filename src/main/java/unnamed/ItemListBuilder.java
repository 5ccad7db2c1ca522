/*
 * Assembles a TagList in place in result, then buildPartial hands that object out and reseeds the
 * builder with a copy, so one builder can yield several independent messages. mergeFrom is the
 * single path that copies fields, used by buildPartial, c and the stream parser a. It appends tags
 * and overwrites sequence only when the sequence bit is set. build adds an initialization check on
 * top of buildPartial.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builder for TagList: its SiteManifest entries and its sequence (bit 0x1, -1 when unset).
 */
public final class ItemListBuilder extends AbstractBuilder implements MessageOrBuilder {
  /**
   * Always a TagList freshly made by newMessage, owned by this builder until buildPartial hands it
   * out.
   */
  private TagList result = newMessage();

  ItemListBuilder() {
  }

  static ItemListBuilder create() {
    return new ItemListBuilder();
  }

  /** A message with every field at its default and none set. */
  private TagList newMessage() {
    TagList message = new TagList(this);
    // Starts as the shared empty list; ensureTagsIsMutable replaces it with an ArrayList on the
    // first append.
    message.tags = java.util.Collections.emptyList();
    // -1 is held here while bit 0x1 stays clear.
    message.sequence = -1L;
    return message;
  }

  @Override
  public final ItemListBuilder d() {
    super.d();
    result = newMessage();
    return this;
  }

  @Override
  public final ItemListBuilder c() {
    // The copy comes from buildPartial, which leaves this builder with an equal state, so clone
    // doesn't disturb it.
    return new ItemListBuilder().mergeFrom(buildPartial());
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
  public final TagList f() {
    return buildPartial();
  }

  @Override
  public final TagList build() {
    // Unlike buildPartial and f, this throws when the message is not initialized; by then the
    // builder has already moved on to its copy.
    TagList message = buildPartial();
    if (!message.isInitialized()) {
      throw newUninitializedMessageException(message);
    }
    return message;
  }

  /** Hands out the message built so far; the builder goes on with a copy of it. */
  public final TagList buildPartial() {
    TagList message = result;
    // Freezing makes the handed-out message's tags read-only; an empty list is left alone because
    // it is not an ArrayList.
    if (message.tags instanceof ArrayList) {
      message.tags = Collections.unmodifiableList(message.tags);
    }
    // Reseeding before the merge makes ensureTagsIsMutable copy the frozen list, so later adds
    // never reach the returned message. Example: with tags [x, y], the message keeps an
    // unmodifiable [x, y] and the builder gets a new ArrayList [x, y].
    result = newMessage();
    mergeFrom(message);
    return message;
  }

  /** Fields set in other replace those here; repeated fields are appended. */
  public final ItemListBuilder mergeFrom(TagList other) {
    // Merging the default instance changes nothing, so it is skipped by a reference check.
    if (other == TagList.getDefaultInstance()) {
      return this;
    }
    if (!other.tags.isEmpty()) {
      ensureTagsIsMutable();
      result.tags.addAll(other.tags);
    }
    // Example: an other with sequence 7 and the bit set overwrites; with the bit clear, result's
    // sequence, even -1, stays.
    if ((other.bitField0 & 0x1) != 0) {
      result.sequence = other.sequence;
      result.bitField0 |= 0x1;
    }
    return this;
  }

  @Override
  public final ItemListBuilder a(lX input, ma extensionRegistry) throws java.io.IOException {
    TagList parsed = null;
    try {
      parsed = (TagList) TagList.PARSER.a(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // What was read before the error is still merged in.
      parsed = (TagList) e.a();
      throw e;
    } finally {
      // The finally merges whatever was read, on success and on a parse error alike, and the error
      // still propagates afterwards; other IOExceptions leave parsed null and merge nothing.
      if (parsed != null) {
        mergeFrom(parsed);
      }
    }
    return this;
  }

  private void ensureTagsIsMutable() {
    // Copying only when the list is not an ArrayList means the frozen or empty list is never
    // written to.
    if (!(result.tags instanceof ArrayList)) {
      result.tags = new ArrayList(result.tags);
    }
  }
}
