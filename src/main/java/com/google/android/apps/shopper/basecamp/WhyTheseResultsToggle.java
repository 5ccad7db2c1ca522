/*
 * A collapsible explanation that starts collapsed: onFinishInflate hides the detail text and gives
 * it and the toggle one shared ToggleClickListener. setDetail needs inflation to have finished,
 * since it uses both views.
 */
package com.google.android.apps.shopper.basecamp;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.ViewIds;

public class WhyTheseResultsToggle extends LinearLayout {

  TextView detailText;

  private View toggleView;
  private View.OnClickListener clickListener = new ToggleClickListener(this);

  public WhyTheseResultsToggle(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onFinishInflate() {
    toggleView = findViewById(ViewIds.whyTheseResultsButton);
    toggleView.setOnClickListener(clickListener);

    detailText = (TextView) findViewById(ViewIds.whyTheseResultsText);
    detailText.setVisibility(GONE);
    detailText.setOnClickListener(clickListener);
  }

  public final void setDetail(String detail) {
    if (TextUtils.isEmpty(detail)) {
      detailText.setVisibility(GONE);
      // INVISIBLE hides the toggle when there is no detail but keeps its space in the layout.
      toggleView.setVisibility(INVISIBLE);
      return;
    }

    // The detail text's own visibility is left unchanged here.
    toggleView.setVisibility(VISIBLE);
    detailText.setText(detail);
  }
}
