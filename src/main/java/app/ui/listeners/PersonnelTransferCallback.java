/*
 * Callback contract that receives a PersonnelTransferActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.PersonnelTransferActivity;

public interface PersonnelTransferCallback {

    void onPersonnelTransfer(PersonnelTransferActivity activity);
}
