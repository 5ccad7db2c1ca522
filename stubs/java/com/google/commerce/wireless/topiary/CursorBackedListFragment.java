// Stand-in for the Topiary library (com.google.commerce.wireless.topiary, Google's internal
// client library), which is not available as a library: CursorBackedListFragment, a list fragment
// whose rows come from a cursor loaded in the background.
package com.google.commerce.wireless.topiary;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list fragment that loads its cursor with loader 0 from createCursor, off the main thread, and
 * loads it again when the data behind the content URI changes. Subclasses set the list adapter
 * and hand it each loaded cursor in onCursorLoaded.
 */
public abstract class CursorBackedListFragment extends ListFragment
    implements LoaderManager.LoaderCallbacks<Cursor> {
  private Uri contentUri;

  /**
   * Sets the URI whose changes make the cursor load again; it applies to the next load.
   */
  public void setContentUri(Uri uri) {
    contentUri = uri;
  }

  /** Queries the rows; runs on a background thread. */
  protected abstract Cursor createCursor();

  /** Receives each loaded cursor, and null when the loader is reset. */
  protected abstract void onCursorLoaded(Cursor cursor);

  /** Called with the cursor moved to the clicked row. */
  protected abstract void onItemClicked(Cursor cursor);

  protected ListAdapter getCursorAdapter() {
    return getListAdapter();
  }

  @Override
  public void onStart() {
    super.onStart();
    // A loader kept from an earlier instance of this fragment now queries through this one.
    Loader<Cursor> loader = getLoaderManager().getLoader(0);
    if (loader instanceof FragmentCursorLoader) {
      ((FragmentCursorLoader) loader).fragment = this;
    }
    getLoaderManager().initLoader(0, null, this);
  }

  @Override
  public void onListItemClick(ListView list, View view, int position, long id) {
    onItemClicked((Cursor) getListAdapter().getItem(position));
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    return new FragmentCursorLoader(getActivity(), this);
  }

  @Override
  public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
    onCursorLoaded(cursor);
  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader) {
    onCursorLoaded(null);
  }

  /**
   * A cursor loader that takes its cursor from the fragment and watches the fragment's content
   * URI.
   */
  static final class FragmentCursorLoader extends CursorLoader {
    private final ForceLoadContentObserver observer = new ForceLoadContentObserver();
    volatile CursorBackedListFragment fragment;

    FragmentCursorLoader(Context context, CursorBackedListFragment fragment) {
      super(context);
      this.fragment = fragment;
    }

    @Override
    public Cursor loadInBackground() {
      CursorBackedListFragment owner = fragment;
      Cursor cursor = owner.createCursor();
      if (cursor != null) {
        // Fills the cursor window here rather than on the main thread.
        cursor.getCount();
        cursor.registerContentObserver(observer);
        if (owner.contentUri != null) {
          cursor.setNotificationUri(getContext().getContentResolver(), owner.contentUri);
        }
      }
      return cursor;
    }
  }
}
