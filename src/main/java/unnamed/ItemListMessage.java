/*
 * Holds a list of StringMessage entries parsed from repeated occurrences of tag 10 and written
 * back, in order, under number 1. The parsing constructor collects the entries and makes the list
 * unmodifiable at the end, so getItemsList hands out a list that callers cannot change. Other tags
 * go to the inherited a(input, tag), and the size is computed once and then cached.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListMessage extends mb implements ml {
    public static mm PARSER = new ItemListMessageParser();
    private static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * Raw List of StringMessage values: either Collections.emptyList() or an unmodifiable wrapper
     * around the parsed ArrayList. It has no presence bit.
     */
    private List items;

    static {
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    private ItemListMessage() {
        super((byte) 0);
    }

    ItemListMessage(
            lX input,
            ma extensionRegistry) {
        super((byte) 0);
        try {
            boolean done = false;
            // Bit 0x01 records whether items has been replaced by a fresh ArrayList. Without that
            // replacement, the first add would hit the immutable empty list.
            int mutable_bitField0_ = 0;
            items = Collections.emptyList();
            try {
                while (!done) {
                    try {
                        // lets the compiler accept the checked catch clauses below
                        if (false) {
                            throw (me) null;
                        }
                        int tag = input.a();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            default: {
                                if (!a(input, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Each occurrence appends one entry, so three tag-10 entries give a
                            // three-element list in input order.
                            case 10: {
                                if ((mutable_bitField0_ & 0x00000001)
                                        != 0x00000001) {
                                    items = new ArrayList();
                                    mutable_bitField0_ |=
                                            0x00000001;
                                }
                                items.add(input.a(StringMessage.PARSER,
                                        extensionRegistry));
                                break;
                            }
                        }
                    } catch (me e) {
                        throw e.a(this);
                    } catch (IOException e) {
                        throw new me(
                                e.getMessage()).a(this);
                    }
                }
            } finally {
                // Runs even when parsing fails, so a partly filled list is still wrapped. When no
                // item was read, items stays the shared empty list.
                if ((mutable_bitField0_ & 0x00000001)
                        == 0x00000001) {
                    items = Collections.unmodifiableList(items);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ItemListMessage parseFrom(byte[] data) throws me {
        return (ItemListMessage) PARSER.a(data);
    }

    public final List getItemsList() {
        return items;
    }

    @Override
    public final boolean h() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void a(lY output)
            throws lZ {
        // Caches the size first, then writes each entry under number 1 in list order; an empty
        // list writes nothing.
        i();
        for (int i = 0; i < items.size(); i++) {
            output.a(1, (mj) items.get(i));
        }
    }

    @Override
    public final int i() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < items.size(); i++) {
            size += lY.b(1, (mj) items.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
