package com.google.android.apps.shopper.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.PluralIds;
import com.google.android.apps.shopper.ViewIds;

import java.text.NumberFormat;
import java.util.List;

import unnamed.HistogramBucket;

/**
 * Displays histogram buckets as rows of a TableLayout, so that the columns line up.
 */
public class Histogram extends TableLayout {
  /**
   * The table inflates one row layout per bucket.
   */
  private LayoutInflater inflater = LayoutInflater.from(getContext());

  public Histogram(Context context, AttributeSet attrs) {
    super(context, attrs);
    // The central column takes up all extra space.
    setColumnStretchable(1, true);
  }

  /** Display the passed in list of {@link HistogramBucket}. */
  public final void setBuckets(List<HistogramBucket> buckets) {
    // Existing rows are removed, so repeated calls replace rows instead of adding to them.
    removeAllViews();
    int max = 0;
    for (HistogramBucket bucket : buckets) {
      max = Math.max(max, bucket.getCount());
    }
    // The bars are scaled to at least five.
    max = Math.max(max, 5);
    for (HistogramBucket bucket : buckets) {
      TableRow row = (TableRow) inflater.inflate(LayoutIds.J, this, false);
      addView(row);
      TextView label = (TextView) row.findViewById(ViewIds.bu);
      // The star count both picks the plural form and fills the text.
      label.setText(getContext().getResources().getQuantityString(
          PluralIds.j, bucket.getStars(), bucket.getStars()));
      TextView value = (TextView) row.findViewById(ViewIds.ai);
      value.setText(NumberFormat.getIntegerInstance().format(bucket.getCount()));
      ProgressBar progress = (ProgressBar) row.findViewById(ViewIds.u);
      progress.setMax(max);
      progress.setProgress(bucket.getCount());
    }
  }
}
