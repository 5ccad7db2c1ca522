/*
 * Feeds the nearby-offers expandable list. The constructor queues and flushes thumbnail requests
 * for offers with image URLs, then groups the offers: each group's first offer is its row and the
 * rest are its children. Vouchers each get their own group and come first, while coupons with the
 * same header timestamp share a group. The redeemable and saved key sets arrive later and only
 * change how each row's button is configured, and each setter redraws the list.
 */
package com.google.android.apps.shopper.offers;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ErrorNotifier;
import com.google.android.apps.shopper.util.ImageLoader;

import unnamed.CachedOffer;
import unnamed.ImageInfo;
import unnamed.InvalidProtocolBufferException;
import unnamed.NearbyType;

public final class NearbyOffersExpandableAdapter extends BaseExpandableListAdapter {

  private ImageLoader imageLoader;
  private List<ClusterGroup> groups;
  private Set<String> redeemableKeys;
  private Set<String> savedKeys;
  /**
   * Row button listeners: buyStyle for vouchers, redeemStyle for redeemable offers, and
   * defaultStyle for the rest.
   */
  private final OfferSelectListener buyStyle;
  private final OfferSelectListener redeemStyle;
  private final OfferSelectListener defaultStyle;

  public NearbyOffersExpandableAdapter(Context context,
      List<CachedOffer> offers,
      OfferSelectListener defaultStyle,
      OfferSelectListener redeemStyle,
      OfferSelectListener buyStyle) {
    this.defaultStyle = defaultStyle;
    this.redeemStyle = redeemStyle;
    this.buyStyle = buyStyle;

    final int defaultThumbnail = R.drawable.img_holder;
    this.imageLoader = new ImageLoader(context, defaultThumbnail);
    // Requests are built by the same getThumbnail used for the later loads in getOfferView, and
    // are all queued before the single flush.
    for (CachedOffer offer : offers) {
      if (offer.hasImageUrl()) {
        this.imageLoader.add(getThumbnail(offer));
      }
    }
    this.imageLoader.flush();

    groups = buildGroups(offers);
  }

  /**
   * Vouchers are listed as they are met, while coupon groups are collected by key and appended
   * afterwards, sorted by creation position. Example: coupons C(5), V, C(7), C(5) get positions 0,
   * 1, 2 and produce [V], [C(5), C(5)], [C(7)].
   */
  private List<ClusterGroup> buildGroups(List<CachedOffer> offers) {
    if (offers == null) return null;

    List<ClusterGroup> groups = new ArrayList<ClusterGroup>();

    Map<Long, ClusterGroup> idMap = new HashMap<Long, ClusterGroup>(offers.size());
    int position = 0;
    for (CachedOffer offer : offers) {
      long merchantId = 0;
      boolean standAlone = false;

      try {
        if (offer.getType() == NearbyType.NEARBY_COUPON) {
          merchantId = offer.getNearbyCoupon().getHeader().getTimestamp();
        } else if (offer.getType() == NearbyType.NEARBY_VOUCHER) {
          standAlone = true;
        }
      } catch (InvalidProtocolBufferException ex) {
        Log.w("NearbyOffersExpandableAdapter", "Error decoding protocol buffer:", ex);
        continue;
      }

      ClusterGroup group = idMap.get(merchantId);
      // A voucher always starts a new group, but a coupon starts one only for a key not seen
      // before; voucher and coupon groups draw from one position sequence.
      if (group == null || standAlone) {
        group = new ClusterGroup(this, merchantId, position++);
        if (offer.getType() == NearbyType.NEARBY_COUPON) {
          idMap.put(merchantId, group);
        } else if (offer.getType() == NearbyType.NEARBY_VOUCHER) {
          groups.add(group);
        }
      }
      group.addOffer(offer);
    }

    List<ClusterGroup> childGroups = new ArrayList<ClusterGroup>(idMap.values());
    // HashMap order is arbitrary, so sorting by position restores the order in which coupon groups
    // first appeared.
    Collections.sort(childGroups);
    groups.addAll(childGroups);
    return groups;
  }

  private ImageInfo getThumbnail(CachedOffer offer) {
    return this.imageLoader.createScaledRequest(offer.getImageUrl(), 80, 65);
  }

  public void setRedeemableKeys(Set<String> redeemableKeys) {
    this.redeemableKeys = redeemableKeys;
    this.notifyDataSetChanged();
  }

