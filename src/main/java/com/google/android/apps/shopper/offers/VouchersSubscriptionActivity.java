/*
 * Lets the user choose voucher areas for subscription by switching among three panels: a status
 * panel with either a spinner or a retry button, the area list, and a results panel. On each
 * resume the areas come from VouchersRepository if it holds them; otherwise an AreasLoadTask is
 * started, and deliverAreas forwards a list to showAreas. The list pre-checks hidden areas and the
 * area named by SELECTED_GEO_TOKEN. The host activity supplies the done button's action through
 * setDoneButtonListener.
 */
package com.google.android.apps.shopper.offers;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ShopperBaseActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.Coupon;
import unnamed.NotificationsManager;

public class VouchersSubscriptionActivity extends ShopperBaseActivity {

  private View statusView;
  private View listView;
  View resultsView;
  ListView areaList;
  Button updateButton;
  private View progressBar;
  private TextView statusMessage;
  private View retryButton;
  View addedView;
  TextView addedMessage;
  View removedView;
  TextView removedMessage;
  private TextView subtitle;
  /**
   * showAreas fills this with the hidden areas; an area checked only because it matches the geo
   * token is not added here.
   */
  Set<Coupon> selectedAreas = new HashSet<Coupon>();
  private View.OnClickListener updateClickListener = new UpdateClickListener(this);
  private View.OnClickListener retryClickListener = new RetryClickListener(this);

  /**
   * Intent extra holding the geo token, an area description, to pre-check; VouchersActivity sets
   * it when a real area is selected.
   */
  static final String SELECTED_GEO_TOKEN = "selected_geo_token";

  /**
   * Shows the loading message in the status panel, with the spinner visible.
   */
  static void showLoading(VouchersSubscriptionActivity activity, int message,
      boolean showSpinner) {
    activity.showStatus(R.string.vouchers_subscription_loading, true);
  }

  static void switchPanel(VouchersSubscriptionActivity activity, View view) {
    activity.showPanel(view);
  }

  static void deliverAreas(VouchersSubscriptionActivity activity, List<Coupon> areas) {
    activity.showAreas(areas);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.vouchers_subscription);

    statusView = findViewById(R.id.vouchers_subscription_status_view);
    listView = findViewById(R.id.vouchers_subscription_list_view);
    resultsView = findViewById(R.id.vouchers_subscription_results_view);
    areaList = (ListView) findViewById(R.id.vouchers_subscription_area_list);
    updateButton = (Button) findViewById(R.id.vouchers_update_subscriptions_button);
    updateButton.setOnClickListener(updateClickListener);
    progressBar = findViewById(R.id.vouchers_subscription_progress_bar);
    statusMessage = (TextView) findViewById(R.id.vouchers_subscription_status_message);
    retryButton = findViewById(R.id.vouchers_subscription_retry_button);
    retryButton.setOnClickListener(retryClickListener);
    addedView = findViewById(R.id.vouchers_subscription_results_added_view);
    addedMessage = (TextView) findViewById(R.id.vouchers_subscription_results_added_message);
    removedView = findViewById(R.id.vouchers_subscription_results_removed_view);
    removedMessage = (TextView) findViewById(R.id.vouchers_subscription_results_removed_message);
    subtitle = (TextView) findViewById(R.id.subtitle);
    // The subtitle view may be absent from the layout; when present, its text depends on whether
    // NotificationsManager can register.
    if (subtitle != null) {
      // Set the subtitle depending on whether notifications can be registered
      if (NotificationsManager.getInstance(
          VouchersSubscriptionActivity.this).canRegister()) {
        subtitle.setText(R.string.vouchers_subscription_subtitle_with_notification);
      } else {
        subtitle.setText(R.string.vouchers_subscription_subtitle);
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Areas are reloaded on every resume, so returning to the screen refreshes the list.
    loadAreas();
  }

  final void loadAreas() {
    List<Coupon> areas = VouchersRepository.getInstance(this).getAreas(false, false);
    // Areas held by the repository are shown at once; otherwise a task fetches them.
    if (areas != null) {
      showAreas(areas);
    } else {
      new AreasLoadTask(this).execute();
    }
  }

  private void showAreas(List<Coupon> areas) {
    // A null list means loading failed, so the status panel shows the retry button without the
    // spinner.
    if (areas != null) {
      // Show area list
      showPanel(listView);
      areaList.setAdapter(new CityListAdapter(getTopActivity(), areas));
      // Check currently selected items and check it
      String selectedItem = getIntent().getStringExtra(SELECTED_GEO_TOKEN);
      for (int i = 0; i < areas.size(); i++) {
        Coupon area = areas.get(i);
        // Evaluated as (description equals the token) or hidden. For example, with token "t", an
        // area described as "t" that is not hidden is checked, and a hidden area is checked
        // regardless of the token.
        boolean shouldCheck = (area.getDescription() != null)
            && area.getDescription().equals(selectedItem) || area.getHidden();
        areaList.setItemChecked(i, shouldCheck);
        // Only hidden areas are recorded as selected here.
        if (area.getHidden()) {
          selectedAreas.add(area);
        }
      }
    } else {
      // Show error
      showStatus(R.string.vouchers_subscription_retry_message, false);
    }
  }

  final void showStatus(int message, boolean showSpinner) {
    showPanel(statusView);
    statusMessage.setText(message);
    // The spinner and the retry button never show together.
    progressBar.setVisibility(showSpinner ? View.VISIBLE : View.GONE);
    retryButton.setVisibility(showSpinner ? View.GONE : View.VISIBLE);
  }

  private void showPanel(View view) {
    // Only the panel passed in is shown; a view that is none of the three hides them all.
    statusView.setVisibility(view == statusView ? View.VISIBLE : View.GONE);
    listView.setVisibility(view == listView ? View.VISIBLE : View.GONE);
    resultsView.setVisibility(view == resultsView ? View.VISIBLE : View.GONE);
  }

  /**
   * Allows the parent activity to configure the action for the "done" button.
   */
  public final void setDoneButtonListener(View.OnClickListener listener) {
    // VouchersActivity calls this after starting the screen, so the done button's action is
    // supplied by the host.
    View doneButton = findViewById(R.id.vouchers_subscription_done_button);
    doneButton.setOnClickListener(listener);
  }
}
