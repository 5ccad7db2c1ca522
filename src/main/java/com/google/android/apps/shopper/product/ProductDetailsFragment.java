/*
 * Shows one product's details and wires each section's clicks to listener objects held in fields.
 * onCreate builds the image loader and colors, onCreateView inflates the layout and creates the
 * ViewHolder and ItemListHelper, and onAttach fetches the account manager. bindProduct reads
 * viewHolder, imageLoader and accountHelper, so all three must have run first. bindProduct then
 * shows or hides each section from the ProductContainer's has-flags and counts, and keeps the
 * product and history id for later actions. restoreAdapters and clearAdapters reattach or drop the
 * related and gallery adapters that bindProduct stored in fields.
 */
package com.google.android.apps.shopper.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.apps.shopper.ColorIds;
import com.google.android.apps.shopper.DrawableIds;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.PluralIds;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.auth.UserAccountManager;
import com.google.android.apps.shopper.basecamp.Disclaimer;
import com.google.android.apps.shopper.basecamp.WhyTheseResultsToggle;
import com.google.android.apps.shopper.search.SearchActivity;
import com.google.android.apps.shopper.search.SearchQueries;
import com.google.android.apps.shopper.util.ViewHolder;
import com.google.android.apps.shopper.widget.DrawListenerTextView;
import com.google.android.apps.shopper.widget.ItemListHelper;
import com.google.android.apps.shopper.widget.StaticGridView;
import com.google.android.apps.shopper.widget.StaticListView;

import java.util.List;
import java.util.Locale;

import unnamed.AccessoryItem;
import unnamed.ImageLoader;
import unnamed.Injected;
import unnamed.ListFilters;
import unnamed.ProductContainer;
import unnamed.ProductDetails;
import unnamed.ProductDisclaimers;
import unnamed.ProductSummary;
import unnamed.SimilarProduct;

/**
 * Fragment that shows the details of a single product.
 */
public class ProductDetailsFragment extends Fragment {

  /**
   * Set by bindProduct and null until the first bind, which is why shareProduct and
   * onActivityResult check it before use.
   */
  protected ProductContainer product;
  protected String historyId;
  protected com.google.android.apps.shopper.util.ViewHolder viewHolder;
  /**
   * No method in this class assigns it, so here it keeps its default false unless code with
   * package or subclass access sets it; updateDetailsToggle reads it.
   */
  protected boolean expanded;

  DetailsCallbacks helper = new DetailsCallbacks(this, (byte) 0);
  
  /**
   * onAttach assigns this from UserAccountManager.getInstance, replacing any value the injector
   * set, so bindProduct and onDestroy use the instance from onAttach.
   */
  @Injected UserAccountManager accountHelper;

  private ImageLoader imageLoader;
  /**
   * Resolved once in onCreate so updateDetailsToggle can switch the toggle color without a
   * resource lookup on each call.
   */
  private int expandedColor, collapsedColor;
  /**
   * Kept in fields next to listView and gridView so clearAdapters can detach and restoreAdapters
   * reattach the same adapters without binding the product again.
   */
  private RelatedProductsAdapter listAdapter;
  private ProductGridAdapter gridAdapter;
  private ItemListHelper itemListHelper;

