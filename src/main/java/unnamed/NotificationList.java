/*
 * Parses a repeated field 1 of Notification messages into a list that is made read-only once
 * parsing ends, then serves, writes and sizes that list.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The server's notifications for the user: 1 notification, repeated.
 */
public final class NotificationList extends mb implements ml {
    public static mm PARSER = new NotificationListParser();
    private int memoizedSerializedSize = -1;
    private List<Notification> notifications = new ArrayList<Notification>();

    NotificationList(lX input, ma registry) {
        super((byte) 0);
        try {
            for (int tag = input.a(); tag != 0; tag = input.a()) {
                // Tag 10 is field 1 with wire type 2; each occurrence appends one parsed
                // notification, in input order.
                if (tag == 10) {
                    notifications.add((Notification) input.a(Notification.PARSER, registry));
                } else if (!a(input, tag)) {
                    break;
                }
            }
        } catch (me e) {
            throw e.a(this);
        } catch (IOException e) {
            throw new me(e.getMessage()).a(this);
        } finally {
            // The finally block wraps the list even when parsing fails, so the partly parsed
            // message attached to the exception is read-only too.
            notifications = Collections.unmodifiableList(notifications);
        }
    }

    public final List<Notification> getNotificationList() {
        return notifications;
    }

    @Override
    public final boolean h() {
        // Reports initialized without checking the nested notifications' ids.
        return true;
    }

    @Override
    public final void a(lY output) throws lZ {
        for (Notification notification : notifications) {
            output.a(1, notification);
        }
    }

    @Override
    public final int i() {
        // Computed once and cached; the read-only list cannot change afterwards.
        if (memoizedSerializedSize == -1) {
            int size = 0;
            for (Notification notification : notifications) {
                size += lY.b(1, notification);
            }
            memoizedSerializedSize = size;
        }
        return memoizedSerializedSize;
    }
}
