/*
 * Merges the results of zipped requests into the approve view model's form cache. Each element
 * that is a ResponseData holding a key/value Pair is put into the cache, so a later pair
 * overwrites an earlier one that has the same key. The ResponseData returned carries no data and
 * only marks that the merge has finished.
 */
package app.mvvm.callbacks;

import java.util.Map;

import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.ApproveViewModel;

import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ApproveArgsCombiner<T, R> implements Function<Object[], R> {
    public final ApproveViewModel viewModel;
    @Override
    public R apply(Object[] data) {
        Intrinsics.checkParameterIsNotNull(data, "args");
        // Each zipped response carries one key/value pair for the form cache
        for (Object item : data) {

            ResponseData<Pair<String, String>> formValue = null;
            // Elements of any other type are skipped. The generic cast is unchecked, so a payload
            // that is not a Pair fails with ClassCastException at the getData assignment.
            if (item instanceof ResponseData) {
                formValue = (ResponseData<Pair<String, String>>) item;
            }
            if (formValue != null) {
                Pair<String, String> pair = formValue.getData();
                if (pair != null) {
                    ((Map) viewModel.formCache).put(pair.getFirst(), pair.getSecond());
                }
            }
        }
        return (R) new ResponseData<>("", 0, "", null, null, null, null, null, null);
    }


    public ApproveArgsCombiner(ApproveViewModel receiver) {
        this.viewModel = receiver;
    }
}
