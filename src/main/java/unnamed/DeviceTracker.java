/*
 * Builds its metric and event objects once for each DeviceTracker, each named by the strings
 * passed to its constructor: a RequestMetric takes one name, and LoggedEvent and TimingEvent take
 * a category and an action. Nested classes group the events by area, and callers reach them
 * through final fields such as imageSearch.noResults.
 */
package unnamed;

/** Request metrics of the offer, notification, spot and image services, and image search outcomes. */
public final class DeviceTracker
{
    public final RequestMetric imageBatchRequest = new RequestMetric("ImageBatch");
    /**
     * Named ReverseGeocode although the field is requestType; the string passed here decides the
     * logged name.
     */
    public final RequestMetric requestType = new RequestMetric("ReverseGeocode");
    public final RequestMetric settingsRequest = new RequestMetric("NotificationSettings");
    public final RequestMetric registerRequest = new RequestMetric("NotificationRegister");
    public final RequestMetric unregisterRequest = new RequestMetric("NotificationDeregister");
    public final RequestMetric spotEvent = new RequestMetric("SpotDispense");
    public final RequestMetric spotListEvent = new RequestMetric("SpotList");
    public final RequestMetric getAreas = new RequestMetric("GetAreas");
    public final RequestMetric updateSubscriptions = new RequestMetric("UpdateSubscriptions");
    /**
     * Groups eleven timed outcomes under the ImageSearch category.
     */
    public final ImageSearch imageSearch = new ImageSearch();
    /**
     * Shares the ImageSearch category with those outcomes but is a plain LoggedEvent, so a timeout
     * carries no timing.
     */
    public final LoggedEvent imageSearchTimeout = new LoggedEvent("ImageSearch", "Timeout");
    public final SaveOffer saveOffer = new SaveOffer();
    public final Manage manage = new Manage();
    public final SettingsLogger settingsLogger = new SettingsLogger();

    /** Outcomes of an image search, timed from the request. */
    public static final class ImageSearch
    {
        /**
         * All outcomes share one category and differ only by action, so reports tell them apart by
         * action.
         */
        public final TimingEvent offline = new TimingEvent("ImageSearch", "Offline");
        public final TimingEvent networkError = new TimingEvent("ImageSearch", "NetworkError");
        public final TimingEvent emptyResponse = new TimingEvent("ImageSearch", "EmptyResponse");
        public final TimingEvent protoError = new TimingEvent("ImageSearch", "ProtoError");
        public final TimingEvent imageMetadata = new TimingEvent("ImageSearch", "ImageMetadata");
        public final TimingEvent congasError = new TimingEvent("ImageSearch", "CongasError");
        public final TimingEvent imageNotRecognized = new TimingEvent("ImageSearch", "ImageNotRecognized");
        public final TimingEvent congasRpcError = new TimingEvent("ImageSearch", "CongasRpcError");
        public final TimingEvent invalidRequest = new TimingEvent("ImageSearch", "InvalidRequest");
        public final TimingEvent unknownError = new TimingEvent("ImageSearch", "UnknownError");
        public final TimingEvent noResults = new TimingEvent("ImageSearch", "NoResults");
    }

    /**
     * The offer save result, logged as success or failure under the Offers category.
     */
    public static final class SaveOffer
    {
        public final LoggedEvent success = new LoggedEvent("Offers", "SaveOfferSucceeded");
        public final LoggedEvent failure = new LoggedEvent("Offers", "SaveOfferFailed");
    }

    /** Changes of the voucher area subscriptions. */
    public static final class Manage
    {
        /**
         * Both share the Subscriptions category, and the action tells success from failure.
         */
        public final LoggedEvent succeeded = new LoggedEvent("Subscriptions", "ManageSucceeded");
        public final LoggedEvent failed = new LoggedEvent("Subscriptions", "ManageFailed");
    }

    /** Fetch of the default notification setting. */
    public static final class SettingsLogger
    {
        /**
         * Logged under ServerOfferNotifications, with the action telling success from failure.
         */
        public final LoggedEvent settingsFetchSucceeded = new LoggedEvent("ServerOfferNotifications", "SettingsFetchSucceeded");
        public final LoggedEvent settingsFetchFailed = new LoggedEvent("ServerOfferNotifications", "SettingsFetchFailed");
    }
}
