package unnamed;

/**
 * Possible status results of an offer fetch.
 */
enum OfferFetchResult {
    /** Data retrieved successfully. */
    SUCCESS,

    /** Something went wrong with the data. */
    BAD_DATA,

    /** Authentication failed. */
    AUTH_FAILURE,

    /** Bad response from the backend. */
    BACKEND_FAILURE,

    /** Something went wrong with the network. */
    NETWORK_FAILURE,

    /** Something went wrong for an unknown reason. */
    UNKNOWN_FAILURE;
}
