/*
 * Adapts cached offers to list rows, each with an action button labelled by the offer's saved
 * state, a background for voucher offers and a thumbnail. The constructor queues thumbnails for
 * offers with an image URL on the image loader, and getView loads them into rows. setSelectionMode
 * swaps each row's action button for a checkbox. In that mode isEnabled excludes entries whose
 * saved offer has the GOOGLE_VOUCHER provider or can't be parsed.
 */
package com.google.android.apps.shopper.offers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ErrorNotifier;
import com.google.android.apps.shopper.util.ImageLoader;

import java.util.List;

import unnamed.CachedOffer;
import unnamed.ImageInfo;
import unnamed.InvalidProtocolBufferException;
import unnamed.NearbyType;
import unnamed.PaymentSource;
import unnamed.MessageProto;
import unnamed.VoucherState;

/**
 * An adapter to manage and download content about offers.
 */
public final class OffersListAdapter extends ArrayAdapter<CachedOffer> {

  private final OfferSelectListener selectListener;
  private final ImageLoader imageLoader;
  /**
   * When true, rows show checkboxes instead of action buttons and isEnabled filters rows; starts
   * false.
   */
  private boolean selectionMode;

  public OffersListAdapter(Context context, List<CachedOffer> offers,
                           OfferSelectListener selectListener) {
    super(context, 0, 0, offers);
    this.selectListener = selectListener;
    // img_holder is the placeholder the loader is built with; getView also sets it directly on
    // rows without an image URL.
    imageLoader = new ImageLoader(context, R.drawable.img_holder);

    // Preload thumbnails
    for (CachedOffer offer : offers) {
      if (offer.hasImageUrl()) {
        ImageInfo thumbnailImage = getThumbnailInfo(offer);
        imageLoader.add(thumbnailImage);
      }
    }
    imageLoader.flush();
  }

  /**
   * Builds a view for the offer, populating its action button, background
   * and thumbnail.
   */
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    OffersListItem view = ErrorNotifier.createView(
        OffersListItem.class, convertView, parent, R.layout.offers_list_item);
    CachedOffer offer = getItem(position);
    boolean saved = OfferUtils.isSavedOffer(offer);
    // Stays null when the saved offer data can't be parsed; a saved-type offer then gets the
    // invalid label and no voucher background.
    MessageProto savedOffer = null;
    try {
      savedOffer = offer.getSavedOffer();
    } catch (InvalidProtocolBufferException ipbe) {
      // Fall through.
    }

    int buttonText;
    // Offers that are not of the saved type get the saving label whatever their saved data holds.
    if (offer.getType() != NearbyType.SAVED_OFFER) {
      buttonText = R.string.offers_list_item_saving_button;
    } else if (savedOffer == null) {
      buttonText = R.string.offers_list_item_invalid_button;
    } else {
      // A SAVED status whose expiry time has already passed is labelled expired, e.g. an expiry
      // 1000 ms before now gives the expired label.
      if (savedOffer.getStatus() == VoucherState.SAVED && offer.hasExpiry()
          && offer.getExpiryMillis() < System.currentTimeMillis()) {
        // expired
        buttonText = R.string.offers_list_item_expired_button;
      } else {
        switch (savedOffer.getStatus()) {
          case SAVED:
            buttonText = R.string.offers_list_item_redeem_button;
            break;
          case REDEEMED:
            buttonText = R.string.offers_list_item_redeemed_button;
            break;
          case EXPIRED:
            buttonText = R.string.offers_list_item_expired_button;
            break;
          case REFUNDED:
            buttonText = R.string.offers_list_item_refunded_button;
            break;
          case LOCKED:
            buttonText = R.string.offers_list_item_locked_button;
            break;
          case CANCELLED:
            buttonText = R.string.offers_list_item_cancelled_button;
            break;
          default:
            buttonText = R.string.offers_list_item_invalid_button;
            break;
        }
      }
    }

    float textSize;
    // Refunded and cancelled labels get size 11; every other label gets 12.
    switch (buttonText) {
      case R.string.offers_list_item_refunded_button:
        textSize = 11f;
        break;
      case R.string.offers_list_item_cancelled_button:
        textSize = 11f;
        break;
      default:
        // Use the default text size.
        textSize = 12f;
    }

    // && binds tighter than ||, so this is true when the parsed saved offer's provider is
    // GOOGLE_VOUCHER, or for any NEARBY_VOUCHER offer even if no saved data parsed.
    boolean manualRedemption = savedOffer != null
        && savedOffer.getProvider() == PaymentSource.GOOGLE_VOUCHER
        || offer.getType() == NearbyType.NEARBY_VOUCHER;
    view.set(offer, saved, R.drawable.btn_save, buttonText, textSize,
        selectListener, manualRedemption);

    // Rows are recycled, so the background is cleared explicitly; otherwise a view reused from a
    // voucher row would keep the voucher background.
    if (savedOffer != null && savedOffer.getProvider() == PaymentSource.GOOGLE_VOUCHER) {
      view.setBackgroundResource(R.drawable.nearby_voucher_background);
    } else {
      view.setBackgroundDrawable(null);
    }

    // Without an image, the placeholder is set and any pending load on this recycled thumbnail
    // view is cancelled, so a request for the row's previous offer can't fill it later.
    if (offer.hasImageUrl()) {
      ImageInfo thumbnailImage = getThumbnailInfo(offer);
      imageLoader.load(view.getThumbnailView(), thumbnailImage);
    } else {
      view.getThumbnailView().setImageResource(R.drawable.img_holder);
      imageLoader.cancel(view.getThumbnailView());
    }

    CheckBox checkBox = (CheckBox) view.findViewById(R.id.offers_list_item_checkbox);
    Button button = view.getActionButton();
    // In selection mode disabled rows keep their space with an invisible checkbox; the checked
    // state is read from the parent, which must be a ListView for the cast.
    if (selectionMode) {
      checkBox.setVisibility(isEnabled(position) ? View.VISIBLE : View.INVISIBLE);
      checkBox.setChecked(((ListView) parent).isItemChecked(position));
      button.setVisibility(View.GONE);
    } else {
      // Outside selection mode the checkbox is also unchecked, so a recycled row carries no stale
      // check.
      checkBox.setVisibility(View.GONE);
      checkBox.setChecked(false);
      button.setVisibility(View.VISIBLE);
    }

    return view;
  }

  private ImageInfo getThumbnailInfo(CachedOffer offer) {
    // Both the constructor's preload and getView build their requests here, so both ask for the
    // same 80 by 65 scaled image.
    return imageLoader.createScaledRequest(offer.getImageUrl(), 80, 65);
  }

  public void setSelectionMode(boolean selectionMode) {
    this.selectionMode = selectionMode;
    notifyDataSetChanged();
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  @Override
  public long getItemId(int position) {
    // Each row's id is its position, e.g. the third row has id 2.
    return position;
  }

  @Override
  public boolean isEnabled(int position) {
    // Outside selection mode every row is enabled; inside it, a row is enabled only when its saved
    // offer parses and its provider is not GOOGLE_VOUCHER, and a parse failure disables it.
    if (!selectionMode) {
      return true;
    }

    CachedOffer offer = getItem(position);
    try {
      MessageProto savedOffer = offer.getSavedOffer();
      return savedOffer.getProvider() != PaymentSource.GOOGLE_VOUCHER;
    } catch (InvalidProtocolBufferException e) {
      return false;
    }
  }
}
