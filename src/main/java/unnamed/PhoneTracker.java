/*
 * Sends Analytics one Offers PhoneClicked event per call, with 0 as its last argument.
 */
package unnamed;

/** Phone numbers of offers that the user dialled. */
public final class PhoneTracker
{
    /** Labelled with the offer key. */
    public static void trackPhone(String offerKey)
    {
        Analytics.logEvent("Offers", "PhoneClicked", offerKey, 0);
    }
}
