/*
 * Success callback for loading the replies to one message-board message. The message id fixed at
 * construction is paired with the reply list and set on the view model's reply LiveData. This lets
 * observers tell which message the replies belong to.
 */
package app.mvvm.callbacks;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.data.Reply;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.MessageBoardViewModel;

public final class MessageBoardRepliesLoadedAction extends Lambda<Unit> implements Function1<ResponseData<ArrayList<Reply>>, Unit> {
    public final long msgId;
    public final MessageBoardViewModel viewModel;

    @Override
    public Unit invoke(ResponseData<ArrayList<Reply>> replyResp) {
        Collection<Reply> newItems = replyResp.getData();
        // A null payload returns here without touching the LiveData.
        if (newItems == null) {
            return Unit.INSTANCE;
        }
        // An empty list also leaves the LiveData unchanged. setValue, unlike postValue, must be
        // called on the main thread.
        if (!newItems.isEmpty()) {
            ((MutableLiveData) viewModel.getReplyLiveData()).setValue(new Pair<>(msgId, newItems));
        }
        return Unit.INSTANCE;
    }

    public MessageBoardRepliesLoadedAction(MessageBoardViewModel receiver, long msgId) {
        super(1);
        this.msgId = msgId;
        viewModel = receiver;
    }
}
