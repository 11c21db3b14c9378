/*
 * A shared no-argument function that always returns 0, the value of View.VISIBLE, and supplies the
 * shown case for the divider in LineRecordTimeEpoxyModel.
 */
package app.attendance.ui;

public final class ZeroIntProvider extends kotlin.jvm.internal.Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {
    public static final ZeroIntProvider instance;

    static {
        ZeroIntProvider zeroIntProvider = new ZeroIntProvider();
        instance = zeroIntProvider;
    }

    public ZeroIntProvider() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return 0;
    }
}
