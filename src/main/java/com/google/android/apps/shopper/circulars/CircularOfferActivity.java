/*
 * Shows one circular offer. A caller builds the launch intent holding the offer ID and the
 * circular details as bytes. onCreate rebuilds the details and then either shows a saved offer or
 * starts loader 0 to fetch it. When loading finishes, an OK result goes to showOffer, which stores
 * it in circularOffer and binds it to the details fragment in the layout; other statuses end the
 * activity with a toast. circularOffer is the shared state: onSaveInstanceState writes it to the
 * bundle so a recreated activity can skip the load, and onLoaderReset clears it.
 */
package com.google.android.apps.shopper.circulars;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.database.QueryResult;
import com.google.android.apps.shopper.util.ConnectivityMonitor;

import unnamed.CircularDetails;
import unnamed.Checks;
import unnamed.CircularOffer;
import unnamed.DataLoader;
import unnamed.DeserializeException;

/**
 * The circular offer activity. Contains one fragment, the {@link com.google.android.apps.shopper.circulars.CircularOfferDetailsFragment}.
 */
public class CircularOfferActivity extends BaseShopperActivity
    implements LoaderManager.LoaderCallbacks<QueryResult> {

  private static final String TAG2 =
      CircularOfferActivity.class.getName();
  private static final String EXTRA_OFFER_ID = "offer_id";
  private static final String EXTRA_CIRCULAR_DETAILS = "circular_details";
  /**
   * Bundle key for the loaded offer. It is written only when an offer is present, so onCreate
   * checks containsKey before reading it.
   */
  private static final String ARG_OFFER = "circular_offer";

  private String offerId;
  private CircularOffer circularOffer;
  private CircularDetails circularDetails;

  public static Intent createIntent(Context parent, String offerId,
      CircularDetails circularDetails) {
    Intent intent = new Intent(parent, CircularOfferActivity.class);
    intent.putExtra(EXTRA_OFFER_ID, offerId);
    // The bytes returned by ap() are what onCreate later passes to CircularDetails.a, which throws
    // DeserializeException when it cannot read them back.
    intent.putExtra(EXTRA_CIRCULAR_DETAILS, circularDetails.ap());
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(LayoutIds.r);

    offerId = getIntent().getStringExtra(EXTRA_OFFER_ID);
    // If the details cannot be rebuilt, the activity finishes with a toast and returns early, so
    // the offer setup and title below never run.
    try {
      circularDetails =
          CircularDetails.a(getIntent().getByteArrayExtra(EXTRA_CIRCULAR_DETAILS));
    } catch (DeserializeException e) {
      Log.e(TAG2, "Parse error during internal deserialization of circular offer data.");
      finishWithToast(ConnectivityMonitor.getErrorMessageId());
      return;
    }

    // A saved offer is shown directly without any load. Otherwise the loading view is shown and
    // loader 0 is started, and its result arrives in onLoadFinished.
    if (savedInstanceState != null
        && savedInstanceState.containsKey(ARG_OFFER)) {
      showOffer((CircularOffer) savedInstanceState.getSerializable(ARG_OFFER));
    } else {
      setLoadingVisible(true);
      getSupportLoaderManager().initLoader(0, null, this);
    }

    // circularDetails is non-null here, because the failure path above has already returned.
    setTitle(circularDetails.getTitle());
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // Nothing is saved before a load completes, so a recreated activity without the key starts the
    // loader again.
    if (circularOffer != null) {
      outState.putSerializable(ARG_OFFER, circularOffer);
    }
  }

  /**
   * Shared by every failure path: unreadable details, a null offer, and non-OK load statuses.
   */
  private void finishWithToast(int messageResId) {
    finish();
    Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show();
  }

  /**
   * The layout set in onCreate must contain the details fragment at ViewIds.aQ, and its view must
   * already exist before bindOffer is called. A null offer counts as a failure and closes the
   * activity.
   */
  private void showOffer(CircularOffer offer) {
    if (offer != null) {
      circularOffer = offer;
      // Configure the fragment.
      CircularOfferDetailsFragment fragment = (CircularOfferDetailsFragment)
          getSupportFragmentManager().findFragmentById(ViewIds.aQ);
      fragment.bindOffer(offer, circularDetails);
    } else {
      finishWithToast(ConnectivityMonitor.getErrorMessageId());
    }
  }

  @Override
  public final DataLoader<QueryResult> onCreateLoader(int id, Bundle ignored) {
    // This activity starts only loader id 0, and any other id fails the argument check.
    Checks.checkArgument(id == 0);
    return CircularOfferLoader.a(this, offerId);
  }

  @Override
  public final void onLoadFinished(Loader<QueryResult> loader, QueryResult data) {
    QueryResult response = (QueryResult) data;
    // OK shows the offer and hides the loading view. OFFLINE and every other status finish the
    // activity, each with its own message, so the loading view is left as it is on those paths.
    switch (response.getStatus()) {
      case OK:
        circularOffer = (CircularOffer) response.getData();
        showOffer(circularOffer);

        setLoadingVisible(false);
        break;
      case OFFLINE:
        finishWithToast(StringIds.H);
        break;
      default:
        finishWithToast(StringIds.I);
        break;
    }
  }

  @Override
  public final void onLoaderReset(Loader<QueryResult> loader) {
    circularOffer = null;
  }

  private void setLoadingVisible(boolean visible) {
    findViewById(ViewIds.bB).setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
