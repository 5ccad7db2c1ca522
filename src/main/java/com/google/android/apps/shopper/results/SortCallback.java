package com.google.android.apps.shopper.results;

import android.view.View;

import unnamed.Analytics;
import unnamed.InputType;
import unnamed.SearchRequest2;
import unnamed.SearchResponse;
import unnamed.SortOrder;

/**
 * Sort link callback for the main search results activity. This implements
 * <code>SortableSection</code> by reloading the search results.
 */
final class SortCallback implements SortableSection {
	
	private SearchResultsActivity activity; 
	
	SortCallback(SearchResultsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public SortOrder[] getSortOptions() {
		return SearchResultsActivity.sortTypes;
	}

    @Override
    public String getPreferenceKey() {
    	return "preferences_search_results_sort_type";
    }
	
	/**
	 * A new load is refused while an initial search or another page load is still running, which
	 * keeps two tasks from writing to the same adapter.
	 */
	@Override
	public void reload() {
		// Only load if no other search is running.
    	if (SearchResultsActivity.pendingSearchTask == null
    			&& activity.searchTask == null) {
			// Load the results
            SearchResultsAdapter adapter
                    = (SearchResultsAdapter)activity.resultsList.getAdapter();
            // The reload uses the adapter's current category and asks again for the first page:
            // offset 0, count 10.
            activity.searchTask = new SearchResultsLoadTask(
            		activity,
                    activity.searchResult.getQuery(),
                    adapter.getCategory(),
                    activity.searchResult.getRequestSource(),
                    0, // offset
                    10); // count
            activity.searchTask.execute();
            // Track the search.
            Analytics.events.reload.track(InputType.QUERY_INPUT_TYPE);
    	}
	}

	@Override
	public SearchRequest2 getSortType() {
		// With no response there is no paging data to sort by, so null is returned.
		SearchResponse response = activity.searchResult.getResponse();
		return (response != null ? response.getPaging() : null);
	}
	
	@Override
	public void setSortType(SearchRequest2 requestAndResponse) {
		// Only load if no other search is running.
		if (SearchResultsActivity.pendingSearchTask == null
				&& activity.searchTask == null) {
			// A null request means there is nothing to sort by, so no load starts.
			if (requestAndResponse != null) {
	            // A new sort restarts at the first 10 results, because positions from the old
	            // order no longer apply.
	            activity.searchTask = new SearchResultsLoadTask(
	            		activity,
	                    activity.searchResult.getQuery(),
	                    requestAndResponse,
	                    activity.searchResult.getRequestSource(),
	                    0, // offset
	                    10); // count
	            activity.searchTask.execute();
	            // Track the sort.
	            Analytics.events.sort.track(InputType.QUERY_INPUT_TYPE);
			}
		}
	}
	
	@Override
	public void onClick(View view) {
	}
}
