/*
 * Callback contract that receives a PersonnelArchivesActivity to act on.
 */
package app.ui.listeners;

import org.bridato.manager.mvvm.view.activity.PersonnelArchivesActivity;

public interface PersonnelArchivesCallback {

    void onPersonnelArchives(PersonnelArchivesActivity activity);
}
