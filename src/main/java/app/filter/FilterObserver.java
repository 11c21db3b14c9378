/*
 * Implementations hear every change from a panel through this one method.
 */
package app.filter;

/**
 * Told by a filter panel when its selection is confirmed (false) or reset (true).
 */
public interface FilterObserver {
    void onFilterChanged(boolean isReset);
}
