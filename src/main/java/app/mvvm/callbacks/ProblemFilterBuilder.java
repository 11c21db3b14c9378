/*
 * Builds one filter group per response and publishes all collected groups once a shared counter
 * reaches 4. Each call turns a list of key/value maps into FlowType entries, headed by a default
 * entry, and pairs that list with a name taken from groups. The pair is appended to
 * problemFilterData. The IntRef counter, the lists and the view model are shared by the instances
 * created for one load, so responses claim group slots in arrival order.
 */
package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.bridato.manager.data.FlowType;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.ProblemFollowUpViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class ProblemFilterBuilder extends Lambda<Unit> implements Function1<ResponseData<ArrayList<Map<String, String>>>, Unit> {
    public final ArrayList $dropData;
    // Shared position counter. It is read as the group number, and each response increments it
    // once.
    public final Ref.IntRef $i;
    public final List $groups;
    public final ArrayList $problemFilterData;
    public final ProblemFollowUpViewModel viewModel;

    public ProblemFilterBuilder(ProblemFollowUpViewModel problemFollowUpViewModel, Ref.IntRef intRef, ArrayList arrayList, List list, ArrayList arrayList2) {
        super(1);
        this.viewModel = problemFollowUpViewModel;
        this.$i = intRef;
        this.$problemFilterData = arrayList;
        this.$groups = list;
        this.$dropData = arrayList2;
    }

    @Override
    public Unit invoke(ResponseData<ArrayList<Map<String, String>>> responseData) {
        ArrayList arrayList = new ArrayList();
        int i = 0;
        // The leading entry has key "-1" and its last flag set to true, and it is added before any
        // response items.
        arrayList.add(new FlowType(0, Integer.valueOf(this.$i.element), "-1", "全部", 0L, "", true));
        Iterable<Map> iterable = (Iterable) responseData.getData();
        // A null data list still produces a group that holds only the leading entry.
        if (iterable != null) {
            for (Map map : iterable) {
                int i2 = i + 1;
                // The index counter only triggers throwIndexOverflow if the count wraps past
                // Integer.MAX_VALUE.
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Map map2 = map;
                String key = (String) map2.get("key");
                String value = (String) map2.get("value");
                // A missing "key" or "value" entry becomes an empty string.
                FlowType flowType = new FlowType(0, Integer.valueOf(this.$i.element), key != null ? key : "", value != null ? value : "", 0L, "", false);
                arrayList.add(flowType);
                i = i2;
            }
        }
        // groups is indexed by the counter minus one. With the counter at 1, 2 and 3, the names at
        // 0, 1 and 2 are used, and a counter of 0 would throw IndexOutOfBoundsException.
        this.$problemFilterData.add(new Pair(this.$groups.get(this.$i.element - 1), arrayList));
        Ref.IntRef intRef = this.$i;
        int i3 = intRef.element + 1;
        intRef.element = i3;
        // Publish once all four filter groups have loaded
        if (i3 == 4) {
            // For example, a counter starting at 1 reaches 4 on the third response and publishes.
            // After that it only grows, so this branch never runs again.
            this.$dropData.add(this.$problemFilterData);
            ((MutableLiveData) this.viewModel.flowTypeGroups.getValue()).setValue(this.$dropData);
        }
        return Unit.INSTANCE;
    }
}
