package app.ui;

import l.f;
import l.v.c.k_2;

@f(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class HundredPercentSupplier extends k_2 implements l.v.b.a<String> {
  // Shared instance, since the supplier holds no state and always yields the same text.
  public static final HundredPercentSupplier INSTANCE = new HundredPercentSupplier();

  public HundredPercentSupplier() {
    super(0);
  }

  @Override public String invoke() {
    return "100%";
  }
}
