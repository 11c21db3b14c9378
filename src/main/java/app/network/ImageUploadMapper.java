/*
 * Maps an image-upload response into a response whose data pairs the local file path with the
 * value returned by the server. The mapping emits it as a one-item Observable for use in flatMap.
 */
package app.network;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.http.ResponseData;

public final class ImageUploadMapper implements Function {
  public ImageUploadMapper(String path) {
    this.path = path;
  }

  @Override
  public Object apply(Object result) {
    ResponseData data = (ResponseData)result;
    Intrinsics.checkNotNullParameter(data, "data");
    // Assumes the payload is a String or null; any other type throws ClassCastException.
    String uploaded = (String)data.getData();
    // A null upload result becomes "", so the pair never holds null there; every other response
    // field is copied unchanged.
    ResponseData mapped = new
        ResponseData(new kotlin.Pair(this.path, uploaded == null ? "" : uploaded), data.getCode(), data.getMsg(), data.getError(), data.getErrors(), data.getException(), data.getPath(), data.getStatus(), data.getTimestamp()
    );
    return Observable.just(mapped);
  }

  public final String path;

}
