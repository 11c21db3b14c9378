/*
 * Feeds a Recorder three inputs in turn and compares the whole list of callbacks it recorded. The
 * expected list records onComplete before onSuccess or onError for every input. Code 0 goes to
 * onSuccess, code 401 goes to onError with the response's message, and a value that is not a
 * ResponseData goes to onError with code -100.
 */
package org.bridato.manager.http;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MConsumerTest {
  static class Recorder extends MConsumer<Object> {
    final List<String> calls = new ArrayList<>();
    @Override public void onError(int code, String msg) { calls.add("error " + code + " " + msg); }
    @Override public void onSuccess(Object t) { calls.add("success"); }
    @Override public void onComplete() { calls.add("complete"); }
  }

  static ResponseData<String> response(int code, String msg) {
    return new ResponseData<>("d", code, msg, null, null, null, null, null, null);
  }

  @Test public void codeZeroIsSuccessAnyOtherCodeOrTypeIsError() throws Exception {
    Recorder r = new Recorder();
    r.accept(response(0, "ok"));
    r.accept(response(401, "login expired"));
    r.accept("not a response");
    assertEquals(List.of("complete", "success", "complete", "error 401 login expired",
        "complete", "error -100 type is error"), r.calls);
  }
}
