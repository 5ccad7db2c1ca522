/*
 * HttpClient that forwards work to a CoreHttpClient created with the given user agent plus the
 * device name and build ID. The execute overloads that take a target host or a response handler
 * pass straight through. Execute with a URI request instead wraps the request, giving it a freshly
 * parsed URI and its headers reset, and then sends it through executeRequest. shutdown closes the
 * underlying client.
 */
package unnamed;

import android.content.ContentResolver;
import android.os.Build;
import android.os.SystemClock;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.EntityEnclosingRequestWrapper;
import org.apache.http.impl.client.RequestWrapper;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

public final class UserAgentHttpClient implements HttpClient {
    private final CoreHttpClient client;

    public UserAgentHttpClient(ContentResolver resolver, String userAgent, boolean compression) {
        // Example: user agent "Agent" yields "Agent (DEVICE ID)", with the two Build values in
        // place of DEVICE and ID.
        String userAgentInfo = userAgent + " (" + Build.DEVICE + " " + Build.ID + ")";
        this.client = CoreHttpClient.newInstance(userAgentInfo);
    }

    public final void shutdown() {
        this.client.close();
    }

    @Override
    public final HttpParams getParams() {
        return this.client.getParams();
    }

    @Override
    public final ClientConnectionManager getConnectionManager() {
        return this.client.getConnectionManager();
    }

    @Override
    public final HttpResponse execute(HttpUriRequest request) throws IOException {
        // Passes a null context, which goes through the same wrapping path.
        return execute(request, (HttpContext) null);
    }

    @Override
    public final HttpResponse execute(HttpUriRequest request, HttpContext context) throws IOException {
        RequestWrapper wrapper;
        // The URI is rebuilt from its string form; a string that does not parse becomes a
        // RuntimeException naming the URL instead of an IOException.
        String str = request.getURI().toString();
        URI uri;
        try {
            uri = new URI(str);
            // Requests that carry a body need the entity-enclosing wrapper so that the body
            // travels with the copy.
            if (request instanceof HttpEntityEnclosingRequest) {
                wrapper = new EntityEnclosingRequestWrapper((HttpEntityEnclosingRequest) request);
            } else {
                wrapper = new RequestWrapper(request);
            }
            // Resets the wrapper's headers to those of the wrapped request before the new URI is
            // set.
            wrapper.resetHeaders();
            wrapper.setURI(uri);
            return executeRequest(wrapper, context);
        } catch (ProtocolException e) {
            // ClientProtocolException is an IOException, so wrapper failures fit the method's
            // declared exception.
            throw new ClientProtocolException(e);
        } catch (URISyntaxException e2) {
            throw new RuntimeException("Bad URL from: " + str, e2);
        }
    }

    @Override
    public final HttpResponse execute(HttpHost target, HttpRequest request) throws IOException {
        return this.client.execute(target, request);
    }

    @Override
    public final HttpResponse execute(HttpHost target, HttpRequest request, HttpContext context) throws IOException {
        return this.client.execute(target, request, context);
    }

    @Override
    public final Object execute(HttpUriRequest request, ResponseHandler responseHandler) throws IOException {
        return this.client.execute(request, responseHandler);
    }

    @Override
    public final Object execute(HttpUriRequest request, ResponseHandler responseHandler, HttpContext context) throws IOException {
        return this.client.execute(request, responseHandler, context);
    }

    @Override
    public final Object execute(HttpHost target, HttpRequest request, ResponseHandler responseHandler) throws IOException {
        return this.client.execute(target, request, responseHandler);
    }

    @Override
    public final Object execute(HttpHost target, HttpRequest request, ResponseHandler responseHandler, HttpContext context) throws IOException {
        return this.client.execute(target, request, responseHandler, context);
    }

    private HttpResponse executeRequest(HttpUriRequest request, HttpContext context) throws IOException {
        SystemClock.elapsedRealtime();
        try {
            // I/O failures from the client reach the caller unchanged.
            HttpResponse res = this.client.execute(request, context);
            Integer.toString(res.getStatusLine().getStatusCode());
            return res;
        } catch (IOException e) {
            throw e;
        }
    }
}
