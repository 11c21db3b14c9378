/*
 * Callback taking a code and a text that posts the text, null included, to the
 * PersonnelArchivesViewModel's message live data; the code is ignored.
 */
package app.mvvm.callbacks;

import org.bridato.manager.mvvm.viewmodel.PersonnelArchivesViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * function: 人员档案消息回调
 */
public final class PersonnelArchivesNameAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public PersonnelArchivesNameAction(PersonnelArchivesViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }

    public final PersonnelArchivesViewModel viewModel;


    @Override
    public final Unit invoke(Integer code, String msg) {
        // postValue works from any thread and reaches observers later.
        this.viewModel.getMessage().postValue(msg);
        return Unit.INSTANCE;
    }
}
