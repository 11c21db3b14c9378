/*
 * Declares one method, bindMessageBoard, which receives a MessageBoardActivity instance.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.MessageBoardActivity;

/**
 * Message board callback.
 */
public interface MessageBoardCallback {
    public void bindMessageBoard(MessageBoardActivity activity);
}
