package app.callback;

import l.v.b.l_2;
import l.v.b.p;
import l.v.c.j_2;

import org.bridato.manager.http.ErrorConsumer;
import org.bridato.manager.http.MBusinessException;

/**
 * Routes each ErrorConsumer outcome to the supplied callbacks; every path, including
 * loginOverTime, runs onComplete once.
 */
public final class ErrorHandler implements ErrorConsumer {
  public final l.v.b.a onComplete;

  public final l_2 onError;

  public final p onBusinessError;

  @Override
  public void accept(Throwable t) {
    j_2.f(t, "t");
    DefaultImpls.accept(this, t);
  }

  @Override
  public void businessError(MBusinessException t) {
    j_2.f(t, "t");
    // Business errors report code and message before onComplete, while error() runs onComplete
    // first.
    this.onBusinessError.invoke(t.getCode(), t.getBusinessErrorMsg());
    this.onComplete.invoke();
  }

  @Override
  public void error(Throwable t) {
    j_2.f(t, "t");
    this.onComplete.invoke();
    this.onError.invoke(t);
  }

  @Override
  public void loginOverTime() {
    this.onComplete.invoke();
  }

  public ErrorHandler(l.v.b.a onComplete, l_2 onError, p onBusinessError) {
    this.onComplete = onComplete;
    this.onError = onError;
    this.onBusinessError = onBusinessError;
  }
}
