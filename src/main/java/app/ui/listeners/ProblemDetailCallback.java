/*
 * Callback contract that receives a ProblemDetailActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.ProblemDetailActivity;

public interface ProblemDetailCallback {

    void onProblemDetail(ProblemDetailActivity activity);
}
