/*
 * One abstract method, so a Kotlin or Java lambda can implement it.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.ScannerActivity;

/**
 * Callback that receives a ScannerActivity instance through onScanner.
 */
public interface ScannerCallback {

    void onScanner(ScannerActivity activity);
}
