/*
 * Uploads a local image as a multipart form and turns the response into a pair of the local path
 * and the server's value. The request goes through the inherited HttpService, which must be set
 * beforehand. The result passes through ImageUploadMapper and Helpers.ioToMain before it is
 * returned.
 */
package app.network;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.bridato.manager.http.Api;
import org.bridato.manager.http.ResponseData;

public final class ProblemRepository extends ProblemFollowUpRepository {
  public ProblemRepository() {
  }

  public final Observable<ResponseData<kotlin.Pair<String, String>>> uploadImage(String path) {
    Intrinsics.checkNotNullParameter(path, "path");
    // A new random boundary is made for each upload.
    final String boundary = UUID.randomUUID().toString();
    // single form-data part holding the file under the "file" field
    File file = new File(path);
    // OkHttp reads the file only when the body is written, so a missing file fails during the
    // upload, not here.
    RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    // Only the parts are kept; the body built with this boundary is thrown away.
    List<MultipartBody.Part> parts = new MultipartBody.Builder(boundary).setType(MultipartBody.FORM)
        .addFormDataPart("file", file.getName(), fileBody).build().parts();
    Api api = this.getHttpService().apiClass();
    Intrinsics.checkNotNullExpressionValue(parts, "parts");
    // The path is passed to the mapper, so it can be paired with the server's reply.
    Observable observable = api.uploadImg(parts).flatMap(new ImageUploadMapper(path));
    Intrinsics.checkNotNullExpressionValue(observable, "httpService.apiClass().u\u2026           just\n        }");
    return app.util.Helpers.ioToMain(observable);
  }
}
