package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import common.support.util.base.tools.LazyUtils;

import core.shared.base.mvvm.model.ApiRepository;
import core.shared.base.mvvm.model.AttendanceClockRepository;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import l.z.o.b.z0.m.o1.c;

import org.bridato.manager.data.AttendanceClockInfo;
import org.bridato.manager.data.LocationConfirm;
import org.bridato.manager.data.MyAttendance;
import org.bridato.manager.data.SignTime;
import org.bridato.manager.http.ResponseData;

/**
 * Loads attendance data, with each LiveData created only when it is first requested.
 */
public final class AttendanceClockViewModel extends BaseViewModel {
    public final Lazy clockInfoLiveData$delegate;

    public final Lazy loadingLiveData$delegate;

    public final Lazy              locationConfirmLiveData$delegate;
    public final Lazy              myAttendanceLiveData$delegate;
    public final AttendanceClockRepository               repository;
    public final Lazy              signTimeLiveData$delegate;

    @ViewModelInject
    public AttendanceClockViewModel(AttendanceClockRepository attendanceClockRepository, @Assisted SavedStateHandle savedStateHandle) {
        this.repository = attendanceClockRepository;
        // Each field gets its own factory, so every LiveData is a separate instance created on
        // first use.
        this.signTimeLiveData$delegate = LazyUtils.lazy(SignTimeLiveDataFactory.INSTANCE);
        this.locationConfirmLiveData$delegate = LazyUtils.lazy(LocationLiveDataFactory.INSTANCE);
        this.clockInfoLiveData$delegate = LazyUtils.lazy(ClockInfoLiveDataFactory.INSTANCE);
        this.loadingLiveData$delegate = LazyUtils.lazy(LoadingLiveDataFactory.INSTANCE);
        this.myAttendanceLiveData$delegate = LazyUtils.lazy(MyAttendanceLiveDataFactory.INSTANCE);
    }

    /**
     * The two strings go to getMyAttendanceData unchanged and in this order.
     */
    public final void loadMyAttendance(String str, String str2) {
        setLoading(true);
        ApiRepository apiRepository = repository;
        // Callbacks: on finish, on success, on failure response, on error.
        c.b0(c.r0(apiRepository.getApiClient().apiClass().getMyAttendanceData(str, str2)), new Function0<Unit>() {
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
                    BaseViewModel.showToast$default(AttendanceClockViewModel.this, message, 0, 2, null);
                }
                return Unit.INSTANCE;
            }

        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable th) {
                ((MutableLiveData) loadingLiveData$delegate.getValue()).setValue(Boolean.FALSE);
                setLoading(false);
                // The error message is logged with a label prefix; if the throwable has no
                // message, the text reads "null".
                c.T("我的考勤:" + th.getMessage());
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Returns the lazily created loading flag, which only the failure and error paths set to
     * false.
     */
    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return (MutableLiveData) loadingLiveData$delegate.getValue();
    }

    /**
     * Stateless singleton factories like this one let each lazy delegate build a new empty
     * MutableLiveData without capturing the view model.
     */
    public static final class ClockInfoLiveDataFactory extends Lambda implements Function0<MutableLiveData<AttendanceClockInfo>> {
        public static final ClockInfoLiveDataFactory INSTANCE = new ClockInfoLiveDataFactory();

        public ClockInfoLiveDataFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<AttendanceClockInfo> invoke() {
            return new MutableLiveData<>();
        }
    }

    public static final class LoadingLiveDataFactory extends Lambda implements Function0<MutableLiveData<Boolean>> {
        public static final LoadingLiveDataFactory INSTANCE = new LoadingLiveDataFactory();

        public LoadingLiveDataFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<Boolean> invoke() {
            return new MutableLiveData<>();
        }
    }

    public static final class LocationLiveDataFactory extends Lambda implements Function0<MutableLiveData<LocationConfirm>> {
        public static final LocationLiveDataFactory INSTANCE = new LocationLiveDataFactory();

        public LocationLiveDataFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<LocationConfirm> invoke() {
            return new MutableLiveData<>();
        }
    }

    public static final class MyAttendanceLiveDataFactory extends Lambda implements Function0<MutableLiveData<MyAttendance>> {
        public static final MyAttendanceLiveDataFactory INSTANCE = new MyAttendanceLiveDataFactory();

        public MyAttendanceLiveDataFactory() {
            super(0);
        }

        @Override
        public final MutableLiveData<MyAttendance> invoke() {
            return new MutableLiveData<>();
        }
    }

    public static final class SignTimeLiveDataFactory extends Lambda implements Function0<MutableLiveData<SignTime>> {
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
