/*
 * Shows one review with its title, rating, a source line, date, text and a link. set fills the
 * fields and starts with the shortened text. A tap on the row goes through
 * ReviewToggleClickListener to toggleSnippet, which switches between the shortened text and the
 * full text with a link. snippetText, snippetExpanded and sourceUrl carry state between set and
 * later toggles. Note that showSnippet treats expanded == true as the shortened form.
 */
package com.google.android.apps.shopper.results;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.apps.shopper.R;

import unnamed.TextRecord2;

public final class ProductDetailsReviewsListItem extends LinearLayout {

  private TextView titleView;
  private RatingBar ratingBar;
  private TextView sourceView;
  private TextView dateView;
  private TextView textView;
  private TextView hyperlinkView;
  private String snippetText = null;
  private boolean snippetExpanded = false;
  private String sourceUrl = null;
  private View.OnClickListener toggleListener = new ReviewToggleClickListener(this);

  public ProductDetailsReviewsListItem(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    titleView = (TextView) findViewById(R.id.product_details_reviews_title);
    ratingBar = (RatingBar) findViewById(R.id.product_details_reviews_rating);
    ratingBar.setNumStars(5);
    sourceView = (TextView) findViewById(R.id.product_details_reviews_source);
    dateView = (TextView) findViewById(R.id.product_details_reviews_date);
    textView = (TextView) findViewById(R.id.product_details_reviews_text);
    // The whole row, not only the text, is the tap target for toggling.
    setOnClickListener(toggleListener);

    hyperlinkView =
        (TextView) findViewById(R.id.product_details_reviews_hyperlink);
  }

  public void set(TextRecord2 review) {
    titleView.setText(review.hasFirst() ? review.getFirst() : "");

    if (review.hasWeight()) {
      ratingBar.setVisibility(VISIBLE);
      ratingBar.setRating(review.getWeight());
    } else {
      ratingBar.setVisibility(GONE);
    }

    // Builds the source line, for example "SiteName - " plus the editorial string when the flag is
    // set. Otherwise the fifth field is added, and the separator is added only if there is already
    // text.
    String source = review.hasFourth() ? review.getFourth() : "";
    if (review.getFlag()) {
      if (source.length() > 0) source += " - ";
      source += getContext().getString(
          R.string.product_details_reviews_editorial);
    } else if (review.hasFifth()) {
      if (source.length() > 0) source += " - ";
      source += review.getFifth();
    }
    sourceView.setText(source);

    dateView.setText(review.hasSixth() ? review.getSixth() : "");
    // Must be set before showSnippet, because the full-text branch reads it to build the link.
    sourceUrl = review.getSecond();

    showSnippet(review.hasThird() ? review.getThird() : null, true);
  }

  /**
   * Re-shows the stored full text in the other mode. If snippetText is null, both modes hide the
   * text.
   */
  public void toggleSnippet() {
    showSnippet(snippetText, !snippetExpanded);
  }

  private void showSnippet(String text, boolean expanded) {
    if (expanded) {
      // Show small snippet of text
      int minLength = 160;
      String small;
      // The limit is 160 * 5 / 4 = 200 characters; text of 200 characters or fewer is shown whole,
      // with no ellipsis.
      if (text == null || text.length() <= minLength * 5 / 4) {
        // Text is short enough on its own
        small = text;
      } else {
        // Longer text is cut at the first space at or after index 160, or at 200 if there is none.
        // Trailing non-alphanumeric characters are then trimmed. For example, a 300-character text
        // with its first such space at index 172 keeps characters 0 to 171, minus any final
        // punctuation, and then gets an ellipsis.
        int space = text.indexOf(' ', minLength);
        int targetLength = space < 0 ? (minLength * 5 / 4) : (space);
        while (targetLength > 0 &&
               !Character.isLetterOrDigit(text.charAt(targetLength - 1))) {
          --targetLength;
        }
        // If trimming eats everything, no short text exists and the text view is hidden.
        if (targetLength <= 0) {
          small = null;
        } else {
          small = text.substring(0, targetLength) + "\u2026";
        }
      }
      if (small != null && small.length() > 0) {
        textView.setVisibility(VISIBLE);
        // Keeps the full text, not the short form, so a toggle can show all of it.
        snippetText = text;
        textView.setText(small);
      } else {
        textView.setVisibility(GONE);
        snippetText = null;
      }

      // The link is hidden for the short snippet.
      hyperlinkView.setVisibility(GONE);
    } else {
      // Show whole text
      if (text != null && text.length() > 0) {
        textView.setVisibility(VISIBLE);
        snippetText = text;
        textView.setText(text);

        if (sourceUrl != null && sourceUrl.length() > 0) {
          // Show clickable link
          hyperlinkView.setVisibility(VISIBLE);
          String openUrlText = getContext().getString(
              R.string.product_details_reviews_open_url);
          // The link text is the label in italics, then the URL on the next line; the span covers
          // only the label.
          SpannableString clickable =
              new SpannableString(openUrlText + '\n' + sourceUrl);
          clickable.setSpan(new StyleSpan(Typeface.ITALIC), 0,
              openUrlText.length(), 0 /* flag */);
          hyperlinkView.setText(clickable);
        } else {
          // No source URL for the link
          hyperlinkView.setVisibility(GONE);
        }
      } else {
        // Empty or null text hides both the text and the link in full mode.
        textView.setVisibility(GONE);
        snippetText = null;
        hyperlinkView.setVisibility(GONE);
      }
    }
    // Records the mode so the next toggle flips to the other one.
    snippetExpanded = expanded;
  }
}
