package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;

import common.support.util.base.tools.LazyUtils;

import core.shared.base.mvvm.model.AddMsgRepository;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Holds a single Boolean LiveData for message adding, which is created on first access.
 */
public final class AddMsgViewModel extends BaseViewModel {
    public final Lazy liveDataFactory$delegate;

    public final AddMsgRepository messageRepository;

    @ViewModelInject
    public AddMsgViewModel(AddMsgRepository addMsgRepository) {
        messageRepository = addMsgRepository;
        // The factory is a stateless singleton, and the lazy delegate calls it only once per view
        // model.
        liveDataFactory$delegate = LazyUtils.lazy(BooleanLiveDataFactory.INSTANCE);
    }

    public final MutableLiveData<Boolean> getBooleanLiveData() {
        // Always returns the same instance, so observers attached earlier keep getting later
        // values.
        return (MutableLiveData)liveDataFactory$delegate.getValue();
    }

    public static final class BooleanLiveDataFactory extends Lambda implements Function0<MutableLiveData<Boolean>> {
        public static final BooleanLiveDataFactory INSTANCE = new BooleanLiveDataFactory();

        public BooleanLiveDataFactory() {
            super(0);
        }

        @Override
        public MutableLiveData<Boolean> invoke() {
            return new MutableLiveData<>();
        }
    }
}
