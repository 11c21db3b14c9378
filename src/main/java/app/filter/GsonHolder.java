/*
 * Creates a Gson on the first getGson call through kotlin's lazy and returns that same object
 * afterwards.
 */
package app.filter;

import com.google.gson.Gson;


import kotlin.Lazy;
import kotlin.LazyKt;

public final class GsonHolder {
    public final Lazy gsonLazy = LazyKt.lazy(GsonFactory.instance);

    public final Gson getGson() {
        return (Gson) this.gsonLazy.getValue();
    }
}
