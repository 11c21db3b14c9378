/*
 * Stateless zero-argument Kotlin function that always returns the fixed text 100%, shared through
 * INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

public final class HundredPercentSupplier extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
  public static final HundredPercentSupplier INSTANCE = new HundredPercentSupplier();

  public HundredPercentSupplier() {
    super(0);
  }

  @Override public String invoke() {
    return "100%";
  }
}
