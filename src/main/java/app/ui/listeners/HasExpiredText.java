package app.ui.listeners;

/**
 * Supplies the has_expired string resource id.
 */
public final class HasExpiredText extends l.v.c.k_2 implements l.v.b.a<Integer> {

    public static final HasExpiredText INSTANCE = new HasExpiredText();

    @Override //l.v.b.a
    public Integer invoke() {
        return uni.UNIAA8BF49.R.string.has_expired;
    }

    public HasExpiredText() {
        super(0);
    }
}
