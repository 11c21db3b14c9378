package app.callback;

import l.v.b.l_2;
import l.v.b.p;

import org.bridato.manager.http.MConsumer;

/**
 * Forwards each MConsumer callback to the matching function given to the constructor, so callers
 * supply behaviour without subclassing.
 */
public final class CompleteSuccessConsumer extends MConsumer {
  public final l.v.b.a onComplete;

  public final l_2 onSuccess;

  public final p onError;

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

  public CompleteSuccessConsumer(l.v.b.a onComplete, l_2 onSuccess, p onError) {
    super();
    this.onComplete = onComplete;
    this.onSuccess = onSuccess;
    this.onError = onError;
  }
}
