/*
 * Row view for one digital media action: after inflation it looks up its text and image children
 * once, and set fills them from the action's title and icon resource IDs.
 */
package com.google.android.apps.shopper.results;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.R;

public final class DigitalMediaActionListItem extends LinearLayout {
  private ImageView iconView;
  private TextView nameView;

  public DigitalMediaActionListItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected final void onFinishInflate() {
    // The child fields stay null until this runs, so set must only be called on a fully inflated
    // row.
    super.onFinishInflate();
    this.nameView = (TextView) findViewById(R.id.digital_media_action_list_item_name);
    this.iconView = (ImageView) findViewById(R.id.digital_media_action_list_item_icon);
  }

  public final void set(DigitalMediaAction action) {
    nameView.setText(action.getTitleResId());
    iconView.setImageResource(action.getIconResId());
  }
}
