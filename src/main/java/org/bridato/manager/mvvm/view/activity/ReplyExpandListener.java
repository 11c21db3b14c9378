/*
 * Handles a message row's fold toggle by changing the activity's expansion state and rebuilding
 * the list. When no replies are cached, it loads them from the server instead. The toggled
 * message's id is stored as selectedMessageId on every call.
 */
package org.bridato.manager.mvvm.view.activity;

import app.attendance.ui.UnfoldListener;
import app.mvvm.callbacks.EmptyUnitAction;
import app.mvvm.callbacks.MessageBoardRepliesLoadedAction;
import app.mvvm.callbacks.ReplyLoadErrorLogger;
import app.mvvm.callbacks.ReplyLoadExceptionLogger;

import java.util.Collection;

import app.util.Helpers;

import org.bridato.manager.mvvm.viewmodel.MessageBoardViewModel;

public final class ReplyExpandListener implements UnfoldListener {
    public final MessageBoardController controller;

    @Override
    public void onUnfold(long messageId, boolean unfold) {
        if (unfold) {
            // Expand right away when the replies are cached, otherwise load them first
            Collection replies = controller.activity.repliesByMessage.get(messageId);
            // An empty cached list counts as not cached, so that message is fetched again rather
            // than expanded with nothing to show.
            boolean cached = replies != null && !replies.isEmpty();
            if (cached) {
                controller.activity.expandedIds.add(Long.valueOf(messageId));
                controller.activity.refreshList();
            }
            if (!cached) {
                MessageBoardViewModel viewModel = (MessageBoardViewModel) controller.activity.viewModel;
                if (viewModel != null) {
                    // Nothing is added to expandedIds here; the row stays folded until a reply
                    // pair reaches the activity's observer. With a null view model, the tap only
                    // records the selected id.
                    Helpers.subscribeResponse(Helpers.ioToMain(viewModel.mModel.api().listMsgReply(messageId)), EmptyUnitAction.INSTANCE,
                            new MessageBoardRepliesLoadedAction(viewModel, messageId), ReplyLoadErrorLogger.INSTANCE,
                            ReplyLoadExceptionLogger.INSTANCE);
                }
            }
        }
        if (!unfold) {
            controller.activity.expandedIds.remove(Long.valueOf(messageId));
            controller.activity.refreshList();
        }
        controller.activity.selectedMessageId = messageId;
    }

    public ReplyExpandListener(MessageBoardController messageBoardController) {
        this.controller = messageBoardController;
    }
}
