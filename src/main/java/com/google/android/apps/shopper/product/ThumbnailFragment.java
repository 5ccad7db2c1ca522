/*
 * Shows a horizontal strip of thumbnail images, one per URL, highlights the selected one and keeps
 * it scrolled into view. newInstance puts the URL list and the starting index into the arguments,
 * and onCreate reads them back, letting a saved index win. onViewCreated then calls
 * setupThumbnails, which inflates one item per URL, starts its image load, wires its click to the
 * listener and posts a ScrollToSelectedRunnable to the scroll view. currentIndex is the shared
 * selection: setSelectedIndex moves the highlight and scrolls, and onSaveInstanceState keeps it.
 * setupThumbnails only adds views, so refresh should follow clearThumbnails to avoid a second set
 * in the container.
 */
package com.google.android.apps.shopper.product;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.apps.shopper.DimenIds;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.ViewIds;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;
import unnamed.apq;
import unnamed.aqk;

public class ThumbnailFragment extends Fragment {

    public static final String
            TAG = ThumbnailFragment.class.getName();

    /**
     * The argument key and the saved-state key differ, so onCreate can read the starting index and
     * then let a saved index override it.
     */
    private static final String
            ARG_THUMBNAIL_URLS = "thumbnail_urls",
            ARG_SELECTED_INDEX = "current_index",
            STATE_SELECTED_INDEX = "current_position";

    /**
     * position is not checked here; an index outside the list leaves no item highlighted and makes
     * scrollToIndex return without scrolling.
     */
    public static ThumbnailFragment newInstance(ArrayList<String>
                                                        thumbnailUrls, int position) {
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_THUMBNAIL_URLS, thumbnailUrls);
        args.putInt(ARG_SELECTED_INDEX, position);

        ThumbnailFragment fragment = new ThumbnailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ThumbnailFragment() {
    }

    private List<String> thumbnailUrls = aqk.e();
    private int currentIndex = 0;
    private List<View> thumbnailViews;
    private ImageLoader imageLoader;
    private LayoutInflater inflater;

    private HorizontalScrollView scrollView;
    private LinearLayout thumbnailContainer;
    private int scrollMargin = 0;

    /**
     * May stay null, and clicks are then ignored. A click only reports its position and does not
     * move the highlight, so the listener has to call setSelectedIndex for that.
     */
    OnThumbnailSelectedListener listener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        thumbnailUrls = args.getStringArrayList(ARG_THUMBNAIL_URLS);

        if (thumbnailUrls == null) {
            thumbnailUrls = aqk.e();
        }
        currentIndex = args.getInt(ARG_SELECTED_INDEX);

        // The saved index replaces the argument, so a selection made through setSelectedIndex
        // survives recreation.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt(STATE_SELECTED_INDEX);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.thumbnail_fragment, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupThumbnails(view);
    }

    /**
     * Inflates a view for each thumbnail URL and adds it to the container.
     */
    private void setupThumbnails(View view) {
        inflater = LayoutInflater.from(getActivity());
        imageLoader = ShopperApplication.getInstance().getImageLoader();
        scrollView = (HorizontalScrollView) view.findViewById(ViewIds.thumbnail_scroll_view);
        // getDimension returns pixels as a float; the cast drops the fraction.
        scrollMargin = (int) getResources().getDimension(DimenIds.thumbnail_scroll_margin);

        // Container for all of the thumbnail items
        thumbnailContainer = (LinearLayout) view.findViewById(ViewIds.thumbnail_container);

        int size = thumbnailUrls.size();
        apq.a(size >= 0);
        thumbnailViews = new ArrayList<View>(size);

        for (int i = 0; i < thumbnailUrls.size(); i++) {
            String thumbUrl = null;
            thumbUrl = thumbnailUrls.get(i);

            // Create new view to be added to the thumbnail container
            View thumbnail = inflater.inflate(LayoutIds.thumbnail_item,
                    thumbnailContainer, false);

            // Set click listener
            final int position = i;
            // position is a final copy of i, so each item reports its own index rather than the
            // loop's last value.
            thumbnail.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onThumbnailSelected(position);
                    }
                }
            });

            // Set thumbnail image
            ImageView
                    thumb = null;
            thumb = (ImageView) thumbnail.findViewById(ViewIds.thumbnail_image);
            imageLoader.load(thumb, thumbUrl);

            thumbnailViews.add(thumbnail);

            // Add to container
            thumbnailContainer.addView(thumbnail);

            // Only the item whose index equals currentIndex is marked; with no match, nothing is
            // selected.
            if (currentIndex == i) {
                // Show the selected item
                thumbnail.setSelected(true);
            }
        }

        // Scroll to the currently selected item
        scrollView.post(new ScrollToSelectedRunnable(this));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTED_INDEX, currentIndex);
    }

    /**
     * Scrolls to the currently selected thumbnail.
     */
    protected final void scrollToSelected() {
        scrollToIndex(currentIndex);
    }

    /**
     * Scrolls only as far as needed to bring the item inside the visible window, which is shrunk
     * by scrollMargin on each side; an item already inside causes no scroll. Example: scrollX 100,
     * width 500 and margin 20 give a window of 120 to 580. An item with left 80 scrolls to 100 -
     * (120 - 80) = 60, and one with right 650 scrolls to 100 + (650 - 580) = 170.
     */
    private void scrollToIndex(int index) {
        // thumbnailViews stays null until setupThumbnails has run, so calls made before the view
        // exists do nothing.
        if (thumbnailViews == null) {
            return;
        }
        if (index < 0 || index >= thumbnailViews.size()) {
            return;
        }
        View selectedItem = thumbnailViews.get(index);
        int scrollX = scrollView.getScrollX();
        int minX = scrollX;
        int maxX = scrollX + scrollView.getWidth();
        minX += scrollMargin;
        maxX -= scrollMargin;
        if (selectedItem.getLeft() < minX) {
            int newX = scrollX - (minX - selectedItem.getLeft());
            scrollView.scrollTo(newX, selectedItem.getTop());
        } else if (selectedItem.getRight() > maxX) {
            int newX = scrollX + (selectedItem.getRight() - maxX);
            scrollView.scrollTo(newX, selectedItem.getTop());
        }
    }

    public final void setListener(OnThumbnailSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The old highlight is cleared before the new one is set. currentIndex is stored even when
     * there are no views yet or the index is out of range, so setupThumbnails and the saved state
     * pick it up later.
     */
    public final void setSelectedIndex(int index) {
        if (thumbnailViews != null) {
            if (currentIndex >= 0 && currentIndex < thumbnailViews.size()) {
                thumbnailViews.get(currentIndex).setSelected(false);
            }
            if (index >= 0 && index < thumbnailViews.size()) {
                thumbnailViews.get(index).setSelected(true);
                scrollToIndex(index);
            }
        }
        currentIndex = index;
    }

    protected final void refresh() {
        setupThumbnails(getView());
    }

    /**
     * Leaves currentIndex as it is, so the next setupThumbnails highlights the same position.
     */
    protected final void clearThumbnails() {
        if (thumbnailContainer != null) {
            thumbnailContainer.removeAllViews();
        }
        if (thumbnailViews != null) {
            thumbnailViews.clear();
        }
    }
}
