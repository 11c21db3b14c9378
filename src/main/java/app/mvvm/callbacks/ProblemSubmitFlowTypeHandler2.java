package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.data.FlowType;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel;

/**
 * Converts the raw list of key/value maps into FlowType entries and publishes them as section
 * types.
 */
public final class ProblemSubmitFlowTypeHandler2 extends Lambda
        implements Function1<ResponseData<ArrayList<Map<String, ? extends String>>>, Unit> {
    public final ProblemSubmitViewModel viewModel;

    @Override
    public Unit invoke(ResponseData<ArrayList<Map<String, ? extends String>>> data) {
        ArrayList<FlowType> list = new ArrayList<>();
        // A null payload yields an empty list rather than skipping the update.
        ArrayList<Map<String, ? extends String>> items = data.getData();
        if (items != null) {
            for (Map<String, ? extends String> map : items) {
                String key = map.get("key");
                String value = map.get("value");
                // mask 115 leaves every argument except key and value at its default
                FlowType type = new FlowType(null, null, key != null ? key : "",
                        value != null ? value : "", null, null, null, 115, null);
                list.add(type);
            }
        }
        ((MutableLiveData) viewModel.sectionTypes.getValue()).setValue(list);
        return Unit.INSTANCE;
    }

    public ProblemSubmitFlowTypeHandler2(ProblemSubmitViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
