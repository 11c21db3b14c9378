/*
 * Success callback that stores the list of TrackLayingDetail from a response in the
 * WorkReportViewModel's track-laying live data.
 */
package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import org.bridato.manager.data.TrackLayingDetail;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.WorkReportViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * function: 获取敷设信息
 */
public final class WorkReportTrackLayingAction extends Lambda<Unit> implements Function1<ResponseData<ArrayList<TrackLayingDetail>>, Unit> {
    public WorkReportTrackLayingAction(WorkReportViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    public final WorkReportViewModel viewModel;


    /**
     * getValue() returns the MutableLiveData holder; a null list is stored as null rather than
     * empty, and setValue must run on the main thread.
     */
    @Override
    public final Unit invoke(ResponseData<ArrayList<TrackLayingDetail>> d) {

        ((MutableLiveData) this.viewModel.trackLayingLiveData.getValue()).setValue(d.getData());
        return Unit.INSTANCE;
    }
}
