/*
 * Callback that receives one chosen string through onSelected.
 */
package app.attendance.ui;

public interface StringCallback {
    void onSelected(String info);
}
