/* Hand-on facade for a minified library name: io.reactivex.android.schedulers.AndroidSchedulers. */
package j.a.x.a;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a {
    private a() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
