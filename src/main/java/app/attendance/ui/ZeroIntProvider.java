package app.attendance.ui;

/**
 * Supplies 0, the visibility value used when the divider is shown.
 */
@l.f(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class ZeroIntProvider extends l.v.c.k_2 implements l.v.b.a<Integer> {
    public static final ZeroIntProvider instance;

    static {
        ZeroIntProvider zeroIntProvider = new ZeroIntProvider();
        instance = zeroIntProvider;
    }

    public ZeroIntProvider() {
        // The 0 passed to super is the arity: invoke takes no arguments.
        super(0);
    }

    @Override
    public final Integer invoke() {
        return 0;
    }
}
