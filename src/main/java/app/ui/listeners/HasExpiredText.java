/*
 * Kotlin Function0 returning the string resource id has_expired, which WorkOrderStatusListener
 * uses as its fallback status text; INSTANCE is shared and stateless.
 */
package app.ui.listeners;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HasExpiredText extends Lambda<Integer> implements Function0<Integer> {

    public static final HasExpiredText INSTANCE = new HasExpiredText();

    @Override
    public Integer invoke() {
        return org.bridato.manager.R.string.has_expired;
    }

    public HasExpiredText() {
        super(0);
    }
}
