/*
 * Renders a stream model as a column of grid sections inside a scroll view, with one of the
 * loading, error or content views visible. onActivityCreated must run before the rest, because it
 * looks up the views and the inflater and restores any saved stream. setStream drops items whose
 * type has no layout, renders the result and stores the stream with its version. renderSections
 * tears down and rebuilds the section headers and grids, and keeps a list of grid bindings
 * registered as scroll callbacks. Both onDestroyView and each re-render release that list. The
 * static bindItemView and handleAction take the fragment as an explicit argument; one builds item
 * views, the other turns item actions into activity launches.
 */
package com.google.android.apps.shopper.stream;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.apps.shopper.DimenIds;
import com.google.android.apps.shopper.DrawableIds;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.StyleableIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.analytics.Events;
import com.google.android.apps.shopper.circulars.CircularActivity;
import com.google.android.apps.shopper.lurch.OrderDetailsActivity;
import com.google.android.apps.shopper.lurch.OrderListActivity;
import com.google.android.apps.shopper.product.ProductInformationActivity;
import com.google.android.apps.shopper.sales.SalesActivity;
import com.google.android.apps.shopper.search.SearchActivity;
import com.google.android.apps.shopper.util.SearchUtil;
import com.google.android.apps.shopper.util.ViewHolder;
import com.google.android.apps.shopper.widget.AspectRatioLayout;
import com.google.android.apps.shopper.widget.GridBinding;
import com.google.android.apps.shopper.widget.ScrollViewWithCallbacks;
import com.google.android.apps.shopper.widget.StaticGridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.StreamAction;
import unnamed.ActionType;
import unnamed.StreamItem;
import unnamed.StreamItem.ItemType;
import unnamed.StreamSection;
import unnamed.SectionBuilder;
import unnamed.SectionLayout;
import unnamed.StreamModel;
import unnamed.StreamBuilder;
import unnamed.ImageCache;

/**
 * Fragment that displays the sections of a stream.
 */
public class StreamFragment extends Fragment {

  /**
   * Read from index 0 of the fragment's styleable attributes in onInflate; only when true, and on
   * Honeycomb or later, is the search bar built.
   */
  private boolean useSearchView;

  /**
   * Holds one binding per StaticGridView grid; each is also a scroll callback, so it is released
   * and unregistered before the list is cleared.
   */
  private List<GridBinding> gridBindings = new ArrayList<GridBinding>();
  
  
  /**
   * The last stream given to setStream, after filtering; it stays null until one is set, and
   * onResume, showMessage and onSaveInstanceState check it.
   */
  StreamModel stream;

  /**
   * Pixel padding for aspect-ratio item layouts in sections that ask for padded items; assigned at
   * the end of onActivityCreated.
   */
  int sectionPadding;

  private ImageCache cache;
  
  LayoutInflater inflater;
  private ScrollViewWithCallbacks scrollView;
  private View focusView;
  private ViewGroup container;
  private TextView errorView;
  private View loadingView;
  View emptyView;
  private Handler handler;
  /**
   * Version tag of the current stream; setStream skips the rebuild when a stream is set and the
   * incoming version equals this one.
   */
  private String version;
  private SearchView searchView;

