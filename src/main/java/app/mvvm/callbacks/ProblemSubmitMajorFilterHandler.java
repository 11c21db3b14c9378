/*
 * Success callback of the major filter request: every map in the payload becomes a FlowType from
 * its key and value entries, and the whole list replaces what the LiveData behind sectionTypes
 * holds.
 */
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
public final class ProblemSubmitMajorFilterHandler extends Lambda<Unit>
        implements Function1<ResponseData<ArrayList<Map<String, String>>>, Unit> {
    public final ProblemSubmitViewModel viewModel;

    /**
     * LiveData.setValue throws off the main thread, so this callback must be delivered there.
     */
    @Override
    public Unit invoke(ResponseData<ArrayList<Map<String, String>>> data) {
        // A fresh list per response, so each result replaces the previous section types rather
        // than adding to them.
        ArrayList<FlowType> list = new ArrayList<>();
        // A null payload yields an empty list rather than skipping the update.
        ArrayList<Map<String, String>> items = data.getData();
        if (items != null) {
            // Payload order is kept; a null map element throws a NullPointerException on get.
            for (Map<String, String> map : items) {
                // A missing or null entry becomes an empty string, e.g. {key=A} gives key A and an
                // empty value.
                String key = map.get("key");
                String value = map.get("value");
                // every argument except key and value is its default
                FlowType type = new FlowType(0, 0, key != null ? key : "", value != null ? value : "", 0L, "", false);
                list.add(type);
            }
        }
        ((MutableLiveData) viewModel.sectionTypes.getValue()).setValue(list);
        return Unit.INSTANCE;
    }

    public ProblemSubmitMajorFilterHandler(ProblemSubmitViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
