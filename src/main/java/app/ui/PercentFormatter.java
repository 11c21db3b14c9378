/*
 * Formats curVal divided by planVal as a whole percentage with DecimalFormat's ##% pattern, which
 * multiplies by 100. For example, 3 and 4 give 0.75, shown as 75%.
 */
package app.ui;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PercentFormatter extends Lambda<String> implements kotlin.jvm.functions.Function0<String> {
  public final int curVal;
  public final int planVal;

  @Override public String invoke() {
    // planVal is widened to double, so a zero plan does not throw.
    String s = new DecimalFormat("##%").format(curVal / (double) planVal);
    Intrinsics.checkNotNullExpressionValue(s, "DecimalFormat(\"##%\").for\u2026e() / planVal.toDouble())");
    return s;
  }

  public PercentFormatter(int curVal, int planVal) {
    super(0);
    this.curVal = curVal;
    this.planVal = planVal;
  }
}
