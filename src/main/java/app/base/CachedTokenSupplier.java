package app.base;

@l.f(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class CachedTokenSupplier extends l.v.c.k_2 implements l.v.b.a<String> {
  public final UserManager userManager;

  @Override public String invoke() {
    // Returns the last cached token without checking the user info again.
    return this.userManager.token;
  }

  public CachedTokenSupplier(UserManager userManager) {
    super(0);
    this.userManager = userManager;
  }
}
