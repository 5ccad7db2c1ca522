package com.google.android.apps.shopper.results;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.util.LocationMonitor;

import java.util.ArrayList;
import java.util.List;

/**
 * A generator for {@link DigitalMediaAction}s derived from the set of actions we can possibly
 * perform on a digital media item in the context of a given search result.
 */
public abstract class DigitalMediaActions {

  /** Flag for when we've checked whether Amazon MP3 is installed. */
  private Boolean hasAmazonMp3;

  /** Flag for when we've checked whether Youtube is installed. */
  private Boolean hasYoutube;

  /** Flag for when we've checked whether Media Player is installed. */
  private Boolean hasMediaPlayer;

  /** The application context. */
  private final Context context;

  /** The list of digital media actions. */
  private final List actions;

  /**
   * Creates a new action generator.
   *
   * @param context  the application context
   */
  public DigitalMediaActions(Context context) {
    this.context = context;
    // Music actions add at most three entries, which sets the initial capacity.
    this.actions = new ArrayList(3);
  }

  /**
   * Populates a list of actions that can be performed for a specific product search result.
   */
  public abstract void populateActions();

  /**
   * Returns the number of actions available.
   *
   * @return the number of actions populated
   */
  public final int getActionCount() {
    return actions.size();
  }

  /**
   * Returns a specific action from the list based on the index given.
   *
   * @param index  the zero-based index of the action
   */
  public final DigitalMediaAction getAction(int index) {
    return (DigitalMediaAction) actions.get(index);
  }

  /**
   * Populates actions that allow user to either buy the music on MP3, watch related videos or
   * play it with an installed music player.
   *
   * @param queryText  the search query
   */
  protected final void addMusicActions(String queryText) {
    Intent intent;

    // Populate action for opening Amazon MP3 or the web equivalent.
    if (this.hasAmazonMp3 == null) {
      this.hasAmazonMp3 = isPackageInstalled("com.amazon.mp3");
    }
    if (hasAmazonMp3) {
      intent = new Intent(MediaStore.INTENT_ACTION_MEDIA_SEARCH);
      intent.setPackage("com.amazon.mp3");
      intent.putExtra(SearchManager.QUERY, queryText);
    } else {
      intent = new Intent(Intent.ACTION_VIEW);
      // Without the app, the search opens in a browser with the query URI-encoded.
      intent.setData(Uri.parse("http://www.amazon.com/s/?index=blended&field-keywords="
          + Uri.encode(queryText)));
    }
    actions.add(new DigitalMediaAction(R.string.digital_media_action_buy_mp3,
        R.drawable.digital_media_amazon, intent));

    // Populate action for watching related videos on Youtube.
    addYoutubeAction(R.string.digital_media_action_watch_video, queryText);

    // Populate action for playing the music using an installed music player.
    if (this.hasMediaPlayer == null) {
      List filteredApps = context.getPackageManager().queryIntentActivities(
          createMediaPlayIntent(), 0);
      // A media player action is added only if some activity handles play from search.
      hasMediaPlayer = (filteredApps != null) && !filteredApps.isEmpty();
    }
    if (hasMediaPlayer) {
      intent = createMediaPlayIntent();
      intent.putExtra(SearchManager.QUERY, queryText);
      actions.add(new DigitalMediaAction(R.string.digital_media_action_listen_to_song,
          R.drawable.digital_media_play, intent));
    }
  }

  /**
   * Populates an action for the E-book version of the product, which is opened on the web.
   *
   * @param isbn  the ISBN number of the E-book
   */
  protected final void addEbookAction(String isbn) {
    // The e-book action is added only outside the Japan region.
    if (ShopperApplication.isNotJapanRegion()) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(
          Uri.parse(LocationMonitor.getInstance(context).getLocaleCode() + "/books?isbn="
              + isbn + "&source=shopper"));
      actions.add(new DigitalMediaAction(R.string.digital_media_action_buy_ebook,
          R.drawable.digital_media_books, intent));
    }
  }

  /**
   * Populates an action for watching the trailer of the video on Youtube.
   *
   * @param movieName  the name of the video
   */
  protected final void addTrailerAction(String movieName) {
    // Appends " trailer" to the name, so "Up" searches for "Up trailer".
    addYoutubeAction(R.string.digital_media_action_watch_trailer, movieName + " trailer");
  }

  /**
   * Adds an action for executing a Youtube search on the given string, in the Youtube application
   * if it is installed or on the mobile Youtube site otherwise.
   *
   * @param messageId   the string resource id for the action, such as "watch trailer"
   * @param queryString the search string
   */
  private void addYoutubeAction(int messageId, String queryString) {
    Intent intent;
    if (this.hasYoutube == null) {
      this.hasYoutube = isPackageInstalled("com.google.android.youtube");
    }
    // Uses the YouTube app search when it is installed, otherwise the mobile site with the query
    // encoded.
    if (hasYoutube) {
      intent = new Intent(Intent.ACTION_SEARCH);
      intent.setPackage("com.google.android.youtube");
      intent.putExtra(SearchManager.QUERY, queryString);
    } else {
      intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse("http://m.youtube.com/results?q=" + Uri.encode(queryString)));
    }
    actions.add(new DigitalMediaAction(messageId,
        R.drawable.digital_media_youtube, intent));
  }

  /**
   * Returns whether a package is installed.
   *
   * @param packageName  the fully qualified name of the package to check
   * @return <code>true</code> if the package is installed
   */
  private boolean isPackageInstalled(String packageName) {
    try {
      // getPackageInfo throws NameNotFoundException for a missing package, which means not
      // installed here.
      context.getPackageManager().getPackageInfo(packageName, 0 /*flags*/);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      // No such package.
      return false;
    }
  }

  /**
   * Helper to create an intent for music playing programs.
   *
   * @return the play intent
   */
  private static Intent createMediaPlayIntent() {
    // A new intent is built each time, so the query extra added for playback does not touch the
    // one used for the lookup.
    return new Intent(MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH);
  }
}
