/*
 * Epoxy model for a person row in the temperature-report list, adding the generated-model hooks,
 * layout choice and equality to the binding in TemperaturePersonModelBase. Controllers register it
 * through addTo with debug validation. The pre- and post-bind hooks check that nothing changed the
 * model after it was added or while it was bound. equals and hashCode compare the personnel
 * archive by value and each of the two listeners only by whether it is present.
 */
package app.attendance.ui;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import org.bridato.manager.data.PersonnelArchives;

import org.bridato.manager.R;

/**
 * 体温上报人员
 */

public class TemperaturePersonModel extends TemperaturePersonModelBase implements GeneratedModel<TemperaturePersonModelBase.TemperaturePersonHolder>
{
  @Override
  public TemperaturePersonModelBase.TemperaturePersonHolder createNewHolder() {
    return new TemperaturePersonModelBase.TemperaturePersonHolder();
  }
  @Override
  public void handlePostBind(TemperaturePersonHolder object, int i) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyViewHolder, TemperaturePersonHolder object, int i) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Enables the debug checks that handlePreBind and handlePostBind run.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TemperaturePersonModel)) return false;
    if (!super.equals(o)) return false;
    TemperaturePersonModelBase temperaturePersonModelBase = (TemperaturePersonModel) o;
    // Never throws, because instanceof already rejected null.
    Objects.requireNonNull(temperaturePersonModelBase);
    // Archives compare with PersonnelArchives.equals, and two null archives count as equal.
    if (personalArchives != null ? !((PersonnelArchives)personalArchives).equals(temperaturePersonModelBase.personalArchives) : temperaturePersonModelBase.personalArchives != null) {
      return false;
    }
    // Listeners are matched by presence only, so replacing one non-null listener with another
    // leaves the models equal, and Epoxy does not rebind for that change alone.
    if ((callListener == null ? 1 : 0)  != (temperaturePersonModelBase.callListener == null ? 1 : 0)) {
      return false;
    }
    return (itemListener == null ? 1 : 0) == (temperaturePersonModelBase.itemListener == null ? 1 : 0);
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    // Uses the same fields as equals so that equal models give equal hashes: the archive
    // contributes its own hash, and each listener contributes 1 if set and 0 if not.
    _result = 31 * _result + (personalArchives != null ? ((PersonnelArchives)personalArchives).hashCode() : 0);
    _result = 31 * _result + (callListener != null ? 1 : 0);
    return 31 * _result + (itemListener != null ? 1 : 0);
  }

  @Override
  public EpoxyModel<TemperaturePersonModelBase.TemperaturePersonHolder> id(long j) {
    super.id(j);
    return this;
  }

  @Override
  public String toString() {
    return new StringBuilder("TemperaturePersonEpoxyModel_{personalArchives=").append(this.personalArchives).append(", callListener=").append(this.callListener).append(", itemListener=").append(this.itemListener).append("}").append(super.toString()).toString();
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return R.layout.item_temperature_person;
  }

  @Override
  public void unbind(TemperaturePersonHolder holder) {
  }
}
