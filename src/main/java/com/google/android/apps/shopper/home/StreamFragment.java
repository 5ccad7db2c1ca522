/*
 * Builds a home screen from a Stream of sections, each laid out as a grid, gallery, carousel or
 * separated list of item tiles. It sends item and title clicks to searches, featured lists,
 * circulars, product pages or external links and logs each one. The stream comes from a
 * StreamLoader for loader id 0, or from the state bundle when the fragment is recreated.
 * renderStream rebuilds the section views only when the stream id changes. A content observer on
 * ShopperContract.CONTENT_URI is registered in c(Bundle) and removed in s().
 */
package com.google.android.apps.shopper.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.u;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.apps.shopper.Colors;
import com.google.android.apps.shopper.Dimens;
import com.google.android.apps.shopper.Ids;
import com.google.android.apps.shopper.Layouts;
import com.google.android.apps.shopper.Strings;
import com.google.android.apps.shopper.Values;
import com.google.android.apps.shopper.analytics.Analytics;
import com.google.android.apps.shopper.analytics.CatalogEvent;
import com.google.android.apps.shopper.analytics.CircularEvent;
import com.google.android.apps.shopper.analytics.ExternalUrlEvent;
import com.google.android.apps.shopper.analytics.FeaturedListEvent;
import com.google.android.apps.shopper.analytics.FeaturedQueryEvent;
import com.google.android.apps.shopper.analytics.OfferEvent;
import com.google.android.apps.shopper.circulars.CircularActivity;
import com.google.android.apps.shopper.featured.FeaturedListsActivity;
import com.google.android.apps.shopper.product.ProductInfoMode;
import com.google.android.apps.shopper.product.ProductInformationActivity;
import com.google.android.apps.shopper.util.ConnectivityMonitor;
import com.google.android.apps.shopper.util.SearchLauncher;
import com.google.android.apps.shopper.util.ShopperContract;
import com.google.android.apps.shopper.util.ViewFinder;
import com.google.android.apps.shopper.widget.Carousel;
import com.google.android.apps.shopper.widget.DotIndicator;
import com.google.android.apps.shopper.widget.StaticGridView;

import unnamed.ImageLoader;
import unnamed.ImageUrls;
import unnamed.ItemStyle;
import unnamed.OfferType2;
import unnamed.QuerySource;
import unnamed.SearchEntryPoint;
import unnamed.SectionLayout;
import unnamed.Stream;
import unnamed.StreamItem;
import unnamed.StreamSection;
import unnamed.StreamTarget;
import unnamed.TargetType;

/**
 * Stream feature that shows a stream view with tiles.
 */
