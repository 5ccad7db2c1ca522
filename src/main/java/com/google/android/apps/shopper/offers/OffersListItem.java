/*
 * Renders one offer row in an offers list. onFinishInflate caches the child views, and set then
 * binds a CachedOffer to them: text, expiry or buy date, distance from the current location, the
 * action button and an optional voucher icon. The same row can act as a cluster header, whose text
 * and click handling are switched by setShowAsClusterHeader, setClusterHeaderText and
 * setClusterAction. The cached offer and actionEnabled flag let repeated set calls for an
 * unchanged row return early.
 */
package com.google.android.apps.shopper.offers;

import android.content.Context;
import android.location.Location;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ErrorNotifier;
import com.google.android.apps.shopper.util.LocationMonitor;

import unnamed.CachedOffer;
import unnamed.NearbyType;

public class OffersListItem extends LinearLayout {
  private ImageView thumbnailView;
  private ImageView voucherIconView;
  private TextView merchantNameView;
  private TextView titleView;
  private TextView expiryDateView;
  private TextView distanceView;
  private Button actionButton;
  private TextView clusterHeaderView;

  CachedOffer offer;
  private boolean actionEnabled;
  
  public OffersListItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Rebinds the row unless it already shows the same offer with the same actionEnabled. The
   * remaining arguments are not compared, so changing only them leaves the earlier button look,
   * listener and icon in place.
   */
  public void set(CachedOffer offer, boolean actionEnabled, int buttonBackgroundRes,
      int buttonTextRes, float textSize, OfferSelectListener offerSelectListener,
      boolean showVoucherIcon) {
    if ((this.offer != null)
        && this.offer.isSameOffer(offer)
        && actionEnabled == this.actionEnabled) {
      return;
    }

    this.offer = offer;
    merchantNameView.setText(offer.getMerchantName());
    titleView.setText(offer.getTitle());

    // All cases except nearby vouchers are handled by OfferUtils.showExpiry().
    // Nearby vouchers have "buy on" logic.
    if (offer.getType() != NearbyType.NEARBY_VOUCHER) {
      String expireDate = offer.getExpiryText();
      boolean expiresSoon = offer.isExpiringSoon();
      OfferUtils.showExpiry(
          this.getContext(), this.expiryDateView, expireDate, expiresSoon);
    } else {
      Context context = this.getContext();
      TextView buyDateView = expiryDateView;
      String buyDate = offer.getExpiryText();
      boolean expiresSoon = offer.isNearbyVoucherExpiringSoon();
      // A null buy date hides the view and leaves its text and color untouched.
      buyDateView.setVisibility((buyDate != null) ? View.VISIBLE : View.GONE);
      if (buyDate != null) {
        buyDateView.setText(Html.fromHtml(
            context.getString(R.string.vouchers_buy_date, buyDate)));
        if (expiresSoon) {
          buyDateView.setTextColor(
              context.getResources().getColor(R.color.offer_expiring_soon_text));
        } else {
          buyDateView.setTextColor(
              context.getResources().getColor(R.color.offer_expiry_text));
        }
      }
    }
    Location offerLocation = offer.getLocation();
    LocationMonitor locationMonitor = LocationMonitor.getInstance(getContext());
    Location currentLocation = locationMonitor.getLocation();
    // Distance is shown only when both the offer and the device have a location.
    if (offerLocation == null || currentLocation == null) {
      distanceView.setVisibility(View.GONE);
    } else {
      float distance = currentLocation.distanceTo(offerLocation);
      // distanceTo returns meters, so a saved offer 1000 m or more away shows no distance. At 1500
      // m, a saved offer shows nothing while a nearby offer shows the formatted 1500 m.
      if (offer.getType() == NearbyType.SAVED_OFFER && distance >= 1000) {
        distanceView.setVisibility(View.GONE);
      } else {
        distanceView.setText(
            ErrorNotifier.formatDistance(getContext(), distance, false));
        distanceView.setVisibility(View.VISIBLE);
      }
    }

    this.actionEnabled = actionEnabled;
    actionButton.setVisibility(View.VISIBLE);

    actionButton.setBackgroundResource(buttonBackgroundRes);
    actionButton.setText(buttonTextRes);
    actionButton.setTextSize(textSize);
    actionButton.setEnabled(actionEnabled);
    // A new OfferClickListener is made on each full bind, so it carries the current select
    // listener.
    actionButton.setOnClickListener(new OfferClickListener(this, offerSelectListener));

    // Set offer voucher icon, if requested.
    if (showVoucherIcon) {
      voucherIconView.setImageResource(R.drawable.icon_google_offer);
      voucherIconView.setVisibility(View.VISIBLE);
    } else {
      voucherIconView.setVisibility(View.GONE);
    }
  }

  public ImageView getThumbnailView() {
    return thumbnailView;
  }

  public CachedOffer getOffer() {
    return offer;
  }

  /**
   * Child views are looked up once after inflation. set and the cluster methods depend on these
   * fields, so the row must come from layout inflation before use.
   */
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    thumbnailView = (ImageView) findViewById(R.id.offers_list_item_thumbnail);
    voucherIconView = (ImageView) findViewById(R.id.offers_list_item_voucher_icon);
    merchantNameView = (TextView) findViewById(R.id.offers_list_item_merchant_name);
    titleView = (TextView) findViewById(R.id.offers_list_item_title);
    expiryDateView = (TextView) findViewById(R.id.offers_list_item_expiry_date);
    distanceView = (TextView) findViewById(R.id.offers_list_item_distance);
    actionButton = (Button) findViewById(R.id.offers_list_item_action_button);
    clusterHeaderView = (TextView) findViewById(R.id.offers_list_item_cluster);
  }

  public void setShowAsClusterHeader(boolean showAsHeader) {
    // Leaving header mode drops the header, expiry and distance click handlers. A reused row then
    // no longer reaches a GroupClickListener built for an earlier position.
    clusterHeaderView.setVisibility(showAsHeader ? VISIBLE : GONE);
    if (!showAsHeader) {
      clearClusterListeners();
    }
  }

  public boolean setClusterHeaderText(boolean expanded, int nGroupOffers) {
    // With no grouped offers there is nothing to expand, so click handlers are cleared and false
    // tells the caller no header text was set.
    if (nGroupOffers <= 0) {
      clearClusterListeners();
      return false;
    }
    
    String clusterHeader;
    if (expanded) {
      clusterHeader = getContext().getString(R.string.offers_hide_cluster);
    } else {
      // The count picks the plural form and is also the format argument, so 3 yields the string's
      // form for 3 with 3 filled in.
      clusterHeader = getContext().getResources().getQuantityString(
          R.plurals.offers_show_cluster, nGroupOffers, nGroupOffers);
    }
    clusterHeaderView.setText(clusterHeader);
    return true;
  }
  
  private void clearClusterListeners() {
    clusterHeaderView.setOnClickListener(null);
    expiryDateView.setOnClickListener(null);
    distanceView.setOnClickListener(null);
  }
  
  public void setClusterAction(ExpandableListView list, int position) {
    // One listener serves the header, expiry and distance views, so a tap on any of them acts on
    // the same list position.
    GroupClickListener clickListener = new GroupClickListener(this, list, position);
    clusterHeaderView.setOnClickListener(clickListener);
    expiryDateView.setOnClickListener(clickListener);
    distanceView.setOnClickListener(clickListener);
  }

  public Button getActionButton() {
    return actionButton;
  }
}
