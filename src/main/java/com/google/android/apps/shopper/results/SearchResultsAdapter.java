package com.google.android.apps.shopper.results;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.LoadState;
import com.google.android.apps.shopper.util.PaginationListItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.CachedProduct;
import unnamed.CachedSearchResult;
import unnamed.SearchQuery;
import unnamed.SearchRequest2;

/**
 * An adapter which binds product search results to a list.
 */
public final class SearchResultsAdapter extends BaseAdapter {
  /** List item used for separators. */
  static final int STYLE_SEPARATOR = 2;

  /** List item used for related search links. */
  static final int STYLE_RELATED_SEARCH = 3;

  /** List item used to hold listing row information. */
  static final int STYLE_PRODUCT_ITEM = 0;

  /** List item used to hold digital media action row information. */
  static final int STYLE_DIGITAL_MEDIA_ACTION = 4;

  /** List item used to link to additional results. */
  static final int STYLE_PAGINATION_LINK = 1;

  /** The application context. */
  private Context context;

  /** The list of products found by the search request query. */
  private SearchQuery results;

  /** Total number of results in this category. */
  private int totalResults;

  /** The request details for the category. */
  private SearchRequest2 category;

  /** The load state for the pagination list item. */
  private LoadState loadState;

  /** A flattened list of search result items. */
  private List items;

  /**
   * Creates an adapter for the given cached search result.
   *
   * @param context  the application context
   * @param cached   the cached result to build the adapter from
   */
  public SearchResultsAdapter(Context context, CachedSearchResult cached) {
    // A null response would leave no paging or total to build from, so it is refused up front.
    if ((cached == null) || (cached.getResponse() == null)) {
      throw new IllegalArgumentException(
          "This adapter can only be built from a valid response.");
    }

    this.context = context;
    this.results = cached.getQuery();
    this.category = cached.getResponse().getPaging();
    this.totalResults = cached.getResponse().getTotalResults();
    // A total of 0 starts the adapter in NO_RESULTS, which blocks more pagination clicks.
    this.loadState = totalResults > 0 ? LoadState.READY : LoadState.NO_RESULTS;
    buildItems();
  }

  /**
   * @see android.widget.ListAdapter#getCount()
   */
  public final int getCount() {
    return items.size();
  }

  /**
   * @see android.widget.Adapter#getItem(int)
   */
  public final Object getItem(int position) {
    return ((SearchResultItem) items.get(position)).getValue();
  }

  /**
   * @see android.widget.Adapter#getItemId(int)
   */
  public final long getItemId(int position) {
    return position;
  }

  /**
   * @see android.widget.BaseAdapter#getItemViewType(int)
   */
  @Override
  public final int getItemViewType(int position) {
    return ((SearchResultItem) items.get(position)).getViewType();
  }

  /**
   * @see android.widget.BaseAdapter#getViewTypeCount()
   */
  @Override
  public final int getViewTypeCount() {
    // Must count all five STYLE_ values, 0 to 4, or view recycling will mix row types.
    return 5;
  }

  /**
   * Returns that all items are always enabled so that empty list messages are selectable.
   *
   * @see android.widget.Adapter#areAllItemsEnabled()
   */
  @Override
  public final boolean areAllItemsEnabled() {
    return true;
  }

  /**
   * @see android.widget.Adapter#getView(int, View, ViewGroup)
   */
  public final View getView(int position, View view, ViewGroup parent) {
    // Inflate the view manually if we can't reuse the given convert view.
    View row = view;
    int viewType = getItemViewType(position);

    if (viewType == STYLE_PRODUCT_ITEM) {
      // This is a list row which represents a product in the search results.
      SearchResultsListItem listItem;
      // Recycled views are reused only if they are the right class, otherwise a new row is
      // inflated.
      if ((view != null) &&  (view instanceof SearchResultsListItem)) {
        listItem = (SearchResultsListItem) view;
        row = listItem;
      } else {
        listItem = (SearchResultsListItem) LayoutInflater.from(context).inflate(
            R.layout.search_results_list_item, parent, false);
        row = listItem;
      }
      listItem.set((CachedProduct) getItem(position));
    } else if (viewType == STYLE_PAGINATION_LINK) {
      // This item is a link that loads the next page of search results.
      PaginationListItem link;
      if ((view != null) &&  (view instanceof PaginationListItem)) {
        link = (PaginationListItem) view;
        row = link;
      } else {
        link = (PaginationListItem) LayoutInflater.from(context).inflate(
            R.layout.pagination_list_item, parent, false);
        row = link;
      }
      link.setState(loadState);
    } else if (viewType == STYLE_SEPARATOR) {
      // This item is a separator.
      TextView separator;
      if ((view != null) && (view instanceof TextView)) {
        separator = (TextView) view;
        row = separator;
      } else {
        separator = (TextView) LayoutInflater.from(context).inflate(
            R.layout.separator_list_item, parent, false);
        row = separator;
      }
      separator.setText((String) getItem(position));
    } else if (viewType == STYLE_RELATED_SEARCH) {
      // This item is a related search link.
      LinearLayout relatedLink;
      TextView relatedText;
      // The child id check stops another LinearLayout row from being reused as a related search
      // row.
      if ((view != null) && (view instanceof LinearLayout)
          && (view.findViewById(R.id.search_results_related_list_item_text) != null)) {
        relatedLink = (LinearLayout) view;
      } else {
        relatedLink = (LinearLayout) LayoutInflater.from(context).inflate(
            R.layout.search_results_related_list_item, parent, false);
      }
      relatedText = (TextView) relatedLink.findViewById(
          R.id.search_results_related_list_item_text);
      relatedText.setText((String) getItem(position));
      row = relatedLink;
    } else {
      // This item is a digital media action.
      DigitalMediaActionListItem mediaAction;
      if ((view != null) && (view instanceof DigitalMediaActionListItem)) {
        mediaAction = (DigitalMediaActionListItem) view;
        row = mediaAction;
      } else {
        mediaAction = (DigitalMediaActionListItem) LayoutInflater.from(context).inflate(
            R.layout.digital_media_action_list_item, parent, false);
        row = mediaAction;
      }
      mediaAction.set((DigitalMediaAction) getItem(position));
    }

    return row;
  }