public class StreamFragment extends Fragment
    implements u {

  /**
   * Registered in c(Bundle) and unregistered in s(); it holds this fragment and a Handler of its
   * own.
   */
  private ContentObserver contentObserver;

  private View contentView;
  private TextView messageView;
  private View loadingView;

  /**
   * Created in c(Bundle), then used to post ShowStreamRunnable with a delay after a load.
   */
  private Handler handler;
  private LayoutInflater inflater;
  private ImageLoader imageLoader;

  /**
   * The stream that is currently rendered. renderStream sets it only after building views, and
   * d(Bundle) saves it.
   */
  private Stream stream;

  /**
   * Static entry point that lets other classes in the package reach the private buildItemView,
   * passing the layout type and an optional view to reuse.
   */
  static View createItemView(StreamFragment fragment, SectionLayout sectionType,
      StreamItem item, View oldItemView, ViewGroup parent) {
    return fragment.buildItemView(sectionType, item, oldItemView, parent);
  }

  /**
   * Logs and opens the given click target.
   */
  static void openTarget(StreamFragment fragment, StreamTarget target, String title) {
    // Each target type has its own analytics event and destination; a type not listed here does
    // nothing, and nothing is logged for it.
    if (target.getType() == TargetType.TEXT_QUERY) {
      FeaturedQueryEvent event = Analytics.homeStream.featuredQuery;
      FeaturedQueryEvent.track(target.getValue());
      SearchLauncher.search(fragment.getActivity(), target.getValue(),
          QuerySource.FEATURED_QUERY, SearchEntryPoint.HOME);
    } else if (target.getType() == TargetType.FEATURED_LIST) {
      FeaturedListEvent event = Analytics.homeStream.featuredList;
      FeaturedListEvent.track(target.getFeaturedList().getId());
      fragment.startActivity(FeaturedListsActivity.createIntent(
          fragment.getActivity(), target.getFeaturedList()));
    } else if (target.getType() == TargetType.EXTERNAL_URL) {
      ExternalUrlEvent event = Analytics.homeStream.externalUrl;
      ExternalUrlEvent.track(target.getLink().getUrl());
      // The link URL is parsed as is and opened with an ACTION_VIEW intent, so the system picks
      // the app that handles it.
      Uri uri = Uri.parse(target.getLink().getUrl());
      fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    } else if (target.getType() == TargetType.CIRCULAR) {
      CircularEvent event = Analytics.homeStream.circular;
      CircularEvent.track(Long.toString(target.getCircularId()));
      // The title given by the caller is passed on to CircularActivity along with the circular id.
      fragment.startActivity(CircularActivity.createIntent(
          fragment.getActivity(), target.getCircularId(), title));
    } else if (target.getType() == TargetType.CATALOG_ID) {
      CatalogEvent event = Analytics.homeStream.catalog;
      CatalogEvent.track(target.getValue());
      fragment.startActivity(ProductInformationActivity.createIntent(
          fragment.getActivity(), target.getValue(), OfferType2.CATALOG, ProductInfoMode.DEFAULT));
    } else if (target.getType() == TargetType.OFFER_ID) {
      OfferEvent event = Analytics.homeStream.offer;
      OfferEvent.track(target.getValue());
      fragment.startActivity(ProductInformationActivity.createIntent(
          fragment.getActivity(), target.getValue(), OfferType2.OFFER, ProductInfoMode.DEFAULT));
    }
  }

  @Override
  public final View a(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(
        Layouts.stream_fragment,
        container, false);
  }

  /**
   * Looks up the views and image loader, then either renders a saved stream or starts loading, and
   * finally starts watching for content changes.
   */
  @Override
  public final void c(Bundle savedInstanceState) {
    super.c(savedInstanceState);

    ViewFinder finder = ViewFinder.of(getView());
    // As assigned here, loadingView is the stream_content view, which also holds the section
    // container, and contentView is the stream_progress view. So showLoading reveals the rendered
    // sections and showContent reveals the progress view.
    loadingView = finder.find(Ids.stream_content);
    messageView = finder.findTextView(Ids.stream_message);
    contentView = finder.find(Ids.stream_progress);

    handler = new Handler();
    inflater = LayoutInflater.from(getActivity());
    // The loader is built with Values.stream_images, the same argument renderStream passes to
    // ImageLoader.get.
    imageLoader = ImageLoader.get(getActivity(),
        Values.stream_images);

    // start the loader
    if (savedInstanceState != null && savedInstanceState.containsKey("stream")) {
      // A saved stream is rendered right away and its view is shown, and no loader is started on
      // this path.
      renderStream((Stream) savedInstanceState.getSerializable("stream"));
      showLoading();

    } else {
      // Shows the stream_progress view and hands loader id 0 with this fragment to the loader
      // manager; a_ builds the StreamLoader for that id.
      showContent();
      getLoaderManager().a(0, null, this);
    }

    // observe content changes
    contentObserver = new StreamContentObserver(this, new Handler());
    // The true argument also reports changes to URIs below CONTENT_URI.
    getActivity().getContentResolver().registerContentObserver(
        ShopperContract.CONTENT_URI, true, contentObserver);
  }

  @Override
  public final void s() {
    // unregister observer
    if (getActivity() != null) {
      // getActivity() can already be null here, and then the observer stays registered.
      getActivity().getContentResolver().unregisterContentObserver(contentObserver);
    }

    super.s();
  }

  @Override
  public final void d(Bundle outState) {
    // save the stream
    if (stream != null) {
      // The key is removed when no stream has been rendered, so c(Bundle) takes the loading path
      // after recreation.
      outState.putSerializable("stream", stream);
    } else {
      outState.remove("stream");
    }
  }

  @Override
  public final unnamed.c<Stream> a_(int id) {
    // Any id other than 0 gets null.
    return id == 0 ? new StreamLoader(getActivity(), false) : null;
  }

  @Override
  public final void a(unnamed.c loader, Object data) {
    Stream stream = (Stream) data;
    if (stream != null) {
      // The stream is rendered first, and its view is revealed 600 ms later by ShowStreamRunnable.
      renderStream(stream);

      handler.postDelayed(new ShowStreamRunnable(this), 600);

    } else {
      // A null result counts as a failure, and ConnectivityMonitor picks the message resource.
      showMessage(ConnectivityMonitor.getErrorMessageId());
    }
  }

  @Override
  public final void b_() {
    // Shows the generic load error message.
    showMessage(Strings.load_error);
  }

  /**
   * Render a stream into the stream view.
   */
  private void renderStream(Stream stream) {

    // double check if we need to re-render the stream view
    // to prevent showing a duplicate stream
    final boolean needNewView = this.stream == null ||
        !this.stream.getId().equals(stream.getId());

    // create the view if needed
    if (needNewView) {
      // The section container lives under loadingView, the stream_content view.
      View view = loadingView;
      FragmentActivity activity = getActivity();
      ViewGroup mainContainer = (ViewGroup)
          view.findViewById(Ids.stream_sections);
      LayoutInflater.from(activity);
      ImageLoader.get(
          activity, Values.stream_images);
      // Old sections are cleared first, so a rebuild replaces the screen instead of adding to it.
      mainContainer.removeAllViews();

      for (StreamSection section : stream.getSections()) {
        // A section without a layout is skipped entirely, including its header.
        if (!section.hasLayout()) {
          continue;
        }

        // The header is added only when there is a title or a subtitle; each side becomes a link
        // only when it has its own target.
        if (section.hasTitle() || section.hasSubtitle()) {
          // add separator
          View separator = inflater.inflate(
              Layouts.stream_section_header, mainContainer, false);
          ViewFinder sectionFinder = ViewFinder.of(separator);

          TextView leftTitle = sectionFinder.findTextView(Ids.section_title);
          leftTitle.setText(section.getTitle());

          // add separator left link
          if (section.hasTitleTarget()) {
            leftTitle.setTextColor(
                getResources().getColor(Colors.link_text));
            leftTitle.setOnClickListener(new TitleClickListener(this, section));
          }

          TextView rightTitle = sectionFinder.findTextView(Ids.section_subtitle);
          rightTitle.setText(section.getSubtitle());

          // add separator right link
          if (section.hasSubtitleTarget()) {
            rightTitle.setTextColor(
                getResources().getColor(Colors.link_text));
            rightTitle.setOnClickListener(new SubtitleClickListener(this, section));
          }

          mainContainer.addView(separator);
        }

        // handle different section layouts
        if (section.getLayout() == SectionLayout.GRID) {
          // pick the column count for the current orientation
          WindowManager wm = (WindowManager) getActivity()
              .getSystemService(Context.WINDOW_SERVICE);
          Display display = wm.getDefaultDisplay();
          boolean isLandscape;

          // Display.getRotation exists from API level 8; older devices use getOrientation.
          if (Build.VERSION.SDK_INT >= 8) {
            isLandscape = (display.getRotation() == Surface.ROTATION_90
              || display.getRotation() == Surface.ROTATION_270);
          } else {
            isLandscape = display.getOrientation() ==
                Configuration.ORIENTATION_LANDSCAPE;
          }

          // In landscape with no landscape count set the grid gets 5 columns; in portrait with no
          // count it gets 3; a count set on the section wins.
          int columnCount = (isLandscape ? (
              section.hasLandscapeColumns() ? section.getLandscapeColumns() : 5) : (
                  section.hasPortraitColumns() ? section.getPortraitColumns() : 3));

          // inflate the grid view
          StaticGridView gridView = (StaticGridView) inflater.inflate(
                  Layouts.stream_section_grid, mainContainer, false);
          gridView.setNumColumns(columnCount);
          gridView.setAdapter(new SectionAdapter(this, section));

          // add the grid view to the section
          mainContainer.addView(gridView);
        } else if (section.getLayout() == SectionLayout.GALLERY) {
          // inflate the gallery view
          View galleryView = inflater.inflate(
              Layouts.stream_section_gallery, mainContainer, false);
          ViewFinder galleryFinder = ViewFinder.of(galleryView);
          ViewGroup galleryContainer = (ViewGroup)
              galleryFinder.find(Ids.gallery_items);

          // Every item but the last gets the right margin, so a section with 4 items has 3 gaps.
          // The cast works because items are inflated against galleryContainer and take their
          // layout params from it.
          for (int i = 0; i < section.getItemCount(); i++) {
            StreamItem item = section.getItem(i);
            View itemView = buildItemView(
                section.getLayout(), item, null, galleryContainer);

            // set spacing between gallery items
            if (i != section.getItemCount() - 1) {
              ((LinearLayout.LayoutParams) itemView.getLayoutParams()).rightMargin =
                  getResources().getDimensionPixelSize(Dimens.gallery_item_spacing);
            }

            // add the item to the gallery
            galleryContainer.addView(itemView);
          }

          // add the gallery to the screen
          mainContainer.addView(galleryView);

        } else if (section.getLayout() == SectionLayout.HORIZONTAL_SWIPE) {
          // inflate the carousel view
          View carouselView = inflater.inflate(
              Layouts.stream_section_carousel, mainContainer, false);
          // The adapter gets this fragment and the section; the page limit is 3 and auto scroll
          // runs every 3000 ms.
          Carousel carousel = (Carousel)
              carouselView.findViewById(Ids.carousel);
          carousel.setAdapter(new CarouselAdapter(this, section));

          // set carousel properties
          carousel.setPageLimit(3);
          carousel.setAutoScrollInterval(3000L);

          DotIndicator dotIndicator = (DotIndicator)
              carouselView.findViewById(Ids.dot_indicator);
          // One dot per item starting at the first, with CarouselPageListener moving the selection
          // as pages change.
          dotIndicator.setDotCount(section.getItemCount());
          dotIndicator.setSelectedDot(0);
          carousel.setOnPageChangeListener(new CarouselPageListener(this, dotIndicator));

          // add the carousel to the screen
          mainContainer.addView(carouselView);

        } else if (section.getLayout() == SectionLayout.LIST_WITH_SEPARATORS) {
          // inflate the list view
          ListView listView = (ListView) inflater.inflate(
              Layouts.stream_section_list, mainContainer, false);
          // The separated list uses the same SectionAdapter as the grid; only the inflated layout
          // differs.
          listView.setAdapter(new SectionAdapter(this, section));

          // add the list view to the section
          mainContainer.addView(listView);
        }
      }

      // Set only when views were rebuilt, so the id check in the next call compares against what
      // is on screen.
      this.stream = stream;
    }
  }

  final void showLoading() {
    showOnly(loadingView);
  }

  private void showMessage(int resId) {
    messageView.setText(resId);
    showOnly(messageView);
  }

  final void showContent() {
    showOnly(contentView);
  }

  /**
   * The given view is made visible. The message and content views become GONE, but loadingView
   * becomes INVISIBLE and keeps its layout space.
   */
  private void showOnly(View viewToShow) {
    messageView.setVisibility(viewToShow == messageView ?
        View.VISIBLE : View.GONE);
    contentView.setVisibility(viewToShow == contentView ?
        View.VISIBLE : View.GONE);
    loadingView.setVisibility(viewToShow == loadingView ?
        View.VISIBLE : View.INVISIBLE);
  }

  /**
   * Render an item view with the component views.
   */
  private View buildItemView(
      SectionLayout sectionType,
      StreamItem item,
      View oldItemView,
      ViewGroup parent) {

    // Picks the layout from the item style, and the caption style uses a grid-specific layout
    // inside GRID sections. An unknown style leaves the id at 0.
    int itemViewId;

    if (item.getStyle() == ItemStyle.FILL_IMAGE) {
      itemViewId = Layouts.stream_item_fill_image;

    } else if (item.getStyle() == ItemStyle.IMAGE_WITH_BOTTOM_CAPTION) {
      itemViewId = sectionType == SectionLayout.GRID ?
          Layouts.stream_item_grid_caption : Layouts.stream_item_caption;

    } else if (item.getStyle() == ItemStyle.THUMBNAIL_WITH_TEXT) {
      itemViewId = Layouts.stream_item_thumbnail;

    } else if (item.getStyle() == ItemStyle.LINK_WITH_ICON) {
      itemViewId = Layouts.stream_item_link;

    } else {
      itemViewId = 0;
    }

    // inflate the view if needed
    View itemView;
    // A view passed in is reused as is and filled again. Otherwise a new one is inflated against
    // parent without attaching it.
    if (oldItemView == null) {
      itemView = inflater.inflate(itemViewId,
          parent, false);
    } else {
      itemView = oldItemView;
    }

    // render the image view if needed
    ViewFinder finder = ViewFinder.of(itemView);
    // Image URLs are requested through ImageUrls.sized at 1600 by 1600, and items without an image
    // URL leave the image view untouched.
    if (item.hasImageUrl()) {
      ImageView imageView = finder.findImageView(Ids.item_image);
      imageLoader.load(
          imageView, ImageUrls.sized(item.getImageUrl(),
              1600, 1600));
    }

    // render the title and description if needed
    if (item.getStyle() == ItemStyle.IMAGE_WITH_BOTTOM_CAPTION ||
        item.getStyle() == ItemStyle.THUMBNAIL_WITH_TEXT ||
        item.getStyle() == ItemStyle.LINK_WITH_ICON) {
      // FILL_IMAGE items have no text, so only the three captioned styles fill title and
      // description.
      TextView titleView = finder.findTextView(Ids.item_title);
      titleView.setText(item.getTitle());
      titleView.setTextColor(item.getTitleColor());

      TextView descriptionView = finder.findTextView(Ids.item_description);
      // Some item layouts have no description view, so it is filled only when found; it is hidden
      // when the item has no description.
      if (descriptionView != null) {
        descriptionView.setVisibility(item.hasDescription() ? View.VISIBLE : View.GONE);
        descriptionView.setText(item.getDescription());
        descriptionView.setTextColor(item.getDescriptionColor());
      }
    }

    // render the extra text if needed
    if (item.getStyle() == ItemStyle.THUMBNAIL_WITH_TEXT) {
      // Only THUMBNAIL_WITH_TEXT has the extra text view, and it is hidden when the item has no
      // extra text.
      TextView linkView = finder.findTextView(Ids.item_extra);
      linkView.setVisibility(item.hasExtraText() ? View.VISIBLE : View.GONE);
      linkView.setText(item.getExtraText());
      linkView.setTextColor(item.getExtraTextColor());
    }

    // handle click events
    if (item.hasTarget()) {
      // Items without a target get no click listener.
      itemView.setOnClickListener(new ItemClickListener(this, item));
    }

    return itemView;
  }
}
