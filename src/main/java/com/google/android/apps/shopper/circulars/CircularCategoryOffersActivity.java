/*
 * Hosts the offers fragment for one category of a circular, built from the circular and the
 * category position in the current intent. The fragment is created in onResume rather than
 * onCreate. This lets an intent delivered to a running instance through onNewIntent, as when
 * CircularActivity starts it with FLAG_ACTIVITY_CLEAR_TOP, replace the fragment with one for the
 * new category. Selecting an offer opens CircularOfferActivity and records the selection.
 */
package com.google.android.apps.shopper.circulars;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ViewIds;

import unnamed.CircularDetails;
import unnamed.OfferItem;

/**
 * Basic host activity for the available offers within a specific category.
 *
 */
public final class CircularCategoryOffersActivity extends BaseShopperActivity
    implements OfferSelectedListener {

  /**
   * Set by onNewIntent and cleared in onResume once the fragment is rebuilt.
   */
  private boolean hasNewIntent = false;

  public static Intent createIntent(Context context, CircularDetails circular,
      int categoryPosition) {
    Intent intent = new Intent(context, CircularCategoryOffersActivity.class);
    intent.setAction(Intent.ACTION_VIEW);
    intent.putExtra("circular_details", circular);
    intent.putExtra("category_position", categoryPosition);
    return intent;
  }

  @Override protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.circularCategoryOffersActivity);
    CircularDetails circular =(CircularDetails)
        getIntent().getSerializableExtra("circular_details");
    // The title is set once from the creating intent; onNewIntent does not change it.
    setTitle(circular.getTitle());
  }

  @Override
  protected final void onNewIntent(Intent intent) {
    hasNewIntent = true;
    // Replacing the stored intent lets onResume, which Android runs after onNewIntent, read the
    // new extras.
    setIntent(intent);
  }

  @Override
  public final void onResume() {
    super.onResume();
    FragmentManager manager = getSupportFragmentManager();

    // If we are being restored, don't recreate anything.
    if (hasNewIntent || manager.findFragmentById(ViewIds.fragmentContainer) == null) {
      // If we're still here because of an intent, reset it to avoid
      // recreating unless a new one comes in
      hasNewIntent = false;
      // A missing position falls back to the first category.
      CircularCategoryOffersFragment fragment =
          CircularCategoryOffersFragment.newInstance(
              (CircularDetails) getIntent()
                  .getSerializableExtra("circular_details"),
              getIntent().getIntExtra("category_position", 0));
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.replace(ViewIds.fragmentContainer, fragment);
      transaction.commit();
    }
  }

  @Override
  public final void onOfferSelected(CircularDetails circular, OfferItem offer) {
    startActivity(CircularOfferActivity.createIntent(this, offer.getOffer(), circular));
    CircularNavigator.trackOfferSelected(this, circular.getTrackingId());
  }
}
