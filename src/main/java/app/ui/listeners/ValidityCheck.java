/*
 * Declares a single no-argument boolean query, isValid, for implementers to answer.
 */
package app.ui.listeners;

/**
 * Validity check.
 */
public interface ValidityCheck {
    boolean isValid();
}
