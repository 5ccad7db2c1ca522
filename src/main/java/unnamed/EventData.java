/*
 * Carries an analytics event as three strings through a Parcel, so one screen builds it and puts
 * it in an intent extra, and another reads it back and sends it with track or send.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Category, action and label of an analytics event, kept so that the event can travel in an
 * intent extra and be sent by the screen that receives it.
 */
public final class EventData implements Parcelable
{
    public static final Parcelable.Creator<EventData> CREATOR = new Parcelable.Creator<EventData>()
    {
        @Override
        public EventData createFromParcel(Parcel in)
        {
            // Java evaluates arguments left to right, so the three reads follow the write order:
            // category, action, label.
            return new EventData(in.readString(), in.readString(), in.readString());
        }

        @Override
        public EventData[] newArray(int size)
        {
            return new EventData[size];
        }
    };

    private final String category;
    private final String action;
    private final String label;

    public EventData(String category, String action, String label)
    {
        this.category = category;
        this.action = action;
        this.label = label;
    }

    public String getCategory()
    {
        return category;
    }

    public String getAction()
    {
        return action;
    }

    public String getLabel()
    {
        return label;
    }

    /** Sends the event with a value of 0. */
    public void track()
    {
        Analytics.logEvent(category, action, label, 0);
    }

    /**
     * Another name for track.
     */
    public void send()
    {
        track();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags)
    {
        // The order must match the reads in CREATOR; swapping two writes would swap those fields
        // on the receiving side.
        out.writeString(category);
        out.writeString(action);
        out.writeString(label);
    }
}
