/*
 * Builds a fresh HttpServiceImpI from the given Context on every call, with no caching.
 */
package org.bridato.manager.http;

import android.content.Context;

/**
 * Creates HttpServiceImpI for AppComponent, in the shape of a Dagger factory.
 */
public final class HttpServiceImpI_Factory {

    public static HttpServiceImpI newInstance(Context context) {
        return new HttpServiceImpI(context);
    }
}
