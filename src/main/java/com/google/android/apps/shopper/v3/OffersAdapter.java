package com.google.android.apps.shopper.v3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ImageLoader;

import java.util.List;

import unnamed.CachedOffer;
import unnamed.ImageInfo;

/**
 * Adapter for a list of offers, optionally ending in a "more" item.
 */
public final class OffersAdapter extends BaseAdapter {

	/**
	 * Offer list adapter; when moreThreshold is 0 or more, rows past the threshold collapse into
	 * one trailing "more" row.
	 */
	private final ImageLoader imageLoader;
	private List<CachedOffer> offers;
	private Context context;
	private LayoutInflater inflater;
	private int moreThreshold;

	@Override
	public Object getItem(int position) {
		return getOffer(position);
	}

	public OffersAdapter(Context context, List<CachedOffer> offers, int moreThreshold) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.offers = offers;
		this.moreThreshold = moreThreshold;

		imageLoader = new ImageLoader(context, R.drawable.img_holder);
		// We should preload the thumbnails of the offer.
		if (offers != null) {
			for (CachedOffer offer : offers) {

				// Thumbnails are queued up front and flushed together, and only for offers that
				// have an image URL.
				if (offer.hasImageUrl()) {
					imageLoader.add(loadThumbnail(offer));
				}
			}
			imageLoader.flush();
		}
	}

	@Override
	public int getCount() {
		int count = offers == null ? 0 : offers.size();
		// Example: 10 offers with a threshold of 3 gives 4 rows, 3 offers plus "more". A negative
		// threshold shows every offer.
		if (count > this.moreThreshold && this.moreThreshold >= 0) {
			count = this.moreThreshold + 1;
		}

		return count;
	}

	@Override
	public int getViewTypeCount() {
		return super.getViewTypeCount() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		int viewType = BaseAdapter.IGNORE_ITEM_VIEW_TYPE;

		// Rows at or past the threshold use the extra view type added in getViewTypeCount.
		if (this.moreThreshold >= 0 && position >= this.moreThreshold) {
			viewType = getViewTypeCount() - 1;
		} else {
			viewType = super.getItemViewType(position);
		}

		return viewType;
	}

	/**
	 * Gets the offer for the given position
	 * 
	 * @return the offer or null
	 */
	public CachedOffer getOffer(int position) {
		return offers == null ? null : offers.get(position);
	}

	/**
	 * The item at position 0, the first element, has an Id of 0, then 1, then 2
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	public boolean isOfferPosition(int position) {
		// Offer rows use view type 0.
		return getItemViewType(position) == 0 ? true : false;
	}

	/**
	 * Returns either an offer row or the trailing "more" row.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;

		// We have a some offers to show
		if (getItemViewType(position) == 0) {
			if (convertView == null) {
				view = inflater.inflate(R.layout.v3_offers_list_item, parent, false);
			} else {
				view = convertView;
			}
			// Fill in specific data for this offer
			final ViewHolder holder = ViewHolder.from(view);
			final CachedOffer offer = getOffer(position);
			holder.findTextView(R.id.merchant).setText(offer.getMerchantName());
			holder.findTextView(R.id.title).setText(offer.getTitle());
			holder.findTextView(R.id.subtitle).setText(offer.getExpiryText());

			// The thumbnail view is cached in the holder so recycled rows skip findViewById.
			View thumbnail = (View) holder.viewCache.get(R.id.thumbnail);
			if (thumbnail == null) {
				thumbnail = holder.view.findViewById(R.id.thumbnail);
				holder.viewCache.put(R.id.thumbnail, thumbnail);
			}
			ImageView icon = (ImageView) thumbnail;
			if (offer.hasImageUrl()) {
				imageLoader.load(icon, loadThumbnail(offer));
			} else {
				icon.setImageResource(R.drawable.img_holder);
				// Cancels any pending load, so a recycled row does not get an older offer's image
				// later.
				imageLoader.cancel(icon);
			}
		}
		// We should show the more list item if we have more data.
		else {
			if (convertView == null) {
				view = inflater.inflate(R.layout.v3_list_more, parent, false);
			} else {
				view = convertView;
			}

			// Get the text view to put the message in
			ViewHolder.from(view).findTextView(R.id.text)
				.setText(context.getString(R.string.featured_deals_more, offers.size() + 1 - getCount()));

		}

		return view;
	}

	// ===== PRIVATE =====
	private ImageInfo loadThumbnail(CachedOffer offer) {
		// All thumbnails are requested at 65 by 80.
		return imageLoader.createScaledRequest(offer.getImageUrl(), 65, 80);
	}
}
