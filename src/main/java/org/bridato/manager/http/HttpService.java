/*
 * A single method, apiClass, returns the Api that callers build requests from.
 */
package org.bridato.manager.http;

/**
 * Hands out the Retrofit client of the backend; the repositories reach every endpoint through it.
 */
public interface HttpService {

    Api apiClass();
}
