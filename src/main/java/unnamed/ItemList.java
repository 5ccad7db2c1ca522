/*
 * Holds a read-only list of Label3 messages read from repeated field 1 and writes them back out.
 * ItemListParser, reached through PARSER, calls the parsing constructor. That constructor reads
 * tags until it sees 0 or until the inherited a(input, k) returns false, and adds one Label3 for
 * each tag 10. Writing first fills the size cache through i(), then emits every item as field 1 in
 * list order.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("all")
public final class ItemList extends GeneratedMessage implements MessageOrBuilder {
  public static Parser PARSER = new ItemListParser();

  private static final ItemList DEFAULT_INSTANCE = new ItemList();

  static {
    // The private constructor leaves items null, so the shared default gets an empty list here.
    DEFAULT_INSTANCE.items = Collections.emptyList();
  }

  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  private List items;

  ItemList(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    this(input, extensionRegistry, (byte) 0);
  }

  private ItemList() {
    super((byte) 0);
    memoizedIsInitialized = -1;
    memoizedSerializedSize = -1;
  }

  private ItemList(CodedInputStream input, ExtensionRegistry extensionRegistry, byte b0) {
    super((byte) 0);
    try {
      // Bit 0 records that items was replaced by a growable ArrayList. The empty list set below
      // cannot take additions, so the first tag 10 must swap it.
      int mutable_flags = 0;
      memoizedIsInitialized = -1;
      memoizedSerializedSize = -1;
      items = Collections.emptyList();
      boolean done = false;
      while (!done) {
        try {
          try {
            int k = input.a();
            switch (k) {
              case 0:
                done = true;
                break;
              // Tag 10 is (1 << 3) | 2, a length-delimited field 1. Each occurrence appends one
              // Label3, so three such tags give a list of size three in wire order.
              case 10:
                if ((((mutable_flags) & (1 << 0)) != (1 << 0))) {
                  items = new ArrayList();
                  mutable_flags |= (1 << 0);
                }
                items.add(input.a(Label3.PARSER, extensionRegistry));
                break;
              default:
                // Any other tag goes to the inherited a(input, k), and a false result ends the
                // loop just as tag 0 does.
                if (!a(input, k)) done = true;
                break;
            }
          } catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
            throw invalidprotocolbufferexception.a(this);
          } catch (IOException ioexception) {
            throw new InvalidProtocolBufferException(ioexception.getMessage()).a(this);
          }
        } catch (Throwable throwable) {
          // Freezes the list before the exception leaves, so the message handed to the exception
          // through a(this) never exposes a growable list.
          if (((mutable_flags) & (1 << 0)) == (1 << 0)) {
            items = Collections.unmodifiableList(items);
          }
          throw throwable;
        }
      }
      // On a normal finish the list is frozen too. Input with no tag 10 leaves the shared empty
      // list in place.
      if (((mutable_flags) & (1 << 0)) == (1 << 0)) {
        items = Collections.unmodifiableList(items);
      }
    } catch (Throwable throwable) {
      // Any failure, checked or not, leaves through rethrow unchanged.
      throw rethrow(throwable);
    }
  }


  public static ItemList parseFrom(byte[] data) throws me {
    return (ItemList) PARSER.a(data);
  }

  public final List getItemsList() {
    return items;
  }

  public final int getItemsCount() {
    return items.size();
  }

  @Override
  public final boolean h() {
    byte byte0 = memoizedIsInitialized;
    // -1 means not yet checked. The first call stores 1 and no field is inspected, so every call
    // returns true.
    return byte0 == -1 ? (((memoizedIsInitialized = 1)) == 1) : (byte0 == 1);
  }

  @Override
  public final void a(CodedOutputStream output) throws WriteException  {
    // Fills the size cache before anything is written. The returned value is not used here.
    i();
    for (int i = 0; i < items.size(); i++) {
      output.a(1, (MessageLite2)items.get(i));
    }
  }

  @Override
  public final int i() {
    int i = memoizedSerializedSize;
    // -1 marks a size not yet computed. Later calls return the stored sum without walking the list
    // again, and an empty list caches 0.
    if (i != -1) return i;
    i = 0;
    for (int j = 0; j < items.size(); j++) {
      i += CodedOutputStream.b(1, (MessageLite2)items.get(j));
    }
    memoizedSerializedSize = i;
    return i;
  }

  protected final Object writeReplace() {
    return super.writeReplace();
  }

  // rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because of erasure the cast does nothing at run time. The declared RuntimeException return
    // type lets callers write throw rethrow(t) so the compiler sees the path end.
    throw (T) thrown;
  }
}
