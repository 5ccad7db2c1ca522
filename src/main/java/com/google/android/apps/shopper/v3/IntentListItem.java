/*
 * Row view for one intent. It caches its item_text child when inflation finishes, and set writes
 * the label's second value there, so set only works on an inflated row.
 */
package com.google.android.apps.shopper.v3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.R;

import unnamed.Label3;

public class IntentListItem extends LinearLayout {

  private TextView titleView;

  public IntentListItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void set(Label3 label) {
    titleView.setText(label.getSecondValue());
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    titleView = (TextView) findViewById(R.id.item_text);
  }
}
