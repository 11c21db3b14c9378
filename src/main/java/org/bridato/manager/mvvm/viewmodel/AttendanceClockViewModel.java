/*
 * Loads sign-time windows, checks a coordinate pair against allowed locations, queries clock
 * records for a time, loads attendance data for two string arguments, and submits a sign. Each
 * request raises the base class loading flag, goes through the repository's API, and reports
 * through four callbacks. Those callbacks are inline in loadMyAttendance and are named callback
 * objects everywhere else. Results land in five LiveData holders, each created by a zero-arity
 * factory on first read and reused after that. attendanceSign is the only call that builds a JSON
 * body, which it does through repository.toJsonBody.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import kotlin.LazyKt;

import app.mvvm.callbacks.AttendanceClockCancelAction;
import app.mvvm.callbacks.AttendanceClockDismissAction;
import app.mvvm.callbacks.AttendanceClockErrorCallback;
import app.mvvm.callbacks.AttendanceClockErrorLogger;
import app.mvvm.callbacks.AttendanceClockHideCallback;
import app.mvvm.callbacks.AttendanceClockInfoAction;
import app.mvvm.callbacks.AttendanceClockMessageAction;
import app.mvvm.callbacks.AttendanceClockMessageHandler;
import app.mvvm.callbacks.AttendanceClockSuccessCallback;
import app.mvvm.callbacks.AttendanceClockFailCallback;
import app.mvvm.callbacks.AttendanceLoadingStopper;
import app.mvvm.callbacks.AttendanceLocationHandler;
import app.mvvm.callbacks.AttendanceMessageHandler;
import app.mvvm.callbacks.AttendanceQueryErrorHandler;
import app.mvvm.callbacks.AttendanceSignTimeHandler;
import app.mvvm.callbacks.ClockLocationErrorLogger;
import app.network.ApiRepository;
import app.network.AttendanceClockRepository;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.util.Helpers;

import org.bridato.manager.data.AttendanceClockInfo;
import org.bridato.manager.data.LocationConfirm;
import org.bridato.manager.data.MyAttendance;
import org.bridato.manager.data.SignTime;
import org.bridato.manager.http.ResponseData;
import org.json.JSONObject;

public final class AttendanceClockViewModel extends BaseViewModel {
    /**
     * Each Lazy holds one MutableLiveData, created by its matching factory on the first getValue
     * call; later reads return that same instance.
     */
    public final Lazy clockInfoLiveData$delegate;

    /**
     * Separate from the base class loading flag, this Boolean holder is set to false when
     * loadMyAttendance fails or throws an error.
     */
    public final Lazy loadingLiveData$delegate;

    public final Lazy              locationConfirmLiveData$delegate;
    /**
     * Filled with the data from a successful loadMyAttendance response.
     */
    public final Lazy              myAttendanceLiveData$delegate;
    public final AttendanceClockRepository               repository;
    public final Lazy              signTimeLiveData$delegate;

    @ViewModelInject
    public AttendanceClockViewModel(AttendanceClockRepository attendanceClockRepository, @Assisted SavedStateHandle savedStateHandle) {
        this.repository = attendanceClockRepository;
        this.signTimeLiveData$delegate = LazyKt.lazy(SignTimeLiveDataFactory.INSTANCE);
        this.locationConfirmLiveData$delegate = LazyKt.lazy(LocationLiveDataFactory.INSTANCE);
        this.clockInfoLiveData$delegate = LazyKt.lazy(ClockInfoLiveDataFactory.INSTANCE);
        this.loadingLiveData$delegate = LazyKt.lazy(LoadingLiveDataFactory.INSTANCE);
        this.myAttendanceLiveData$delegate = LazyKt.lazy(MyAttendanceLiveDataFactory.INSTANCE);
    }

    public final void loadMyAttendance(String str, String str2) {
        setLoading(true);
        ApiRepository apiRepository = repository;
        // Callbacks: on finish, on success, on failure response, on error.
        Helpers.subscribeResponse(Helpers.ioToMain(apiRepository.api().getMyAttendanceData(str, str2)), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                setLoading(false);
                return Unit.INSTANCE;
            }
        }, new Function1<ResponseData<MyAttendance>, Unit>() {
            @Override
            public Unit invoke(ResponseData<MyAttendance> responseData) {
                ((MutableLiveData) myAttendanceLiveData$delegate.getValue()).setValue(responseData.getData());
                return Unit.INSTANCE;
            }
        }, new Function2<Integer, String, Unit>() {
            @Override
            public Unit invoke(Integer code, String message) {
                ((MutableLiveData) loadingLiveData$delegate.getValue()).setValue(Boolean.FALSE);
                if (message != null) {
                    // Mask 2 marks the second argument as defaulted, so the 0 passed for it is
                    // ignored.
                    BaseViewModel.setMessageOrToast$default(AttendanceClockViewModel.this, message, 0, 2, null);
                }
                return Unit.INSTANCE;
            }

        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable th) {
                ((MutableLiveData) loadingLiveData$delegate.getValue()).setValue(Boolean.FALSE);
                setLoading(false);
                // Only the throwable's message is logged, so the stack trace is not kept; a null
                // message is logged as the text null.
                Helpers.logInfo("我的考勤:" + th.getMessage());
                return Unit.INSTANCE;
            }
        });
    }

    //打卡时间段
    public final void getSignTime() {
        setLoading(true);
        // The error handler is a shared singleton that holds no reference to this ViewModel, so an
        // error reaches no state of this instance through it.
        Helpers.subscribeResponse(Helpers.ioToMain(repository.api().getSignTime()), new AttendanceLoadingStopper(this),
                new AttendanceSignTimeHandler(this), new AttendanceMessageHandler(this), AttendanceClockErrorLogger.INSTANCE);
    }

    //打卡点定位可打卡地点
    public final void getLocationConfirm(String latitude, String longitude) {
        setLoading(true);
        // Latitude and longitude are sent exactly as the strings given, with no parsing or range
        // check here.
        Helpers.subscribeResponse(Helpers.ioToMain(repository.api().getLocationConfirm(latitude, longitude)), new AttendanceClockDismissAction(this),
                new AttendanceLocationHandler(this), new AttendanceClockMessageHandler(this), ClockLocationErrorLogger.INSTANCE);
    }

    //查询用户打卡信息
    public final void getAttendanceClockInfo(String time) {
        setLoading(true);
        // The time string selects which records are queried; the second argument is always the
        // same fixed value.
        Helpers.subscribeResponse(Helpers.ioToMain(repository.api().getAttendanceClockInfo(time, "")), new AttendanceClockCancelAction(this),
                new AttendanceClockInfoAction(this), new AttendanceClockMessageAction(this), AttendanceQueryErrorHandler.INSTANCE);
    }

    //考勤打卡
    public final void attendanceSign(String latitude, String longitude, int signType, String address, long locationId, int leaveOrOut) {
        try {
            // The body carries six keys. org.json's put removes a key whose value is null, so a
            // null latitude, longitude or address is left out rather than sent as null.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("latitude", latitude);
            jsonObject.put("longitude", longitude);
            jsonObject.put("signType", signType);
            jsonObject.put("address", address);
            jsonObject.put("locationId", locationId);
            jsonObject.put("leaveOrOut", leaveOrOut);
            // Loading is raised only after the body is built, so a JSONException thrown above
            // leaves the flag untouched.
            setLoading(true);
            Helpers.subscribeResponse(Helpers.ioToMain(repository.api().attendanceSign(repository.toJsonBody(jsonObject.toString()))), new AttendanceClockHideCallback(this),
                    new AttendanceClockSuccessCallback(this), new AttendanceClockFailCallback(this), new AttendanceClockErrorCallback(this));
        } catch (org.json.JSONException e) {
            // A JSONException is rethrown as an unchecked exception, so callers see a
            // RuntimeException instead of a declared exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * These getters force the Lazy, so the first call, whether from an observer or a callback,
     * creates the holder.
     */
    public final MutableLiveData<SignTime> getSignTimeLiveData() {
        return (MutableLiveData) signTimeLiveData$delegate.getValue();
    }

    public final MutableLiveData<LocationConfirm> getLocationConfirmLiveData() {
        return (MutableLiveData) locationConfirmLiveData$delegate.getValue();
    }

    public final MutableLiveData<AttendanceClockInfo> getClockInfoLiveData() {
        return (MutableLiveData) clockInfoLiveData$delegate.getValue();
    }

    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return (MutableLiveData) loadingLiveData$delegate.getValue();
    }

    /**
     * Each factory is a zero-arity Kotlin Lambda (hence super(0)) with one shared INSTANCE. Its
     * invoke makes a new empty MutableLiveData, and Lazy calls it once per ViewModel.
     */
    public static final class ClockInfoLiveDataFactory extends Lambda<MutableLiveData<AttendanceClockInfo>> implements Function0<MutableLiveData<AttendanceClockInfo>> {
        public static final ClockInfoLiveDataFactory INSTANCE = new ClockInfoLiveDataFactory();

        public ClockInfoLiveDataFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<AttendanceClockInfo> invoke() {
            return new MutableLiveData<>();
        }
    }

    /**
     * Supplies the Boolean holder that getLoadingLiveData returns.
     */
    public static final class LoadingLiveDataFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
        public static final LoadingLiveDataFactory INSTANCE = new LoadingLiveDataFactory();

        public LoadingLiveDataFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Boolean> invoke() {
            return new MutableLiveData<>();
        }
    }

    /**
     * Supplies the holder that getLocationConfirmLiveData returns.
     */
    public static final class LocationLiveDataFactory extends Lambda<MutableLiveData<LocationConfirm>> implements Function0<MutableLiveData<LocationConfirm>> {
        public static final LocationLiveDataFactory INSTANCE = new LocationLiveDataFactory();

        public LocationLiveDataFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<LocationConfirm> invoke() {
            return new MutableLiveData<>();
        }
    }

    /**
     * Supplies the holder that loadMyAttendance's success callback fills.
     */
    public static final class MyAttendanceLiveDataFactory extends Lambda<MutableLiveData<MyAttendance>> implements Function0<MutableLiveData<MyAttendance>> {
        public static final MyAttendanceLiveDataFactory INSTANCE = new MyAttendanceLiveDataFactory();

        public MyAttendanceLiveDataFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<MyAttendance> invoke() {
            return new MutableLiveData<>();
        }
    }

    /**
     * Supplies the holder that getSignTimeLiveData returns.
     */
    public static final class SignTimeLiveDataFactory extends Lambda<MutableLiveData<SignTime>> implements Function0<MutableLiveData<SignTime>> {
        public static final SignTimeLiveDataFactory INSTANCE = new SignTimeLiveDataFactory();

        public SignTimeLiveDataFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<SignTime> invoke() {
            return new MutableLiveData<>();
        }
    }
}
