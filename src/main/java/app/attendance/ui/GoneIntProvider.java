/*
 * A shared no-argument function that always returns 8, the value of View.GONE, and serves as the
 * hidden fallback for the divider visibility in LineRecordTimeEpoxyModel.
 */
package app.attendance.ui;

public final class GoneIntProvider extends kotlin.jvm.internal.Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {
    public static final GoneIntProvider instance;

    static {
        GoneIntProvider goneIntProvider = new GoneIntProvider();
        instance = goneIntProvider;
    }

    public GoneIntProvider() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf(8 );
    }
}
