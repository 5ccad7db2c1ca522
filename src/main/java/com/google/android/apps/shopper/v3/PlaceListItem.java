/*
 * Row view for one nearby place. It finds its name view after inflation, and set shows the
 * message's value there, so onFinishInflate must run first.
 */
package com.google.android.apps.shopper.v3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.R;

import unnamed.StringMessage;

public class PlaceListItem extends LinearLayout {

  private TextView nameView;

  public PlaceListItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void set(StringMessage message) {
    nameView.setText(message.getValue());
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    nameView = (TextView) findViewById(R.id.name);
  }

}
