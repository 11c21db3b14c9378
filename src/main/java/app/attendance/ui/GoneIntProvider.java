package app.attendance.ui;

/**
 * Supplies 8, the visibility value used to hide the divider.
 */
@l.f(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class GoneIntProvider extends l.v.c.k_2 implements l.v.b.a<Integer> {
    public static final GoneIntProvider instance;

    static {
        GoneIntProvider goneIntProvider = new GoneIntProvider();
        instance = goneIntProvider;
    }

    public GoneIntProvider() {
        // The 0 passed to super is the arity of this provider, not the returned value.
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Integer.valueOf(8 );
    }
}
