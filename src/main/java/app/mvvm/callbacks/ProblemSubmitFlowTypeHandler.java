/*
 * Success callback that turns a list of string maps into FlowType objects for the view model.
 * handle reads the key and value entries of each map and builds one FlowType per map, in list
 * order. It then sets the finished list on the LiveData. A null list sets an empty list rather
 * than keeping the old value.
 */
package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.data.FlowType;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel;

/**
 * Converts the key/value maps of the problem_level response into FlowType entries for the level
 * picker (the view model keeps them in majorTypes).
 */
@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class ProblemSubmitFlowTypeHandler extends Lambda<Unit> implements Function1<ResponseData<ArrayList<Map<String, String>>>, Unit> {
    public final ProblemSubmitViewModel viewModel;

    public ProblemSubmitFlowTypeHandler(ProblemSubmitViewModel problemSubmitViewModel) {
        super(1);
        this.viewModel = problemSubmitViewModel;
    }

    @Override
    public Unit invoke(ResponseData<ArrayList<Map<String, String>>> responseData) {
        handle(responseData);
        return Unit.INSTANCE;
    }

    public final void handle(ResponseData<ArrayList<Map<String, String>>> responseData) {
        // A null responseData fails this check and the LiveData is left as it was.
        Intrinsics.checkNotNullParameter(responseData, "data");
        // A fresh list is built on each call, so each response replaces the earlier entries
        // instead of adding to them.
        ArrayList arrayList = new ArrayList();
        Iterable<Map> iterable = (Iterable) responseData.getData();
        if (iterable != null) {
            int index = 0;
            for (Map map : iterable) {
                int next = index + 1;
                // index overflow guard of the indexed iteration
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // A missing or null key or value becomes an empty string. For example, {key=a,
                // value=b} gives FlowType(0, 0, "a", "b", 0L, "", false), and an empty map gives
                // the same object with both strings empty.
                String key = (String) map.get("key");
                String value = (String) map.get("value");
                arrayList.add(new FlowType(0, 0, key != null ? key : "", value != null ? value : "", 0L, "", false));
                index = next;
            }
        }
        ((MutableLiveData) this.viewModel.majorTypes.getValue()).setValue(arrayList);
    }
}
