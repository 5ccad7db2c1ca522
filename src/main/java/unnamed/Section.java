/*
 * Holds a titled group of Item2 entries: a title plus a list of items, both read from input by the
 * private constructor. Items are collected into a mutable list while reading. That list is then
 * wrapped as unmodifiable, both when reading ends normally and when it fails. h() needs the title
 * to be present and every item's own h() to pass. a(lY) and i() emit the title under 1 and each
 * item under 2, in list order, and i() caches its total.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Section extends mb implements ml {

    public static mm PARSER = new SectionParser();
    private static final Section DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * Bit 1 marks title as read; items have no bit, and their presence is the list size.
     */
    private int bits;
    private Object title;
    /**
     * Holds Collections.emptyList() by default, otherwise an unmodifiable view of the ArrayList
     * built during parsing. Either way, add is rejected on it.
     */
    private List items;

    Section(lX input, ma registry) {
        this(input, registry, (byte) 0);
    }

    private Section() {
        super((byte) 0);
    }

    static {
        DEFAULT_INSTANCE = new Section();
        DEFAULT_INSTANCE.initFields();
    }

    private Section(lX input, ma registry, byte b) {
        super((byte) 0);
        try {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            // Local flag: bit 2 records that the ArrayList replacing the empty default has been
            // created. This ensures the list is created once and wrapped only if it exists.
            int next = 0;
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.a();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 10: {
                                this.bits |= 1;
                                this.title = input.i();
                                break;
                            }
                            case 18: {
                                // The default emptyList rejects add, so the first item swaps in a
                                // fresh ArrayList and later items append to it. Example: three
                                // items yield one ArrayList of size 3.
                                if ((next & 2) != 2) {
                                    this.items = new ArrayList<Item2>();
                                    next |= 2;
                                }
                                // Elements come only from Item2.PARSER, and h() relies on this
                                // when it casts each element to Item2.
                                this.items.add(input.a(Item2.PARSER, registry));
                                break;
                            }
                            default: {
                                if (this.a(input, tag)) {
                                    break;
                                }
                                done = true;
                                break;
                            }
                        }
                    }
                    catch (me e) {
                        throw e.a(this);
                    }
                    catch (IOException ioException) {
                        throw new me(ioException.getMessage()).a(this);
                    }
                }
                catch (Throwable t) {
                    // Wraps the list even on failure, so the partly read object also holds the
                    // unmodifiable view while the error propagates.
                    if ((next & 2) == 2) {
                        this.items = Collections.unmodifiableList(this.items);
                    }
                    throw t;
                }
            }
            // On a normal end, the collected items are wrapped in the same way; with no items, the
            // emptyList default stays.
            if ((next & 2) == 2) {
                this.items = Collections.unmodifiableList(this.items);
            }
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the String form of title. An lV is converted with bs.d(), and the String is kept
     * only when bs.e() is true.
     */
    public final String getTitle() {
        Object ref = this.title;
        String s;
        if (ref instanceof String) {
            s = (String) ref;
        } else {
            lV bs = (lV) ref;
            s = bs.d();
            if (bs.e()) {
                this.title = s;
            }
        }

        return s;
    }

    /**
     * Turns a String title into an lV through lV.a and stores it back for later write and size
     * passes.
     */
    private lV getTitleBytes() {
        Object ref = this.title;
        lV b;
        if (ref instanceof String) {
            b = lV.a((String) ref);
            this.title = b;
        } else {
            b = (lV) ref;
        }

        return b;
    }

    /**
     * Returns the stored list itself, which callers cannot add to.
     */
    public final List getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    private void initFields() {
        this.title = "";
        this.items = Collections.emptyList();
    }

    @Override
    public final boolean h() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else if ((this.bits & 1) != 1) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            for (int i = 0; i < this.getItemsCount(); ++i) {
                if (!((Item2) this.items.get(i)).h()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }

            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final void a(lY output) throws lZ {
        this.i();
        if ((this.bits & 1) == 1) {
            output.a(1, this.getTitleBytes());
        }

        for (int i = 0; i < this.items.size(); ++i) {
            output.a(2, (mj) this.items.get(i));
        }

    }

    @Override
    public final int i() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bits & 1) == 1) {
                size += lY.b(1, this.getTitleBytes());
            }

            for (int i = 0; i < this.items.size(); ++i) {
                size += lY.b(2, (mj) this.items.get(i));
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets thrown leave unchanged; nothing is returned.
        throw (T) thrown;
    }
}
