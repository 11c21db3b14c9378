/*
 * Base for the network repositories: it holds an HttpService, gives access to its Api, and wraps
 * strings as JSON request bodies. The httpService field must be set before api or getHttpService
 * is called, or either call throws an UninitializedPropertyAccessException naming the field.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.bridato.manager.http.Api;
import org.bridato.manager.http.HttpService;

public class ApiRepository {
  /**
   * Public and not set by any constructor here, so it has to be assigned from outside after
   * construction.
   */
  public HttpService httpService;

  public final RequestBody toJsonBody(String data) {
    Intrinsics.checkNotNullParameter(data, "data");
    // The body is the string sent as given, with content type application/json.
    RequestBody dataBody = RequestBody.create(MediaType.parse("application/json"), data);
    if (dataBody == null) {
      Intrinsics.throwNpe();
      throw ((RuntimeException)null);
    } else {
      return dataBody;
    }
  }

  public final Api api() {
    HttpService service = this.httpService;
    if (service == null) {
      Intrinsics.throwUninitializedPropertyAccessException("httpService");
      throw ((RuntimeException)null);
    } else {
      // Asks the service for the Api on every call rather than keeping one.
      return service.apiClass();
    }
  }

  public final HttpService getHttpService() {
    HttpService service = this.httpService;
    if (service == null) {
      Intrinsics.throwUninitializedPropertyAccessException("httpService");
      throw ((RuntimeException)null);
    }

    return service;
  }
}
