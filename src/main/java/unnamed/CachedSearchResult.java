package unnamed;

import android.os.Bundle;
import android.util.Log;

/**
 * A search query with its server response, which can be saved to and restored from a Bundle.
 */
public final class CachedSearchResult {
  /**
   * The query used in the search.
   */
  private SearchQuery query;
  /**
   * See {@link SearchOrigin}.
   */
  private SearchOrigin requestSource;
  /**
   * The server response.
   */
  private SearchResponse response;
  /**
   * A local status message.
   */
  private String localStatus;
  /**
   * See {@link ErrorCode}.
   */
  private ErrorCode errorCode;

  /**
   * Any argument may be null. saveToBundle, though, dereferences the query, request source and
   * error code.
   */
  CachedSearchResult(SearchQuery query, SearchOrigin requestSource, SearchResponse response,
      String localStatus, ErrorCode errorCode) {
    this.query = query;
    this.requestSource = requestSource;
    this.response = response;
    this.localStatus = localStatus;
    this.errorCode = errorCode;
  }

  /**
   * Replaces the query of this result.
   */
  final void setQuery(SearchQuery updateSearchQuery) {
    query = updateSearchQuery;
  }

  /**
   * Returns the query that was made in this result.
   */
  public final SearchQuery getQuery() {
    return query;
  }

  /**
   * See {@link SearchOrigin}.
   */
  public final SearchOrigin getRequestSource() {
    return requestSource;
  }

  /**
   * The server's response.
   */
  public final SearchResponse getResponse() {
    return response;
  }

  /**
   * Returns the {@link ErrorCode}.
   */
  public final ErrorCode getErrorCode() {
    return errorCode;
  }

  /**
   * This will allow a client to save this item to a {@link Bundle}.
   */
  public final void saveToBundle(Bundle b) {
    b.putBundle("query_key", query.toBundle());
    // Enum ordinals are stored, so reordering SearchOrigin or ErrorCode constants changes how
    // saved bundles are read back.
    b.putInt("request_source_key", requestSource.ordinal());
    if (response != null) {
      // With no response the key is left out, and fromBundle reads it back as null.
      b.putByteArray("response_key", response.toByteArray());
    }
    b.putString("local_status_key", localStatus);
    b.putInt("error_code_key", errorCode.ordinal());
  }

  /**
   * This will allow a client to restore an item from a {@link Bundle}.
   */
  public static CachedSearchResult fromBundle(Bundle b) {
    CachedSearchResult result = null;
    Bundle queryBundle = b.getBundle("query_key");
    // Without a saved query bundle there is nothing to restore, and null is returned.
    if (queryBundle != null) {
      SearchQuery query = new SearchQuery(queryBundle);
      SearchOrigin requestSource = SearchOrigin.forNumber(b.getInt("request_source_key"));
      SearchResponse response = null;
      try {
        byte[] responseBytes = b.getByteArray("response_key");
        response = responseBytes != null ? SearchResponse.parseFrom(responseBytes) : null;
      } catch (ParseException e) {
        Log.e("CachedSearchResult", "Failed to parse a SearchResponse from a Bundle");
      }
      String localStatus = b.getString("local_status_key");
      // Relies on fromCode mapping each number to the constant of that ordinal.
      ErrorCode errorCode = ErrorCode.fromCode(b.getInt("error_code_key"));
      result = new CachedSearchResult(query, requestSource, response, localStatus, errorCode);
    }
    return result;
  }
}
