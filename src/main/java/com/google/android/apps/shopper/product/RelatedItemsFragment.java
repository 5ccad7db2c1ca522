/*
 * List fragment for products related to the host's product. It keeps the attached activity as a
 * ProductInfoProvider and builds a RelatedItemsAdapter over that product. For a position, it
 * starts ProductInformationActivity with that item and the host's history id, tagged as an
 * accessory or a related product.
 */
package com.google.android.apps.shopper.product;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.shopper.util.DisplayUtils;

public class RelatedItemsFragment extends ListFragment {
  private ProductInfoProvider host;
  private RelatedItemsAdapter adapter;

  public static Fragment newInstance() {
    return new RelatedItemsFragment();
  }

  @Override
  public final void a(Activity activity) {
    super.a(activity);
    // The cast throws ClassCastException if the activity does not implement ProductInfoProvider.
    host = (ProductInfoProvider) activity;
  }

  @Override
  public final void c(Bundle savedInstanceState) {
    super.c(savedInstanceState);
    adapter = new RelatedItemsAdapter(i(), host.getProduct());
    a(adapter);
    // Margins of 7 dp a side are applied only when the list's layout params support margins.
    if (a().getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) a().getLayoutParams();
      params.leftMargin = DisplayUtils.dpToPx(i(), 7);
      params.rightMargin = DisplayUtils.dpToPx(i(), 7);
      a().setLayoutParams(params);
    }
  }

  @Override
  public final void a(View v, int position) {
    ProductSource source = adapter.isAccessory(position)
        ? ProductSource.ACCESSORY
        : ProductSource.RELATED_PRODUCT;
    a(ProductInformationActivity.createIntent(
        i(), adapter.getProductAt(position), host.getHistoryId(), source));
  }
}
