/*
 * Process-wide registry that maps random ids to search sessions, so one screen can create a
 * session and hand only its id to another, which looks it up here. Entries stay until release is
 * called, and every single call on the map is synchronized.
 */
package com.google.android.apps.shopper.search;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import unnamed.QueryType;
import unnamed.SearchOrigin;
import unnamed.SearchRequest;
import unnamed.SortOrder;

/**
 * Keeps the search sessions of the running app by id, so that the search screens share them.
 */
public final class SearchSessionManager {
  private static final Map<String, SearchSession> sessions =
      Collections.synchronizedMap(new HashMap<String, SearchSession>());

  private SearchSessionManager() {
  }

  /** Creates a session for the query and request and returns its id. */
  public static String createSearchId(Context context, String query, SearchRequest request) {
    // A random UUID string, so the id cannot be derived from the query and two sessions get
    // distinct ids in practice.
    String id = UUID.randomUUID().toString();
    sessions.put(id, new SearchSession(context, id, query, request));
    return id;
  }

  /**
   * Creates a session for a typed query, sorted by relevance; a query from the search dialog is
   * marked as coming from the search box, others as coming from a link.
   */
  public static String createSearchIdForQuery(Context context, String query,
      boolean fromSearchDialog) {
    SearchRequest request = SearchRequest.newBuilder()
        .setQueryType(QueryType.TEXT)
        .addQuery(query)
        .setOrigin(fromSearchDialog ? SearchOrigin.SEARCH : SearchOrigin.HYPERLINK)
        .build();
    // The first request carries only the type, query and origin. Passing it through buildRequest
    // gives it the same page size and sort fields as every other session request, with no filters.
    request = SearchSession.buildRequest(request, Collections.emptyList(), SortOrder.RELEVANCE);
    return createSearchId(context, query, request);
  }

  /** The session of the id, or null when the id is null, unknown or released. */
  public static SearchSession loadSession(String id) {
    // A null id returns null without touching the map.
    return id == null ? null : sessions.get(id);
  }

  public static void release(String id) {
    // Removing an unknown id does nothing. A session already held by a screen keeps working, but
    // it can no longer be found by its id.
    sessions.remove(id);
  }
}
