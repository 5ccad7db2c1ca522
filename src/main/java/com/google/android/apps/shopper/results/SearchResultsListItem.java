/*
 * Binds one search-result row to either a loaded product record through set or a promotion entry
 * through setItem, filling the thumbnail, name, summary, loyalty, local-store, rating and +1
 * views. Child views are looked up in onFinishInflate, so both binding methods rely on inflation
 * having finished first. The thumbnail size is a static value shared by every row and computed
 * once by the first row built. The +1 views are only looked up when Features.plusOnesEnabled is
 * set, and updatePlusOneCount checks the same flag before touching them.
 */
package com.google.android.apps.shopper.results;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.apps.shopper.Features;
import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ImageLoader;

import java.text.NumberFormat;

import unnamed.CachedProduct;
import unnamed.ImageInfo;
import unnamed.Negotiation;
import unnamed.Promotion;
import unnamed.PromotionType;
import unnamed.RecordList;

/**
 * List item displayed for an individual result when showing search results.
 * 
 * <p>A number of fields are displayed, including a small image thumbnail, the
 * name of the result, a summary of its offers, local stores, its rating and
 * its +1 count.
 */

public final class SearchResultsListItem extends LinearLayout {
    
    /** Thumbnail size to use. */
    private static int thumbnailSize = 0;
    
    /**
     * These view fields stay null until onFinishInflate assigns them, so the binding methods must
     * not run before inflation completes.
     */
    private ImageView imageView;
    private final ImageLoader imageLoader;
    private TextView nameView;
    private TextView summaryView;
    private LinearLayout localContainer;
    private TextView localView;
    private RatingBar ratingBar;
    private TextView reviewCountView;
    /**
     * The +1 fields are assigned only when Features.plusOnesEnabled is true and stay null
     * otherwise.
     */
    private TextView plusOneCountView;
    private View plusOneContainer;
    
