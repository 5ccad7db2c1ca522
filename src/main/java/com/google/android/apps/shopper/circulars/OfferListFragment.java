/*
 * Shows one merchant's circular as an expandable list of offer groups below a header with the
 * merchant name, logo and item count. A CircularLoader built in a_ from merchantId and offerFilter
 * supplies the data. Its result arrives in a(loader, data), which calls showMerchant and
 * showCircular and then expands every group. Merchant, circular and scroll position are saved to
 * the state bundle, so a recreated fragment restores them without loading again. The setters only
 * clear the circular and header, and reload() asks for a new load.
 */
package com.google.android.apps.shopper.circulars;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.shopper.Ids;
import com.google.android.apps.shopper.Layouts;
import com.google.android.apps.shopper.Plurals;
import com.google.android.apps.shopper.Strings;

import java.util.Objects;

import unnamed.Circular;
import unnamed.ImageLoader;
import unnamed.Merchant;
import unnamed.OfferFilter;
import unnamed.amn;
import unnamed.aob;

/**
 * Fragment that displays a list of offers
 */
public class OfferListFragment
    extends Fragment
    implements android.support.v4.app.u {

  /**
   * Null until a load succeeds or state is restored; refreshHeader and showLoading use null to
   * pick the empty header and the empty view.
   */
  Circular circular;
  private long merchantId;
  private OfferFilter offerFilter;
  private Merchant merchant;
  /**
   * Created in a(Bundle) and attached to the list in a(View, Bundle), so that override has to run
   * first.
   */
  OfferListAdapter adapter;

  private View headerView;
  private ImageLoader locator;

  /**
   * Set only through setListener and read by the click listener classes, which receive this
   * fragment.
   */
  OfferListCallbacks listener;

  /**
   * Sets up the image loader and the adapter, both of which a(View, Bundle) reads.
   */
  @Override
  public final void a(Bundle savedInstanceState) {
    super.a(savedInstanceState);

    locator = ImageLoader.get(getActivity());

    adapter = new OfferListAdapter(getActivity(), locator);
  }

  @Override
  public final View a(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(
        Layouts.offer_list_fragment,
        container, false);

    return view;
  }

  @Override
  public final void a(View view, Bundle savedInstanceState) {
    // set up adapter
    ExpandableListView listView = (ExpandableListView) view.findViewById(android.R.id.list);
    headerView = LayoutInflater.from(getActivity()).inflate(
        Layouts.offer_list_header, listView, false);
    // The header is added with no data and is not selectable, before setAdapter, which older
    // Android versions require for header views.
    listView.addHeaderView(headerView, null, false);
    listView.setAdapter(adapter);

    // requireNonNull fails at once if locator was not set by a(Bundle) before the view was built.
    listView.setOnScrollListener(new PreloadScrollListener(this,
        Objects.requireNonNull(locator), 12, listView));

    // handle clicks
    listView.setOnChildClickListener(new OfferClickListener(this));
    listView.setOnGroupClickListener(new GroupClickListener(this));

    // handle clicks on the header title
    headerView.findViewById(Ids.header_title).setOnClickListener(new HeaderTitleClickListener(this));
  }

  /**
   * A saved "circular" key means the last load succeeded, so the list is rebuilt from state.
   * Otherwise the progress view is shown and loader id 0 is handed to the loader manager with this
   * fragment as callbacks.
   */
  @Override
  public final void c(Bundle savedInstanceState) {
    super.c(savedInstanceState);

    // if circular saved, restore info
    if (savedInstanceState != null && savedInstanceState.containsKey("circular")) {
      // restore scroll position
      ExpandableListView listView = (ExpandableListView) getView().findViewById(android.R.id.list);
      // Position and offset are the values d(Bundle) saved from the first visible child.
      listView.setSelectionFromTop(
          savedInstanceState.getInt("list position"),
          savedInstanceState.getInt("list offset"));

      // restore view
      merchant = (Merchant) savedInstanceState.getSerializable("merchant");
      // The merchant goes first so the header and logo are filled before showCircular fills the
      // groups.
      showMerchant(merchant);
      showCircular((Circular) savedInstanceState.getSerializable("circular"));
    }

    else {
      // show progress ui
      showLoading(false);

      // load and render circular and merchant
      getLoaderManager().a(
          0, null, this).i();
    }
  }

  /**
   * Writes nothing while no circular is loaded, so a recreated fragment takes the loading path in
   * c(Bundle).
   */
  @Override
  public final void d(Bundle outState) {
    // save circular
    if (circular != null) {
      outState.putSerializable("merchant", merchant);
      outState.putSerializable("circular", circular);

      ExpandableListView listView = (ExpandableListView) getView().findViewById(android.R.id.list);
      outState.putInt("list position", listView.getFirstVisiblePosition());
      // The list can have no children yet, and then the offset is saved as 0.
      View itemView = listView.getChildAt(0);
      outState.putInt("list offset", itemView != null ? itemView.getTop() : 0);
    }
  }

  /**
   * Expand all groups.
   */
  @Override
  public final void c() {
    // Expands every group each time this override runs, because groups collapse when the list is
    // rebuilt.
    super.c();

    expandAllGroups();
  }

  public final void setListener(OfferListCallbacks listener) {
    this.listener = listener;
  }

  /**
   * Refresh the merchant header to use the current circular.
   */
  private void refreshHeader() {
    // Does nothing before a(View, Bundle) has inflated the header.
    if (headerView != null) {
      TextView title = (TextView) headerView.findViewById(Ids.header_title);
      TextView description = (TextView) headerView.findViewById(Ids.header_description);

      if (circular != null) {
        // update header title
        String newTitle = circular.getMerchant().getName();
        title.setText(newTitle);
        title.setVisibility(View.VISIBLE);

        // update header description
        int numItems = circular.getItemCount();
        // The plural form follows numItems, so 1 selects the singular text and 5 the plural one.
        description.setText(getResources().getQuantityString(
            Plurals.circular_item_count,
            numItems,
            numItems));
        description.setVisibility(View.VISIBLE);

        // show the circular's groups
        adapter.setGroups(
            circular.getGroups());
      }

      // hide title and description
      else {
        // Title and description are hidden and the adapter gets aob.f() in place of groups, so the
        // list shows no old offers.
        title.setVisibility(View.GONE);
        description.setVisibility(View.GONE);

        // empty adapter
        adapter.setGroups(
            aob.f());
      }
    }
  }

  /**
   * Return the cached merchant object (if any).
   */
  public final Merchant getMerchant() {
    return merchant;
  }

  /**
   * Set and display the given merchant.
   */
  private void showMerchant(Merchant merchant) {
    // set the current merchant and refresh header
    this.merchant = merchant;
    refreshHeader();

    // render logo
    ImageView logo = (ImageView) headerView.findViewById(Ids.header_logo);
    // The logo URL is sized to 40 by 40 through the image loader before loading. A null merchant
    // is not checked here.
    locator.load(logo,
        locator.sized(merchant.getLogoUrl(), 40, 40));
  }

  /**
   * Set the merchant that will be used to show offers.
   */
  public final void setMerchantId(long merchantId) {

    // Only the id is stored; the loader reads it when a_ runs, so call reload() afterwards for it
    // to take effect.
    this.merchantId = merchantId;
    circular = null;
    refreshHeader();
  }

  /**
   * Return the cached circular object (if any).
   */
  public final Circular getCircular() {
    return circular;
  }

  /**
   * Set and display the current circular.
   */
  private void showCircular(Circular circular) {
    // set the current circular and refresh header
    this.circular = circular;
    // showLoading(true) shows either the list or the empty view, depending on whether circular is
    // now null.
    refreshHeader();

    // show the circular items
    showLoading(true);
  }

  /**
   * Set the filter used when loading offers.
   */
  public final void setOfferFilter(OfferFilter offerFilter) {
    // Like setMerchantId, this takes effect only at the next load started by reload().
    this.offerFilter = offerFilter;
    circular = null;
    refreshHeader();
  }

  /**
   * Call to force reload the merchant and offer list.
   */
  public final void reload() {
    // Shows the progress view, then passes loader id 0 and this fragment to the loader manager
    // again, so a_ builds a loader with the current merchantId and offerFilter.
    showLoading(false);
    getLoaderManager().b(
        0, null, this);
  }

  /**
   * false shows only the progress view; true hides progress and shows the list and header, or the
   * empty view when circular is null. Both hide the message view.
   */
  private void showLoading(boolean showList) {
    // the view may not exist yet
    View view = getView();

    if (view != null) {
      if (showList) {
        // show the list or the empty view
        // depending on what we have
        final boolean emptyVisible = circular == null;

        view.findViewById(android.R.id.empty).setVisibility(
            emptyVisible ? View.VISIBLE : View.GONE);
        view.findViewById(android.R.id.list).setVisibility(
            emptyVisible ? View.GONE : View.VISIBLE);
        headerView.setVisibility(emptyVisible ? View.GONE : View.VISIBLE);
        view.findViewById(android.R.id.progress).setVisibility(View.GONE);
        view.findViewById(android.R.id.message).setVisibility(View.GONE);
      } else {
        view.findViewById(android.R.id.empty).setVisibility(View.GONE);
        view.findViewById(android.R.id.list).setVisibility(View.GONE);
        headerView.setVisibility(View.GONE);
        view.findViewById(android.R.id.progress).setVisibility(View.VISIBLE);
        view.findViewById(android.R.id.message).setVisibility(View.GONE);
      }
    }
  }

  /**
   * Hides everything but the message view and shows the given string resource in it. getView() is
   * used without a null check.
   */
  private void showError(int messageId) {
    View view = getView();
    view.findViewById(android.R.id.empty).setVisibility(View.GONE);
    view.findViewById(android.R.id.list).setVisibility(View.GONE);
    view.findViewById(android.R.id.progress).setVisibility(View.GONE);
    if (headerView != null) {
      headerView.setVisibility(View.GONE);
    }
    TextView message = (TextView) view.findViewById(android.R.id.message);
    message.setText(messageId);
    message.setVisibility(View.VISIBLE);
  }

  /**
   * Expand all groups in the ExpandableListView.
   */
  private void expandAllGroups() {
    View view = getView();
    ExpandableListView listView = (ExpandableListView)
        view.findViewById(android.R.id.list);
    // The count comes from the adapter, so calling this before any groups are set expands nothing.
    int groupCount = adapter.getGroupCount();

    // expand all groups
    for (int i = 0 ; i < groupCount ; i++) {
      listView.expandGroup(i);
    }
  }

  /**
   * OK shows the merchant and circular and expands all groups. OFFLINE shows the offline message,
   * and any other status shows the generic load error.
   */
  @Override
  public final void a(unnamed.c loader,
      Object data) {
    CircularResult result = (CircularResult) data;
    switch (result.getStatus()) {
      case OK:
        showMerchant(result.getMerchant());
        showCircular(result.getCircular());

        expandAllGroups();
        break;

      case OFFLINE:
        showError(Strings.offline_error);
        break;

      default:
        showError(Strings.load_error);
        break;
    }
  }

  /**
   * Only loader id 0 is used; amn.a receives the result of that check. The loader captures
   * merchantId and offerFilter as they are at this call.
   */
  @Override
  public final unnamed.c<CircularResult> a_(int id) {
    amn.a(id == 0);
    return new CircularLoader(
        getActivity(), merchantId, offerFilter);
  }

  /**
   * Clears the cached data but leaves the views as they are until the next load result.
   */
  @Override
  public final void b_() {
    merchant = null;
    circular = null;
  }
}
