package app.base;

@l.f(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class EmptyStringSupplier extends l.v.c.k_2 implements l.v.b.a<String> {
  // Shared instance, since the supplier holds no state and always returns the empty string.
  public static final EmptyStringSupplier INSTANCE = new EmptyStringSupplier();

  public EmptyStringSupplier() {
    super(0);
  }

  @Override public String invoke() {
    return "";
  }
}
