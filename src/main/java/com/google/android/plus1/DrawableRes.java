/*
 * Gathers the resource ids of the +1 buttons' images: a count background per size, a background
 * for each size and annotation state, the default avatar, the edit icon and the tooltip parts.
 */
package com.google.android.plus1;

import com.google.android.apps.shopper.R;

/**
 * The +1 buttons' images.
 */
final class DrawableRes {
  /**
   * One count background for each ButtonSize.
   */
  static final int countBackgroundSmall = R.drawable.plus1_count_small;
  static final int countBackgroundMedium = R.drawable.plus1_count_medium;
  static final int countBackgroundStandard = R.drawable.plus1_count_standard;
  static final int countBackgroundTall = R.drawable.plus1_count_tall;
  static final int defaultAvatar = R.drawable.plus1_default_avatar;
  static final int editIcon = R.drawable.plus1_edit_icon;
  /**
   * Sixteen button backgrounds follow, one for each pair of ButtonSize and AnnotationMode, four
   * states per size.
   */
  static final int smallOn = R.drawable.plus1_small_on;
  static final int smallOff = R.drawable.plus1_small_off;
  static final int smallBlank = R.drawable.plus1_small_blank;
  static final int smallError = R.drawable.plus1_small_error;
  static final int mediumOn = R.drawable.plus1_medium_on;
  static final int mediumOff = R.drawable.plus1_medium_off;
  static final int mediumBlank = R.drawable.plus1_medium_blank;
  static final int mediumError = R.drawable.plus1_medium_error;
  static final int standardOn = R.drawable.plus1_standard_on;
  static final int standardOff = R.drawable.plus1_standard_off;
  static final int standardBlank = R.drawable.plus1_standard_blank;
  static final int standardError = R.drawable.plus1_standard_error;
  static final int tallOn = R.drawable.plus1_tall_on;
  static final int tallOff = R.drawable.plus1_tall_off;
  static final int tallBlank = R.drawable.plus1_tall_blank;
  static final int tallError = R.drawable.plus1_tall_error;
  /**
   * The tooltip is drawn from one background plus an arrow pointing either down or up.
   */
  static final int tooltipArrowDown = R.drawable.plus1_tooltip_arrow_down;
  static final int tooltipArrowUp = R.drawable.plus1_tooltip_arrow_up;
  static final int tooltipBackground = R.drawable.plus1_tooltip_background;

  private DrawableRes() {
  }
}
