package app.ui.listeners;

/**
 * Supplies the has_order string resource id.
 */
public final class HasOrderText extends l.v.c.k_2 implements l.v.b.a<Integer> {

    public static final HasOrderText INSTANCE = new HasOrderText();

    @Override //l.v.b.a
    public Integer invoke() {
        return uni.UNIAA8BF49.R.string.has_order;
    }

    public HasOrderText() {
        super(0);
    }
}
