package app.callback;

import androidx.lifecycle.MutableLiveData;

import l.v.b.l_2;
import l.v.b.p;
import l.v.c.j_2;

import org.bridato.manager.http.ErrorConsumer;
import org.bridato.manager.http.MBusinessException;

/**
 * Like ErrorHandler, but onComplete always runs before the error callbacks, and a login timeout is
 * also posted to loginStatus.
 */
public final class LiveDataErrorHandler implements ErrorConsumer {
  public final l.v.b.a onComplete;

  public final MutableLiveData loginStatus;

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
    this.onComplete.invoke();
    this.onBusinessError.invoke(t.getCode(), t.getBusinessErrorMsg());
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
    // LiveData setValue must run on the main thread; nothing here resets the value afterwards.
    this.loginStatus.setValue(true);
  }

  public LiveDataErrorHandler(l.v.b.a onComplete, MutableLiveData loginStatus, l_2 onError, p onBusinessError) {
    this.onComplete = onComplete;
    this.loginStatus = loginStatus;
    this.onError = onError;
    this.onBusinessError = onBusinessError;
  }
}