  /**
   * Reuses the given view when non-null, otherwise inflates the layout chosen by getLayoutFor. It
   * then uses the view holder to set the aspect ratio, padding and caption. It reads
   * fragment.inflater and sectionPadding, so it depends on onActivityCreated having run. setStream
   * removes items whose type has no layout before they get here.
   */
  static View bindItemView(StreamFragment fragment, StreamItem item, View view, ViewGroup parent,
      StreamSection section) {
    int layout = getLayoutFor(item);
    if (view == null) {
      view = fragment.inflater.inflate(layout, parent, false);
    }
    ViewHolder holder = ViewHolder.of(view);
    if (item.hasAspectRatio()) {
      AspectRatioLayout aspectLayout =
          (AspectRatioLayout) holder.findView(ViewIds.aspect_ratio_layout);
      if (aspectLayout != null) {
        aspectLayout.setRatioWidth(item.getAspectWidth());
        aspectLayout.setRatioHeight(item.getAspectHeight());
        if (section.getPadItems()) {
          aspectLayout.setPadding(fragment.sectionPadding, fragment.sectionPadding,
              fragment.sectionPadding, fragment.sectionPadding);
        }
      }
    }
    // Only the two captioned types have a caption view; FILL_IMAGE views get no caption text.
    if (item.getType() == ItemType.IMAGE_WITH_BOTTOM_CAPTION
        || item.getType() == ItemType.IMAGE_WITH_OVERLAY_CAPTION) {
      holder.findTextView(ViewIds.item_caption).setText(item.getCaption());
    }
    return view;
  }

  /**
   * Dispatches on the action type, logging an analytics event, usually labelled with the action's
   * query, URL or id. It then starts the matching activity. Action types not listed here do
   * nothing. Intents are built from fragment.getActivity(), so the fragment is expected to be
   * attached.
   */
  static void handleAction(StreamFragment fragment, StreamAction action) {
    if (action.getType() == ActionType.TEXT_QUERY) {
      Events.STREAM_TEXT_QUERY.trackWithLabel(action.getQuery());
      SearchUtil.startSearch(fragment.getActivity(), action.getQuery(), false);
    } else if (action.getType() == ActionType.TEXT_QUERY_WITH_SEARCH_OPTIONS) {
      Events.STREAM_SEARCH_WITH_OPTIONS.trackWithLabel(action.getQuery());
      fragment.startActivity(
          SearchActivity.createIntentForSearch(fragment.getActivity(), action.getQuery(),
              action.getSearchOptions()));
    } else if (action.getType() == ActionType.EXTERNAL_URL) {
      Events.STREAM_EXTERNAL_URL.trackWithLabel(action.getLink().getUrl());
      // External URLs go out through a generic ACTION_VIEW intent, so the system chooses the
      // handling app.
      Uri uri = Uri.parse(action.getLink().getUrl());
      fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    } else if (action.getType() == ActionType.CIRCULAR) {
      Events.STREAM_CIRCULAR.trackWithLabel(Long.toString(action.getCircularId()));
      fragment.startActivity(CircularActivity.createIntent(fragment.getActivity(), action.getCircularId()));
    } else if (action.getType() == ActionType.EMBEDDED_STREAM) {
      StreamModel embeddedStream = action.getEmbeddedStream();
      Events.STREAM_EMBEDDED.trackWithLabel(embeddedStream.getTitle());
      // Embedded streams open a new GenericStreamActivity, which passes the stream to its own
      // StreamFragment in onStart.
      fragment.startActivity(GenericStreamActivity.createIntent(fragment.getActivity(), embeddedStream));
    } else if (action.getType() == ActionType.SALES) {
      Events.STREAM_SALES.track();
      fragment.startActivity(SalesActivity.createIntent(fragment.getActivity()));
    } else if (action.getType() == ActionType.PRODUCT_ID) {
      Events.STREAM_PRODUCT.trackWithLabel(action.getProductId());
      fragment.startActivity(
          ProductInformationActivity.createIntent(fragment.getActivity(), action.getProductId(), null));
    } else if (action.getType() == ActionType.LURCH_ORDERS) {
      Events.STREAM_ORDERS.track();
      fragment.startActivity(OrderListActivity.createIntent(fragment.getActivity()));
    } else if (action.getType() == ActionType.LURCH_ORDER_DETAILS) {
      Events.STREAM_ORDER_DETAILS.track();
      fragment.startActivity(OrderDetailsActivity.newIntent(fragment.getActivity(), action.getOrderId(),
          null, action.getMerchantId()));
    }
  }

