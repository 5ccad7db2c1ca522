/*
 * Shows the offers in one category of a circular. A header names the category and its offer count,
 * and a footer shows the circular's logo and up to two key lines of its featured offer. The
 * circular and category position arrive as arguments; onViewCreated resolves the category's id,
 * which onCreateLoader later passes to CategoryOffersLoader, so the view must be built before the
 * loader starts. onActivityCreated starts that loader and shows the progress bar when the adapter
 * holds no items. onLoadFinished then shows the offers, the empty view or an error, each time
 * after hideContent. Header, footer, offer and view-toggle clicks go to listener objects that
 * receive this fragment, and the host activity must implement OfferSelectedListener.
 */
package com.google.android.apps.shopper.circulars;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.StyleIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.database.QueryResult;
import com.google.android.apps.shopper.widget.GridAndListView;

import java.util.List;
import java.util.Locale;

import unnamed.CategoryOffers;
import unnamed.Checks;
import unnamed.CircularCategory;
import unnamed.CircularDetails;
import unnamed.CircularOffer;
import unnamed.ImageCache;
import unnamed.StoreOffer;
import unnamed.aqk;

/**
 * UI for listing offers for a given circular category.
 *
 */
public class CircularCategoryOffersFragment extends Fragment
    implements LoaderManager.LoaderCallbacks {

  GridAndListView offerGrid;
  OfferSelectedListener listener;

  private String categoryName;
  private OfferListAdapter adapter;
  private View emptyView;
  private ProgressBar progressBar;
  private TextView messageView;
  private ImageCache loader;
  private View headerView;
  private View footerView;

  public static CircularCategoryOffersFragment newInstance(
      CircularDetails circular, int categoryPosition) {
    Bundle args = new Bundle();
    args.putSerializable("circular_details", circular);
    // This key holds the category position, not a circular.
    args.putInt("selected_circular", categoryPosition);
    CircularCategoryOffersFragment frag = new CircularCategoryOffersFragment();
    frag.setArguments(args);
    return frag;
  }

  @Override
  public final void onCreate(Bundle state) {
    super.onCreate(state);
    // The adapter and the footer logo share the application's image cache, and the adapter gets
    // the application context rather than the activity.
    loader = ShopperApplication.getInstance().getImageCache();
    adapter = new OfferListAdapter(ShopperApplication.getAppContext(), loader);
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutIds.circularCategoryOffersFragment, container, false);
  }

  @Override
  public final void onViewCreated(View v, Bundle savedInstanceState) {
    Bundle args = getArguments();
    CircularDetails circular =
        (CircularDetails) args.getSerializable("circular_details");
    CircularCategory categoryDetails = circular.getCategory(
        args.getInt("selected_circular"));
    // Kept for onCreateLoader, which runs later from onActivityCreated.
    categoryName = categoryDetails.getId();

    headerView = v.findViewById(ViewIds.categoryHeader);
    footerView = v.findViewById(ViewIds.categoryFooter);

    emptyView = v.findViewById(android.R.id.empty);
    progressBar = (ProgressBar) v.findViewById(android.R.id.progress);
    messageView = (TextView) v.findViewById(android.R.id.message);

    // Set up the header view
    headerView.findViewById(ViewIds.categoryHeaderAction)
        .setOnClickListener(new HeaderClickListener(this, circular));

    // Set up the footer view
    footerView.setOnClickListener(new FooterClickListener(this, circular));

    // Set up the grid
    offerGrid = (GridAndListView) v.findViewById(ViewIds.offerGrid);
    // Starts in list mode, matching the toggle being set unchecked below.
    offerGrid.setDisplayMode(com.google.android.apps.shopper.widget.DisplayMode.LIST);
    offerGrid.setAdapter(adapter);
    offerGrid.setOnOfferClickListener(new OfferClickListener(this, circular));

    ToggleButton favoriteToggle = (ToggleButton) headerView.findViewById(ViewIds.headerToggle);
    favoriteToggle.setChecked(false);
    favoriteToggle.setOnClickListener(new ViewToggleListener(this));

    // The empty view stands in for content until onActivityCreated decides whether to load.
    hideContent();
    emptyView.setVisibility(View.VISIBLE);
    adapter.setItems(aqk.e());

    // Header title
    TextView title = (TextView)headerView.findViewById(ViewIds.categoryTitle);
    // The formatted header is uppercased using the default locale's rules.
    title.setText(getActivity().getString(
        StringIds.categoryHeaderFormat, categoryDetails.getName(),
        categoryDetails.getOfferCount()).toUpperCase(Locale.getDefault()));

    // Set up the featured offer view
    ImageView logo = (ImageView) footerView.findViewById(ViewIds.circularLogo);
    if (circular.hasLogo()) {
      loader.loadImage(logo, circular.getLogoUrl());
    } else {
      // With no logo, the cache is told to clear the view instead.
      loader.clearImage(logo);
    }
    ViewGroup snippetView = (ViewGroup) footerView.findViewById(ViewIds.offerSnippet);
    View termsView = footerView.findViewById(ViewIds.offerTerms);
    // Both are made visible first, so the branch below only has to hide what does not apply.
    snippetView.setVisibility(View.VISIBLE);
    termsView.setVisibility(View.VISIBLE);

    // If we have featured offer, set up the snippet from it
    if (circular.hasFeaturedOffer()) {
      // Any children from the layout are dropped before the key lines are added.
      snippetView.removeAllViews();

      StoreOffer firstOffer = circular.getFeaturedOffer();
      int keyLineCount = firstOffer.getKeyLineCount();

      // At most two key lines are shown: an offer with five shows its first two, and one with a
      // single key line shows just that.
      int maxKeyLines = 2;
      if (keyLineCount > maxKeyLines) {
        keyLineCount = maxKeyLines;
      }

      FragmentActivity activity = getActivity();
      for (int i = 0; i < keyLineCount; i++) {
        TextView keyLine = new TextView(activity);
        keyLine.setLayoutParams(
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        keyLine.setTextAppearance(activity, StyleIds.offerKeyLineText);
        keyLine.setText(firstOffer.getKeyLine(i));
        // Each line stays on one row, cut with an ellipsis at the end.
        keyLine.setSingleLine(true);
        keyLine.setEllipsize(TextUtils.TruncateAt.END);
        keyLine.setGravity(Gravity.CENTER_VERTICAL);
        snippetView.addView(keyLine);
      }
    } else {
      // No featured offer: hide the snippet, and the terms too when there
      // are no store offers
      snippetView.setVisibility(View.GONE);
      // The terms stay visible when store offers exist, even without a featured offer.
      if (circular.getStoreOfferCount() <= 0) {
        termsView.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (adapter.getItems().isEmpty()) {
      hideContent();
      progressBar.setVisibility(View.VISIBLE);
      LoaderManager manager = getLoaderManager();
      // If a loader with id 0 is still alive, initLoader reuses it and redelivers its result.
      manager.initLoader(0, null, this);
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      listener = (OfferSelectedListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString()
          + " must implement OnOfferSelectedListener");
    }
  }

  private void hideContent() {
    progressBar.setVisibility(View.GONE);
    messageView.setVisibility(View.GONE);
    emptyView.setVisibility(View.GONE);
    offerGrid.setVisibility(View.GONE);
  }

  private void showOffers(List<CircularOffer> items) {
    hideContent();
    // A null list, as from onLoaderReset, is treated the same as an empty one.
    if (items == null || items.isEmpty()) {
      adapter.setItems(aqk.e());
      emptyView.setVisibility(View.VISIBLE);
    } else {
      offerGrid.setVisibility(View.VISIBLE);
      adapter.setItems(items);
    }
  }

  private void showError(int messageId) {
    hideContent();
    messageView.setText(messageId);
    messageView.setVisibility(View.VISIBLE);
  }

  @Override
  public final Loader onCreateLoader(int id, Bundle args) {
    // Only loader id 0 is used.
    Checks.checkArgument(id == 0);
    return CategoryOffersLoader.create(
        getActivity(),
        categoryName);
  }

  @Override
  public final void onLoadFinished(Loader loader, Object data) {
    QueryResult result = (QueryResult) data;
    switch (result.getStatus()) {
      case OK:
        CategoryOffers list = (CategoryOffers) result.getData();
        // showOffers turns a null or empty offer list into the empty view.
        showOffers(list.getOffers());
        break;
      case OFFLINE:
        showError(StringIds.offlineError);
        break;
      default:
        showError(StringIds.loadError);
    }
  }

  @Override
  public final void onLoaderReset(Loader loader) {
    showOffers(null);
  }
}