  /**
   * Sets the loading state.
   *
   * @param newState  the pagination list item load state
   */
  public final void setLoadState(LoadState newState) {
    loadState = newState;
  }

  /**
   * Returns the loading state.
   *
   * @return the pagination list item load state
   */
  public final LoadState getLoadState() {
    return loadState;
  }

  /**
   * Replace the list of search results that are shown in the associated list activity.
   *
   * @param newList    the new list of results
   * @param loadState  the new loading state to display
   */
  public final void updateResults(SearchQuery newList, LoadState loadState) {
    // The state is stored before buildItems, because the pagination row reads it when it is bound.
    this.loadState = loadState;

    // A null list keeps the current results; after an error or offline the total is kept so the
    // more row stays.
    if (newList != null) {
      results = newList;

      // An empty list resets the total.
      if (results.getProductCount() == 0) {
        // An empty page sets the total to 0, which still adds the pagination row in buildItems.
        totalResults = 0;
      }
    } else if ((loadState != LoadState.ERROR) && (loadState != LoadState.OFFLINE)) {
      // With no new list and no error, the total drops to the count held, so no more row is shown.
      totalResults = results.getProductCount();
    }

    buildItems();
    // Invalidated rather than changed, since the whole item list was rebuilt.
    notifyDataSetInvalidated();
  }

  /**
   * Returns the search request that is associated with this search.
   *
   * @return the search request
   */
  public final SearchRequest2 getCategory() {
    return category;
  }

  /**
   * Flattens the list of search results and category search info into a list of search result
   * items to be displayed as a single scrolling list.
   */
  private void buildItems() {
    // Row order is actions, a header, products, the more row, then related searches; click
    // handling relies on these view types.
    int digitalMediaActionCount;
    int productCount;
    int categoryCount;
    List relatedSearchList;
    int i;

    // (Re)initialize list of items.
    if (items == null) {
      items = new ArrayList(32);
    } else {
      items.clear();
    }

    // Add any digital media actions for this query to the item list.
    ProductQueryTask digitalMedia = new ProductQueryTask(context, results, category);
    digitalMedia.populateActions();
    digitalMediaActionCount = digitalMedia.getActionCount();
    if (digitalMediaActionCount > 0) {
      for (i = 0; i < digitalMediaActionCount; i++) {
        items.add(new SearchResultItem(digitalMedia.getAction(i), STYLE_DIGITAL_MEDIA_ACTION));
      }

      // Add a header between the actions and the results.
      items.add(new SearchResultItem(context.getString(
          R.string.search_results_results), STYLE_SEPARATOR));
    }

    // Add results to list of items.
    productCount = results.getProductCount();
    for (i = 0; i < productCount; i++) {
      items.add(new SearchResultItem(results.getProduct(i), STYLE_PRODUCT_ITEM));
    }

    // If there are additional pages of results, add row to load them to list of items.
    if ((totalResults > productCount) || (totalResults == 0)) {
      items.add(new SearchResultItem(null, STYLE_PAGINATION_LINK));
    }

    // Add related searches to list of items.
    relatedSearchList = category.getCategoriesList();
    if ((relatedSearchList != null) && (!relatedSearchList.isEmpty())) {
      items.add(new SearchResultItem(context.getString(
          R.string.search_results_related_searches), STYLE_SEPARATOR));
      categoryCount = relatedSearchList.size();
      for (i = 0; i < categoryCount; i++) {
        items.add(new SearchResultItem(relatedSearchList.get(i), STYLE_RELATED_SEARCH));
      }
    }
  }
}
