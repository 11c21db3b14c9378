/*
 * Callback contract that receives a PersonnelTransferSearchActivity instance to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.PersonnelTransferSearchActivity;

public interface PersonnelTransferSearchCallback {

    void onPersonnelTransferSearch(PersonnelTransferSearchActivity activity);
}
