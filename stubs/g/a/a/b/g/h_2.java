/*
 * Hand-on facade for a minified library name: R8 merged static helpers of several libraries into
 * g.a.a.b.g.h_2. Each member hands on to the real library call; g0 (lib_zxing's QR bitmap) hands on
 * to the lib_zxing stand-in's CodeUtils.createImage.
 */
package g.a.a.b.g;

import android.graphics.Bitmap;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import java.io.Closeable;
import java.io.Reader;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;

public final class h_2 {
    private h_2() {
    }

    public static ViewModelProvider.Factory A0(ComponentActivity activity) {
        return DefaultViewModelFactories.getActivityFactory(activity);
    }

    public static ViewModelProvider.Factory S0(Fragment fragment) {
        return DefaultViewModelFactories.getFragmentFactory(fragment);
    }

    public static void D(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    public static <T> Lazy<T> s2(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static void H(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static String Q2(Reader reader) {
        return TextStreamsKt.readText(reader);
    }

    public static int B2(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Bitmap g0(String text, int width, int height, Bitmap logo) {
        return CodeUtils.createImage(text, width, height, logo);
    }
}
