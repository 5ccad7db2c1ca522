/*
 * Opens a ProductGridAndListFragment for a product query passed in the launching intent.
 * buildIntent packs the query, history id, title and display mode as extras, and onCreate reads
 * them back and finishes at once if the query is missing. On recreation the fragment already in
 * the container is reused instead of adding a second one. Stop and restart callbacks are forwarded
 * to that fragment.
 */
package com.google.android.apps.shopper.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.google.android.apps.shopper.BaseShopperActivity;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.widget.DisplayMode;

import unnamed.ProductQuery;

/**
 * Hosts a {@link ProductGridAndListFragment} for a set of products.
 */
public abstract class ProductGridAndListActivity extends BaseShopperActivity
    implements ProductGridAndListHost {

  private ProductGridAndListFragment fragment;

  /**
   * The keys here must match those read in onCreate; the subclass to launch is passed as
   * activityClass because this class is abstract.
   */
  public static Intent buildIntent(
      Class<? extends Activity> activityClass,
      Context context,
      ProductQuery summaryContainer,
      String historyId,
      String title,
      DisplayMode mode) {
    Intent intent = new Intent(context, activityClass);
    intent.putExtra("summary_container", summaryContainer);
    intent.putExtra("history_id", historyId);
    intent.putExtra("title", title);
    intent.putExtra("display_mode", mode);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.product_grid_and_list_activity);
    Intent i = getIntent();
    setTitle((String) i.getSerializableExtra("title"));
    String historyId = i.getStringExtra("history_id");
    DisplayMode mode = (DisplayMode) i.getSerializableExtra("display_mode");

    // The check comes after the title and mode are read, so a missing query still sets the title
    // before the activity finishes.
    if (!getIntent().hasExtra("summary_container")) {
      finish();
      return;
    }

    ProductQuery summaryContainer = (ProductQuery) getIntent()
        .getSerializableExtra("summary_container");

    FragmentManager fm = getSupportFragmentManager();
    // Reuse an existing fragment if there is one
    fragment = (ProductGridAndListFragment) fm.findFragmentById(ViewIds.fragment_container);
    // If there isn't, use new instance
    if (fm.findFragmentById(ViewIds.fragment_container) == null) {
      fragment = ProductGridAndListFragment.newInstance(summaryContainer, historyId, mode);
      FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
      ft.add(ViewIds.fragment_container, fragment);
      ft.commit();
    }
  }

  @Override
  protected final void onRestartAfterStop() {
    super.onRestartAfterStop();
    // Forwarded after the superclass has handled the restart.
    fragment.onRestartAfterStop();
  }

  @Override
  protected final void onStopping() {
    // Forwarded before the superclass stops, the reverse order of onRestartAfterStop.
    fragment.onStopping();
    super.onStopping();
  }
}