  /**
   * Assigned only inside bindProduct, so both stay null before the first bind; restoreAdapters and
   * clearAdapters check for that.
   */
  private StaticListView listView;
  private StaticGridView gridView;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    imageLoader = ImageLoader.create(getActivity(), DrawableIds.image_placeholder);
    expandedColor = getResources()
        .getColor(ColorIds.highlight);
    collapsedColor = getResources()
        .getColor(ColorIds.secondary_text);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(LayoutIds.product_details_fragment, container, false);
    // Every later lookup by ViewIds goes through this holder, so bindProduct and
    // updateDetailsToggle need onCreateView to have run.
    viewHolder = ViewHolder.from(view);
    itemListHelper = new ItemListHelper(viewHolder.getView(ViewIds.item_list),
        ShopperApplication.getInstance().getImageCache());
    // No click listener is attached yet, so the toggle stays non-clickable here until bindProduct
    // sets its listener.
    updateDetailsToggle(false, expanded);
    return view;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Uses the activity as the context.
    accountHelper = UserAccountManager.getInstance((Context) getActivity());
  }

  /**
   * Counterpart of clearAdapters; itemListHelper is created in onCreateView, so both methods need
   * the view to exist.
   */
  protected final void restoreAdapters() {
    if (gridView != null) {
      gridView.setAdapter(gridAdapter);
    }
    if (listView != null) {
      listView.setAdapter(listAdapter);
    }
    itemListHelper.attach();
  }

  protected final void clearAdapters() {
    if (gridView != null) {
      gridView.setAdapter(null);
    }
    if (listView != null) {
      listView.setAdapter(null);
    }
    // Besides dropping the adapters, clears the image loader and detaches the item list helper;
    // restoreAdapters reattaches the helper but leaves the loader as it is.
    imageLoader.clear();
    itemListHelper.detach();
  }

  @Override
  public final void onDestroy() {
    // Matches the addListener in bindProduct so the account manager does not keep this fragment
    // after onDestroy().
    accountHelper.removeListener(accountListener);
    super.onDestroy();
  }

  private com.google.android.apps.shopper.auth.AccountChangeListener accountListener =
      new FragmentAccountListener(this);

  /**
   * Starts loading additional product data in the background.
   */
  final void loadExtras() {
    // Starts a new background task with the current activity on each call; bindProduct calls it
    // once per bind.
    new LoadExtrasTask(this, getActivity()).execute();
  }

  /**
   * Each section follows one pattern: a has-flag or a count above zero makes it VISIBLE with its
   * text, adapter and listener, otherwise it is set GONE; noHeaderPrice only affects the price
   * note.
   */
  public final void bindProduct(ProductContainer productContainer, String historyId,
      boolean noHeaderPrice) {
    this.product = productContainer;
    this.historyId = historyId;
    viewHolder.getView(ViewIds.product_content).setVisibility(View.VISIBLE);
    ProductSummary summary = productContainer.getSummary();
    viewHolder.getTextView(ViewIds.product_title).setText(summary.getTitle());
    final ProductDisclaimers disclaimers = productContainer.getDisclaimers();
    Disclaimer disclaimer = (Disclaimer) viewHolder.getView(ViewIds.disclaimer);
    // Hidden when the product has no disclaimer or Disclaimer.shouldShow declines for this
    // activity; otherwise the message is shown with the unauthorized name, or null when there is
    // none.
    if (!disclaimers.hasDisclaimer() || !Disclaimer.shouldShow(getActivity())) {
      disclaimer.setVisibility(View.GONE);
    } else {
      String unauthName = disclaimers.hasUnauthorizedName()
          ? disclaimers.getUnauthorizedName() : null;
      disclaimer.setVisibility(View.VISIBLE);
      disclaimer.setMessage(disclaimers.getDisclaimerText(), unauthName);
    }

    TextView publisherNotice = viewHolder.getTextView(ViewIds.publisher_notice);
    if (disclaimers.hasPublisherNotice()) {
      publisherNotice.setVisibility(View.VISIBLE);
      publisherNotice.setText(disclaimers.getPublisherNotice());
    } else {
      publisherNotice.setVisibility(View.GONE);
    }

    // Both lists come from the same items through different filters; the accessories go straight
    // to the item list helper, and both lists go to whichever callback is chosen below.
    List banners =
        ListFilters.filter(productContainer.getItems(), new BannerFilter(this));
    List accessories =
        ListFilters.filter(productContainer.getItems(), new AccessoryFilter(this));
    itemListHelper.setItems(accessories);
    // Featured items win over the plain item section and also need DeviceSupport.isSupported(); in
    // that branch item_section's visibility is not changed.
    if (productContainer.hasFeaturedItems()
        && com.google.android.apps.shopper.util.DeviceSupport.isSupported()) {
      viewHolder.getView(ViewIds.featured_items_section).setVisibility(View.VISIBLE);
      itemListHelper.setCallback(
          new FeaturedItemsCallback(this, banners, accessories, productContainer));
    } else if (productContainer.hasItemSection()) {
      viewHolder.getView(ViewIds.item_section).setVisibility(View.VISIBLE);
      itemListHelper.setCallback(
          new ItemSectionCallback(this, banners, accessories, productContainer));
    } else {
      viewHolder.getView(ViewIds.item_section).setVisibility(View.GONE);
    }

    // This sets the view non-clickable, but setOnClickListener on the next line makes it clickable
    // again (standard View behavior), so the order of these two calls matters.
    updateDetailsToggle(false, expanded);
    viewHolder.getTextView(ViewIds.details_toggle).setOnClickListener(onDetailsToggleClick);

    loadExtras();
    // A listener is added on each bind and removed only in onDestroy(), so repeated binds add it again.
    accountHelper.addListener(accountListener);

    TextView siteLink = viewHolder.getTextView(ViewIds.site_link);
    if (summary.hasSiteLink()) {
      siteLink.setText(summary.getSiteLink());
      siteLink.setOnClickListener(onLinkClick);
      siteLink.setVisibility(View.VISIBLE);
    } else {
      siteLink.setVisibility(View.GONE);
    }

    RatingBar ratingBar = (RatingBar) viewHolder.getView(ViewIds.rating_bar);
    TextView reviews = viewHolder.getTextView(ViewIds.review_count);
    // getQuantityString picks the plural form from the count and also uses it as the format
    // argument, e.g. 1 gives the singular form and 12 the plural one.
    if (summary.getReviewCount() > 0) {
      reviews.setText(getResources().getQuantityString(PluralIds.review_count,
          summary.getReviewCount(), summary.getReviewCount()));
      ratingBar.setVisibility(View.VISIBLE);
      ratingBar.setRating(summary.getRating());
      ratingBar.setOnTouchListener(onRatingTouch);
      reviews.setVisibility(View.VISIBLE);
      reviews.setOnClickListener(onReviewsClick);
    } else {
      ratingBar.setVisibility(View.GONE);
      reviews.setVisibility(View.GONE);
    }

    TextView priceNote = viewHolder.getTextView(ViewIds.price_note);
    // All three conditions are needed; with noHeaderPrice the note becomes INVISIBLE, which unlike
    // GONE still takes its space in the layout.
    if (summary.hasOfferCount() && summary.hasPriceRange() && summary.isPriceNoteEnabled()) {
      if (noHeaderPrice) {
        priceNote.setVisibility(View.INVISIBLE);
      } else {
        priceNote.setVisibility(View.VISIBLE);
        // The offer count and price range are formatted into one string, and TextHighlighter then
        // colors the price range part of it with the highlight color.
        priceNote.setText(
            com.google.android.apps.shopper.util.TextHighlighter.highlight(
                getActivity().
                getString(StringIds.price_note_format,
                    summary.getOfferCount(),
                    summary.getPriceRange()),
                    summary.getPriceRange(),
                    getActivity().
                    getResources().
                    getColor(ColorIds.highlight)));
        priceNote.setOnClickListener(onPriceNoteClick);
      }

    } else {
      priceNote.setVisibility(View.GONE);
    }

    View sectionDivider = viewHolder.getView(ViewIds.info_divider);
    // The divider starts hidden and shows when color or size info is missing: color present and
    // size absent makes it visible, and both present leaves it hidden.
    sectionDivider.setVisibility(View.GONE);
    TextView colorInfo = viewHolder.getTextView(ViewIds.color_info);
    if (summary.hasColorInfo()) {
      colorInfo.setText(summary.getColorInfo());
      colorInfo.setVisibility(View.VISIBLE);
    } else {
      sectionDivider.setVisibility(View.VISIBLE);
      colorInfo.setVisibility(View.GONE);
    }

    TextView sizeInfo = viewHolder.getTextView(ViewIds.size_info);
    if (summary.hasSizeInfo()) {
      sizeInfo.setText(summary.getSizeInfo());
      sizeInfo.setVisibility(View.VISIBLE);
    } else {
      sectionDivider.setVisibility(View.VISIBLE);
      sizeInfo.setVisibility(View.GONE);
    }

    TextView description = viewHolder.getTextView(ViewIds.description_title);
    // This local shadows the boolean field expanded for the rest of the method, so the earlier
    // updateDetailsToggle call still read the field.
    DrawListenerTextView expanded =
        (DrawListenerTextView) viewHolder.getTextView(ViewIds.description_text);
    ToggleButton details = (ToggleButton) viewHolder.getView(ViewIds.description_toggle);
    if (productContainer.hasDescription()) {
      description.setVisibility(View.VISIBLE);
      description.setText(getString(StringIds.description_title).toUpperCase(Locale.getDefault()));
      expanded.setText(productContainer.getDescription());
      expanded.setVisibility(View.VISIBLE);
      details.setVisibility(View.VISIBLE);
      // The draw listener runs once the view draws, when its text has a layout; setupCollapsible
      // returns early while getLayout() is still null.
      expanded.setOnDrawListener(drawListener);
    } else {
      description.setVisibility(View.GONE);
      expanded.setVisibility(View.GONE);
      details.setVisibility(View.GONE);
    }

    addDetailViews(viewHolder, productContainer);

    TextView similarHeader = viewHolder.getTextView(ViewIds.similar_title);
    WhyTheseResultsToggle similarWhyToggle = (WhyTheseResultsToggle) viewHolder
        .getView(ViewIds.similar_why_toggle);
    View similarDivider = viewHolder.getView(ViewIds.similar_divider);
    StaticListView similarList = (StaticListView) viewHolder
        .getView(ViewIds.similar_list);
    // The item tracker call a few lines down discards its result; the adapter gets the mid from
    // productContainer instead.
    int similarCount = productContainer.getSimilarCount();
    similarList.setFocusable(false);
    if (similarCount > 0) {
      similarHeader.setText(getString(StringIds.similar_title,
          similarCount).toUpperCase(Locale.getDefault()));
      final FragmentActivity activity = getActivity();
      List<SimilarProduct> results = productContainer.getSimilarProducts().getItems();
      ShopperApplication.getInstance().getItemTracker().getCurrentCoreMid();
      final String currentMid = productContainer.getCurrentMid();
      similarList.setAdapter(new SimilarProductsAdapter(activity, productContainer, results, 3,
          currentMid));
      similarHeader.setVisibility(View.VISIBLE);
      similarList.setVisibility(View.VISIBLE);
      similarList.setOnItemClickListener(onSimilarItemClick);

      // When similar products exist but no explanation is given, only the toggle is hidden and the
      // divider keeps whatever visibility it had before.
      if (disclaimers.hasWhyTheseResults()) {
        similarWhyToggle.setVisibility(View.VISIBLE);
        similarDivider.setVisibility(View.VISIBLE);
        similarWhyToggle.setDetail(disclaimers.getWhyTheseResults());
      } else {
        similarWhyToggle.setVisibility(View.GONE);
      }
    } else {
      similarHeader.setVisibility(View.GONE);
      similarList.setVisibility(View.GONE);
      similarWhyToggle.setVisibility(View.GONE);
      similarDivider.setVisibility(View.GONE);
    }

    TextView accessoriesHeader = viewHolder
        .getTextView(ViewIds.accessories_title);
    StaticListView accessoriesList = (StaticListView) viewHolder
        .getView(ViewIds.accessories_list);
    accessoriesList.setFocusable(false);
    int accessoryCount = productContainer.getAccessoryCount();
    if (accessoryCount > 0) {
      accessoriesHeader.setText(getString(
          StringIds.accessories_title, accessoryCount).toUpperCase(Locale.getDefault()));
      final FragmentActivity activity = getActivity();
      List<AccessoryItem> results = productContainer.getAccessories().getItems();
      final String currentStore = productContainer.getCurrentStore();
      accessoriesList.setAdapter(new AccessoriesAdapter(
          activity, results, 3, currentStore));
      accessoriesHeader.setVisibility(View.VISIBLE);
      accessoriesList.setVisibility(View.VISIBLE);
      accessoriesList.setOnItemClickListener(onAccessoryItemClick);
    } else {
      accessoriesHeader.setVisibility(View.GONE);
      accessoriesList.setVisibility(View.GONE);
    }

    TextView reviewsHeader = viewHolder
        .getTextView(ViewIds.reviews_title);
    View rateAndReviewButton = viewHolder
        .getView(ViewIds.reviews_summary);
    int reviewCount = summary.getReviewCount();
    if (reviewCount > 0) {
      reviewsHeader.setText(getString(StringIds.reviews_title,
          reviewCount).toUpperCase(Locale.getDefault()));
      reviewsHeader.setVisibility(View.VISIBLE);
      rateAndReviewButton.setVisibility(View.VISIBLE);
      ReviewSummaryBinder.bind(getActivity(), productContainer, rateAndReviewButton);
      rateAndReviewButton.setOnClickListener(onReviewsClick);
    } else {
      reviewsHeader.setVisibility(View.GONE);
      rateAndReviewButton.setVisibility(View.GONE);
    }

    TextView relatedHeader = viewHolder
        .getTextView(ViewIds.related_title);
    // The field is reassigned on each bind so restoreAdapters and clearAdapters act on the current
    // view; with no related products its adapter is cleared below.
    listView = (StaticListView) viewHolder
        .getView(ViewIds.related_list);
    listView.setFocusable(false);
    int relatedCount = productContainer.getRelatedCount();
    if (relatedCount > 0) {
      relatedHeader.setText(
          getString(StringIds.related_title, relatedCount)
              .toUpperCase(Locale.getDefault()));
      final FragmentActivity activity = getActivity();
      final ImageLoader imageLoader = this.imageLoader;
      final ProductRowListener rowListener = itemListener;
      List<ProductSummary> relatedItems =
          productContainer.getRelatedProducts().getItems();

      listAdapter = new RelatedProductsAdapter(
          activity, imageLoader, rowListener, relatedItems, 2);
      listView.setAdapter(listAdapter);
      listView.setOnItemClickListener(onRelatedItemClick);
      relatedHeader.setVisibility(View.VISIBLE);
      listView.setVisibility(View.VISIBLE);
    } else {
      relatedHeader.setVisibility(View.GONE);
      listView.setVisibility(View.GONE);
      listView.setAdapter(null);
    }

    addSimilarGalleryView(viewHolder, productContainer);

    TextView answersButton = viewHolder
        .getTextView(ViewIds.answers_button);
    View answersDivider = viewHolder
        .getView(ViewIds.answers_divider);
    // Answers, questions and specs each show or hide a button and its divider together, based on a
    // count above zero.
    if (productContainer.getAnswerCount() > 0) {
      answersButton.setVisibility(View.VISIBLE);
      answersButton.setText(getString(StringIds.answers_count,
          productContainer.getAnswerCount()));
      answersButton.setOnClickListener(onAnswersClick);
      answersDivider.setVisibility(View.VISIBLE);
    } else {
      answersButton.setVisibility(View.GONE);
      answersDivider.setVisibility(View.GONE);
    }

    TextView questionsButton = viewHolder
        .getTextView(ViewIds.questions_button);
    View questionsDivider = viewHolder
        .getView(ViewIds.questions_divider);
    if (productContainer.getQuestionCount() > 0) {
      questionsButton.setVisibility(View.VISIBLE);
      questionsButton.setText(getString(StringIds.questions_count,
          productContainer.getQuestionCount()));
      questionsButton.setOnClickListener(onQuestionsClick);
      questionsDivider.setVisibility(View.VISIBLE);
    } else {
      questionsButton.setVisibility(View.GONE);
      questionsDivider.setVisibility(View.GONE);
    }

    TextView specsButton = viewHolder
        .getTextView(ViewIds.specs_button);
    View specsDivider = viewHolder
        .getView(ViewIds.specs_divider);
    if (productContainer.getSpecCount() > 0) {
      // Sets text from a resource id, while the answers and questions buttons format their counts
      // into the text.
      specsButton.setText(StringIds.specifications);
      specsButton.setVisibility(View.VISIBLE);
      specsButton.setOnClickListener(onSpecsClick);
      specsDivider.setVisibility(View.VISIBLE);
    } else {
      specsButton.setVisibility(View.GONE);
      specsDivider.setVisibility(View.GONE);
    }

    addFeatureViews(viewHolder, productContainer);
  }

  private void addFeatureViews(ViewHolder view, final ProductContainer productContainer) {
    // Reads the viewHolder field rather than the view parameter; bindProduct passes that same
    // holder.
    StaticListView featureList = (StaticListView) viewHolder
        .getView(ViewIds.feature_list);
    featureList.setFocusable(false);
    if (productContainer.getFeatureCount() > 0) {
      featureList.setVisibility(View.VISIBLE);
      FragmentActivity activity = getActivity();
      featureList.setAdapter(new FeaturesAdapter(activity, productContainer));
      featureList.setOnItemClickListener(onFeatureItemClick);
    } else {
      featureList.setVisibility(View.GONE);
    }
  }

  private void addSimilarGalleryView(
      ViewHolder view, final ProductContainer productContainer) {

    TextView similarGalleryHeader = viewHolder
        .getTextView(ViewIds.gallery_title);
    gridView = (StaticGridView) viewHolder
        .getView(ViewIds.gallery_grid);
    TextView similarGalleryMore = viewHolder
        .getTextView(ViewIds.gallery_more);
    // The gallery count drives visibility, while numCols is chosen from orientation and the
    // container's column hints.
    int similarGalleryCount = productContainer.getGalleryCount();
    int numCols;
    // Portrait with a portrait count uses that count, e.g. 3; landscape, or portrait without one,
    // uses the general column count, or 2 when none is set.
    if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE &&
        productContainer.hasPortraitColumnCount()) {
      numCols = productContainer.getPortraitColumnCount();
    } else {
      if (productContainer.hasColumnCount()) {
        numCols = productContainer.getColumnCount();
      } else {
        numCols = 2;
      }
    }
    if (similarGalleryCount > 0) {
      similarGalleryHeader.setText(
          getString(StringIds.gallery_title, similarGalleryCount).toUpperCase(Locale.getDefault()));
      gridView.setNumColumns(numCols);
      final FragmentActivity activity = getActivity();
      final ImageLoader imageLoader = this.imageLoader;
      List<ProductSummary> results = productContainer
          .getGalleryProducts().getItems();
      gridAdapter = new ProductGridAdapter(activity, imageLoader, results, numCols);
      gridView.setAdapter(gridAdapter);
      gridView.setOnItemClickListener(onGalleryItemClick);
      similarGalleryMore.setOnClickListener(onMoreGalleryClick);
      similarGalleryMore.setText(StringIds.see_more);
      similarGalleryHeader.setVisibility(View.VISIBLE);
      gridView.setVisibility(View.VISIBLE);
      // See more appears only when there are more items than one row holds: 5 items in 2 columns
      // shows it, 2 items in 2 columns hides it.
      similarGalleryMore.setVisibility(similarGalleryCount > numCols ? View.VISIBLE
          : View.GONE);
    } else {
      similarGalleryHeader.setVisibility(View.GONE);
      gridView.setVisibility(View.GONE);
      gridView.setAdapter(null);
      similarGalleryMore.setVisibility(View.GONE);
    }
  }

  /**
   * Builds the collapsible details panel: its header and toggle, a link text with rewritten spans,
   * a grid of detail items and an optional header item.
   */
  private void addDetailViews(ViewHolder view, final ProductContainer productContainer) {
    View detailsSection = viewHolder
        .getView(ViewIds.details_section);
    if (!productContainer.hasDetails()) {
      detailsSection.setVisibility(View.GONE);
    } else {
      detailsSection.setVisibility(View.VISIBLE);
      final ProductDetails details = productContainer.getDetails();
      final ToggleButton detailsToggle = (ToggleButton) view
          .getView(ViewIds.details_expand_toggle);
      final View detailsExpanded = view.getView(ViewIds.details_panel);
      TextView detailsLink = view.getTextView(ViewIds.details_link);
      ViewGroup customContent = (ViewGroup)viewHolder.getView(
          ViewIds.details_custom_content);
      GridView listView =
          (GridView) viewHolder.getView(ViewIds.details_grid);

      TextView header = view.getTextView(ViewIds.details_title);
      header.setText(getString(StringIds.details_title).toUpperCase(Locale.getDefault()));
      detailsToggle
          .setOnCheckedChangeListener(new DetailsPanelToggleListener(this, detailsExpanded));
      // The panel follows the toggle's checked state at bind time, so a toggle that is still
      // checked from before keeps the panel open.
      detailsExpanded.setVisibility(detailsToggle.isChecked() ? View.VISIBLE : View.GONE);
      viewHolder.getView(ViewIds.details_header).setOnClickListener(new DetailsHeaderClickListener
          (this, detailsToggle, detailsExpanded));
      CharSequence linkText = getText(StringIds.details_link);
      FragmentActivity activity = getActivity();
      com.google.android.apps.shopper.util.LinkSpanFactory linkHandler =
          new DetailsLinkSpanFactory(this, activity);
      SpannableStringBuilder linkTextSpannable =
          new SpannableStringBuilder(linkText);
      // getSpans returns an array copy, so removing spans inside the loop is allowed; each URLSpan
      // becomes the factory's span over the same start and end.
      for (URLSpan span : linkTextSpannable.getSpans(
          0, linkTextSpannable.length(), URLSpan.class)) {
        int start = linkTextSpannable.getSpanStart(span);
        int end = linkTextSpannable.getSpanEnd(span);
        linkTextSpannable.removeSpan(span);
        linkTextSpannable.setSpan(
            linkHandler.createSpan(span), start, end, 0);
      }
      detailsLink.setText(linkTextSpannable);
      // LinkMovementMethod is what delivers taps on the spans to their click handlers.
      detailsLink.setMovementMethod(LinkMovementMethod.getInstance());
      detailsLink.setOnClickListener(new DetailsLinkClickListener(this, details));
      DetailsAdapter adapter =
          new DetailsAdapter(
              getActivity(),
              details.getItems());
      listView.setAdapter(adapter);
      listView.setFocusable(false);

      // The header item is added to the custom content group on every bind where it is present;
      // views added by an earlier bind are removed first.
      customContent.removeAllViews();
      if (details.hasHeaderItem()) {
        // Builds the header item's view through the adapter with no view to reuse, parented to
        // customContent for layout parameters.
        View v = adapter.getItemView(details.getHeaderItem(), null, customContent);
        customContent.addView(v);
      }
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any result other than RESULT_OK, cancellation included, shows the failure toast; with OK,
    // only request codes 0 and 1 and a bound product start a task, and the last argument is true
    // for 0 and false for 1.
    if (resultCode == Activity.RESULT_OK) {
      if (product != null) {
        if (requestCode == 0) {
          new ProductActionTask(this, getActivity(), product, true).execute();
        } else if (requestCode == 1) {
          new ProductActionTask(this, getActivity(), product, false).execute();
        }
      }
    } else {
      Toast.makeText(getActivity(), StringIds.action_failed, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Collapses the given text view to five lines when its text is longer or
   * ellipsized, and shows the toggle button that expands it again.
   *
   * @param expandableTextView - The textview that will serve as the container
   * for collapse/restore text
   * @param button - The toggle button to make visible if text is truncated
   */
  protected final void setupCollapsible(
      TextView expandableTextView, ToggleButton button) {

    // Before the view is laid out there is no layout; the call returns and leaves the button as it
    // was.
    if (expandableTextView.getLayout() == null) {
      return;
    }

    if (expandableTextView.getLayout() instanceof StaticLayout) {
      // For example, 7 lines collapse to 5 and show the checked button, while 4 lines with no
      // ellipsis on the last line hide the button.
      int maxLines = 5;
      StaticLayout layout = (StaticLayout) expandableTextView.getLayout();
      //1. If the text is 5 lines or less AND not truncated, nothing to do
      if (layout.getLineCount() <= maxLines &&
          layout.getEllipsisCount(layout.getLineCount() - 1) <= 0) {
        button.setVisibility(View.GONE);
      //2. Text needs to be truncated so set the max lines
      } else {
        collapseText(expandableTextView, maxLines);
        button.setVisibility(View.VISIBLE);
        button.setChecked(true);
        // The new listener is attached after setChecked(true), so this initial check does not
        // reach it.
        button.setOnCheckedChangeListener(new CollapseToggleListener(this, expandableTextView));
      }
    } else {
      // Layouts other than StaticLayout are not collapsed.
      button.setVisibility(View.GONE);
    }
  }

  /**
   * Limits the view to the given number of lines, ending with an ellipsis on
   * API level 11 and above.
   *
   * @param view - The view containing the text to collapse
   * @param maxLines - The max # of lines to show.  Text will be truncated
   * after this point
   */
  static void collapseText(TextView view, int maxLines) {
    if (android.os.Build.VERSION.SDK_INT >= 11) {
      // Below API level 11 only the line limit is applied, and ellipsize is left unchanged.
      view.setEllipsize(TextUtils.TruncateAt.END);
    }
    view.setMaxLines(maxLines);
  }

  /**
   * Undoes collapseText by removing the ellipsis and lifting the line limit to Integer.MAX_VALUE.
   */
  static void expandText(TextView view) {
    view.setEllipsize(null);
    view.setMaxLines(Integer.MAX_VALUE);
  }

  // Always collapses to five lines; the line count argument is not used.
  static void collapseDescription(TextView view, int maxLines) {
    collapseText(view, 5);
  }

  static void searchFor(ProductDetailsFragment fragment, String query, String scope) {
    Activity activity = fragment.getActivity();
    // When the fragment is not attached, getActivity returns null and nothing is started or
    // tracked; the search event is tracked only after the activity starts.
    if (activity != null) {
      activity.startActivity(SearchActivity.createIntent(activity,
          SearchQueries.create(activity, query, scope)));
      com.google.android.apps.shopper.analytics.SearchActions.PRODUCT_SEARCH.event.track();
    }
  }

  /**
   * The animate argument only sets clickability, and both calls in this class pass false;
   * bindProduct attaches a click listener afterward.
   */
  private void updateDetailsToggle(boolean animate, boolean expanded) {
    TextView viewDetails = viewHolder.getTextView(
        ViewIds.details_toggle);
    viewDetails.setText(expanded ? StringIds.hide_details
        : StringIds.show_details);
    viewDetails.setTextColor(expanded ? expandedColor
        : collapsedColor);
    viewDetails.setClickable(animate);
  }

  /**
   * These listeners are created with the fragment when it is constructed, so bindProduct can
   * attach the same instances on each bind.
   */
  private View.OnClickListener onReviewsClick = new ReviewsClickListener(this);
  private View.OnTouchListener onRatingTouch = new RatingTouchListener(this);
  private View.OnClickListener onAnswersClick = new AnswersClickListener(this);
  private ProductRowListener itemListener = new RelatedRowListener(this);
  private View.OnClickListener onPriceNoteClick = new PriceNoteClickListener(this);
  private View.OnClickListener onQuestionsClick = new QuestionsClickListener(this);
  private View.OnClickListener onSpecsClick = new SpecsClickListener(this);
  private View.OnClickListener onDetailsToggleClick
  = new DetailsToggleClickListener(this);

  private AdapterView.OnItemClickListener onRelatedItemClick = new RelatedItemClickListener(this);

  private AdapterView.OnItemClickListener onAccessoryItemClick =
      new AccessoryItemClickListener(this);

  private AdapterView.OnItemClickListener onSimilarItemClick = new SimilarItemClickListener(this);

  private View.OnClickListener onLinkClick = new SiteLinkClickListener(this);

  private AdapterView.OnItemClickListener onGalleryItemClick = new GalleryItemClickListener(this);

  private AdapterView.OnItemClickListener onFeatureItemClick = new FeatureItemClickListener(this);

  private View.OnClickListener onMoreGalleryClick = new MoreGalleryClickListener(this);

  /** The refresh item of the product's screen loads the product again. */
  final void onRefreshRequested() {
    ((ProductInformationActivity) getActivity()).reloadProduct();
  }

  /**
   * Shares the current product's title and address.
   */
  public final void shareProduct() {
    if (product != null) {
      com.google.android.apps.shopper.analytics.ProductActions.SHARE.event
      .track();

      // The text is the title, a newline, then the URL, e.g. a product titled Lamp gives "Lamp" on
      // the first line and its address on the second.
      String message = product.getSummary().getTitle() + "\n" + product.getSummary()
          .getUrl();
      // ACTION_SEND with text/plain lets any app that accepts plain text receive the message
      // through the chooser.
      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      shareIntent.setType("text/plain");
      shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(StringIds.share_subject));
      shareIntent.putExtra(Intent.EXTRA_TEXT, message);
      startActivity(Intent.createChooser(shareIntent,
          getString(StringIds.share_chooser_title)));
    }
  }

  private com.google.android.apps.shopper.widget.OnDrawListener drawListener
  = new DescriptionDrawListener(this);
}
