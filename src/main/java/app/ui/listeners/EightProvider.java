package app.ui.listeners;

/**
 * Supplies the constant 8 each time it is invoked.
 */
public final class EightProvider extends l.v.c.k_2 implements l.v.b.a<Integer> {

    public static final EightProvider INSTANCE = new EightProvider();

    @Override //l.v.b.a
    public Integer invoke() {
        return 8;
    }

    public EightProvider() {
        super(0);
    }
}
