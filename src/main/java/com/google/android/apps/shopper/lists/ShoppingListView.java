/*
 * Shows the starred shopping list, switching between the list and a status area with a message and
 * an optional progress bar. updateContents decides whether to reuse retained data, wait for a
 * running fetch, fetch again or just show the list, by comparing lastUpdateTime with the cache
 * timestamp. fetchTask is set here and cleared by the fetch task. The fetch and clear tasks write
 * shoppingList and lastUpdateTime back in onPostExecute. It also builds a plain-text share of the
 * listed items.
 */
package com.google.android.apps.shopper.lists;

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
import com.google.android.apps.shopper.util.LocationMonitor;

import unnamed.CacheManager;
import unnamed.ListGroup;
import unnamed.Promotion;
import unnamed.PromotionType;

/**
 * Represents a list of starred items.
 */
public final class ShoppingListView extends FrameLayout {

  ListGroup shoppingList;
  ListView listView;
  /**
   * Time in ms of the data shown; it is zero until the first load, so any positive cache timestamp
   * marks it stale.
   */
  long lastUpdateTime = 0;

  private ViewGroup statusView;
  private ProgressBar progressBar;
  private TextView messageTextView;

  FetchShoppingListTask fetchTask;
  ProductDetailsTask detailsTask;

  // Event listeners
  private AdapterView.OnItemClickListener itemClickListener =
      new ShoppingListItemClickListener(this);
  /**
   * Created once per view, so the same dialog listener serves every clear confirmation.
   */
  private DialogInterface.OnClickListener clearClickListener =
      new ClearConfirmListener(this);

  public ShoppingListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected final void onFinishInflate() {
    super.onFinishInflate();
    // Children are looked up after inflation; listView and the status widgets are null before this
    // runs.
    listView = (ListView) findViewById(R.id.shopping_list_view);
    listView.setOnItemClickListener(itemClickListener);

    statusView = (ViewGroup) findViewById(R.id.status_view);
    progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    messageTextView = (TextView) findViewById(R.id.message_text_view);
  }

  public final Object getViewData() {
    return new ShoppingListViewData(lastUpdateTime, shoppingList);
  }

  /**
   * A null previousData fetches the shopping list. A previousData of type
   * ShoppingListViewData that is not older than the cache injects its contents
   * without a fetch.
   */
  public final void updateContents(Object previousData) {
    // Example: retained data stamped 1000 with cache stamp 900 is reused; with cache stamp 1200
    // this branch is skipped and, with no fetch running, a fetch starts.
    if (previousData != null && (previousData instanceof ShoppingListViewData)
        && ((ShoppingListViewData) previousData).getTimestamp() >= CacheManager
            .getInstance(getContext()).getCacheTimestamp()) {
      ShoppingListViewData con = (ShoppingListViewData) previousData;
      shoppingList = con.getShoppingList();
      lastUpdateTime = con.getTimestamp();
      if (shoppingList != null) {
        listView.setAdapter(new ShoppingListAdapter(getContext(), shoppingList
            .getItemsList()));
        showList();
      } else {
        // A retained null list shows the empty message instead of fetching again.
        listView.setAdapter(null);
        String message =
            getContext().getString(R.string.home_shopping_list_empty);
        showMessage(message, false);
      }
    } else if (fetchTask != null) {
      // Wait if a fetch is already in progress
    } else {
      // No previousData
      if (listView.getAdapter() == null
          || lastUpdateTime < CacheManager.getInstance(getContext())
              .getCacheTimestamp()) {
        // Fetch the list again
        fetchTask = new FetchShoppingListTask(this);
        fetchTask.execute();
      } else if (listView.getAdapter() != null) {
        // Has data - show it
        showList();
      }
    }
  }

  public final void confirmClearStarred() {
    ErrorNotifier.showConfirmDialog(getContext(), 0,
        R.string.home_shopping_list_clear_confirmation, clearClickListener,
        null);
  }

  public final void shareStarred() {
    // The share reads the adapter's rows, so nothing is shared until a non-empty list has been
    // shown.
    ShoppingListAdapter adapter = (ShoppingListAdapter) listView.getAdapter();
    if (adapter == null) {
      return;
    }
    Context context = getContext();
    String localeCode =
        LocationMonitor.getInstance(context).getLocaleCode();
    // Each item adds its name line, then a formatted share line and a blank line.
    StringBuilder itemsStringBuffer = new StringBuilder(1024);
    for (int i = 0; i < adapter.getCount(); i++) {
      Promotion item = (Promotion) adapter.getItem(i);
      itemsStringBuffer.append(item.getName()).append('\n');
      String shareLine = ErrorNotifier.formatShareLine(localeCode,
          item.getKind() == PromotionType.PRODUCT, item.getCode(), item
              .getName());
      itemsStringBuffer.append(shareLine).append("\n\n");
    }

    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, context
        .getString(R.string.home_shopping_list_share_subject));
    shareIntent.putExtra(Intent.EXTRA_TEXT, itemsStringBuffer.toString());
    // Wrapping the intent in a chooser lets the user pick the app to send with.
    context.startActivity(Intent.createChooser(shareIntent,
        context.getString(R.string.home_shopping_list_share_prompt)));
  }

  final void showList() {
    listView.setVisibility(View.VISIBLE);
    statusView.setVisibility(View.GONE);
  }

  /**
   * Hides the list in favour of the status area; progress shows while a task runs and is hidden
   * for final messages such as the empty list.
   */
  final void showMessage(String message, boolean showProgress) {
    listView.setVisibility(View.GONE);
    statusView.setVisibility(View.VISIBLE);
    messageTextView.setText(message);
    if (showProgress) {
      progressBar.setVisibility(View.VISIBLE);
    } else {
      progressBar.setVisibility(View.GONE);
    }
  }
}
