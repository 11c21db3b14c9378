package org.bridato.manager.mvvm.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import h.a.a.e0;
import h.a.a.n_2;

import org.bridato.manager.data.Message;

/**
 * Opens AddMessageActivity to reply to the clicked message.
 */
public final class ReplyClickListener<T extends n_2<?>, V> implements e0 {
    public final MessageBoardController controller;
    public final Message message;

    @Override
    public void a(n_2 model, Object parent, View view, int position) {
        Context context = controller.activity;
        Long messageId = message.getMessageId();
        Intent intent = new Intent(context, AddMessageActivity.class);
        // With a null message id the screen opens without "replyId", as for a new message.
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
