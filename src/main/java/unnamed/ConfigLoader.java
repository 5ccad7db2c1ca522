package unnamed;

import android.content.Context;

/**
 * {@link Loader} for offers data. Handles data loading in a background thread.
 */
public final class ConfigLoader extends AbstractLoader<FeaturedOffersResponse> {

  public ConfigLoader(Context context) {
    super(context);
  }
  
  @Override
  public FeaturedOffersResponse loadInBackground() {
    OffersManager offersManager = OffersManager.getInstance(getContext());
    
    return offersManager.getFeaturedOffers(true);
  }
}
