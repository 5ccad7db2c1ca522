package unnamed;

import android.content.Context;

/**
 * {@link Loader} for offers matching user-initiated search.
 */
public final class SearchLoader extends AbstractLoader<IntentDetailsResponse> {

  private String query;
  
  public SearchLoader(Context context, String query) {
    super(context);
    this.query = query;
  }

  @Override
  public IntentDetailsResponse loadInBackground() {
    OffersManager offersManager = OffersManager.getInstance(getContext());
    return offersManager.getIntentDetails(true, query);
  }
}
