/*
 * Handles confirmation of an entered temperature. It parses inputValue, truncates it to one
 * decimal place into the activity's temperature, and submits it with the user's id, region and
 * company plus the activity's timestamp. The request runs through ioToMain and is subscribed with
 * loading-dismiss, success-flag, message and error callbacks tied to the view model. The dialog is
 * dismissed whether or not a view model exists.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.mvvm.callbacks.TemperatureLoadingDismissAction;
import app.mvvm.callbacks.TemperatureShowMessageAction;
import app.mvvm.callbacks.TemperatureSubmitErrorHandler;
import app.mvvm.callbacks.TemperatureSuccessFlagAction;
import app.network.ApiRepository;

import org.bridato.manager.mvvm.view.activity.TemperatureInputActivity;
import org.bridato.manager.mvvm.viewmodel.TemperatureRecordViewModel;

public final class TemperatureConfirmListener implements DialogInterface.OnClickListener {

    public final TemperatureInputActivity activity;

    public final String inputValue;

    @Override //android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Non-numeric text throws NumberFormatException before anything is stored or the dialog
        // closes.
        float value = Float.parseFloat(this.inputValue);
        float scale = 10;
        // keep one decimal place, dropping the rest
        this.activity.temperature = (int) (value * scale) / scale;
        TemperatureRecordViewModel viewModel = (TemperatureRecordViewModel) this.activity.viewModel;
        if (viewModel != null) {
            long id = TemperatureInputActivity.getUserInfo(this.activity).getId();
            float temperature = this.activity.temperature;
            long timestamp = this.activity.timestamp;
            long regionId = TemperatureInputActivity.getUserInfo(this.activity).getRegionId();
            String regionName = TemperatureInputActivity.getUserInfo(this.activity).getRegionName();
            long companyId = TemperatureInputActivity.getUserInfo(this.activity).getCompanyId();
            // Loading is switched on before the request is subscribed; the callbacks receive the
            // same view model.
            viewModel.setLoading(true);
            ApiRepository repository = viewModel.model;
            app.util.Helpers.subscribeResponse(app.util.Helpers.ioToMain(repository.api()
                    .submitTemperature(id, temperature, timestamp, regionId, regionName, companyId)),
                    new TemperatureLoadingDismissAction(viewModel), new TemperatureSuccessFlagAction(viewModel),
                    new TemperatureShowMessageAction(viewModel), new TemperatureSubmitErrorHandler(viewModel));
        }

        dialog.dismiss();
    }

    public TemperatureConfirmListener(TemperatureInputActivity activity, String inputValue) {
        this.activity = activity;
        this.inputValue = inputValue;
    }
}
