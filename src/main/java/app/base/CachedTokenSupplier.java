/*
 * Kotlin zero-argument function returning the token field of the given UserManager as it stands at
 * each call.
 */
package app.base;

public final class CachedTokenSupplier extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
  public final UserManager userManager;

  @Override public String invoke() {
    return this.userManager.token;
  }

  public CachedTokenSupplier(UserManager userManager) {
    super(0);
    this.userManager = userManager;
  }
}
