/*
 * Caps the HTTP connection pool at ten connections for every route, whatever the route.
 */
package com.google.android.apps.shopper.util;

import org.apache.http.conn.params.ConnPerRoute;
import org.apache.http.conn.routing.HttpRoute;

final class MaxConnectionsPerRoute implements ConnPerRoute {

    @Override
    public int getMaxForRoute(HttpRoute route) {
        return 10;
    }

}
