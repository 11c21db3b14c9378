package app.ui.listeners;

import app.attendance.ui.PersonSelectItem;

import org.bridato.manager.data.PersonBean;
import org.bridato.manager.mvvm.view.activity.PersonSelectActivity;

/**
 * Person select listener.
 * Marks the picked person as selected and clears the previous selection.
 * @property adapter person list adapter.
 */
public final class PersonSelectListener implements PersonSelectItem.PersonSelectListener {
    public final PersonSelectActivity.PersonAdapter adapter;

    public PersonSelectListener(PersonSelectActivity.PersonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPersonSelected(PersonBean data) {
        // Marking before clearing means reselecting the same person would unmark them, since data
        // and selectedPerson are then the same object.
        data.setSelected(true);
        PersonBean person = adapter.selectedPerson;
        if (person != null) {
            person.setSelected(false);
        }

        this.adapter.selectedPerson = data;
        // Full refresh redraws both the old and the new selection.
        this.adapter.notifyDataSetChanged();
    }
}
