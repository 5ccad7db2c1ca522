/*
 * Sends Offers/UrlClicked with the offer key as the label and value 0; static, with no state.
 */
package unnamed;

/** Web links of offers that the user opened. */
public final class LinkTracker
{
    /** Labelled with the offer key. */
    public static void trackLink(String offerKey)
    {
        Analytics.logEvent("Offers", "UrlClicked", offerKey, 0);
    }
}
