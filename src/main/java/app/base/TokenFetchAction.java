/*
 * Reads the token from the resolver's UserManager userInfo, stores it in userManager.token and
 * returns that stored value, so the cached field is refreshed as a side effect.
 */
package app.base;

import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.data.UserInfo;

public final class TokenFetchAction extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
  public final TokenResolver tokenResolver;

  @Override public String invoke() {
    UserManager userManager = this.tokenResolver.userManager;
    String token;
    UserInfo userInfo = userManager.userInfo;
    // A missing userInfo throws NullPointerException, and a null token becomes an empty string.
    if (userInfo == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    if ((token = userInfo.getToken()) == null) {
      token = "";
    }
    Intrinsics.checkNotNullParameter(token, "<set-?>");
    userManager.token = token;
    return tokenResolver.userManager.token;
  }

  public TokenFetchAction(TokenResolver tokenResolver) {
    super(0);
    this.tokenResolver = tokenResolver;
  }
}
