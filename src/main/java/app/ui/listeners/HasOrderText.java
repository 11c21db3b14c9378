/*
 * Kotlin Function0 returning the string resource id has_order, which WorkOrderStatusListener shows
 * for status 1; INSTANCE is shared and stateless.
 */
package app.ui.listeners;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HasOrderText extends Lambda<Integer> implements Function0<Integer> {

    public static final HasOrderText INSTANCE = new HasOrderText();

    @Override
    public Integer invoke() {
        return org.bridato.manager.R.string.has_order;
    }

    public HasOrderText() {
        super(0);
    }
}
