/*
 * Keeps shared observable UI state for screens as Kotlin Lazy fields. Each field is backed by a
 * singleton factory that builds an empty MutableLiveData the first time getValue is called, then
 * reuses it for this instance. The typed getters unwrap the lazy values with an unchecked cast.
 * The static $default helpers use a type code to pick which of two LiveData gets the value.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;


import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 视图 ViewModel 基类，封装一些通用的属性和方法
 */
public class BaseViewModel extends ViewModel {

    public AutoDisposable autoDisposable = new AutoDisposable();

    /**
     * result, visible, index and hint have no typed getter in this class, unlike the other lazy
     * fields.
     */
    public final Lazy message = LazyKt.lazy(LabelLiveDataFactory.INSTANCE);
    public final Lazy toast = LazyKt.lazy(TextLiveDataFactory.INSTANCE);

    public final Lazy count = LazyKt.lazy(NumberLiveDataFactory.INSTANCE);
    public final Lazy total = LazyKt.lazy(CountLiveDataFactory.INSTANCE);
    public final Lazy loading = LazyKt.lazy(ToggleLiveDataFactory.INSTANCE);
    public final Lazy result = LazyKt.lazy(PairLiveDataFactory.INSTANCE);
    public final Lazy finished = LazyKt.lazy(StateLiveDataFactory.INSTANCE);
    public final Lazy visible = LazyKt.lazy(FlagLiveDataFactory.INSTANCE);
    public final Lazy refreshing = LazyKt.lazy(BooleanLiveDataFactory.INSTANCE);

    public final Lazy index = LazyKt.lazy(IntLiveDataFactory.INSTANCE);
    public final Lazy hint = LazyKt.lazy(StringLiveDataFactory.INSTANCE);

    public final MutableLiveData<Boolean> getRefreshing() {
        return (MutableLiveData) this.refreshing.getValue();
    }

    public final MutableLiveData<Boolean> getLoading() {
        return (MutableLiveData) this.loading.getValue();
    }

    public final MutableLiveData<Boolean> getFinished() {
        return (MutableLiveData) this.finished.getValue();
    }

    public final MutableLiveData<String> getMessage() {
        return (MutableLiveData) this.message.getValue();
    }

    public final MutableLiveData<String> getToast() {
        return (MutableLiveData) this.toast.getValue();
    }

    public final MutableLiveData<Integer> getCount() {
        return (MutableLiveData) this.count.getValue();
    }

    public final MutableLiveData<Integer> getTotal() {
        return (MutableLiveData) this.total.getValue();
    }

    //空实现，子类可按需重写
    public void initData() {
    }

    //显示或隐藏 loading
    public final void setLoading(boolean isShow) {
        this.getLoading().setValue(isShow);
    }

    //设置消息文本：type 为 0 时设置 message，否则设置 toast
    public static void setMessageOrToast$default(BaseViewModel model, String text, int type, int mask, Object handler) {
        int typeValue;
        if ((mask & 2) != 0) {
            typeValue = 0;
        } else {
            typeValue = type;
        }
        // Any non-zero type, negative included, selects toast; setValue must run on the main
        // thread.
        if (typeValue == 0) {
            model.getMessage().setValue(text);
        } else {
            model.getToast().setValue(text);
        }
    }

    //设置数量：type 为 0 时设置 count，否则设置 total
    public static void setCountOrTotal$default(BaseViewModel model, int value, int type, int mask, Object handler) {
        int typeValue;
        // Same mask rule as above: mask 3 with type 1 still writes to count, because 3 & 2 is
        // non-zero.
        if ((mask & 2) != 0) {
            typeValue = 0;
        } else {
            typeValue = type;
        }

        if (typeValue == 0) {
            model.getCount().setValue(value);
        } else {
            model.getTotal().setValue(value);
        }

    }
}
