/*
 * Concrete Epoxy model for a personnel record row. It creates the holder, names the
 * item_personnel_message layout and runs Epoxy's debug checks before and after binding. It also
 * defines equality, hashing and text output over the record and its two click listeners.
 * PersonnelArchivesModelBase binds the row's content, and any new field there must also be added
 * to equals, hashCode and toString here.
 */
package app.attendance.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;

import org.bridato.manager.R;

public class PersonnelArchivesEpoxyModel extends PersonnelArchivesModelBase implements GeneratedModel<PersonnelArchivesModelBase.PersonnelHolder> {

    public PersonnelArchivesEpoxyModel() {
    }

    @Override
    public PersonnelArchivesModelBase.PersonnelHolder createNewHolder() {
        return new PersonnelArchivesModelBase.PersonnelHolder();
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.item_personnel_message;
    }

    @Override
    public void handlePostBind(PersonnelArchivesModelBase.PersonnelHolder holder, int position) {
        // Fails with this message if the fields changed while bind ran.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, PersonnelArchivesModelBase.PersonnelHolder holder, int position) {
        // Fails if the model was changed after addTo and before it was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof PersonnelArchivesEpoxyModel)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            PersonnelArchivesEpoxyModel that = (PersonnelArchivesEpoxyModel)o;
            // The record is compared by value, but both listeners count only by whether they are
            // set, so replacing one listener with another keeps the models equal.
            if (personalArchives != null ? !personalArchives.equals(that.personalArchives) : that.personalArchives != null)
                return false;
            else if (this.removeListener == null != (that.removeListener == null))
                return false;
            else return this.callListener == null == (that.callListener == null);
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (personalArchives != null?personalArchives.hashCode():0);
        // Each listener adds 1 or 0, which matches how equals treats them.
        result = 31 * result + (this.removeListener != null?1:0);
        result = 31 * result + (this.callListener != null?1:0);
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PersonnelArchivesEpoxyModel_{");
        builder.append("personalArchives=").append(this.personalArchives);
        builder.append(", ");
        builder.append("removeListener=").append(this.removeListener);
        builder.append(", ");
        builder.append("callListener=").append(this.callListener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    /**
     * Nothing is released here; the next bind sets every listener and every text again.
     */
    @Override
    public void unbind(PersonnelArchivesModelBase.PersonnelHolder holder) {
    }

}
