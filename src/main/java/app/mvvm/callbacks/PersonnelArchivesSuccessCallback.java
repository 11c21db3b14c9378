/*
 * Handles a successful personnel archives response. It ignores the response body and posts true to
 * the view model's refreshFlag, so anything watching that flag learns that a refresh is due.
 */
package app.mvvm.callbacks;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.bridato.manager.http.ResponseData;
import org.bridato.manager.mvvm.viewmodel.PersonnelArchivesViewModel;

@Metadata(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class PersonnelArchivesSuccessCallback extends Lambda<Unit> implements Function1<ResponseData<Void>, Unit> {
    public final PersonnelArchivesViewModel this$0;

    public PersonnelArchivesSuccessCallback(PersonnelArchivesViewModel model) {
        super(1);
        this$0 = model;
    }

    @Override
    public Unit invoke(ResponseData<Void> data) {
        this$0.refreshFlag.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
