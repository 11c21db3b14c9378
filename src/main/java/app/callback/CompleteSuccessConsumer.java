/*
 * Adapts three Kotlin function objects into an MConsumer. Its behaviour matches
 * CompleteErrorConsumer: each of onComplete, onSuccess and onError passes its arguments straight
 * to the function of the same name.
 */
package app.callback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.bridato.manager.http.MConsumer;

public final class CompleteSuccessConsumer extends MConsumer {
  public final Function0 onComplete;

  public final Function1 onSuccess;

  public final Function2 onError;

  @Override
  public void onComplete() {
    this.onComplete.invoke();
  }

  @Override
  public void onError(int code, String msg) {
    this.onError.invoke(code, msg);
  }

  @Override
  public void onSuccess(Object result) {
    this.onSuccess.invoke(result);
  }

  /**
   * The functions are stored as given, with no null checks and no wrapping.
   */
  public CompleteSuccessConsumer(Function0 onComplete, Function1 onSuccess, Function2 onError) {
    super();
    this.onComplete = onComplete;
    this.onSuccess = onSuccess;
    this.onError = onError;
  }
}
