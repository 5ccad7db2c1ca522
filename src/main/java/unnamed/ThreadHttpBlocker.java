/*
 * Request interceptor that refuses requests on threads where CoreHttpClient.threadBlocked holds
 * true, by throwing a RuntimeException before the request is sent.
 */
package unnamed;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

final class ThreadHttpBlocker implements HttpRequestInterceptor {
    ThreadHttpBlocker() {
    }

    public final void process(HttpRequest request, HttpContext context) {
        // A null value allows the request, the same as false.
        if (CoreHttpClient.threadBlocked.get() != null && ((Boolean) CoreHttpClient.threadBlocked.get()).booleanValue()) {
            throw new RuntimeException("This thread forbids HTTP requests");
        }
    }
}
