/*
 * Runs a user's search on a loader background thread, passing the query given at construction to
 * OffersManager and returning the resulting IntentDetails.
 */
package unnamed;

import android.content.Context;

/**
 * {@link Loader} for offers matching user-initiated search.
 */
public final class SearchLoader extends AbstractLoader<IntentDetails> {

  private String query;
  
  public SearchLoader(Context context, String query) {
    super(context);
    this.query = query;
  }

  @Override
  public IntentDetails loadInBackground() {
    OffersManager offersManager = OffersManager.getInstance(getContext());
    return offersManager.getIntentDetails(true, query);
  }
}
