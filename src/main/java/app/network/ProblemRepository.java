package app.network;

import j.a.l_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import l.v.c.j_2;

import n.a0;
import n.r;
import n.u;
import n.v;

import org.bridato.manager.http.Api;
import org.bridato.manager.http.ResponseData;

public final class ProblemRepository extends ProblemFollowUpRepository {
  public ProblemRepository() {
  }

  /**
   * Uploads the file at path as one multipart part and emits the local path paired with the
   * returned value.
   */
  public final l_2<ResponseData<l.i_2<String, String>>> uploadImage(String path) {
    j_2.f(path, "path");
    // A fresh random boundary is used for each upload.
    final String boundary = UUID.randomUUID().toString();
    List<v.b> partList = new ArrayList<>();
    o.i_2 boundaryBytes = o.i_2.f(boundary);
    u type = v.f;
    Objects.requireNonNull(type, "type == null");
    // The body type must be a multipart type; any other type is rejected.
    if (!type.b.equals("multipart")) {
      throw new IllegalArgumentException("multipart != " + type);
    }

    // single form-data part holding the file under the "file" field
    File file = new File(path);
    a0 fileBody = a0.create(u.c("multipart/form-data"), file);
    String filename = file.getName();
    StringBuilder disposition = new StringBuilder("form-data; name=");
    v.a(disposition, "file");
    // The filename attribute is added only when the file has a name; the field name is always
    // "file".
    if (filename != null) {
      disposition.append("; filename=");
      v.a(disposition, filename);
    }

    v.b part = v.b.a(r.d("Content-Disposition", disposition.toString()), fileBody);
    Objects.requireNonNull(part, "part == null");
    partList.add(part);
    if (partList.isEmpty()) {
      throw new IllegalStateException("Multipart body must have at least one part.");
    }
    List<v.b> parts = new v(boundaryBytes, type, partList).c_3;
    Api api = this.getHttpService().apiClass();
    j_2.b(parts, "parts");
    // Each response is remapped so callers know which local path the result belongs to.
    l_2 observable = api.uploadImg(parts).flatMap(new ImageUploadMapper(path));
    j_2.b(observable, "httpService.apiClass().u\u2026           just\n        }");
    return l.z.o.b.z0.m.o1.c.r0(observable);
  }
}
