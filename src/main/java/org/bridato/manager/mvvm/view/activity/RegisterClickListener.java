/*
 * A single click listener for the registration screen that chooses its behaviour by the integer
 * type set at construction: 0 validates the form and submits registration, 1 requests an SMS
 * verification code, 2 opens the ID card camera, and 3 opens the privacy page. In every case the
 * owner is cast to RegisterActivity, so it must be one. Results of the network calls flow back
 * through callback objects that each receive the view model, and through the LiveData that the
 * activity observes.
 */
package org.bridato.manager.mvvm.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.baidu.ocr.ui.camera.CameraActivity;

import app.mvvm.callbacks.RegisterCodeErrorAction;
import app.mvvm.callbacks.RegisterDismissAction;
import app.mvvm.callbacks.RegisterGetCodeCallback;
import app.mvvm.callbacks.RegisterLoadingStopper;
import app.mvvm.callbacks.RegisterMessageAction;
import app.mvvm.callbacks.RegisterMessageToastAction;
import app.mvvm.callbacks.RegisterResetCallback;
import app.mvvm.callbacks.RegisterSuccessAction;

import java.io.File;

import app.util.Helpers;

import org.bridato.manager.R;
import org.bridato.manager.data.RegInfo;
import org.bridato.manager.mvvm.view.activity.base.BaseActivity;
import org.bridato.manager.mvvm.viewmodel.BaseViewModel;
import org.bridato.manager.mvvm.viewmodel.RegisterViewModel;

public final class RegisterClickListener implements View.OnClickListener {
    /**
     * Chosen behaviour; only 0 to 3 are handled by onClick.
     */
    public final int type;

