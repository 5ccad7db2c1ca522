/*
 * Renders a loaded OrderDetails into the fragment's layout and handles the order menu items. The
 * host activity must implement OrderDetailsListener, which onAttach checks, and calls bindOrder
 * whenever data arrives. bindOrder rebuilds the shipment views from scratch and stores the email
 * HTML, order id and merchant name that the menu handlers read later. The feedback screen's result
 * is not acted on in onActivityResult: it is kept in pendingAction and posted from onResume
 * through the handler built in onActivityCreated.
 */
package com.google.android.apps.shopper.lurch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.shopper.DimenIds;
import com.google.android.apps.shopper.DrawableIds;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.analytics.OrderEvents;
import com.google.android.apps.shopper.util.ViewHolder;

import java.util.List;

import unnamed.ImageLoader;
import com.google.android.apps.shopper.lurch.ItemProduct;
import com.google.android.apps.shopper.lurch.OrderDetails;
import com.google.android.apps.shopper.lurch.OrderItem;
import com.google.android.apps.shopper.lurch.Order;
import com.google.android.apps.shopper.lurch.Shipment;
import com.google.android.apps.shopper.lurch.ShipmentGroup;

public class OrderDetailsFragment extends Fragment {

  /**
   * Set in onAttach and passed to the tracking binder, so each shipment's tracking view can call
   * back into the activity.
   */
  private OrderDetailsListener activityListener;
  /**
   * Rebuilt on every bindOrder; while it is still null, the select-shipment menu item does
   * nothing.
   */
  private SelectShipmentDialogFragment shipmentDialog;
  private ImageLoader imageLoader;
  private String orderId;
  private String merchantName;
  private CompoundButton notificationSwitch;

  /**
   * Written by onActivityResult, then run and cleared in onResume, so one feedback result is
   * handled once.
   */
  private Runnable pendingAction = null;
  private Handler handler;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails at attach time with a message naming both types, instead of failing at the cast below.
    if (!(activity instanceof OrderDetailsListener)) {
      throw new ClassCastException(
        activity.getClass().getSimpleName() + " must implement "
          + OrderDetailsListener.class.getSimpleName());
    }

    // Activity performing this fragment must implement OrderDetailsListener to avoid cast exception
    activityListener = (OrderDetailsListener) activity;
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Created here so that onResume, which comes after onActivityCreated, has a handler to post
    // pendingAction to.
    handler = new Handler();
    imageLoader = ImageLoader.create(getActivity(),
        DrawableIds.image_placeholder);

