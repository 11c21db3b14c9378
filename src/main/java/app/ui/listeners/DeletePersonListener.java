/*
 * Confirms a personnel deletion from a dialog button and sends a delete request for the person
 * held by the DeleteClickListener. It switches on the view model's loading state and runs the API
 * call through ioToMain. The call is subscribed with reset, success, name and error callbacks; the
 * first three are built on the same view model. Nothing is sent if the activity has no view model.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.mvvm.callbacks.PersonnelArchivesErrorHandler;
import app.mvvm.callbacks.PersonnelArchivesNameAction;
import app.mvvm.callbacks.PersonnelArchivesResetCallback;
import app.mvvm.callbacks.PersonnelArchivesSuccessCallback;

import org.bridato.manager.mvvm.view.activity.DeleteClickListener;
import org.bridato.manager.mvvm.view.activity.PersonnelArchivesActivity;
import org.bridato.manager.mvvm.view.activity.base.MvvmActivity;
import org.bridato.manager.mvvm.viewmodel.PersonnelArchivesViewModel;

public final class DeletePersonListener implements DialogInterface.OnClickListener {

    public final DeleteClickListener holder;

    @Override //android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        DeleteClickListener holder = this.holder;
        MvvmActivity activity = holder.activity;
        int initialIndex = PersonnelArchivesActivity.initialIndex;
        // The activity's view model is cast to PersonnelArchivesViewModel, so a holder whose
        // activity uses another view model type throws ClassCastException.
        PersonnelArchivesViewModel viewModel = (PersonnelArchivesViewModel) activity.viewModel;
        if (viewModel != null) {
            // The id is read from the holder's person at click time, not when the dialog was
            // built.
            long id = holder.person.getId();
            viewModel.setLoading(true);
            app.util.Helpers.subscribeResponse(app.util.Helpers.ioToMain(viewModel.repository.api().deletePerson(id)),
                    new PersonnelArchivesResetCallback(viewModel), new PersonnelArchivesSuccessCallback(viewModel),
                    new PersonnelArchivesNameAction(viewModel), PersonnelArchivesErrorHandler.INSTANCE);
        }

    }

    public DeletePersonListener(DeleteClickListener holder) {
        this.holder = holder;
    }
}
