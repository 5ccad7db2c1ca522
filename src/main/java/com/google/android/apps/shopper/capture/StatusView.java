/*
 * Status strip of the capture screen, holding rotatable text and a help button. OrientationTracker
 * calls setOrientation to dock it at the bottom or right edge, and CaptureActivity calls setStatus
 * with guidance or a result.
 */
package com.google.android.apps.shopper.capture;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ErrorNotifier;
import com.google.android.apps.shopper.util.RotatingTextView;

public final class StatusView extends LinearLayout
{
  private RotatingTextView statusText;
  private ImageButton helpButton;
  private View.OnClickListener helpClickListener = new HelpClickListener(this);
  /**
   * Remembered so that a later setOrientation keeps help hidden while a result is shown.
   */
  private boolean helpHidden = false;

  public StatusView(Context context, AttributeSet attributeSet)
  {
    super(context, attributeSet);
  }

  @Override
  protected final void onFinishInflate()
  {
    super.onFinishInflate();
    this.helpButton = ((ImageButton)findViewById(R.id.capture_help_button));
    this.helpButton.setOnClickListener(this.helpClickListener);
    this.statusText = ((RotatingTextView)findViewById(R.id.capture_rotating_text_view));
    this.statusText.setTextColor(getResources().getColor(R.color.capture_status_text));
  }

  /**
   * Landscape gives full width, wrapped height, the bottom edge (rule 12) and a horizontal layout.
   * Otherwise it is wrapped width, full height, the right edge (rule 11) and vertical, with the
   * text and button rotated.
   */
  public final void setOrientation(boolean landscape)
  {
    this.statusText.setRotated(!landscape);
    this.helpButton.setVisibility(this.helpHidden ? 8 : 0);
    ErrorNotifier.setViewRotated(this.helpButton, !landscape);
    if (landscape)
    {
      RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(-1, -2);
      bottomParams.addRule(12);
      setLayoutParams(bottomParams);
      setOrientation(0);
    }
    else
    {
      RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(-2, -1);
      rightParams.addRule(11);
      setLayoutParams(rightParams);
      setOrientation(1);
    }
  }

  /**
   * Results are centred at size 20 and hide help; guidance is left-aligned at 16 with help shown.
   */
  public final void setStatus(String status, boolean isResult)
  {
    this.helpHidden = isResult;
    if (isResult)
    {
      this.statusText.setTextAlignment(Layout.Alignment.ALIGN_CENTER);
      this.statusText.setTextSize(20.0F);
    }
    else
    {
      this.statusText.setTextAlignment(Layout.Alignment.ALIGN_NORMAL);
      this.statusText.setTextSize(16.0F);
    }
    this.helpButton.setVisibility(isResult ? 8 : 0);
    this.statusText.setText(status);
  }
}
