package com.google.android.apps.shopper.results;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.GeolocationListener;
import com.google.android.apps.shopper.util.LocationMonitor;

import java.util.List;

import unnamed.FieldOption;
import unnamed.SearchRequest2;
import unnamed.SearchRequestBuilder3;
import unnamed.SelectField;
import unnamed.SelectFieldBuilder;
import unnamed.SortOrder;

/**
 * Header for the product details lists, with filter and sort buttons.
 */
public final class ProductDetailsHeader extends LinearLayout {
  
  /**
   * Used to map from sort type to text IDs in sortTypeLabel().
   */
  private static final int[] sortLabelIds = {
    R.string.sort_price_ascending,
    R.string.sort_price_descending,
    R.string.sort_relevance,
    R.string.sort_seller_rating,
    R.string.sort_condition_ascending,
    R.string.sort_condition_descending,
    R.string.sort_distance};
  
  private Button filterButton;
  
  private View divider;
  
  private Button sortButton;
  
  private ProgressBar progressBar;
  
  private TextView progressText;
  
  TextView summaryView;
  ImageView icon;
  
  /**
   * Called when the user clicks the "filter" button.
   */
  private View.OnClickListener filterClickListener = new FilterClickListener(this);
  
  DialogInterface.OnMultiChoiceClickListener filterChoiceListener = new FilterMultiChoiceListener(this);
  
  DialogInterface.OnClickListener sortDialogListener = new FilterItemClickListener(this);
  
  /**
   * Called when the user clicks the sort button.
   */
  private View.OnClickListener sortButtonListener = new SortClickListener(this);
  
  DialogInterface.OnClickListener dismissListener = new SortChoiceListener(this);
  
  /**
   * Callback used to receive the result of resolving a location.
   */
  private GeolocationListener locationCallback = new HeaderGeolocationListener(this);
  
  int selectedCount;
  
  List<SelectField> items;
  
  /**
   * The current sort type.
   */
  SortOrder sortType;
  
  /**
   * Callback that runs queries and handles clicks on the summary text.
   */
  SortableSection callback;

