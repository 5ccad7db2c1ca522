package com.google.android.apps.shopper.circulars;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;

import unnamed.CircularDetails;

/**
 * Basic host activity for circular categories.
 *
 */
public final class CircularActivity extends BaseShopperActivity implements
    CategorySelectedListener {

  /**
   * The merchant id goes in as a long extra; onCreate falls back to 0 when it is missing.
   */
  public static Intent createIntent(Context context, long merchantId) {
    Intent intent = new Intent(context, CircularActivity.class);
    intent.setAction(Intent.ACTION_VIEW);
    intent.putExtra("merchant_id", merchantId);
    return intent;
  }

  /**
   * As above, with the title to show until the circular's own title is loaded.
   */
  public static Intent createIntent(Context context, long merchantId, String title) {
    return createIntent(context, merchantId).putExtra("title", title);
  }

  @Override protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.circularActivity);

    long merchantId = getIntent().getLongExtra("merchant_id", 0);

    // If we are being restored, don't recreate anything.
    if (getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer) == null) {
      CategoryListFragment fragment = CategoryListFragment.newInstance(merchantId);
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.replace(ViewIds.fragmentContainer, fragment);
      transaction.commit();
    }
    // The tile's title, else a fixed one; the list fragment replaces it with the circular title
    // once loaded.
    String title = getIntent().getStringExtra("title");
    setTitle(title != null ? title : getString(StringIds.circularTitle));
  }

  @Override
  public final void onCategorySelected(CircularDetails circular, int categoryPosition) {
    CircularNavigator.trackCategorySelected(this, circular.getTrackingId());

    Intent intent = CircularCategoryOffersActivity.createIntent(this, circular, categoryPosition);
    // CLEAR_TOP reuses an existing offers activity in the task, which then gets the intent through
    // onNewIntent.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }
}
