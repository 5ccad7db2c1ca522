package com.google.android.apps.shopper.results;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.R;

import unnamed.ListingMessage;

/**
 * Displays a header for a search results view, updated with a message about the
 * query that was entered.
 */

public final class SearchResultsQueryHeader extends LinearLayout {
    /** The top-most line of text. */
    private TextView primaryView;
    
    /** Secondary header line (not always shown). */
    private TextView secondaryView;
    
    /** Tertiary header line (also not always shown). */
    private TextView tertiaryView;
    
    /** Default constructor for XML inflation. */
    public SearchResultsQueryHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        primaryView = (TextView)findViewById(
                R.id.search_results_query_primary);
        secondaryView = (TextView)findViewById(
                R.id.search_results_query_secondary);
        tertiaryView = (TextView)findViewById(
                R.id.search_results_query_tertiary);
    }
    
    /**
     * Sets the entered query for the search which is being listed. Will update
     * the primary view with the query, and hide the secondary and tertiary
     * views.
     * 
     * @param query the query string
     */
    public final void setQuery(String query) {
        // The secondary and tertiary lines are hidden because a plain query has only one line.
        primaryView.setText(query);
        secondaryView.setVisibility(View.GONE);
        tertiaryView.setVisibility(View.GONE);
    }
    
    /**
     * Sets the music track info to display in the header.
     * 
     * @param track info about the track to display
     */
    public final void setMusicQuery(ListingMessage track) {
        // Each optional line is shown only when its text is non-empty, so the header shrinks to
        // fit whatever track data is present.
        primaryView.setText(track.getSubtitle());
        setOptionalText(secondaryView, track.getTitle());
        setOptionalText(tertiaryView, track.getImageUrl());
    }
    
    private static void setOptionalText(TextView view, String text) {
        if (text != null && text.length() > 0) {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
