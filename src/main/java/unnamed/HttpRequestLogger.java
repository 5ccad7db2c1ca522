/*
 * Request interceptor that writes a one-line description of each outgoing request to the Android
 * log. It looks up the LogConfig through CoreHttpClient.access$800 on every request, so logging
 * follows that config's current tag and level.
 */
package unnamed;

import android.util.Log;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

final class HttpRequestLogger implements HttpRequestInterceptor {
    private CoreHttpClient client;

    HttpRequestLogger(CoreHttpClient client) {
        this.client = client;
    }

    public final void process(HttpRequest request, HttpContext context) {
        LogConfig logConfig = CoreHttpClient.access$800(this.client);
        // Nothing is logged when no config is set, when the tag is not loggable at that level, or
        // when the request is not an HttpUriRequest.
        if (logConfig != null && Log.isLoggable(logConfig.tag, logConfig.level) && (request instanceof HttpUriRequest)) {
            Log.println(logConfig.level, logConfig.tag, CoreHttpClient.access$700((HttpUriRequest) request));
        }
    }
}
