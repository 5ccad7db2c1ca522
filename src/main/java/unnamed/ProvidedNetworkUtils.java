/*
 * Keeps a Context so callers can post request messages to a Shopper API path without passing the
 * context themselves.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.shopper.util.NetworkUtils;
import com.google.android.apps.shopper.util.ShopperIOException;

/**
 * Sends request messages to the Shopper API through {@link NetworkUtils}.
 */
public class ProvidedNetworkUtils
{
    private final Context context;

    public ProvidedNetworkUtils(Context context)
    {
        this.context = context;
    }

    /** Posts the message to the API path and returns the reply's body. */
    public byte[] post(String path, MessageLite2 request) throws ShopperIOException
    {
        // The path is resolved against the Shopper URL for this context, and the two other
        // arguments are passed as null.
        return NetworkUtils.postData(NetworkUtils.getShopperUrl(context, path), null, null, request);
    }
}
