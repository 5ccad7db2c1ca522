/*
 * Creates its trackers anew for each EventTracker: InputTracker and TimingEvent take a category
 * and an action, and SearchTracker takes one outcome name. Capture timings and voice search
 * outcomes sit in nested groups, reached as captureTimings.abandoned or
 * searchTrackers.resultTracker.
 */
package unnamed;

/** Search, capture and product details events, most of them labelled with the input type. */
public final class EventTracker
{
    public final CaptureTimings captureTimings = new CaptureTimings();
    public final SearchTrackers searchTrackers = new SearchTrackers();
    /**
     * The trackers below fall into categories: two under Input, two under ProductDetails and four
     * under SearchResults.
     */
    public final InputTracker inputTracker = new InputTracker("Input", "ProductOpened");
    public final InputTracker textSearchTracker = new InputTracker("Input", "TextSearch");
    public final InputTracker relatedTracker = new InputTracker("ProductDetails", "RelatedProductOpened");
    public final InputTracker accessoryTracker = new InputTracker("ProductDetails", "AccessoryOpened");
    public final InputTracker productDetailsEvent = new InputTracker("SearchResults", "ProductDetails");
    public final InputTracker showMoreEvent = new InputTracker("SearchResults", "ShowMore");
    public final InputTracker relatedSearchEvent = new InputTracker("SearchResults", "RelatedSearch");
    public final InputTracker webSearchEvent = new InputTracker("SearchResults", "WebSearch");

    /** Time from the start of a capture to its outcome. */
    public static final class CaptureTimings
    {
        public final TimingEvent barcodeFound = new TimingEvent("Capture", "BarcodeFound");
        public final TimingEvent qrCodeFound = new TimingEvent("Capture", "QrCodeFound");
        public final TimingEvent imageFound = new TimingEvent("Capture", "ImageFound");
        /**
         * Abandoned is listed with the found outcomes, so a capture that ends without a find is
         * timed as well.
         */
        public final TimingEvent abandoned = new TimingEvent("Capture", "Abandoned");
    }

    /** Outcomes of a voice search. */
    public static final class SearchTrackers
    {
        /**
         * Each tracker gets only an outcome name here; no category is passed.
         */
        public final SearchTracker noMatchTracker = new SearchTracker("NoMatch");
        public final SearchTracker clientErrorTracker = new SearchTracker("ClientError");
        public final SearchTracker serverErrorTracker = new SearchTracker("ServerError");
        public final SearchTracker networkErrorTracker = new SearchTracker("NetworkError");
        public final SearchTracker audioErrorTracker = new SearchTracker("AudioError");
        public final SearchTracker cancelTracker = new SearchTracker("Canceled");
        public final SearchTracker resultTracker = new SearchTracker("Result");
    }
}
