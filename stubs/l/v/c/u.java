/* Hand-on facade for a minified library name: kotlin.jvm.internal.Reflection. */
package l.v.c;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty1;

public final class u {
    private u() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KProperty1 c(PropertyReference1 reference) {
        return Reflection.property1(reference);
    }
}