    // Inflate the notification switch with the Holo light theme on Honeycomb and later
    ViewHolder viewHolder = ViewHolder.of(getView());
    ViewGroup footerContents = (ViewGroup) viewHolder.findView(
        ViewIds.notification_switch_container);
    LayoutInflater inflater = null;
    // Below Honeycomb, the activity's own inflater is used; from Honeycomb on, the inflater comes
    // from a Holo Light themed context, so the switch is styled by that theme.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
      inflater = LayoutInflater.from(getActivity());
    } else {
      ContextThemeWrapper context = new ContextThemeWrapper();
      inflater = (LayoutInflater) new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light)
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    // attachToRoot is true, so the switch layout is added under the container and can be found
    // through it just below.
    inflater.inflate(LayoutIds.notification_switch, footerContents, true);

    notificationSwitch = (CompoundButton) footerContents.findViewById(
        ViewIds.notification_switch);
    notificationSwitch.setOnClickListener(new NotificationSwitchListener(this));
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedState) {

    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(LayoutIds.order_details_fragment, container, false);
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Run the action saved in onActivityResult
    if (pendingAction != null) {
      // Posting delays the action until after onResume has returned; clearing it stops it from
      // running again on the next resume.
      handler.post(pendingAction);
      pendingAction = null;
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item){
    // If not handled, enclosing activity will handle
    boolean handled = true;
    if(item.getItemId() == ViewIds.menu_view_email){
      OrderEvents.EMAIL_OPENED.track();
      // Only the first email is opened; before any bind, emailHtmls is empty and nothing happens.
      if(emailHtmls.length > 0 && emailHtmls[0] != null) {
        startActivity(WebViewActivity.createIntent(getActivity(),emailHtmls[0]));
      }
    } else if(item.getItemId() == ViewIds.menu_feedback){
      OrderEvents.FEEDBACK_CLICKED.track();
      handled = false;
      // With no emails, generic feedback is started; otherwise the preview screen gets every email
      // HTML and request code 1, which onActivityResult matches.
      if(emailHtmls.length == 0){
        ShopperApplication.startFeedback(getActivity(), 2);
      } else {
        startActivityForResult(FeedbackPreviewActivity.createIntent(getActivity(),emailHtmls),1); 
      }
    } else if (item.getItemId() == ViewIds.menu_select_shipment) {
      // The dialog only exists after bindOrder, and getActivity() guards against showing it while
      // detached.
      if (shipmentDialog != null) {
        // Guard against showing the dialog when detached
        if (getActivity() != null) {
          shipmentDialog.show(getFragmentManager(), SelectShipmentDialogFragment.TAG);
        }
      }
    } else if (item.getItemId() == ViewIds.menu_delete_order) {
      // orderId is whatever the last bind stored, so it is null if no order has been bound.
      handled = false; 
      DialogFragment dialog = ConfirmOrderDeleteFragment.newInstance(orderId);
      dialog.show(getFragmentManager(), ConfirmOrderDeleteFragment.TAG);
    } else if (item.getItemId() == ViewIds.menu_block_merchant) {
      handled = false; 
      DialogFragment dialog = ConfirmMerchantBlockFragment.newInstance(merchantName);
      dialog.show(getFragmentManager(), ConfirmMerchantBlockFragment.TAG);
    } else {
      // Returning false lets the enclosing activity handle every other item.
      handled = false; 
    }
    
    return handled;
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data){
    // Any result except cancel from the feedback preview counts; the skipped list is read only
    // with RESULT_FIRST_USER and data present, so RESULT_OK yields null.
    if(requestCode == 1 && resultCode != Activity.RESULT_CANCELED){
      String[] skipped = resultCode == Activity.RESULT_FIRST_USER && data != null
        ? data.getStringArrayExtra("email_htmls")
        : null;
      // Deferred until onResume
      pendingAction = new FeedbackResultAction(this,skipped);
    }
  }
  
  /**
   * Starts empty, not null, so the length checks in onOptionsItemSelected hold before the first
   * bind.
   */
  String[] emailHtmls = new String[]{};
  // Toggles the notification switch
  final void toggleNotificationSwitch() {
    // The switch is null until onActivityCreated has inflated it.
    if (notificationSwitch != null) {
      notificationSwitch.setChecked(!notificationSwitch.isChecked());
    }
  }

  /**
   * Can be called more than once; each call clears and re-adds the shipment views, so they are not
   * duplicated.
   */
  final void bindOrder(OrderDetails details) {

    // Email HTML, order id and merchant name change only when the details carry an order;
    // otherwise the values from an earlier bind remain.
    if(details.hasOrder()){
      int detailsSize = details.getOrder().getEmailCount();
      emailHtmls = new String[detailsSize];
      for(int i=0; i < detailsSize; i++){
        emailHtmls[i] = details.getOrder().getEmail(i).getHtml();
      }
      
      orderId = details.getOrder().getId();
      merchantName = details.getOrder().getMerchantName();
    }
    
    shipmentDialog = SelectShipmentDialogFragment.newInstance(details.getOrder());

    ViewHolder viewHolder = ViewHolder.of(getView());
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    // Used as the bottom margin between consecutive items in a shipment.
    int padding = getResources().getDimensionPixelSize(
        DimenIds.item_spacing);

    // Render shipment groups
    LinearLayout group = (LinearLayout) viewHolder.findView(
        ViewIds.shipments);
    // Clearing first means views from a previous bind do not build up.
    group.removeAllViews();
    if (details.getShipmentGroupCount() > 0) {
      
      group.setVisibility(View.VISIBLE);

      // Render shipments groups with shipments and status
      List<ShipmentGroup> shipmentGroups = details.getShipmentGroupList();

      // Spans all groups, so only the first shipment of the whole order, not of each group, is
      // treated as first.
      boolean firstShipment = true;
      for (int shipmentGroupIndex = 0; shipmentGroupIndex < shipmentGroups.size();
          shipmentGroupIndex++) {

        ShipmentGroup shipmentGroup = shipmentGroups.get(shipmentGroupIndex);
        List<Shipment> shipments = shipmentGroup.getShipmentList();

        for (int shipmentIndex = 0; shipmentIndex < shipments.size(); shipmentIndex++) {

          View v = (View) inflater.inflate(
              LayoutIds.shipment, group, false);

          // For the first shipment only, header margins are zeroed and the group info gets side
          // margins of twice shipment_margin; for example 8px becomes 16px left and right.
          if (firstShipment) {
            // (skip top margin)
            setMargins(v.findViewById(
                ViewIds.shipment_header), 0, 0, 0, 0);

            int spacing = 2 * getResources().getDimensionPixelSize(
                DimenIds.shipment_margin);
            setMargins(
                v.findViewById(ViewIds.shipment_group_info),
                spacing, 0, spacing, 0);
          }

          // Render the shipment group
          View shipmentInfoView = v.findViewById(
              ViewIds.shipment_group_info);
          // Each shipment view binds its group's info, so every shipment in a group shows the same
          // group data.
          OrderViewBinder.bindShipmentGroup(shipmentGroup, shipmentInfoView);

          View deliveryInfoView = v.findViewById(
              ViewIds.shipment_tracking);

          Shipment shipment = shipments.get(shipmentIndex);

          if (shipment.hasTracking()) {
            deliveryInfoView.setVisibility(View.VISIBLE);
            // Tells the tracking binder whether this is the first shipment and whether it has
            // items.
            OrderViewBinder.bindTracking(shipment.getTracking(), deliveryInfoView, 
              this.imageLoader, shipment.getShipmentId(), activityListener, 
              firstShipment, shipment.getItemCount() > 0);
          } else {
            deliveryInfoView.setVisibility(View.GONE);
          }

          // Cleared after the first shipment's tracking is bound, so later shipments get false.
          firstShipment = false;

          // Render shipment status
          TextView shipmentUpdateView = (TextView) v.findViewById(
              ViewIds.tracking_status);
          View deliveryStatusView = v.findViewById(
              ViewIds.tracking_events);
          // Render divider
          View shipmentUpdateDivider = v.findViewById(
              ViewIds.tracking_divider);
          // The status text shows when present; its divider is only turned on when
          // shouldShowDivider allows it.
          if (shipment.getTracking().hasStatusText()) {
            shipmentUpdateView.setText(shipment.getTracking().getStatusText());
            shipmentUpdateView.setVisibility(View.VISIBLE);
            if (shouldShowDivider(shipment)) {
              shipmentUpdateDivider.setVisibility(View.VISIBLE);
            }
          } else {
            shipmentUpdateView.setVisibility(View.GONE);
          }

          // The event list needs both a tracking block and at least one event.
          if (shipment.hasTracking()) {
            if (shipment.getTracking().getEventCount() > 0) {
              deliveryStatusView.setVisibility(View.VISIBLE);
              if (shouldShowDivider(shipment)) {
                shipmentUpdateDivider.setVisibility(View.VISIBLE);
              }
              OrderViewBinder.bindTrackingEvents(inflater, shipment.getTracking(), deliveryStatusView);
            } else {
              deliveryStatusView.setVisibility(View.GONE);
            }
          } else {
            deliveryStatusView.setVisibility(View.GONE);
          }

          LinearLayout shipmentItems = (LinearLayout) v.findViewById(
              ViewIds.shipment_items);

          // Add an inflated view for each item of the shipment
          int shipmentCount = shipment.getItemCount();
          // With zero items the container is hidden and the loop below adds nothing.
          if (shipmentCount == 0) {
            shipmentItems.setVisibility(View.GONE);
          }
          for (int orderItemIndex = 0; orderItemIndex < shipmentCount; orderItemIndex++) {

            // Load with parent layout
            View shipmentItem = inflater.inflate(
                LayoutIds.shipment_item, shipmentItems, false);

            View itemContent = shipmentItem.findViewById(
                ViewIds.item_content);

            // Every item but the last gets a bottom margin
            boolean isLast = (orderItemIndex + 1) == shipmentCount;
            // With 3 items, indices 0 and 1 get a bottom margin of padding and index 2, the last,
            // gets 0.
            setMargins(shipmentItem, 0, 0, 0, isLast ? 0 : padding);

            OrderItem orderItem = shipment.getItem(orderItemIndex);
            OrderViewBinder.bindItem(orderItem, shipmentItem, imageLoader, true);

            // Show right arrow when an item is hyperlinked
            if (orderItem.hasLinkedItemId()) {
              final String itemId = orderItem.getLinkedItemId();

              itemContent.setOnClickListener(new ItemClickListener(this, itemId));
              shipmentItem.findViewById(
                  ViewIds.item_arrow).setVisibility(View.VISIBLE);
            } else {
              shipmentItem.findViewById(
                  ViewIds.item_arrow).setVisibility(View.GONE);
            }

            OrderViewBinder.bindItemStatus(getActivity(), details, shipment.getItem(orderItemIndex), shipmentItem);

            // An item counts as failed only if it has a failed id and isFailed is true; then a
            // long click carries that id.
            final boolean isFailed = shipment.getItem(orderItemIndex).hasFailedItemId()
                && shipment.getItem(orderItemIndex).isFailed();
            if (isFailed) {
              final String itemId = shipment.getItem(orderItemIndex).getFailedItemId();

              itemContent.setLongClickable(true);
              itemContent.setOnLongClickListener(new ItemLongClickListener(this, itemId));
            }

            View divider = shipmentItem.findViewById(
                ViewIds.item_divider);
            // The divider is hidden after the last item or when the item asks to hide it.
            if (isLast || shipment.getItem(orderItemIndex).hidesDivider()) {
              divider.setVisibility(View.GONE);
            } else {
              divider.setVisibility(View.VISIBLE);
            }

            shipmentItems.addView(shipmentItem);
          }

          // The shipment view is added to the group only after all its items are in place.
          group.addView(v);
        }
      }
    } else {
      group.setVisibility(View.GONE);
    }

    // Show the order content if there is content, else show an error message
    if (details.getOrder().hasContent()) {

      viewHolder.findView(ViewIds.order_content).setVisibility(View.VISIBLE);
      viewHolder.findView(ViewIds.order_error).setVisibility(View.GONE);

      Order order = details.getOrder();

      ImageView appIcon = viewHolder.findImageView(
          ViewIds.app_icon);
      if (details.hasIconUrl()) {
        appIcon.setVisibility(View.VISIBLE);
        imageLoader.load(appIcon, details.getIconUrl());
      } else {
        appIcon.setVisibility(View.GONE);
      }

      TextView appName = viewHolder.findTextView(
          ViewIds.display_name);
      if (order.hasDisplayName()) {
        appName.setVisibility(View.VISIBLE);
        appName.setText(order.getDisplayName());
      }

      // Show/hide the action buttons and their divider
      View reminderSwitchView = viewHolder.findView(
          ViewIds.actions);
      View reminderSwitchDivider = viewHolder.findView(
          ViewIds.actions_divider);
      // With neither action, the row and its divider are hidden; otherwise each action button is
      // shown or hidden on its own.
      if (!details.hasPrimaryAction() && !details.hasSecondaryAction()) {
        reminderSwitchView.setVisibility(View.GONE);
        reminderSwitchDivider.setVisibility(View.GONE);
      } else {
        reminderSwitchView.setVisibility(View.VISIBLE);
        reminderSwitchDivider.setVisibility(View.VISIBLE);

        View returnReminderSwitch = viewHolder.findView(
            ViewIds.primary_action);
        if (details.hasPrimaryAction()) {
          returnReminderSwitch.setVisibility(View.VISIBLE);
          returnReminderSwitch.setOnClickListener(new ActionClickListener(this, details.getPrimaryAction()));
        } else {
          returnReminderSwitch.setVisibility(View.GONE);
        }

        View itemReminderSwitch = viewHolder.findView(
            ViewIds.secondary_action);
        if (details.hasSecondaryAction()) {
          itemReminderSwitch.setVisibility(View.VISIBLE);
          itemReminderSwitch.setOnClickListener(
              new SecondaryActionClickListener(this, details.getSecondaryAction(), details.getOrder().getActionData()));
        } else {
          itemReminderSwitch.setVisibility(View.GONE);
        }
      }
      
      // With a title action, the name gets a right-hand indicator and opens that action; otherwise
      // all drawables are cleared, which removes an indicator left by an earlier bind.
      if (details.hasTitleAction()) {
        appName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 
          DrawableIds.action_indicator, 0);
        appName.setOnClickListener(new ActionClickListener(this, details.getTitleAction()));
      } else {
        appName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
      }

      OrderViewBinder.bindReminderSwitch(details, notificationSwitch, viewHolder, getActivity());
      
      ListView products = (ListView) viewHolder.findView(
          ViewIds.product_list);
      // bindList hides each list that has no products.
      bindList(details.getProductList(), products);

      ListView actualProducts = (ListView) viewHolder.findView(
          ViewIds.secondary_product_list);
      bindList(details.getSecondaryProductList(), actualProducts);

      View orderTotalView = viewHolder.findView(
          ViewIds.order_totals);
      if (details.hasTotals()) {
        orderTotalView.setVisibility(View.VISIBLE);
        OrderViewBinder.bindTotals(details.getTotals(), orderTotalView);
      } else {
        orderTotalView.setVisibility(View.GONE);
      }
    } else {

      viewHolder.findView(ViewIds.order_error).setVisibility(View.VISIBLE);
      viewHolder.findView(ViewIds.order_content).setVisibility(View.GONE);

      // Set contextual error message and click listener
      TextView message = (TextView) viewHolder.findView(
          ViewIds.order_error_message);

      // Use the display name, when there is one, for a more specific error message
      String displayName = details.getOrder().getDisplayName();
      // A null or empty display name gives the generic message; otherwise the name is inserted
      // into the named message.
      message.setText(TextUtils.isEmpty(displayName)
        ? getString(StringIds.order_error_generic)
        : getString(StringIds.order_error_named, displayName));

      message.setOnClickListener(new ErrorMessageClickListener(this));
    }
  }

  /**
   * Sets an adapter only when there are products; the list must not be null.
   */
  private void bindList(List<ItemProduct> products, ListView listView) {
    if (products.size() > 0) {
      listView.setVisibility(View.VISIBLE);
      listView.setAdapter(new ProductListAdapter(
          getActivity(), products));
    } else {
      listView.setVisibility(View.GONE);
    }
  }

  /**
   * The view's layout params must be MarginLayoutParams or the cast throws ClassCastException.
   */
  private static void setMargins(View v, int l, int t, int r, int b) {
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
    layoutParams.setMargins(l, 0, r, b);
    v.setLayoutParams(layoutParams);
  }

  /**
   * True when the shipment has no items or its last item does not hide its divider; with 2 items
   * where the last hides it, the result is false.
   */
  private static boolean shouldShowDivider(Shipment shipment) {
    return shipment.getItemCount() <= 0
      || !shipment.getItem(shipment.getItemCount() - 1).hidesDivider();
  }

  /**
   * Dialog listing the actions available for an item.
   */
  public static class ItemActionDialogFragment extends DialogFragment {

    /**
     * The given string is carried in the fragment arguments under "shipments", so it is kept when
     * the fragment is recreated.
     */
    public static ItemActionDialogFragment newInstance(String shipments) {
      ItemActionDialogFragment fragment = new ItemActionDialogFragment();
      Bundle bundle = new Bundle();
      bundle.putString("shipments", shipments);
      fragment.setArguments(bundle);
      return fragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
      // Builds a list with a single action, taken from the item_action string.
      String[] actions = new String[]{getActivity().getString(StringIds.item_action)};

      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      builder.setItems(actions, new ItemActionListener(this));

      return builder.create();
    }

  }
}
