/*
 * Sends a new message, or a reply to an existing message, through the repository's API. Before
 * each request it raises the base class loading flag, then hands the outcome to four callback
 * objects that each hold this ViewModel. A Boolean LiveData is created on first access and reused
 * after that.
 */
package org.bridato.manager.mvvm.viewmodel;

import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;

import kotlin.LazyKt;

import app.mvvm.callbacks.AddMsgCancelAction;
import app.mvvm.callbacks.AddMsgDismissAction;
import app.mvvm.callbacks.AddMsgErrorDismissAction;
import app.mvvm.callbacks.AddMsgLoadingStopper;
import app.mvvm.callbacks.AddMsgMessageAction;
import app.mvvm.callbacks.AddMsgMessageHandler;
import app.mvvm.callbacks.AddMsgSuccessAction;
import app.mvvm.callbacks.AddMsgSuccessHandler;
import app.network.AddMsgRepository;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.Helpers;

public final class AddMsgViewModel extends BaseViewModel {
    /**
     * A Kotlin Lazy built from BooleanLiveDataFactory; its single value is the MutableLiveData
     * that getBooleanLiveData returns.
     */
    public final Lazy liveDataFactory$delegate;

    public final AddMsgRepository messageRepository;

    @ViewModelInject
    public AddMsgViewModel(AddMsgRepository addMsgRepository) {
        messageRepository = addMsgRepository;
        liveDataFactory$delegate = LazyKt.lazy(BooleanLiveDataFactory.INSTANCE);
    }

    public final MutableLiveData<Boolean> getBooleanLiveData() {
        return (MutableLiveData)liveDataFactory$delegate.getValue();
    }

    //留言
    public final void addMsg(String message) {
        // Loading is switched on before subscribing. The four callback objects sit in the same
        // finish, success, failure-response and error positions as the inline callbacks in
        // ApproveViewModel.
        setLoading(true);
        Helpers.subscribeResponse(Helpers.ioToMain(messageRepository.api().addMsg(message)), new AddMsgCancelAction(this),
                new AddMsgSuccessAction(this), new AddMsgMessageAction(this), new AddMsgErrorDismissAction(this));
    }

    //回复留言
    public final void addReply(long messageId, String reply) {
        setLoading(true);
        Helpers.subscribeResponse(Helpers.ioToMain(messageRepository.api().addReply(messageId, reply)), new AddMsgDismissAction(this),
                new AddMsgSuccessHandler(this), new AddMsgMessageHandler(this), new AddMsgLoadingStopper(this));
    }

    /**
     * A zero-arity Kotlin Lambda, hence super(0). Each invoke returns a new empty MutableLiveData,
     * but Lazy calls it only once per ViewModel.
     */
    public static final class BooleanLiveDataFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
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
