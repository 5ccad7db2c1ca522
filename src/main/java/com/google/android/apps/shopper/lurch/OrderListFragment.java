/*
 * Shows order summaries in a list and routes row clicks to detail screens, a web view or the host
 * activity. setOrders builds a new adapter for each data set, while updateOrders hands new data to
 * the current one. Every click ends in onRowSelected: action 0 on an Order row opens that order,
 * and action 1 asks the host's OrderListListener for the next page. A result the host forwards
 * through onActivityResult is kept as pendingAction, and onResume posts it on the handler made in
 * onActivityCreated. LongClickDialogFragment builds a menu of actions for one order from a
 * resource array.
 */
package com.google.android.apps.shopper.lurch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.ListFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.apps.shopper.ArrayIds;
import com.google.android.apps.shopper.DrawableIds;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.Timers;
import com.google.android.apps.shopper.analytics.Events;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;
import com.google.android.apps.shopper.lurch.Order;
import unnamed.OrderLink;
import unnamed.OrderListData;

/**
 * Displays a list of summary orders.
 */
public class OrderListFragment extends ListFragment implements OrderRowListener {

  private ListView listView;
  private LayoutInflater layoutInflater;
  private ImageLoader imageLoader;
  private Handler handler;

  /**
   * Set from an activity result and posted the next time {@link #onResume()} runs.
   */
  private Runnable pendingAction = null;

  /**
   * Null until setOrders receives data, and set back to null when setOrders receives null;
   * updateOrders and onRowSelected read it directly.
   */
  OrderListAdapter adapter;

  /**
   * Replaces existing orders with the orders contained in {@code summary}, or clears them if it
   * is null.
   */
  public final void setOrders(OrderListData summary) {
    if (summary == null) {
      adapter = null;
      setListAdapter((ListAdapter) null);
    } else {
      ListView lv = getListView();
      // The scroll state is saved before the new adapter is set and restored after it, so
      // replacing the orders keeps the user's place in the list.
      Parcelable state = lv.onSaveInstanceState();
      adapter = new OrderListAdapter(summary, this, imageLoader, layoutInflater);
      setListAdapter((ListAdapter) adapter);
      lv.onRestoreInstanceState(state);

      Events.ORDERS_SHOWN.record(Integer.toString(adapter.getCount()));
    }
  }

  /**
   * Passes the given orders to the adapter.
   */
  public final void updateOrders(OrderListData summary) {
    // Keeps the current adapter, so setOrders must already have run with non-null data.
    adapter.update(summary);
  }

  /** Clears the list. */
  public final void clearOrders() {
    setListAdapter((ListAdapter)null);
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Created here so that onResume can post pendingAction on it.
    handler = new Handler();

    layoutInflater = LayoutInflater.from(getActivity());
    imageLoader = ImageLoader.get(getActivity());

    listView = getListView();
    // hide default list divider
    listView.setDivider(null);
    listView.setDividerHeight(0);
    // The selector is drawn over the rows, so it stays visible on top of opaque row backgrounds.
    listView.setDrawSelectorOnTop(true);
    listView.setSelector(DrawableIds.list_selector);
    listView.setOnItemLongClickListener(new OrderLongClickListener(this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // Checked at attach time so that the later cast of getActivity() to OrderListListener in
    // onRowSelected cannot fail.
    if (!(activity instanceof OrderListListener)) {
      throw new ClassCastException(
          OrderListFragment.class.getSimpleName() + " must be attached to an activity "
          + "implementing" + OrderListListener.class.getSimpleName());
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
    Timers.ORDER_LIST.stop();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Posting runs the action after the resume has finished, and clearing the field makes each
    // result act only once.
    if (pendingAction != null) {
      handler.post(pendingAction);
      pendingAction = null;
    }
  }

  @Override
  public final void onListItemClick(ListView list, View view, int position, long id) {
    onRowClick(position);
  }

  /**
   * Handles a plain click on the row at {@code position}.
   */
  @Override
  public final void onRowClick(int position) {
    // A plain click is action 0, which opens the order on that row.
    onRowSelected(0, position);
  }

  @Override
  public final void onRowSelected(int action, int position) {
    Events.ORDER_SELECTED.record(Integer.toString(position));
    // Action 0 acts only on Order rows, while action 1 loads the next page whatever the row holds.
    Object item = adapter.getItem(position);
    if (item instanceof Order && action == 0) {
      Order order = (Order) item;

      // Orders with shipment details open the details screen; the others open their first link in
      // a web view, which needs at least one link.
      if (order.hasShipmentDetails()) {
        startActivity(OrderDetailsActivity.newIntent(getActivity(), order));
      } else {
        startActivity(WebViewActivity.createIntent(getActivity(), order.getLink(0).getUrl()));
      }
    } else if (action == 1) {
      ((OrderListListener) getActivity()).loadNextPage();
    }
  }

  /** Forwarded from the activity's onActivityResult. */
  @Override
  public final void onActivityResult(int requestCode, int resultCode, final Intent data) {
    // Only request code 1 is handled, and any result other than RESULT_CANCELED schedules an
    // import.
    if (requestCode == 1) {
      if (resultCode != Activity.RESULT_CANCELED) {
        final String[] emailHtmls;
        // Only result code 1 with data carries the email HTML strings; any other result that
        // wasn't cancelled passes null.
        if (resultCode == 1 && data != null) {
          emailHtmls = data.getStringArrayExtra("email_htmls");
        } else {
          emailHtmls = null;
        }
        // Kept instead of run, because an activity result is delivered before onResume.
        pendingAction = new ImportEmailsAction(this, emailHtmls);
      }
    }
  }

  /** A dialog fragment with a single list. */
  public static class LongClickDialogFragment extends DialogFragment {

    /** Returns the URL of each link. */
    String[] getUrls(List<OrderLink> links) {
      String[] urls = new String[links.size()];
      // Slot i gets the URL of link i, so the array keeps the list's order.
      for (int i = urls.length - 1; i >= 0; i--) {
        urls[i] = links.get(i).getUrl();
      }
      return urls;
    }

    public static LongClickDialogFragment newInstance(Order summary) {
      LongClickDialogFragment fragment = new LongClickDialogFragment();
      Bundle args = new Bundle();
      args.putSerializable("orderSummary", summary);
      fragment.setArguments(args);
      return fragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Order item = (Order) getArguments().getSerializable("orderSummary");
      // Null when the order has no links.
      String url = item.getLinkCount() > 0 ? item.getLink(0).getUrl() : null;

      final List<Integer> actions = new ArrayList<Integer>();
      List<String> labels = new ArrayList<String>();

      // Each entry of order_actions is a string resource: its resource id names the action and its
      // text is the label.
      TypedArray items = getActivity().getResources().obtainTypedArray(ArrayIds.order_actions);
      for (int i = 0; i < items.length(); i++) {
        int id = items.getResourceId(i, 0);
        String label = items.getString(i);
        // The track action is left out when the order has no tracking URL, and skipping both lists
        // together keeps actions and labels at the same indexes.
        if (id == StringIds.action_track && TextUtils.isEmpty(item.getTrackingUrl())) {
          continue;
        }
        actions.add(id);
        labels.add(label);
      }
      items.recycle();

      AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
      // The listener gets the same actions list, so the index of the chosen item maps to an action
      // id.
      alert.setItems(labels.toArray(new String[labels.size()]),
          new OrderActionListener(this, actions, item, url));
      return alert.create();
    }
  }
}