  @Override
  public final void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
    super.onInflate(activity, attrs, savedInstanceState);
    // Index 0 of the styleable array is the search-view flag; it defaults to false when the
    // attribute is absent.
    TypedArray array = activity.obtainStyledAttributes(attrs, StyleableIds.stream_fragment_attrs);
    useSearchView = array.getBoolean(0, false);
    array.recycle();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
    View view = inflater.inflate(LayoutIds.stream_fragment, container, false);
    if (useSearchView) {
      // SearchView exists only from Honeycomb on, so on older releases the search bar container is
      // left as the layout defines it.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        ViewGroup searchRoot = (ViewGroup) view.findViewById(ViewIds.search_bar_container);
        // The Holo Light wrapper makes the search bar inflate with that theme, whatever theme the
        // activity uses.
        ContextThemeWrapper contextThemeWrapper =
            new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light);
        LayoutInflater layoutInflater =
            (LayoutInflater) contextThemeWrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns searchRoot itself, so the search view is looked
        // up below the container.
        View searchBar = layoutInflater.inflate(LayoutIds.search_bar, searchRoot, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
          Activity activity = getActivity();
          if (activity != null) {
            SearchManager searchManager =
                (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
            searchView = (SearchView) searchBar.findViewById(ViewIds.search_view);
            searchView.setSearchableInfo(
                searchManager.getSearchableInfo(activity.getComponentName()));
            // The platform's magnifying-glass icon is found by resource name; 0 means no such id.
            // A found icon is shrunk to zero by zero instead of being removed.
            int magnifyingGlassId = getResources().getIdentifier("search_mag_icon", "id", "android");
            if (magnifyingGlassId != 0) {
              View glassView = searchView.findViewById(magnifyingGlassId);
              if (glassView != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
                glassView.setLayoutParams(params);
              }
            }
          }
        }
        // The container is made visible only after the search bar has been inflated into it.
        searchRoot.setVisibility(View.VISIBLE);
      }
    }

    return view;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The image cache is fetched once here and passed to every grid binding that renderSections
    // creates.
    cache = ShopperApplication.getServices().getImageCache();
    // The handler is bound to the main looper, so the runnable from scheduleRefresh runs on the UI
    // thread whichever thread calls it.
    handler = new Handler(Looper.getMainLooper());
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    Activity activity = getActivity();
    View rootView = getView();

    
    ViewHolder rootViewHolder = ViewHolder.of(rootView);
    focusView = rootViewHolder.findView(ViewIds.focus_holder);
    container = (ViewGroup) rootViewHolder.findView(ViewIds.stream_container);
    errorView = rootViewHolder.findTextView(ViewIds.error_text);
    loadingView = rootViewHolder.findView(ViewIds.loading);
    emptyView = rootViewHolder.findView(ViewIds.stream_status);
    scrollView = (ScrollViewWithCallbacks) rootViewHolder.findView(ViewIds.scroll_view);
    inflater = LayoutInflater.from(activity);
    
    // A saved stream is restored with fromCache false and its saved version. Without one, the
    // loading view stays shown until setStream or showMessage replaces it.
    if (savedInstanceState != null && savedInstanceState.containsKey("stream")) {
      setStream((StreamModel) savedInstanceState.getSerializable("stream"), false, 
          savedInstanceState.getString("version"));
    } else {
      showLoading();
    }

    sectionPadding = activity.getResources().getDimensionPixelSize(DimenIds.stream_item_padding);
  }

  @Override
  public final void onResume() {
    // onDestroyView empties the container but keeps the stream, so a returning fragment re-renders
    // its sections here.
    if (stream != null && container.getChildCount() == 0) {
      renderSections(stream);
    }
    super.onResume();
  }

  @Override
  public final void onPause() {
    // Moves focus off the search view onto the holder view before pausing.
    if (hasSearchFocus()) {
      focusView.requestFocus();
    }
    super.onPause();
  }

  @Override
  public final void onDestroyView() {
    // Views and bindings go away with the view hierarchy, while stream and version are kept so
    // onResume can render again.
    container.removeAllViews();

    // Release all grid bindings.
    for (GridBinding gridBinding : gridBindings) {
      gridBinding.release();
      scrollView.removeScrollCallback(gridBinding);
    }
    gridBindings.clear();
    super.onDestroyView();
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    // Removing both keys when there is no stream stops a later onActivityCreated from finding a
    // stream entry in this bundle.
    if (stream != null) {
      outState.putSerializable("stream", stream);
      outState.putString("version", version);
    } else {
      outState.remove("stream");
      outState.remove("version");
    }
  }

  /**
   * Returns true and moves focus to the holder view only when the search bar is enabled and
   * currently focused; in every other case it does nothing and returns false.
   */
  public final boolean requestSearchFocus() {
    if (!(useSearchView && hasSearchFocus())) {
      return false;
    } else {
      focusView.requestFocus();
      return true;
    }
  }


  public final void setStream(StreamModel stream, boolean fromCache, String version) {
    // A rebuild happens when nothing is stored yet or the version changed; once a stream is set,
    // version must be non-null or equals is called on null.
    if (this.stream == null || !version.equals(this.version)) {

      // Rebuild the stream without the items that have no layout.
      for (StreamSection section : stream.getSectionList()) {
        boolean hasItemWithoutLayout = false;
        for (StreamItem item : section.getItemList()) {
          if (getLayoutFor(item) == 0) {
            hasItemWithoutLayout = true;
            break;
          }
        }
        if (!hasItemWithoutLayout) {
          // Don't do the remap if every entry knows how to render itself.
          continue;
        }
        StreamBuilder builder = stream.toBuilder();
        builder.clearSections();
        for (StreamSection s : stream.getSectionList()) {
          SectionBuilder sectionBuilder = s.toBuilder();
          sectionBuilder.clearItems();
          for (StreamItem item : s.getItemList()) {
            // Keeps only items for which getLayoutFor returned a layout, the same test the scan
            // above used.
            if (getLayoutFor(item) > 0) {
              sectionBuilder.addItems(item);       
            }
          }
          builder.addSections(sectionBuilder);
        }
        // Reassigning the parameter makes the filtered copy the one that is rendered and stored.
        stream = builder.build();
        break;
      }

      renderSections(stream);
      this.stream = stream;
      this.version = version;
    }

    Activity activity = getActivity();
    // The title and visibility are updated even when the version matched and nothing was rebuilt.
    if (activity != null && stream.hasTitle()) {
      activity.setTitle(stream.getTitle());
    }
    showOnly(container);
    // showOnly has just hidden the status view, so it must run first; the status view then
    // reappears only for cached data.
    setStatusVisible(fromCache);
  }

  /**
   * message is a string resource id. When a stream is already shown and a toast is preferred, the
   * content stays and the status view is hidden. Otherwise the message replaces everything in the
   * error view.
   */
  final void showMessage(int message, boolean preferToast) {
    FragmentActivity activity = getActivity();
    
    if (stream != null && preferToast && activity != null) {
      Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
      setStatusVisible(false);
    } else {
      errorView.setText(message);
      showOnly(errorView);
    }
  }

  final void showLoading() {
    showOnly(loadingView);
  }

  private void setStatusVisible(boolean showStatus) {
    emptyView.setVisibility(showStatus ? View.VISIBLE : View.GONE);
  }

  /**
   * Exactly one of the error, loading and content views stays visible when given one of them. The
   * status view is always hidden, and callers turn it back on afterwards if needed.
   */
  private void showOnly(View view) {
    errorView.setVisibility(view == errorView ? View.VISIBLE : View.GONE);
    loadingView.setVisibility(view == loadingView ? View.VISIBLE : View.GONE);
    container.setVisibility(view == container ? View.VISIBLE : View.GONE);
    emptyView.setVisibility(View.GONE);
  }

  public final void focusSearch() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && searchView != null) {
      searchView.requestFocus();
    }
  }

  private boolean hasSearchFocus() {
    // Below Honeycomb, or with no search bar built, search focus is never reported.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB || searchView == null) {
      return false;
    } else {
      return searchView.hasFocus();
    }
  }
  
  /**
   * Maps the three renderable item types to their layouts; any other type gets 0, which setStream
   * uses to drop the item.
   */
  private static int getLayoutFor(StreamItem item) {
    int layout = 0;
    if (item.getType() == ItemType.FILL_IMAGE) {
      layout = LayoutIds.stream_item_fill_image;
    } else if (item.getType() == ItemType.IMAGE_WITH_BOTTOM_CAPTION) {
      layout = LayoutIds.stream_item_bottom_caption;
    } else if (item.getType() == ItemType.IMAGE_WITH_OVERLAY_CAPTION) {
      layout = LayoutIds.stream_item_overlay_caption;
    }
    return layout;
  }

  void renderSections(StreamModel stream) {
    // Skipped while detached, since inflation and resources need the activity; onResume renders
    // later if the container is still empty.
    if (getActivity() == null) {
      return;
    }
    container.removeAllViews();
    for (GridBinding gridBinding : gridBindings) {
      gridBinding.release();
      scrollView.removeScrollCallback(gridBinding);
    }
    gridBindings.clear();
    for (StreamSection section : stream.getSectionList()) {

      // Only sections with an explicit GRID layout are rendered; all other sections, headers
      // included, are skipped.
      if (!section.hasLayout() || section.getLayout() != SectionLayout.GRID) {
        continue;
      }
      // Render section title and caption.
      if (section.hasTitle() || section.hasCaption()) {
        View heading = inflater.inflate(LayoutIds.stream_section_header, container, false);
        container.addView(heading);
        ViewHolder holder = ViewHolder.of(heading);

        TextView title = holder.findTextView(ViewIds.section_title);
        title.setText(section.getTitle());
        if (section.hasTitleAction()) {
          title.setBackgroundDrawable(getResources().getDrawable(DrawableIds.clickable_background));
          title.setOnClickListener(new SectionTitleClickListener(this, section));
        }

        TextView caption = holder.findTextView(ViewIds.section_caption);
        caption.setText(section.getCaption());
        if (section.hasCaptionAction()) {
          caption.setBackgroundDrawable(getResources().getDrawable(DrawableIds.clickable_background));
          caption.setOnClickListener(new SectionCaptionClickListener(this, section));
        }
      }

      

      int numColumns;
      // Every orientation other than landscape counts as portrait here.
      boolean startingInPortraitMode =
          getResources().getConfiguration().orientation
              != Configuration.ORIENTATION_LANDSCAPE;
      
      
      if (startingInPortraitMode) {
        // When the section gives no column count, portrait uses 3 and landscape uses 5.
        numColumns = section.hasPortraitColumns() ? section.getPortraitColumns() : 3;
      } else {
        numColumns = section.hasLandscapeColumns() ? section.getLandscapeColumns() : 5;
      }
      GridView grid = (GridView) inflater.inflate(LayoutIds.stream_grid, container, false);
      container.addView(grid);
      grid.setNumColumns(numColumns);
      SectionAdapter adapter = new SectionAdapter(this, section);
      grid.setAdapter(adapter);
      // The adapter is also the item click listener, so clicks resolve against the same section
      // data it displays.
      grid.setOnItemClickListener(adapter);
      
      // Static grids are bound to the scroll view.
      if (grid instanceof StaticGridView) {
        StreamGridBinding gridBinding = new StreamGridBinding(this, scrollView, grid,
            adapter.getCount(),

          numColumns, cache, adapter);
        scrollView.addScrollCallback(gridBinding);
        gridBindings.add(gridBinding);
      }

    }
  }

  public final void scheduleRefresh() {
    // The refresh is posted rather than run directly, so it happens on the main thread in a later
    // message.
    handler.post(new RefreshRunnable(this));
  }
}
