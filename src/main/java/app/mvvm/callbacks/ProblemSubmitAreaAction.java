/*
 * Success callback that converts each Area in a response into a FlowType and publishes the
 * resulting list to the ProblemSubmitViewModel's regionTypes live data.
 */
package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import org.bridato.manager.data.Area;
import org.bridato.manager.data.FlowType;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.ProblemSubmitViewModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * function: 问题提交加载地区
 */
public final class ProblemSubmitAreaAction extends Lambda<Unit> implements Function1<ResponseData<ArrayList<Area>>, Unit> {
    public ProblemSubmitAreaAction(ProblemSubmitViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    public final ProblemSubmitViewModel viewModel;


    @Override
    public final Unit invoke(ResponseData<ArrayList<Area>> data) {
        ArrayList<FlowType> areaTypes = new ArrayList<>();
        Iterable areas = data.getData();

        // A null list leaves areaTypes empty, and the empty list is still published, replacing any
        // earlier regions.
        if (areas != null) {
            int index = 0;
            for (Object item : areas) {
                int next = index + 1;
                // Throws if the running index wraps past Integer.MAX_VALUE.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                Area it = (Area) item;

                // The numeric id becomes the string key and the name the label; every entry is
                // created with false and with zero level and group.
                areaTypes.add(new FlowType(0, 0, String.valueOf(it.getId()), it.getName(), 0L, "", false));
                index = next;
            }
        }

        ((MutableLiveData) this.viewModel.regionTypes.getValue()).setValue(areaTypes);
        return Unit.INSTANCE;
    }
}
