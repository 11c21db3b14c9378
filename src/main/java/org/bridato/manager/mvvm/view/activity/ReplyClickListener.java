/*
 * Opens AddMessageActivity from a message row's reply action and passes the row's message id as
 * the "replyId" extra.
 */
package org.bridato.manager.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import org.bridato.manager.data.Message;

public final class ReplyClickListener<T extends EpoxyModel<?>, V> implements OnModelClickListener {
    public final MessageBoardController controller;
    public final Message message;

    @Override
    public void onClick(EpoxyModel model, Object parent, View view, int position) {
        // The controller's activity serves as the context that starts the screen.
        Context context = controller.activity;
        Long messageId = message.getMessageId();
        Intent intent = new Intent(context, AddMessageActivity.class);
        // When the message has no id, no extra is added, and the screen opens just as it does from
        // the board's add-message action.
        if (messageId != null) {
            intent.putExtra("replyId", messageId.longValue());
        }
        context.startActivity(intent);
    }

    public ReplyClickListener(Message message, MessageBoardController messageBoardController) {
        this.message = message;
        this.controller = messageBoardController;
    }
}
