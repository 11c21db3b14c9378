/*
 * Success callback that turns one response of key/value maps into a filter group and accumulates
 * groups across calls through a counter and lists shared by reference. When the shared groupIndex
 * reaches 5, the gathered pairs go into dropData, which is published to the view model's
 * flowTypeGroups live data.
 */
package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bridato.manager.data.FlowType;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.ProblemQueryViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * function:问题查询筛选动作
 */
public final class ProblemQueryFilterAction extends Lambda<Unit> implements Function1<ResponseData<ArrayList<Map<String, String>>>, Unit> {
    public ProblemQueryFilterAction(
        ProblemQueryViewModel viewModel,
        Ref.IntRef groupIndex,
        ArrayList problemFilterData,
        List groups,
        ArrayList dropData
    ) {
        super(1);
        this.viewModel = viewModel;
        this.groupIndex = groupIndex;
        this.problemFilterData = problemFilterData;
        this.groups = groups;
        this.dropData = dropData;
    }

    public final ProblemQueryViewModel viewModel;
    public final Ref.IntRef groupIndex;
    public final ArrayList problemFilterData;
    public final List groups;
    public final ArrayList dropData;


    @Override
    public final Unit invoke(ResponseData<ArrayList<Map<String, String>>> d) {
        ArrayList<FlowType> groupList = new ArrayList<>();
        int pos = 0;
        Integer level = Integer.valueOf(0);
        // Head entry with id -1 and label 全部, the only one built with TRUE.
        groupList.add(new FlowType(level, Integer.valueOf(this.groupIndex.element), "-1", "全部", 0L, "", Boolean.TRUE));

        Iterable data = d.getData();
        if (data != null) {
            for (Object item : data) {
                int next = pos + 1;
                // Throws if the running index wraps past Integer.MAX_VALUE.
                if (pos < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Map it = (Map) item;
                String key = (String) it.get("key");
                String value = (String) it.get("value");
                // A missing key or value becomes an empty string.
                groupList.add(new FlowType(level, Integer.valueOf(this.groupIndex.element), key != null ? key : "", value != null ? value : "", 0L, "", false));
                pos = next;
            }
        }
        // The label comes from groups at counter minus 2, so the counter must be at least 2;
        // starting at 2, three calls take groups 0, 1 and 2.
        this.problemFilterData.add(new Pair(this.groups.get(this.groupIndex.element - 2), groupList));
        // Only the call that lifts the counter to exactly 5 publishes; later calls pass 5 without
        // publishing again.
        if (++this.groupIndex.element == 5) {
            this.dropData.add(this.problemFilterData);
            ((MutableLiveData) this.viewModel.flowTypeGroups.getValue()).setValue(this.dropData);
        }
        return Unit.INSTANCE;
    }
}