  /**
   * Returns the index of the given sort type in the array, or -1.
   */
  static int indexOf(final SortOrder sortType, final SortOrder[] sortTypes) {
    // Compares by identity, which works for enum constants.
    for (int i = 0; i < sortTypes.length; i++) {
      if (sortType == sortTypes[i]) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Runs the current query again without the given filter.
   */
  static void removeFilter(final ProductDetailsHeader header, final SelectField filter) {
    // With no current query, nothing runs and the progress bar stays hidden.
    final SearchRequest2 query = header.callback.getSortType();
    if (query != null) {
      header.showProgressBar(true);
      final SearchRequestBuilder3 builder = query.toBuilder();
      // All filters are cleared, then every one except the given filter is added back, so each
      // copy equal to it is dropped.
      builder.clearFilters();
      for (SelectField other : (List<SelectField>) query.getFiltersList()) {
        if (!other.equals(filter)) {
          builder.addFilters(other);
        }
      }
      header.callback.setSortType(builder.build());
    }
  }

  /**
   * Runs the current query again with the given filter reduced to its value at the index.
   */
  static void selectFilterValue(
      final ProductDetailsHeader header, final SelectField filter, final int index) {
    final SearchRequest2 query = header.callback.getSortType();
    if (query != null) {
      header.showProgressBar(true);
      final SearchRequestBuilder3 builder = query.toBuilder();
      // The filter keeps only the value at the index; an index out of range fails at getValue. The
      // reduced filter is added on top of the query's existing filters.
      final SelectFieldBuilder filterBuilder = filter.toBuilder();
      final FieldOption value = filterBuilder.getOptions(index);
      filterBuilder.clearOptions();
      filterBuilder.addOptions(value);
      builder.addFilters(filterBuilder);
      header.callback.setSortType(builder.build());
    }
  }

  /**
   * Returns the labels of the given sort types.
   */
  static String[] sortTypeLabels(final Context context, final SortOrder[] sortTypes) {
    final String[] labels = new String[sortTypes.length];
    for (int i = 0; i < sortTypes.length; i++) {
      labels[i] = sortTypeLabel(context, sortTypes[i]);
    }
    return labels;
  }
  
  /**
   * Inflation constructor. See android.view.View.
   */
  public ProductDetailsHeader(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    // Relevance is the sort type until a setter changes it.
    sortType = SortOrder.RELEVANCE;
  }
  
  /**
   * Called when the subview has been inflated from XML.
   */
  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();
    
    icon = (ImageView) findViewById(R.id.product_details_header_icon);
    summaryView = (TextView) findViewById(R.id.product_details_header_summary);
    
    filterButton = (Button) findViewById(R.id.product_details_header_filter_button);
    filterButton.setOnClickListener(filterClickListener);
    
    divider = findViewById(R.id.product_details_header_divider);
    
    sortButton = (Button) findViewById(R.id.product_details_header_sort_button);
    sortButton.setOnClickListener(sortButtonListener);
    
    progressBar = (ProgressBar) findViewById(R.id.product_details_header_progress_bar);
    progressText = (TextView) findViewById(R.id.product_details_header_progress_text);
  }
  
  /**
   * Sets the callback for this header.
   */
  public final void setCallback(final SortableSection callback) {
    // The callback must be set before removeFilter or selectFilterValue run, since they read its
    // query without a null check.
    this.callback = callback;
    
    // Clicks on the summary text go to the callback.
    summaryView.setOnClickListener(callback);
  }
  
  /**
   * Changes the sort type and summary string.
   * 
   * @param newSortType the new sort order
   * @param summary the new summary string, or null
   * @param showFilterButton true if we should show the filters button
   */
  public final void setSortTypeAndMessage(
      final SortOrder newSortType, final CharSequence summary, final boolean showFilterButton) {
    // Hide the icon.
    icon.setVisibility(View.GONE);
    
    // Always hide the progress bar after changing the summary string.
    sortType = newSortType;
    // This shows all buttons, so the filter button visibility has to be set after it.
    showProgressBar(false);
    
    // Show the filter button if necessary.
    if (showFilterButton) {
      filterButton.setVisibility(View.VISIBLE);
      divider.setVisibility(View.VISIBLE);
    } else {
      filterButton.setVisibility(View.GONE);
      divider.setVisibility(View.GONE);
    }
    
    // Change the sort button.
    sortButton.setText(sortTypeLabel(getContext(), newSortType));
    sortButton.setEnabled(true);
    
    if (summary != null) {
      // If text provided show here.
      summaryView.setVisibility(View.VISIBLE);
      summaryView.setText(summary);
    } else {
      // INVISIBLE rather than GONE, so the summary keeps its space in the layout.
      summaryView.setVisibility(View.INVISIBLE);
    }
  }
  
  /**
   * Changes the sort type and shows the given location.
   * 
   * @param newSortType the new sort order
   * @param location the User's last known location, or null
   * @param enableSortButton true if the sort button should be pressable
   */
  public final void setSortTypeAndLocation(
      final SortOrder newSortType, final Location location, final boolean enableSortButton) {
    // Show the icon.
    icon.setVisibility(View.VISIBLE);
    
    // Always hide the progress bar after changing the summary string.
    sortType = newSortType;
    // The filter button and divider are hidden after showProgressBar, which had just made them
    // visible.
    showProgressBar(false);
    
    filterButton.setVisibility(View.GONE);
    divider.setVisibility(View.GONE);
    
    sortButton.setText(sortTypeLabel(getContext(), newSortType));
    sortButton.setEnabled(enableSortButton);
    
    // Show "finding location" message.
    summaryView.setVisibility(View.VISIBLE);
    summaryView.setText(R.string.location_finding);
    
    // Resolve the location; the result goes to the location callback.
    LocationMonitor.getInstance(getContext()).reverseGeocode(location, locationCallback);
  }

  /**
   * Shows or hides the progress bar. While it is shown, the buttons are hidden.
   */
  public final void showProgressBar(final boolean visible) {
    if (visible) {
      this.filterButton.setVisibility(View.GONE);
      this.divider.setVisibility(View.GONE);
      this.sortButton.setVisibility(View.GONE);
      this.progressBar.setVisibility(View.VISIBLE);
      this.progressText.setVisibility(View.VISIBLE);
    } else {
      this.filterButton.setVisibility(View.VISIBLE);
      this.divider.setVisibility(View.VISIBLE);
      this.sortButton.setVisibility(View.VISIBLE);
      this.progressBar.setVisibility(View.GONE);
      this.progressText.setVisibility(View.GONE);
    }
  }

  /**
   * Returns the string that indicates the given sort type.
   */
  static String sortTypeLabel(final Context context, final SortOrder sortType) {
    // Numbers at or past the end of the label table give null, so the button has no text. A
    // negative number would throw.
    final int type = sortType.getNumber();
    if (type < sortLabelIds.length) {
      return context.getString(sortLabelIds[type]);
    }
    return null;
  }
}
