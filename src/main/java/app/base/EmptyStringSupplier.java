/*
 * Stateless zero-argument Kotlin function returning an empty string. TokenResolver passes the
 * shared INSTANCE to Helpers.valueIf.
 */
package app.base;

public final class EmptyStringSupplier extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
  public static final EmptyStringSupplier INSTANCE = new EmptyStringSupplier();

  public EmptyStringSupplier() {
    super(0);
  }

  @Override public String invoke() {
    return "";
  }
}
