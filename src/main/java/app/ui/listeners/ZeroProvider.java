package app.ui.listeners;

/**
 * Supplies the constant 0 each time it is invoked.
 */
public final class ZeroProvider extends l.v.c.k_2 implements l.v.b.a<Integer> {

    public static final ZeroProvider INSTANCE = new ZeroProvider();

    @Override //l.v.b.a
    public Integer invoke() {
        return 0;
    }

    public ZeroProvider() {
        super(0);
    }
}
