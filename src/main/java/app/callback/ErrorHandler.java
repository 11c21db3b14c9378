/*
 * Implements ErrorConsumer by sending each failure kind to a caller-supplied function and then
 * signalling completion. A business exception goes to onBusinessError as its code and message, any
 * other throwable goes to onError, and a login timeout only completes.
 */
package app.callback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.http.ErrorConsumer;
import org.bridato.manager.http.MBusinessException;

public final class ErrorHandler implements ErrorConsumer {
  public final Function0 onComplete;

  public final Function1 onError;

  public final Function2 onBusinessError;

  @Override
  public void accept(Throwable t) {
    Intrinsics.checkNotNullParameter(t, "t");
    DefaultImpls.accept(this, t);
  }

  @Override
  public void businessError(MBusinessException t) {
    Intrinsics.checkNotNullParameter(t, "t");
    // Here the error callback runs before onComplete; error() below runs them the other way round.
    this.onBusinessError.invoke(t.getCode(), t.getBusinessErrorMsg());
    this.onComplete.invoke();
  }

  @Override
  public void error(Throwable t) {
    Intrinsics.checkNotNullParameter(t, "t");
    this.onComplete.invoke();
    this.onError.invoke(t);
  }

  @Override
  public void loginOverTime() {
    // No error callback runs for a login timeout; the caller sees only completion.
    this.onComplete.invoke();
  }

  public ErrorHandler(Function0 onComplete, Function1 onError, Function2 onBusinessError) {
    this.onComplete = onComplete;
    this.onError = onError;
    this.onBusinessError = onBusinessError;
  }
}
