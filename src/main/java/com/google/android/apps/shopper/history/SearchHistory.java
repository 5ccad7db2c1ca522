/*
 * Scans the cached history sections for text and voice search queries. It returns the first query
 * text of each one whose lowercased text starts with the typed prefix or has it right after a
 * space. Each get call makes a new wrapper around the shared CacheManager.
 */
package com.google.android.apps.shopper.history;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.CacheManager;
import unnamed.FlatItemList;
import unnamed.QueryType;
import unnamed.SearchQuery;

/**
 * The text searches of the history, newest first, as suggestions for typed text.
 */
public final class SearchHistory {
  private final CacheManager cache;

  private SearchHistory(Context context) {
    cache = CacheManager.getInstance(context.getApplicationContext());
  }

  public static SearchHistory get(Context context) {
    return new SearchHistory(context);
  }

  /**
   * The searched texts that start with the typed text, or have a word that does, ignoring case;
   * every text for an empty one.
   */
  public List<String> getMatches(String typed) {
    // Null and whitespace-only input both become the empty prefix, which every text starts with.
    String prefix = typed == null ? "" : typed.trim().toLowerCase(Locale.getDefault());
    List<String> matches = new ArrayList<String>();
    List<FlatItemList> sections = cache.getHistorySections();
    // With no cached history the result is an empty list, never null.
    if (sections == null) {
      return matches;
    }
    for (FlatItemList section : sections) {
      for (int i = 0; i < section.getCount(); i++) {
        Object entry = section.getEntry(i);
        String text = null;
        if (entry instanceof SearchQuery) {
          SearchQuery query = (SearchQuery) entry;
          if (query.getType() == QueryType.TEXT || query.getType() == QueryType.VOICE) {
            text = query.getFirstQuery();
          }
        }
        if (text != null) {
          String lower = text.toLowerCase(Locale.getDefault());
          // A match after a space catches the start of a later word: typed "sh" matches "red
          // shoes" but not "fresh". Repeated searches show up once per entry, since nothing
          // removes duplicates.
          if (lower.startsWith(prefix) || lower.contains(" " + prefix)) {
            matches.add(text);
          }
        }
      }
    }
    return matches;
  }
}
