package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.bridato.manager.data.FlowType;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Success callback that loads flow types for the problem submit view model. Each map in the
 * response list becomes a FlowType built from its "key" and "value" entries, with every other
 * constructor argument fixed. The resulting list replaces the value of the LiveData returned by
 * viewModel.levelTypes.getValue(). setValue requires the main thread.
 */
public final class ProblemSubmitFlowTypesLoadedAction extends Lambda<Unit> implements Function1<ResponseData<ArrayList<Map<String, String>>>, Unit> {
    public final ProblemSubmitViewModel viewModel;
    @Override
    public Unit invoke(ResponseData<ArrayList<Map<String, String>>> data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        ArrayList<FlowType> flowTypes;
        flowTypes = new ArrayList<>();

        ArrayList<Map<String, String>> list = data.getData();
        // A null payload skips the loop, so an empty list is still set below and observers see the
        // earlier entries cleared.
        if (list != null) {
            ArrayList<Map<String, String>> arrayList = list;
            int index = 0;
            for (Object item : arrayList) {
                // index counts the items. The negative check trips only if the counter wraps past
                // Integer.MAX_VALUE, in which case CollectionsKt throws.
                int i = index++;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                Map<String, String> levelTypes = (Map<String, String>) item;
                FlowType flowType;
                // A missing key or value becomes an empty string; for example, a map holding only
                // "key" → "3" gives key "3" and value "".
                String key = levelTypes.get("key");
                if (key == null) {
                    key = "";
                }
                String value = levelTypes.get("value");
                if (value == null) {
                    value = "";
                }
                // Only key and value are given; the other constructor arguments are the defaults.
                flowType = new FlowType(0, 0, key, value, 0L, "", false);
                flowTypes.add(flowType);
            }
        }


        ((MutableLiveData) viewModel.levelTypes.getValue()).setValue(flowTypes);
        return Unit.INSTANCE;
    }

    

    public ProblemSubmitFlowTypesLoadedAction(ProblemSubmitViewModel receiver) {
        super(1);
        this.viewModel = receiver;
    }
}
