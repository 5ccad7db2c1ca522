/*
 * A row of the details list that shows either a plain string, with the name label hidden, or an
 * Item2 whose trimmed text becomes the label and whose link becomes the value. onFinishInflate
 * must look up both text views before set is called.
 */
package com.google.android.apps.shopper.results;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.R;

import unnamed.Item2;

/**
 * An individual item in the details list.
 */
public final class ProductDetailsDetailsListItem extends LinearLayout {

  private TextView nameView;
  private TextView valueView;

  public ProductDetailsDetailsListItem(
      final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();

    nameView = (TextView)
        findViewById(R.id.product_details_details_name);
    valueView = (TextView)
        findViewById(R.id.product_details_details_value);
  }

  public final void set(final Object data) {
    if (data instanceof String) {
      nameView.setVisibility(View.GONE);
      valueView.setText((String) data);

    } else {
      final Item2 product = (Item2) data;
      // Missing or blank text hides the label, so the row shows only the link. Any data that is
      // not a String is cast to Item2.
      final String label = product.hasText() ? product.getText().trim() : null;
      if (label == null || label.length() <= 0) {
        nameView.setVisibility(View.GONE);
      } else {
        nameView.setVisibility(View.VISIBLE);
        nameView.setText(label);
      }
      final String link = product.getLink();
      valueView.setText(link);
    }
  }
}
