/*
 * Collects Article field values and presence bits in the same layout as Article and turns them
 * into an Article through buildPartial. Values come in from an existing Article through
 * mergeFrom(Article), or from a stream through mergeFromStream, which parses a whole Article and
 * then merges it. duplicate, clone and copy all snapshot the current state through buildPartial
 * and merge that snapshot into a new builder.
 */
package unnamed;

public final class ArticleBuilder extends AbstractBuilder implements MessageOrBuilder {
  ArticleBuilder() {
  }

  @Override
  public final lT mergeFrom(CodedInputStream x, ExtensionRegistry extensionRegistry) {
    return mergeFromStream(x, extensionRegistry);
  }

  private ArticleBuilder cloneBuilder() { return new ArticleBuilder().mergeFrom(buildPartial()); }

  @Override
  public final AbstractBuilder duplicate() { return cloneBuilder(); }

  @Override
  public final Object clone() { return cloneBuilder(); }

  @Override
  public final AbstractBuilder clear() {
    // Each field goes back to its default and its presence bit is cleared, so a later buildPartial
    // reports nothing set.
    super.clear();
    title = "";
    bitField0 = (bitField0 & ~0x1);
    url = "";
    bitField0 = (bitField0 & ~0x2);
    body = ByteString.EMPTY;
    bitField0 = (bitField0 & ~0x4);
    author = "";
    bitField0 = (bitField0 & ~0x8);
    return this;
  }

  public final lT copy() { return cloneBuilder(); }

  @Override
  public final MessageLite2 build() {
    return buildPartial();
  }

  /**
   * Values are copied whether or not their bit is set; only the presence bits decide what the
   * Article later writes. Each bit is tested with its own mask, for example 0x4 for body.
   */
  public final Article buildPartial() {
    Article article = new Article(this);
    int from_bitField0 = bitField0;
    int to_bitField0 = 0;
    if ((from_bitField0 & 0x1) == 1) {
      to_bitField0 |= 1;
    }
    article.title = title;
    if ((from_bitField0 & 0x2) == 2) {
      to_bitField0 |= 2;
    }
    article.url = url;
    if ((from_bitField0 & 0x4) == 4) {
      to_bitField0 |= 4;
    }
    article.body = body;
    if ((from_bitField0 & 0x8) == 8) {
      to_bitField0 |= 8;
    }
    article.author = author;
    article.bitField0 = to_bitField0;
    return article;
  }

  public final ArticleBuilder mergeFrom(Article article) {
    // The shared default instance has no bits set, so merging it would change nothing.
    if (article == Article.getDefaultInstance())
      return this;
    if (article.hasTitle()) {
      bitField0 |= 1;
      // Copies the stored reference in whatever form it has, String or ByteString, so no decoding
      // happens here.
      title = article.title;
    }
    if (article.hasUrl()) {
      bitField0 |= 2;
      url = article.url;
    }
    if (article.hasBody()) {
      ByteString value = article.getBody();
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 4;
      body = value;
    }
    if (article.hasAuthor()) {
      bitField0 |= 8;
      author = article.author;
    }
    return this;
  }

  @Override
  public final boolean isInitialized() {
    // Matches Article.isInitialized: title is the only required field.
    if ((bitField0 & 1) == 1) {
      return true;
    }
    return false;
  }

  private ArticleBuilder mergeFromStream(CodedInputStream x, ExtensionRegistry extensionRegistry)  {
    Article result=null;
    try {
      result=(Article)Article.PARSER.parsePartialFrom(x,extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      // The partly parsed Article travels on the exception. The finally block merges it before the
      // exception propagates, so fields read before the failure still reach this builder.
      result=(Article)e.getUnfinishedMessage();
      throw sneakyThrow(e);
    } finally {
      // result stays null when parsing failed with any other exception, and then nothing is
      // merged.
      if (result!=null) mergeFrom(result);
    }
    return this;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Same bit layout as Article.bitField0.
   */
  private int            bitField0;
  private Object         title = "";
  private Object         url = "";
  private ByteString     body = ByteString.EMPTY;
  private Object         author = "";
}
