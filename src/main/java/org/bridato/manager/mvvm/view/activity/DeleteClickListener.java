/*
 * Pairs an activity with a person in two final fields set once in the constructor; it implements
 * no listener interface and has no methods.
 */
package org.bridato.manager.mvvm.view.activity;

import org.bridato.manager.data.PersonnelArchives;
import org.bridato.manager.mvvm.view.activity.base.MvvmActivity;

/**
 * The row whose remove button was clicked in the personnel archives: the screen and the person,
 * kept for the confirm dialog's DeletePersonListener.
 */
public final class DeleteClickListener {
    public final MvvmActivity activity;
    public final PersonnelArchives person;

    public DeleteClickListener(MvvmActivity activity, PersonnelArchives person) {
        this.activity = activity;
        this.person = person;
    }
}
