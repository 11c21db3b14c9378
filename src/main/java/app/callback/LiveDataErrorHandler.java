/*
 * Implements ErrorConsumer like ErrorHandler, but always invokes onComplete first and also reports
 * login timeouts. A timeout sets the shared loginStatus LiveData to true, which lets observers of
 * that LiveData react to an expired login.
 */
package app.callback;

import kotlin.jvm.functions.Function0;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.http.ErrorConsumer;
import org.bridato.manager.http.MBusinessException;

public final class LiveDataErrorHandler implements ErrorConsumer {
  public final Function0 onComplete;

  public final MutableLiveData loginStatus;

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
    // Completion comes first here, unlike ErrorHandler.businessError, which calls it last.
    this.onComplete.invoke();
    this.onBusinessError.invoke(t.getCode(), t.getBusinessErrorMsg());
  }

  @Override
  public void error(Throwable t) {
    Intrinsics.checkNotNullParameter(t, "t");
    this.onComplete.invoke();
    this.onError.invoke(t);
  }

  @Override
  public void loginOverTime() {
    this.onComplete.invoke();
    // LiveData.setValue must be called on the main thread, so loginOverTime must be called there
    // too.
    this.loginStatus.setValue(true);
  }

  public LiveDataErrorHandler(Function0 onComplete, MutableLiveData loginStatus, Function1 onError, Function2 onBusinessError) {
    this.onComplete = onComplete;
    this.loginStatus = loginStatus;
    this.onError = onError;
    this.onBusinessError = onBusinessError;
  }
}
