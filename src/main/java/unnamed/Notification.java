/*
 * Holds a notification's six text fields in an array indexed by field number minus one, plus a
 * time, with one bit per field in bits recording which were present. It is filled either by the
 * parsing constructor, which walks tags until tag 0 or one the inherited a rejects, or by of.
 * Nothing in the class changes it after that, which lets h and i memoize their results. Reading an
 * unset text gives "".
 */
package unnamed;

import java.io.IOException;

/**
 * A notification for the user, from the server's list or pushed: 1 id, 2 kind ("broadcast" opens
 * its own screen), 3 title, 4 description, 5 image URL, 6 action URL, 7 time in milliseconds.
 * The id is required.
 */
public final class Notification extends mb implements ml {
    public static mm PARSER = new NotificationParser();
    /**
     * -1 means not yet computed; the value becomes 1 or 0 once h has run.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * Bit i (1 << i) marks text field i + 1; bit 64 marks the time, field 7.
     */
    private int bits;
    private final String[] texts = {"", "", "", "", "", ""};
    private long time;

    private Notification() {
        super((byte) 0);
    }

    Notification(lX input, ma registry) {
        super((byte) 0);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                int field = tag >>> 3;
                if (tag == 0) {
                    done = true;
                } else if (field >= 1 && field <= 6 && (tag & 7) == 2) {
                    bits |= 1 << (field - 1);
                    texts[field - 1] = input.i().d();
                } else if (tag == 56) {
                    bits |= 64;
                    time = input.e();
                } else if (!a(input, tag)) {
                    done = true;
                }
            }
        } catch (me e) {
            // Both error paths attach this partly filled notification before throwing; a plain
            // IOException is turned into me.
            throw e.a(this);
        } catch (IOException e) {
            throw new me(e.getMessage()).a(this);
        }
    }

    /** A notification with the given fields; null texts stay unset. */
    public static Notification of(String id, String kind, String title, String description,
            String imageUrl, String actionUrl, long time) {
        Notification notification = new Notification();
        String[] values = {id, kind, title, description, imageUrl, actionUrl};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                notification.bits |= 1 << i;
                notification.texts[i] = values[i];
            }
        }
        // A null argument leaves that text unset at "". The time bit is always set, so a time of 0
        // is still written out.
        notification.bits |= 64;
        notification.time = time;
        return notification;
    }

    public final String getId() {
        return texts[0];
    }

    public final String getKind() {
        return texts[1];
    }

    public final String getTitle() {
        return texts[2];
    }

    public final String getDescription() {
        return texts[3];
    }

    public final boolean hasImage() {
        // Bit 16 is field 5, the image URL.
        return (bits & 16) == 16;
    }

    public final Image getImage() {
        // Returns a new Image on each call; with no image URL set, it wraps "".
        return new Image(texts[4]);
    }

    public final String getActionUrl() {
        return texts[5];
    }

    public final long getTime() {
        return time;
    }

    @Override
    public final boolean h() {
        if (memoizedIsInitialized == -1) {
            // Initialized exactly when the id (bit 1) is present; the answer is cached because
            // bits no longer change.
            memoizedIsInitialized = (byte) ((bits & 1) == 1 ? 1 : 0);
        }
        return memoizedIsInitialized == 1;
    }

    @Override
    public final void a(lY output) throws lZ {
        // Writes set fields in field-number order: the texts, then the time.
        for (int i = 0; i < texts.length; i++) {
            if ((bits & (1 << i)) != 0) {
                output.a(i + 1, lV.a(texts[i]));
            }
        }
        if ((bits & 64) == 64) {
            output.b(7, time);
        }
    }

    @Override
    public final int i() {
        int size = memoizedSerializedSize;
        // The size is computed on the first call, summing only fields whose bits are set, and
        // cached.
        if (size == -1) {
            size = 0;
            for (int i = 0; i < texts.length; i++) {
                if ((bits & (1 << i)) != 0) {
                    size += lY.b(i + 1, lV.a(texts[i]));
                }
            }
            if ((bits & 64) == 64) {
                size += lY.e(7, time);
            }
            memoizedSerializedSize = size;
        }
        return size;
    }

    /** The picture of a notification. */
    public static final class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
