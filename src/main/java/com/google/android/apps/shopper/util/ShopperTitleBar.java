/*
 * A LinearLayout that finds its logo, title and button children when inflation finishes and
 * exposes setters for them. The setters rely on onFinishInflate having run, because the fields
 * stay null before it. A button click is handled by a TitleBarBroadcastClickListener built with
 * this bar and the intent to send.
 */
package com.google.android.apps.shopper.util;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.R;

/**
 * The custom window title: the logo, the title text and one action button, which is either
 * active (an icon that sends a broadcast when clicked) or inactive (hidden).
 */
public final class ShopperTitleBar extends LinearLayout {
  Context context;
  private View logo;
  private TextView title;
  private ImageButton button;

  public ShopperTitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    logo = findViewById(R.id.title_bar_logo);
    title = (TextView) findViewById(R.id.title_bar_title);
    // These ids must be present in the inflated layout, or the setters throw NullPointerException.
    button = (ImageButton) findViewById(R.id.title_bar_button);
  }

  public final void setLogoOnClickListener(View.OnClickListener listener) {
    logo.setOnClickListener(listener);
  }

  public final void setTitle(CharSequence text) {
    title.setText(text);
  }

  /**
   * Shows the button with the given icon; a click sends the given broadcast.
   */
  public final void setButtonActive(int iconId, Intent broadcast) {
    button.setImageResource(iconId);
    // Each call makes a new listener that replaces the previous one, so only the latest broadcast
    // is sent.
    button.setOnClickListener(new TitleBarBroadcastClickListener(this, broadcast));
    button.setVisibility(View.VISIBLE);
  }

  public final void setButtonInactive() {
    // Also clears the selection, so a later setButtonActive starts unselected.
    button.setOnClickListener(null);
    button.setSelected(false);
    button.setVisibility(View.GONE);
  }

  public final void setButtonSelected(boolean selected) {
    button.setSelected(selected);
  }

  public final void setButtonEnabled(boolean enabled) {
    button.setEnabled(enabled);
  }
}
