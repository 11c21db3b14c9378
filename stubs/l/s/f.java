/* Hand-on facade for a minified library name: kotlin.collections (MapsKt + CollectionsKt). */
package l.s;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class f {
    private f() {
    }

    public static void Q() {
        CollectionsKt.throwIndexOverflow();
    }

    @SafeVarargs
    public static <K, V> Map<K, V> D(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static <K, V> void K(Map<? super K, ? super V> map, Pair<? extends K, ? extends V>[] pairs) {
        MapsKt.putAll(map, pairs);
    }
}
