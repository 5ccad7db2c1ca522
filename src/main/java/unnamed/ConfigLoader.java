package unnamed;

import android.content.Context;

import java.util.List;

/**
 * {@link Loader} for offers data. Handles data loading in a background thread.
 */
public final class ConfigLoader extends AbstractLoader<List> {

  public ConfigLoader(Context context) {
    super(context);
  }
  
  @Override
  public List loadInBackground() {
    OffersManager offersManager = OffersManager.getInstance(getContext());
    
    return offersManager.getFeaturedOffers(true);
  }
}
