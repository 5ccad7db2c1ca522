/*
 * Fills the offer details screen from a circular offer and the circular's details, then looks up
 * the full offer so an extra button can be enabled. onCreateView prepares viewFinder, the shared
 * image cache and the image list helper; bindOffer, called by the host activity after that, relies
 * on all three. bindOffer shows or hides each section depending on which fields are present. When
 * the circular offer carries an ID, it stores that ID in offerId and starts loader 0.
 * onCreateLoader reads offerId to build the product lookup, and onLoadFinished keeps the resulting
 * offer and shows a button wired to it.
 */
package com.google.android.apps.shopper.circulars;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.PluralIds;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.product.ProductDetailsLoaders;
import com.google.android.apps.shopper.product.ProductDetailsResult;
import com.google.android.apps.shopper.util.ViewHolder;
import com.google.android.apps.shopper.widget.ItemListHelper;
import com.google.android.apps.shopper.widget.StaticListView;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.CircularDetails;
import unnamed.CircularOffer;
import unnamed.DataLoader;
import unnamed.ImageCache;
import unnamed.Offer;
import unnamed.OfferExtras;
import unnamed.OfferSummary;

/**
 * A fragment that provides a UI for viewing a circular offer.
 */
public class CircularOfferDetailsFragment extends Fragment
  implements LoaderManager.LoaderCallbacks<ProductDetailsResult> {

  protected ItemListHelper itemList;
  protected ImageCache imageLoader;

  protected ViewHolder viewFinder;

  /**
   * Set only when the product lookup returns a non-null offer; otherwise it stays null.
   */
  protected Offer offer;
  /**
   * Read by onCreateLoader, so bindOffer assigns it before starting the loader.
   */
  private String offerId;

  /**
   * Inflates the UI for a single fragment.
   */
  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    // Inflated without attaching, because the fragment framework adds the returned view to the
    // container itself.
    View view = inflater.inflate(LayoutIds.s, container, false);

    viewFinder = ViewHolder.a(view);

    // The same image cache goes to the image list here and to the child offer adapter in
    // bindOffer.
    imageLoader = ShopperApplication.getInstance().getImageCache();

    itemList = new ItemListHelper(viewFinder.a(ViewIds.bl), imageLoader);

    return view;
  }

  /**
   * Conveys app logic, loading. Must not be called until onCreateView.
   */
  public final void bindOffer(CircularOffer circularOffer, CircularDetails circularDetails) {
    // Look up the full offer, but only if the circular offer has an offer ID.
    if (circularOffer.n()) {
      // onCreateLoader reads offerId when the loader is created, so it has to be assigned before
      // initLoader.
      offerId = circularOffer.o();
      getLoaderManager().initLoader(0, null, this);
    }

    // The circular offer's own images come first; the summary image is used only when this list is
    // empty.
    List<String> imageUrls = circularOffer.c();

    // If there is a summary for this offer, bind it to the UI and update the image URLs.
    if (circularOffer.a()) {
      OfferSummary offerSummary = circularOffer.b();
      viewFinder.b(ViewIds.ab).setText(offerSummary.d());

      if (offerSummary.i()) {
        String merchantName = offerSummary.j();
        viewFinder.b(ViewIds.ac).setText(merchantName);
        viewFinder.b(ViewIds.aa).setText(merchantName);
      }

      // Example: an offer with no images of its own but with a summary image ends up with a
      // one-element list holding that image.
      if (imageUrls.isEmpty() && offerSummary.g()) {
        imageUrls = Collections.singletonList(offerSummary.h());
      }
    }

    itemList.a(imageUrls);

    // The price falls back from the offer's own value to the circular's, and the view is hidden
    // when neither one is present.
    TextView price = viewFinder.b(ViewIds.Z);
    if (circularOffer.d()) {
      price.setText(circularOffer.e());
    } else if (circularDetails.i()) {
      price.setText(circularDetails.j());
    } else {
      price.setVisibility(View.GONE);
    }

    // When this text is absent, its companion view at ViewIds.as is hidden along with it.
    if (circularOffer.h()) {
      viewFinder.b(ViewIds.at).setText(circularOffer.i());
    } else {
      viewFinder.b(ViewIds.at).setVisibility(View.GONE);
      viewFinder.b(ViewIds.as).setVisibility(View.GONE);
    }

    if (circularOffer.f()) {
      viewFinder.b(ViewIds.dh).setText(circularOffer.g());
    } else {
      viewFinder.b(ViewIds.dh).setVisibility(View.GONE);
    }

    if (circularOffer.j()) {
      viewFinder.b(ViewIds.di).setText(circularOffer.k());
    } else {
      viewFinder.b(ViewIds.di).setVisibility(View.GONE);
    }

    // The divider above the two texts is hidden only when both of them are absent.
    if (!circularOffer.j() && !circularOffer.f()) {
      viewFinder.b(ViewIds.dj).setVisibility(View.GONE);
    }

    // hasExpand records whether the expand control was shown, so the extras block below reveals
    // its two extra views only in that case.
    boolean hasExpand = false;
    if (circularDetails.g()
        && circularOffer.l()) {
      TextView expand = viewFinder.b(ViewIds.fD);
      expand.setVisibility(View.VISIBLE);
      expand.setText(circularDetails.h());

      expand.setOnClickListener(new OfferExpandClickListener(this, circularOffer));

      hasExpand = true;
    }

    // Inside this block each view is made visible only when its field is present. Nothing is
    // hidden here, so views with absent fields keep their layout visibility.
    if (circularDetails.k()) {
      if (hasExpand) {
        viewFinder.a(ViewIds.fE).setVisibility(View.VISIBLE);
        viewFinder.a(ViewIds.fy).setVisibility(View.VISIBLE);
      }

      OfferExtras extras = circularDetails.l();

      // Set the details text.
      if (extras.g() > 0) {
        TextView details = viewFinder.b(ViewIds.fA);
        // Example: two detail lines become one text with a line break between them.
        details.setText(TextUtils.join("\n", extras.f()));
        details.setVisibility(View.VISIBLE);
      }

      // Set the disclaimer text.
      if (extras.m()) {
        TextView disclaimer = viewFinder.b(ViewIds.fz);
        disclaimer.setText(extras.n());
        disclaimer.setVisibility(View.VISIBLE);
      }

      // Set the expiration text.
      if (extras.h()) {
        TextView expiration = viewFinder.b(ViewIds.fC);
        expiration.setText(extras.i());
        expiration.setVisibility(View.VISIBLE);
      }

      // Set the link, if any.
      if (extras.k()) {
        TextView link = viewFinder.b(ViewIds.fB);
        link.setVisibility(View.VISIBLE);
        link.setOnClickListener(new OfferLinkClickListener(this, circularDetails));
      }

      // Set the quantity of this offer available.
      int offersAvailable = circularDetails.n();
      if (offersAvailable > 0) {
        TextView quantity = viewFinder.b(ViewIds.dg);
        quantity.setVisibility(View.VISIBLE);
        quantity.setText(getResources().getQuantityString(PluralIds.a, offersAvailable,
            offersAvailable));
        quantity.setOnClickListener(new OfferCountClickListener(this, circularDetails));
      }
    }

    // Display related offers.
    StaticListView childOffers = (StaticListView) viewFinder.a(ViewIds.gj);
    TextView childTitle = viewFinder.b(ViewIds.gi);
    // The related offers section is shown only when the offer has at least one child offer. Its
    // title is upper-cased in the device's default locale.
    if (circularOffer.p().size() > 0) {
      childTitle.setVisibility(View.VISIBLE);
      childTitle.setText(
          getResources().getString(StringIds.w).toUpperCase(Locale.getDefault()));

      ChildOfferAdapter childAdapter = new ChildOfferAdapter(getActivity(), imageLoader,
          circularOffer, 2,
          StringIds.aR);
      childOffers.setAdapter(childAdapter);
      childOffers.setVisibility(View.VISIBLE);
      childOffers.setOnItemClickListener(childAdapter);
      childOffers.setFocusable(false);
    } else {
      childTitle.setVisibility(View.GONE);
      childOffers.setVisibility(View.GONE);
    }
  }

  @Override
  public final DataLoader<ProductDetailsResult> onCreateLoader(
      int id, Bundle args) {
    // Only id 0 gets a loader; any other id returns null.
    return id == 0
        ? ProductDetailsLoaders.a(getActivity(),
        offerId, null, null)
        : null;
  }

  @Override
  public final void onLoadFinished(
      Loader<ProductDetailsResult> loader, ProductDetailsResult data) {
    ProductDetailsResult response = (ProductDetailsResult) data;
    // When the result carries no offer, offer stays unchanged and the button is neither shown nor
    // wired.
    if (response.offer != null) {
      offer = response.offer;

      View offerButton = viewFinder.a(ViewIds.dD);
      offerButton.setVisibility(View.VISIBLE);
      offerButton.setOnClickListener(new OfferClickListener(this, offer));
    }
  }

  @Override
  public final void onLoaderReset(
      Loader<ProductDetailsResult> loader) {}
}
