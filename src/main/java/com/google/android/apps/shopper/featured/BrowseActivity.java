/*
 * Shows the featured-list gallery. It inflates the layout, attaches a click listener to the grid
 * and a retry listener to the status area, then starts a background load. The load task and
 * listeners reach back into the package-visible view fields, so those fields must be assigned
 * before the task is executed.
 */
package com.google.android.apps.shopper.featured;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ShopperBaseActivity;

public class BrowseActivity extends ShopperBaseActivity {

  GridView gridView;
  View statusView;
  TextView messageView;
  ProgressBar progressBar;
  View retryButton;
  /**
   * Holds the current load so the retry listener can cancel it before starting a new one.
   */
  BrowseLoadTask loadTask;

  private final AdapterView.OnItemClickListener itemClickListener =
      new BrowseItemClickListener(this);

  private final View.OnClickListener retryListener = new BrowseRetryListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.browse);

    gridView = (GridView) findViewById(R.id.grid);
    gridView.setOnItemClickListener(itemClickListener);

    statusView = findViewById(R.id.status_view);
    progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    messageView = (TextView) findViewById(R.id.status_message);

    retryButton = findViewById(R.id.retry_button);
    retryButton.setOnClickListener(retryListener);

    loadTask = new BrowseLoadTask(this);
    loadTask.execute();
  }
}
