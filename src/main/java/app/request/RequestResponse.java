/*
 * Empty generic carrier typed by the response value U.
 */
package app.request;

public final class RequestResponse<U> {

}
