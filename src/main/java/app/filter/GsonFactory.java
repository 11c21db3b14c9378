/*
 * Supplies a Gson from a default GsonBuilder as a no-argument Function0, so it can be handed to
 * kotlin's lazy as GsonHolder does.
 */
package app.filter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class GsonFactory extends Lambda<Gson> implements Function0<Gson> {
    // One shared instance, but each invoke call still builds a new Gson.
    public static final GsonFactory instance = new GsonFactory();

    public GsonFactory() {
        super(0);
    }

    @Override
    public Gson invoke() {
        return new GsonBuilder().create();
    }
}
