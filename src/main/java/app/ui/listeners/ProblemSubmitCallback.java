/*
 * Declares one method, bindProblemSubmit, which receives a ProblemSubmitActivity instance.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.ProblemSubmitActivity;

/**
 * Problem submit callback.
 */
public interface ProblemSubmitCallback {
    public void bindProblemSubmit(ProblemSubmitActivity activity);
}
