/*
 * Loads temperature records one page at a time through loadData. Each call adjusts the inherited
 * pageNum, reads the isNormal and theDay filters from params, and requests that page through
 * TemperatureRecordModel's API on the io-to-main path. The records are then published with the
 * refresh flag to the inherited list LiveData. Failure callbacks undo a load-more page step and
 * clear loading only for a plain first load.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;

import app.network.TemperatureRecordModel;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import app.util.Helpers;

import org.bridato.manager.data.Page;
import org.bridato.manager.data.TemperatureRecordItem;
import org.bridato.manager.http.ResponseData;
import app.util.StringUtils;

public final class TemperatureRecordViewModel extends BaseListViewModel<TemperatureRecordItem> {

    public final TemperatureRecordModel model;

    public final MutableLiveData<Boolean> loadingLiveData;

    @ViewModelInject
    public TemperatureRecordViewModel(TemperatureRecordModel model) {
        this.model = model;
        loadingLiveData = new MutableLiveData<>();
    }

    /**
     * 加载列表数据
     */
    @Override
    public void loadData(boolean loadMore, boolean refresh, Map<String, String> params) {
        if (loadMore) {
            pageNum += 1;
        }
        if (!loadMore && !refresh) {
            setLoading(true);
        }
        // This check runs after the increment, so a call with both loadMore and refresh true still
        // ends on page 1.
        if (refresh) {
            pageNum = 1;
        }
        // Both filters are required: a missing key throws NullPointerException and a non-integer
        // isNormal throws NumberFormatException, after pageNum and loading have already changed
        // but before any request is sent.
        int isNormal = Integer.parseInt(Objects.requireNonNull(Objects.requireNonNull(params).get("isNormal")));
        String theDay = Objects.requireNonNull(params.get("theDay"));
        Helpers.subscribeResponse(Helpers.ioToMain(model.api().temperatureRecord(pageNum, pageSize, isNormal, theDay)),
            () -> {
                // First loads and refreshes clear loading here, while a load-more call leaves
                // loading as it is.
                if (!loadMore) {
                    setLoading(false);
                }
                return Unit.INSTANCE;
            },
            (ResponseData<Page<TemperatureRecordItem>> data) -> {
                Page<TemperatureRecordItem> page = data.getData();
                ArrayList<TemperatureRecordItem> records = page != null ? page.getRecords() : null;
                // A null page or null record list throws here; the refresh flag goes out with the
                // records so observers can tell a refresh from other loads.
                getListLiveData().setValue(new Pair<>(Objects.requireNonNull(records), refresh));
                return Unit.INSTANCE;
            },
            (Integer code, String msg) -> {
                // This undoes the load-more step so a retry asks for the same page; for example,
                // pageNum 2 becomes 3 on loadMore and returns to 2 here.
                if (loadMore) pageNum -= 1;
                if (!loadMore && !refresh) {
                    setLoading(false);
                }
                return Unit.INSTANCE;
            },
            (Throwable e) -> {
                // logs the error message together with the load failure text
                StringUtils.logError(e, StringUtils.checkAndAppend(e, "e", "加载测温记录错误:"), "msg", "tag", "msg");
                if (loadMore) pageNum -= 1;
                if (!loadMore && !refresh) {
                    setLoading(false);
                }
                return Unit.INSTANCE;
            });
    }
}