  public void setSavedKeys(Set<String> savedKeys) {
    this.savedKeys = savedKeys;
    this.notifyDataSetChanged();
  }

  private ClusterGroup getGroupAt(int groupPosition) {
    if (this.groups == null) return null;
    if (groupPosition >= this.groups.size()) return null;
    return this.groups.get(groupPosition);
  }

  public CachedOffer getChildOffer(int groupPosition, int childPosition) {
    ClusterGroup group = getGroupAt(groupPosition);
    if (group == null || childPosition >= group.getChildCount()) return null;
    return group.getChildOffer(childPosition);
  }

  public CachedOffer getGroupOffer(int groupPosition) {
    ClusterGroup group = getGroupAt(groupPosition);
    return (group == null) ? null : group.getHeadOffer();
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public long getGroupId(int groupPosition) {
    return 0;
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return 0;
  }

  @Override
  public int getGroupCount() {
    return (this.groups == null) ? 0 : this.groups.size();
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    ClusterGroup group = getGroupAt(groupPosition);
    return (group == null) ? 0 : group.getChildCount();
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    return getChildOffer(groupPosition, childPosition);
  }

  @Override
  public Object getGroup(int groupPosition) {
    return getGroupAt(groupPosition);
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    ClusterGroup group = getGroupAt(groupPosition);
    OffersListItem view = getOfferView(convertView, parent, group.getHeadOffer());
    int childCount = getChildrenCount(groupPosition);
    // Only groups with children are drawn as cluster headers, and setClusterAction, given the list
    // and this group position, is attached only when setClusterHeaderText returns true.
    view.setShowAsClusterHeader(childCount > 0);
    if (view.setClusterHeaderText(isExpanded, childCount)) {
      view.setClusterAction((ExpandableListView) parent, groupPosition);
    }
    return view;
  }

  @Override
  public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
      View convertView, ViewGroup parent) {
    OffersListItem view = getOfferView(convertView, parent, getChildOffer(groupPosition, childPosition));
    // Child rows are always drawn plain, even when the recycled view was last a header.
    view.setShowAsClusterHeader(false);
    return view;
  }

  /**
   * Every setting below is applied on each call because convertView may still carry the previous
   * offer's state.
   */
  private OffersListItem getOfferView(View convertView, ViewGroup parent, CachedOffer offer) {
    OffersListItem view = (OffersListItem) ErrorNotifier.inflateView(OffersListItem.class, convertView, parent,
        R.layout.offers_list_item);

    boolean isVoucher = (offer.getType() == NearbyType.NEARBY_VOUCHER);
    boolean isActionable = offer.isHighlighted();

    boolean isSaved = this.savedKeys != null && this.savedKeys.contains(offer.getKey());
    boolean isRedeemable = this.redeemableKeys != null && this.redeemableKeys.contains(offer.getKey());

    // Label priority is voucher, then redeemable, then saved, then highlighted, else save.
    // Example: a saved coupon that is also redeemable shows the redeem label and gets redeemStyle.
    int defaultMsgId = isVoucher ? R.string.offers_list_item_buy_button
                     : isRedeemable ? R.string.offers_list_item_redeem_button
                     : isSaved ? R.string.offers_list_item_saved_button
                     : isActionable ? R.string.offers_list_item_saving_button
                     : R.string.offers_list_item_save_button;
    OfferSelectListener biListener = isVoucher ? buyStyle
                                   : isRedeemable ? redeemStyle
                                   : defaultStyle;
    // The second argument is true only when the offer is neither saved nor highlighted;
    // SaveOfferTask2 highlights an offer while its save runs.
    view.set(offer, !isSaved && !isActionable,
        R.drawable.btn_save, defaultMsgId, 12, biListener, offer.getType() == NearbyType.NEARBY_VOUCHER);
    if (offer.hasImageUrl()) {
      this.imageLoader.load(view.getThumbnailView(), getThumbnail(offer));
    } else {
      // Without an image URL the placeholder is set directly and cancel is called on the view, so
      // a recycled row shows the placeholder rather than an earlier offer's thumbnail.
      view.getThumbnailView().setImageResource(R.drawable.img_holder);
      this.imageLoader.cancel(view.getThumbnailView());
    }
    if (offer.getType() == NearbyType.NEARBY_VOUCHER) {
      view.setBackgroundResource(R.drawable.nearby_voucher_background);
    } else {
      // Non-voucher rows clear any voucher background left on a recycled view.
      view.setBackgroundDrawable(null);
    }
    return view;
  }
}
