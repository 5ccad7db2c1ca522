/*
 * Loads the places near the user on a loader background thread by sending one request that carries
 * an empty message, then returns the item list of the response's first alias entry.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.List;

/**
 * {@link Loader} for loading nearby places.
 */
public final class NearbyPlacesLoader extends AbstractLoader<List<ProtoBundle>> {

  public NearbyPlacesLoader(Context context) {
    super(context);
  }

  @Override
  public List<ProtoBundle> loadInBackground() {
    return loadNearbyPlaces();
  }
  
  /**
   * Loads a list of nearby places.
   */
  private List<ProtoBundle> loadNearbyPlaces() {
    ProtoMessage request = ProtoMessage.newBuilder().
        setEmptyMessage(EmptyMessage.getDefaultInstance()).build();
    
    List<ProtoBundle> bundles = null;
    try {
      ProtoBundle response = ApiClient.getInstance(getContext())
          .sendRequestSafely(request, null, ApiClient.defaultChecker);
      
      // A missing response, an empty alias list and an IOException all give null, not an empty
      // list, so callers must check for null.
      bundles = (response != null && response.getAliasCount() > 0) ?
          response.getAlias(0).getItemsList() :
          null;
    } catch (IOException ioException) {
      Log.w("NearbyPlacesLoader", "Error loading nearby places:", ioException);
    }
    return bundles;
  }
}
