/*
 * Callback told which message id to fold or unfold, and which way.
 */
package app.attendance.ui;

public interface UnfoldListener {
    void onUnfold(long id, boolean unfold);
}
