/*
 * Callback contract through which an implementer receives a new page index.
 */
package app.ui.fragment.listener;

public interface PageIndexListener {
    void setPageIndex(int index);
}
