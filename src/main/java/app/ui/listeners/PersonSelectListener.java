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
        PersonBean person = adapter.selectedPerson;
        if (person != null) {
            person.setSelected(false);
        }
        // Marked after clearing, so reselecting the current person keeps them marked.
        data.setSelected(true);

        this.adapter.selectedPerson = data;
        // Full refresh redraws both the old and the new selection.
        this.adapter.notifyDataSetChanged();
    }
}
