/*
 * Routes taps on the search results list by the adapter's view type. Product rows hand the current
 * query and chosen product to the details screen, the pagination row starts a background page
 * load, related-search rows begin a new text search, and media-action rows launch their intent. It
 * reads and writes the activity's searchResult and searchTask fields and checks the static
 * pendingSearchTask. A page load or related search starts only when both task references are null.
 * Separator taps do nothing.
 */
package com.google.android.apps.shopper.results;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.apps.shopper.util.LoadState;
import com.google.android.apps.shopper.util.PaginationListItem;

import java.util.Arrays;

import unnamed.Analytics;
import unnamed.CachedProduct;
import unnamed.InputType;
import unnamed.OfferType2;
import unnamed.QueryType;
import unnamed.SearchOrigin;
import unnamed.SearchQuery;

/**
 * Handles click events on search result items.
 */
final class SearchResultsItemClickListener implements AdapterView.OnItemClickListener {
  private SearchResultsActivity activity;

  /**
   * Constructor.
   *
   * @param activity  the search results activity
   */
  SearchResultsItemClickListener(SearchResultsActivity activity) {
    this.activity = activity;
  }

  /**
   * @see android.widget.AdapterView.OnItemClickListener#onItemClick(AdapterView, View, int, long)
   */
  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    // The cast assumes the list's adapter is a SearchResultsAdapter, whose STYLE_ constants the
    // switch matches.
    SearchResultsAdapter adapter = (SearchResultsAdapter) parent.getAdapter();
    Intent intent;

    switch (adapter.getItemViewType(position)) {
      // Product results list item.
      case SearchResultsAdapter.STYLE_PRODUCT_ITEM:
        // searchResult is null until a search result has been shown, and taps on product or media
        // rows are ignored until then.
        if (activity.searchResult != null) {
          SearchQuery request = activity.searchResult.getQuery();
          CachedProduct product = (CachedProduct) adapter.getItem(position);

          // Hand the query and the selected product to the product details screen.
          ProductDetailsActivity.setCachedQueryAndProduct(request, product);

          // Popup the product detail screen.
          intent = new Intent(activity, ProductDetailsActivity.class);
          activity.startActivity(intent);

          // Log a product detail event.
          Analytics.eventTracker.productDetailsEvent.log(product.getType() == OfferType2.CATALOG
              ? InputType.CATALOG_INPUT_TYPE : InputType.OFFER_INPUT_TYPE);
        }
        break;

      // "More" item.
      case SearchResultsAdapter.STYLE_PAGINATION_LINK:
        LoadState state = adapter.getLoadState();

        // SearchResultsLoadTask.onPostExecute clears searchTask, so repeated taps while a page is
        // loading start no second task; a NO_RESULTS state never loads.
        if (SearchResultsActivity.pendingSearchTask == null && activity.searchTask == null
            && state != LoadState.NO_RESULTS) {
          SearchQuery request = activity.searchResult.getQuery();
          // The offset is the count of products already held, so with 20 shown the next page
          // starts at product 20; the task always fetches 10.
          activity.searchTask = new SearchResultsLoadTask(activity, request,
              adapter.getCategory(), activity.searchResult.getRequestSource(),
              request.getProductCount(), 10);
          activity.searchTask.execute(new Void[0]);
          ((PaginationListItem) view).setState(LoadState.LOADING);
          // getView reapplies the adapter's load state, so storing LOADING here keeps a rebound
          // row showing it.
          adapter.setLoadState(LoadState.LOADING);
          // Log a show more event.
          Analytics.eventTracker.showMoreEvent.log(InputType.QUERY_INPUT_TYPE);
        }
        break;

      // Related search link item.
      case SearchResultsAdapter.STYLE_RELATED_SEARCH:
        if (SearchResultsActivity.pendingSearchTask == null && activity.searchTask == null) {
          String keywords = (String) adapter.getItem(position);

          // Null or empty keywords start no search.
          if ((keywords != null) && (keywords.length() > 0)) {
            SearchResultsActivity.startQuerySearch(activity, Arrays.asList(new String[] {keywords}),
                QueryType.TEXT, SearchOrigin.SEARCH_RESULTS);

            Analytics.eventTracker.relatedSearchEvent.log(InputType.QUERY_INPUT_TYPE);

            intent = new Intent(activity, SearchResultsActivity.class);
            activity.startActivity(intent);
          }
        }
        break;

      // Digital media action item.
      case SearchResultsAdapter.STYLE_DIGITAL_MEDIA_ACTION:
        // launch does nothing for a null intent and shows an error message if no activity can
        // handle it.
        if (activity.searchResult != null) {
          ((DigitalMediaAction) adapter.getItem(position)).launch(activity);
        }
        break;

      default:
        // Separator.
    }
  }
}