    public final Object owner;

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0: {
                RegisterActivity activity = (RegisterActivity) this.owner;
                // the birth field holds a number only after a successful scan
                boolean scanned;
                try {
                    TextView tv_birth = (TextView) activity.findCachedView(R.id.tv_birth);
                    // For example, an empty field throws NumberFormatException and gives scanned =
                    // false, whereas an eight-digit date such as 19900101 parses, since it fits in
                    // an int.
                    Integer.parseInt(tv_birth.getText().toString());
                    scanned = true;
                } catch (Exception e) {
                    scanned = false;
                }
                // messageRes is read only when valid is false, and every failing branch sets it,
                // so the 0 default is never shown.
                boolean valid = false;
                int messageRes = 0;
                // Checks run in a fixed order: scanned fields, phone length, code, agreement. Only
                // the first failure is toasted, so a user with several problems sees them one at a
                // time.
                if (!scanned
                        || ((TextView) activity.findCachedView(R.id.tv_address)).getText().toString().length() == 0
                        || ((TextView) activity.findCachedView(R.id.tv_card_no)).getText().toString().length() == 0
                        || ((TextView) activity.findCachedView(R.id.tv_name)).getText().toString().length() == 0
                        || ((TextView) activity.findCachedView(R.id.tv_nation)).getText().toString().length() == 0
                        || ((TextView) activity.findCachedView(R.id.tv_gender)).getText().toString().length() == 0) {
                    messageRes = R.string.scan_again;
                } else if (String.valueOf(((AppCompatEditText) activity.findCachedView(R.id.et_user_phone)).getText()).length() != 11) {
                    messageRes = R.string.hint_phone;
                } else if (String.valueOf(((AppCompatEditText) activity.findCachedView(R.id.et_verify_code)).getText()).length() == 0) {
                    messageRes = R.string.hint_code;
                } else if (!((CheckBox) activity.findCachedView(R.id.cb_agree)).isChecked()) {
                    messageRes = R.string.agree_protocol_tip;
                } else {
                    valid = true;
                }
                if (!valid) {
                    activity.showToast(messageRes);
                    return;
                }
                RegisterViewModel viewModel = (RegisterViewModel) activity.viewModel;
                if (viewModel != null) {
                    String address = ((TextView) activity.findCachedView(R.id.tv_address)).getText().toString();
                    // This parse cannot throw, because reaching this line requires the earlier
                    // parse of the same field to have succeeded.
                    int birth = Integer.parseInt(((TextView) activity.findCachedView(R.id.tv_birth)).getText().toString());
                    String cardNo = ((TextView) activity.findCachedView(R.id.tv_card_no)).getText().toString();
                    String code = String.valueOf(((AppCompatEditText) activity.findCachedView(R.id.et_verify_code)).getText());
                    String name = ((TextView) activity.findCachedView(R.id.tv_name)).getText().toString();
                    String nation = ((TextView) activity.findCachedView(R.id.tv_nation)).getText().toString();
                    // 1 for male, 0 otherwise
                    int gender = ((TextView) activity.findCachedView(R.id.tv_gender)).getText().toString().equals("\u7537") ? 1 : 0;
                    String phone = String.valueOf(((AppCompatEditText) activity.findCachedView(R.id.et_user_phone)).getText());
                    RegInfo info = new RegInfo(address, birth, cardNo, code, name, nation, gender, phone);
                    // Loading is switched on before the request is built, and stopping it is left
                    // to the callbacks passed to subscribeResponse.
                    viewModel.setLoading(true);
                    // The register call is moved off the main thread by Helpers.ioToMain, and its
                    // outcome is handled by the four view-model-bound actions; the activity then
                    // learns of success through codeLiveData.
                    Helpers.subscribeResponse(Helpers.ioToMain(viewModel.mModel.api().userRegister(info)),
                            new RegisterDismissAction(viewModel), new RegisterSuccessAction(viewModel),
                            new RegisterMessageToastAction(viewModel), new RegisterLoadingStopper(viewModel));
                }
                return;
            }
            case 1: {
                RegisterActivity activity = (RegisterActivity) this.owner;
                RegisterViewModel viewModel = (RegisterViewModel) activity.viewModel;
                if (viewModel != null) {
                    AppCompatEditText et_user_phone = (AppCompatEditText) activity.findCachedView(R.id.et_user_phone);
                    String phone = String.valueOf(et_user_phone.getText());
                    // An empty phone, or one that fails Helpers.isPhoneNumber, stops the request after a toast, so
                    // no code is requested and no timer starts.
                    boolean invalid = phone.length() == 0 || !Helpers.isPhoneNumber(phone);

                    if (invalid) {
                        BaseViewModel.setCountOrTotal$default(viewModel, R.string.error_phone, 0, 2, null);
                    }

                    if (invalid) {
                        return;
                    }

                    viewModel.setLoading(true);
                    // The second argument 0 is passed through unchanged to getVerifyCode. Each
                    // callback gets the phone so it can act on the number that was actually
                    // requested.
                    Helpers.subscribeResponse(Helpers.ioToMain(viewModel.mModel.api().getVerifyCode(phone, 0)),
                            new RegisterResetCallback(viewModel, phone), new RegisterGetCodeCallback(viewModel, phone),
                            new RegisterMessageAction(viewModel, phone), new RegisterCodeErrorAction(viewModel, phone));
                }
                return;
            }
            case 2: {
                RegisterActivity activity = (RegisterActivity) this.owner;
                Intent intent = new Intent(activity, CameraActivity.class);
                File filesDir = activity.getFilesDir();
                // Must match the path that RegisterActivity.onActivityResult reads back; the
                // camera writes the captured image there.
                intent.putExtra("outputFilePath", filesDir.getAbsolutePath() + "/card.jpg");
                intent.putExtra("nativeEnable", true);
                intent.putExtra("nativeEnableManual", true);
                // Only the front side is requested here; the back-side branch in onActivityResult
                // runs only if the camera reports "IDCardBack".
                intent.putExtra("contentType", "IDCardFront");
                // Request code 102 is the value onActivityResult filters on.
                activity.startActivityForResult(intent, 102);
                return;
            }
            case 3: {
                RegisterActivity activity = (RegisterActivity) this.owner;
                Intent intent = new Intent(activity, PrivacyActivity.class);
                ((RegisterActivity) this.owner).startActivity(intent);
                return;
            }
            default:
                throw null;
        }
    }

    /**
     * Instances are created in RegisterActivity.initViews with types 0 to 3 and the activity
     * itself as the owner.
     */
    public RegisterClickListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }
}
