/*
 * Abstract step that acts on an Epoxy model using a holder and a response.
 */
package app.request;

import com.airbnb.epoxy.EpoxyModel;

public abstract class RequestHandler<T extends EpoxyModel<?>, U, P extends RequestHolder> {
  public abstract void execute(
      T model, P requestHolder, RequestResponse<? extends U> currentRequest);
}
