package app.filter;

import com.google.gson.Gson;

import g.a.a.b.g.h_2;

import kotlin.Lazy;

public final class GsonHolder {
    /**
     * Gson is built on first use and then reused.
     */
    public final Lazy gsonLazy = h_2.s2(GsonFactory.instance);

    public final Gson getGson() {
        return (Gson) this.gsonLazy.getValue();
    }
}
