/*
 * Produces a token by first calling Helpers.valueIf with the empty-string supplier and a condition
 * on whether userInfo is null. Only when that yields null does it run TokenFetchAction, which
 * reads the token from userInfo and caches it.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

public final class TokenResolver extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
  public final UserManager userManager;

  @Override public String invoke() {
    String token = (String) app.util.Helpers.valueIf(userManager.userInfo == null, EmptyStringSupplier.INSTANCE);
    TokenFetchAction action = new TokenFetchAction(this);
    Intrinsics.checkNotNullParameter(action, "action");
    String token1 = token;
    if (token == null) {
      token1 = action.invoke();
    }
    return token1;
  }

  public TokenResolver(UserManager userManager) {
    super(0);
    this.userManager = userManager;
  }
}
