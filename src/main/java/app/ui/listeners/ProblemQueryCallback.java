/*
 * Callback contract that receives a ProblemQueryActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.ProblemQueryActivity;

public interface ProblemQueryCallback {

    void onProblemQuery(ProblemQueryActivity activity);
}