    /** Default constructor for XML inflation. */
    public SearchResultsListItem(
    		Context context,
    		AttributeSet attrs) {
        super(context, attrs);
        // The loader uses img_holder as its placeholder and is only used by setItem; set takes its
        // bitmap straight from the cached product.
        imageLoader =
                new ImageLoader(context, R.drawable.img_holder);
        // Only the first row computes the shared size, converting 70 dp to pixels and rounding to
        // nearest: density 1.5 gives 70*1.5+0.5 = 105.5, which truncates to 105; density 2.0 gives
        // 140.
        if (thumbnailSize == 0) {
        	thumbnailSize = (int) (70.0f
        			* getResources().getDisplayMetrics().density + 0.5f);
        }
    }
    
    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        imageView = (ImageView)findViewById(
                R.id.search_results_list_item_image);
        nameView = (TextView)findViewById(
                R.id.search_results_list_item_name);
        summaryView = (TextView)findViewById(
                R.id.search_results_list_item_summary);
        localContainer = (LinearLayout)findViewById(
                R.id.search_results_list_item_local_container);
        localView = (TextView)findViewById(
                R.id.search_results_list_item_local);
        ratingBar = (RatingBar)findViewById(
                R.id.search_results_list_item_rating);
        reviewCountView = (TextView)findViewById(
                R.id.search_results_list_item_num_ratings);
        // The +1 container is made visible here, but updatePlusOneCount hides it again for any row
        // whose count is 0.
        if (Features.plusOnesEnabled) {
            plusOneCountView = (TextView)findViewById(
                    R.id.search_results_list_item_num_plus_ones);
            plusOneContainer = findViewById(
                    R.id.search_results_list_item_plus_one_container);
            plusOneContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates the views that make up the list item to reflect the contents of
     * the CachedProduct.
     * 
     * @param cachedProduct the cached product which represents the item
     */
    public final void set(CachedProduct cachedProduct) {

        cachedProduct.getRowId();

        // The product is null when its details have not been loaded yet, and each later step
        // checks for that before reading it.
        Negotiation product = cachedProduct.getProduct();

        // Show the product's thumbnail, or the "missing image" resource if the
        // product has not been loaded.
        if (product != null && product.isInitialized()) {
            // The bitmap is only taken from the product once it is initialized; any other state
            // shows the missing-image resource instead.
            imageView.setImageBitmap(
                    cachedProduct.getThumbnail(thumbnailSize));
        } else {
            imageView.setImageResource(R.drawable.search_results_image_missing);
        }
        
        nameView.setText(cachedProduct.getName());
        Context context = getContext();
        
        // A null product means no offers are known, so the row asks the user to tap to load
        // details.
        if (product != null) {
            summaryView.setText(cachedProduct.getOffersSummary(context));
        } else {
            summaryView.setText(R.string.search_results_tap_to_load_details);
        }

        // Either update the appropriate label for loyalty points, or hide it.
        TextView loyaltyPointsView = (TextView)
        		findViewById(R.id.search_results_list_item_loyalty_points);
        // The loyalty line appears only when priority is 1, there is exactly one entry, and that
        // entry has both an expiry time and a seller id; the expiry time is formatted with the
        // default-locale NumberFormat, so 1500 becomes "1,500" in a US locale.
        if (product != null && product.getPriority() == 1
        		&& product.getEntriesCount() == 1
        		&& product.getEntries(0).hasExpiryTime()
        		&& product.getEntries(0).hasSellerId()) {
            
            loyaltyPointsView.setText(getContext().getString(
                    R.string.product_offers_loyalty_points,
                    NumberFormat.getInstance().format(
                    		product.getEntries(0).getExpiryTime()),
                            product.getEntries(0).getSellerId()));
            loyaltyPointsView.setVisibility(VISIBLE);
        } else {
            loyaltyPointsView.setVisibility(GONE);
        }

        // Either update the local store count, or hide the local view.
        String localText = cachedProduct.getLocalStoresText(context);
        // A null text from the product hides the whole local container, not just the text view.
        if (localText != null) {
        	localContainer.setVisibility(View.VISIBLE);
            localView.setText(localText);
        } else {
        	localContainer.setVisibility(View.GONE);
        }

        // The rating bar and review count are shown only when the config has both a ratio and a
        // count; a null product yields a null config and hides both.
        RecordList rating = product != null ? product.getConfig() : null;
        if (rating != null && rating.hasRatio() && rating.hasCount()) {
        	ratingBar.setVisibility(View.VISIBLE);
        	ratingBar.setRating(rating.getRatio());
        	reviewCountView.setVisibility(View.VISIBLE);
            reviewCountView.setText(cachedProduct.getReviewsCountText(
            		context));
        } else {
        	ratingBar.setVisibility(View.GONE);
        	reviewCountView.setVisibility(View.GONE);
        }

        // +1 count
        int version = product != null ? product.getVersion() : 0;
        boolean active = product != null && product.getActive();
        // The product's version is passed as the +1 count and its active flag as the user's own
        // +1; a null product passes 0 and false, which hides the +1 container.
        updatePlusOneCount(version, active);
    }
    
    /**
     * Binds a promotion entry, requesting a 70 by 70 scaled image through the loader; these raw
     * pixel sizes are not scaled by density, unlike thumbnailSize.
     */
    public final void setItem(Promotion item) {
        if (item.hasSummary()) {
            ImageInfo imageInfo =
                    imageLoader.createScaledRequest(item.getSummary(), 70, 70);
            imageLoader.load(imageView, imageInfo);
        } else {
            imageView.setImageResource(R.drawable.search_results_image_missing);
        }
        
        nameView.setText(item.getName());
        
        Context context = getContext();
        
        // An OFFER with an end time uses the one-merchant summary, otherwise a priority uses the
        // multiple-merchant one; the image URL value is the first format argument in both. With
        // neither, the summary is cleared.
        if (item.hasImageUrl()) {
        	String summaryText = null;
        	if (item.getKind() == PromotionType.OFFER
        			&& item.hasEndTime()) {
                summaryText = context.getString(
                		R.string.product_offers_summary_one_merchant,
                        item.getImageUrl(), item.getEndTime());
        	} else if (item.hasPriority()) {
                summaryText = context.getString(
                		R.string.product_offers_summary_multiple_merchants_one_price,
                        item.getImageUrl(),
                        item.getPriority());
        	}
            if (summaryText != null) {
                // Summary strings are parsed as HTML, so markup in the resources is rendered as
                // styling.
                summaryView.setText(Html.fromHtml(summaryText));
            } else {
            	summaryView.setText((String)null);
            }
        } else {
            summaryView.setText(R.string.search_results_tap_to_load_details);
        }

        // Hide local.
        localContainer.setVisibility(GONE);

        // Set rating and review count.
        if (item.hasCount() && item.getCount() > 0
        		&& item.hasScore()) {
        	// This runs only when the count is positive and a score exists; the count both picks
        	// the plural form and fills in the number.
        	ratingBar.setVisibility(View.VISIBLE);
        	ratingBar.setRating(item.getScore());
        	reviewCountView.setVisibility(View.VISIBLE);

        	reviewCountView.setText(
        			getResources().getQuantityString(
        			R.plurals.offer_location_reviews,
        			item.getCount(),
        			item.getCount()));
        } else {
        	ratingBar.setVisibility(GONE);
        	reviewCountView.setVisibility(GONE);
        }

        // Hide +1 count.
        updatePlusOneCount(0, false);
    }
    
    /**
     * Updates the plus one count label with the given count and +1'd status.
     * Does nothing if plus ones are not available, since the corresponding
     * views may not have been found.
     */
    private void updatePlusOneCount(int count, boolean isPlusOned) {
        // This guard keeps the method away from the +1 views, which are null when the feature is
        // off.
        if (Features.plusOnesEnabled) {

            // Show or hide the +1 count as appropriate.
            if (count == 0) {
                plusOneContainer.setVisibility(GONE);
            } else {
                plusOneContainer.setVisibility(VISIBLE);

                // Appropriately set the text.
                String plusOneCountText;
                // When the user has +1'd, a count of 1 means only the user, and a larger count
                // shows the others: count 5 passes 4 to the plural. When the user has not +1'd,
                // the full count is used.
                if (isPlusOned && count == 1) {
                    plusOneCountText = getResources().getString(
                                R.string.search_results_product_plus_one_count_label_only_client);
                } else if (isPlusOned) {
                    plusOneCountText = getResources().getQuantityString(
                            R.plurals.search_results_product_plus_one_count_label_client_plus_oned_it,
                            count - 1,
                            count - 1);
                } else {
                    plusOneCountText = getResources().getQuantityString(
                            R.plurals.search_results_product_plus_one_count_label,
                            count,
                            count);
                }
                // Plural labels are parsed as HTML before display.
                Spanned spannedPlusOnesText = Html.fromHtml(plusOneCountText);
                plusOneCountView.setText(spannedPlusOnesText);
            }
        }
    }        

}
