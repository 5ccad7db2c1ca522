package unnamed;

/**
 * List of instrumentated search events.
 *
 */
public enum SearchEvent {

    /** Search details. */
    SEARCH_DETAILS("SearchDetails"),

    /** The search backend responded with an empty response. */
    SEARCH_EMPTY_RESPONSE("SearchEmptyResponse"),

    /** The search failed because of a network error. */
    SEARCH_NETWORK_ERROR("SearchNetworkError"),

    /** The search did not yield any results.*/
    SEARCH_NO_RESULTS("SearchNoResults"),

    /** The user was offline. */
    SEARCH_OFFLINE("SearchOffline"),

    /** The protocol buffer could not be read. */
    SEARCH_PROTO_ERROR("SearchProtoError"),

    /** The search yielded results. */
    SEARCH_RESULTS("SearchResults"),

    /** The server reported an error. */
    SEARCH_SERVER_ERROR("SearchServerError"),

    /** A cached search could have been shown. */
    SEARCH_COULDVE_SHOWN_CACHE("SearchCouldveShownCache");

    /** Human readable representation of the search events. */
    private final String name;

    /**
     * This name is the analytics label, so renaming it splits existing reports.
     */
    SearchEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

}
