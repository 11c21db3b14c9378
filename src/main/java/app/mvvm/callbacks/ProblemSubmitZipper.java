/*
 * RxJava zip function that merges several responses into the problem submit view model. For each
 * response whose data is a Pair, it stores the first element as key and the second as value in
 * both problemImages and extraParams, and the zipped result is Unit.
 */
package app.mvvm.callbacks;

import io.reactivex.functions.Function;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel;

public final class ProblemSubmitZipper<T, R> implements Function<Object[], R> {
    public final ProblemSubmitViewModel viewModel;

    public ProblemSubmitZipper(ProblemSubmitViewModel problemSubmitViewModel) {
        this.viewModel = problemSubmitViewModel;
    }

    @Override
    public R apply(Object[] args) {
        Intrinsics.checkParameterIsNotNull(args, "args");
        // Each zipped response carries a key/value pair that goes into both maps
        for (Object obj : args) {
            // Elements that are not ResponseData become null and are skipped, as are responses
            // with null data. With duplicate keys, a later argument overwrites an earlier one.
            if (!(obj instanceof ResponseData)) {
                obj = null;
            }
            ResponseData responseData = (ResponseData) obj;
            if (responseData != null) {
                // Data of any type other than Pair throws ClassCastException here.
                Pair pair = (Pair) responseData.getData();
                if (pair != null) {
                    ((Map) this.viewModel.problemImages).put(pair.getFirst(), pair.getSecond());
                    ((Map) this.viewModel.extraParams).put(pair.getFirst(), pair.getSecond());
                }
            }
        }
        return (R) Unit.INSTANCE;
    }
}
