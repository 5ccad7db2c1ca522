/*
 * Panel that shows the starred products either as a list or as a status message with an optional
 * progress bar, and keeps the loaded query and its load time. updateContents decides between
 * restoring retained data and starting a FetchStarredTask. That task and ClearStarredTask call
 * back into its package-private fields and show methods. It also opens the clear confirmation
 * dialog and builds a plain-text share of every listed product.
 */
package com.google.android.apps.shopper.starred;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ErrorNotifier;

import unnamed.CacheManager;
import unnamed.CachedProduct;
import unnamed.OfferType2;
import unnamed.SearchQuery;

public final class StarredView extends FrameLayout {
  ListView listView;
  private ViewGroup statusView;
  private ProgressBar progressBar;
  private TextView messageView;

  // Retained data
  FetchStarredTask fetchTask;
  SearchQuery data;
  /**
   * Time the data was loaded, compared with the cache timestamp to detect staleness; zero means
   * never loaded.
   */
  long dataTimestamp = 0L;

  private AdapterView.OnItemClickListener itemClickListener =
      new StarredItemClickListener(this);
  private DialogInterface.OnClickListener clearClickListener =
      new StarredClearClickListener(this);

  public StarredView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();

    // Children are looked up here because they exist only once inflation has finished, after the
    // constructor has run.
    this.listView = (ListView) findViewById(R.id.home_starred_list_view);
    listView.setOnItemClickListener(itemClickListener);
    this.statusView = (ViewGroup) findViewById(R.id.home_starred_status_view);
    this.progressBar =
        (ProgressBar) findViewById(R.id.home_starred_progress_bar);
    this.messageView =
        (TextView) findViewById(R.id.home_starred_message_text_view);
  }

  public final Object getViewData() {
    return new StarredViewData(dataTimestamp, data);
  }

  /**
   * Retained data is used only when it is a StarredViewData at least as new as the cache. Example:
   * a retained timestamp of 100 against a cache timestamp of 150 is stale, so the fetch branch
   * runs; at 150 it is restored directly.
   */
  public final void updateContents(Object viewData) {
    if (viewData == null
        || !(viewData instanceof StarredViewData)
        || (((StarredViewData) viewData).getTimestamp()
            < CacheManager.getInstance(getContext()).getCacheTimestamp())) {
      // fetchTask is non-null only while a fetch runs, so repeated calls during loading start
      // nothing. Otherwise a fetch starts only when the list has no adapter or this view's own
      // data predates the cache.
      if (fetchTask == null
          && (listView.getAdapter() == null
              || (dataTimestamp < CacheManager.getInstance(getContext())
                  .getCacheTimestamp()))) {
        fetchTask = new FetchStarredTask(this);
        fetchTask.execute();
      }
    } else {
      StarredViewData starredData = (StarredViewData) viewData;
      data = starredData.getData();
      dataTimestamp = starredData.getTimestamp();
      if (data != null) {
        listView.setAdapter(
            new StarredListAdapter(getContext(), data.getProducts()));
        showListView();
      } else {
        listView.setAdapter(null);
        showMessage(getContext().getString(R.string.home_starred_empty), false);
      }
    }
  }

  public final void confirmClearStarred() {
    ErrorNotifier.showConfirmDialog(getContext(), 0,
        R.string.home_starred_clear_confirmation, clearClickListener, null);
  }

  /**
   * Does nothing when no adapter is set, as when the starred list is empty. Each product
   * contributes its name, a share line from ErrorNotifier and a blank line.
   */
  public final void shareStarred() {
    StarredListAdapter adapter = (StarredListAdapter) listView.getAdapter();
    if (adapter != null) {
      Context context = getContext();
      StringBuilder text = new StringBuilder(1024);

      for (int i = 0; i < adapter.getCount(); i++) {
        CachedProduct product = (CachedProduct) adapter.getItem(i);

        text.append(product.getName());
        text.append('\n');
        text.append(ErrorNotifier.formatShareLine(
            product.getDisplayName(context),
            product.getType() == OfferType2.CATALOG, product.getId(),
            product.getName()));
        text.append("\n\n");
      }

      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      shareIntent.setType("text/plain");
      shareIntent.putExtra(Intent.EXTRA_SUBJECT,
          context.getString(R.string.home_starred_share_subject));
      shareIntent.putExtra(Intent.EXTRA_TEXT, text.toString());
      context.startActivity(
          Intent.createChooser(shareIntent, context
              .getString(R.string.home_starred_share_prompt)));
    }
  }

  final void showListView() {
    listView.setVisibility(View.VISIBLE);
    statusView.setVisibility(View.GONE);
  }

  /**
   * The progress bar is shown only for the fetching message; the empty message hides it.
   */
  final void showMessage(String message, boolean showProgressBar) {
    listView.setVisibility(View.GONE);
    statusView.setVisibility(View.VISIBLE);
    messageView.setText(message);
    if (showProgressBar) {
      progressBar.setVisibility(View.VISIBLE);
    } else {
      progressBar.setVisibility(View.GONE);
    }
  }
}
