/*
 * Registration screen where the user scans the front of an ID card, has OCR fill six read-only
 * identity fields, then enters a phone number and verification code. Every click is handled by
 * RegisterClickListener, selected by a type code: 0 submit, 1 request code, 2 scan, 3 privacy
 * page. initViews wires the listeners, observes the view model's countdown and registration
 * result, and initialises the OCR access token. onActivityResult feeds the scanned image to
 * recognizeIdCard. onDestroy releases both OCR singletons.
 */
package org.bridato.manager.mvvm.view.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.baidu.idcardquality.IDcardQualityProcess;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.WordSimple;

import app.ui.listeners.OcrLicenseResultListener;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.util.Helpers;

import org.bridato.manager.R;
import org.bridato.manager.mvvm.view.activity.base.BaseActivity;
import org.bridato.manager.mvvm.viewmodel.RegisterViewModel;

@AndroidEntryPoint
public final class RegisterActivity extends Hilt_RegisterActivity {
    public static final int defaultValue = 0;

    /**
     * View cache keyed by resource id, created and filled only by findCachedView;
     * RegisterClickListener also reads the form through it.
     */
    public HashMap viewCache;

    @Override
    public Class<RegisterViewModel> getViewModelClass() {
        return RegisterViewModel.class;
    }

    @Override
    public int getTitleResId() {
        return R.string.user_register;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) findCachedView(R.id.top_toolbar);
    }

    public RegisterActivity() {
        super(R.layout.activity_register);
    }

    @Override
    public View findCachedView(int i) {
        // Same lazy memoisation as in ProgressViewActivity: a null lookup result is cached as null
        // and therefore retried on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void initViews() {
        TextView tv_verify_code = (TextView) findCachedView(R.id.tv_verify_code);
        // The code button starts disabled; only the phone text callbacks and the countdown
        // observer below turn it back on.
        tv_verify_code.setEnabled(false);
        ((Button) findCachedView(R.id.btn_submit)).setOnClickListener(new RegisterClickListener(0, this));

        AppCompatEditText et_user_phone = (AppCompatEditText) findCachedView(R.id.et_user_phone);
        // The first callback enables the code button and the second disables it; when each one
        // runs is decided by Helpers.watchText.
        Helpers.watchText(et_user_phone,
                new Function1<Editable, Unit>() {
                    @Override
                    public Unit invoke(Editable it) {
                        TextView tv_verify_code = (TextView) findCachedView(R.id.tv_verify_code);
                        tv_verify_code.setEnabled(true);
                        return Unit.INSTANCE;
                    }
                },
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        TextView tv_verify_code = (TextView) findCachedView(R.id.tv_verify_code);
                        tv_verify_code.setEnabled(false);
                        return Unit.INSTANCE;
                    }
                });
        RegisterViewModel viewModel = (RegisterViewModel) this.viewModel;
        if (viewModel != null) {
            // timerLiveData is itself a holder whose value is the MutableLiveData to observe; if
            // that value is still null here, no countdown observer is attached for this activity.
            LiveData liveData = (MutableLiveData) viewModel.timerLiveData.getValue();
            if (liveData != null) {
                liveData.observe(
                        this, new Observer<Long>() {
                            @Override
                            public void onChanged(Long it) {
                                TextView tv_verify_code = (TextView) findCachedView(R.id.tv_verify_code);
                                // Each tick first writes the formatted countdown; at zero or below
                                // that text is immediately replaced. For example, 30 shows the
                                // countdown and keeps the button disabled, while 0 re-enables it
                                // and restores the get-code label.
                                tv_verify_code.setText(getString(R.string.count_down_code, it));

                                if (it <= 0L) {
                                    TextView tv_verify_code2 = (TextView) findCachedView(R.id.tv_verify_code);
                                    tv_verify_code2.setEnabled(true);

                                    TextView tv_verify_code3 = (TextView) findCachedView(R.id.tv_verify_code);
                                    tv_verify_code3.setText(getString(R.string.get_verify_code));

                                } else {
                                    TextView tv_verify_code4 = (TextView) findCachedView(R.id.tv_verify_code);
                                    tv_verify_code4.setEnabled(false);
                                }
                            }
                        });
            }
        }
        ((TextView) findCachedView(R.id.tv_verify_code)).setOnClickListener(new RegisterClickListener(1, this));
        ((TextView) findCachedView(R.id.tv_scan)).setOnClickListener(new RegisterClickListener(2, this));
        RegisterViewModel viewModel1 = (RegisterViewModel) this.viewModel;
        if (viewModel1 != null) {
            // Any emitted Boolean, true or false, produces the success toast and closes the
            // screen, because the value is not inspected.
            LiveData liveData = viewModel1.codeLiveData;
            if (liveData != null) {
                liveData.observe(
                        this, new Observer<Boolean>() {
                            @Override
                            public void onChanged(Boolean value) {
                                RegisterActivity.this.showToast(R.string.register_success);
                                finish();
                            }
                        });
            }
        }
        // The access token must be initialised before recognizeIdCard can use the OCR singleton;
        // the license is read from the asset name "aip.license".
        OCR.getInstance(this).initAccessToken(new OcrLicenseResultListener(this), "aip.license", this.getApplicationContext());
        ((TextView) findCachedView(R.id.tv_protocol)).setOnClickListener(new RegisterClickListener(3, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 is the request code used by the scan click in RegisterClickListener, and -1 is
        // Activity.RESULT_OK, so cancelled scans and other requests are ignored.
        if (requestCode == 102 && resultCode == -1 && data != null) {
            String contentType = data.getStringExtra("contentType");
            // This path must equal the outputFilePath extra passed to CameraActivity; otherwise
            // OCR would read a different file.
            String filePath = getFilesDir().getAbsolutePath() + "/card.jpg";
            if (!TextUtils.isEmpty(contentType)) {
                // The camera result reports which side was captured; "IDCardFront" maps to side
                // "front", "IDCardBack" to "back", and any other or empty value does nothing.
                if (Intrinsics.areEqual("IDCardFront", contentType)) {
                    this.recognizeIdCard("front", filePath);
                } else if (Intrinsics.areEqual("IDCardBack", contentType)) {
                    this.recognizeIdCard("back", filePath);
                }
            }
        }
    }

    /**
     * Sends the image at filePath to OCR with orientation detection on and an image quality
     * setting of 20. Results come back asynchronously to the listener, which fills the six fields
     * that the submit check validates.
     */
    public final void recognizeIdCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        param.setDetectDirection(true);
        param.setImageQuality(20);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                TextView tv_name = (TextView) findCachedView(R.id.tv_name);
                String nameText;
                WordSimple name;
                // Each field is filled independently, so a null result, or a missing word, sets
                // that TextView to null and clears it. A partial scan therefore leaves some fields
                // empty, and submit will reject them.
                if (result != null && (name = result.getName()) != null) {
                    nameText = name.toString();
                } else {
                    nameText = null;
                }
                tv_name.setText(nameText);

                TextView tv_gender = (TextView) findCachedView(R.id.tv_gender);
                String genderText;
                WordSimple gender;
                if (result != null && (gender = result.getGender()) != null) {
                    genderText = gender.toString();
                } else {
                    genderText = null;
                }
                tv_gender.setText(genderText);

                TextView tv_nation = (TextView) RegisterActivity.this.findCachedView(R.id.tv_nation);
                String nationText;
                WordSimple ethnic;
                if (result != null && (ethnic = result.getEthnic()) != null) {
                    nationText = ethnic.toString();
                } else {
                    nationText = null;
                }
                tv_nation.setText(nationText);

                TextView tv_birth = (TextView) findCachedView(R.id.tv_birth);
                String birthText;
                WordSimple birthday;
                // The birth text is later parsed with Integer.parseInt both to decide whether a
                // scan happened and to build RegInfo, so its format drives both checks.
                if (result != null && (birthday = result.getBirthday()) != null) {
                    birthText = birthday.toString();
                } else {
                    birthText = null;
                }
                tv_birth.setText(birthText);

                TextView tv_card_no = (TextView) findCachedView(R.id.tv_card_no);
                String cardNoText;
                WordSimple idNumber;
                if (result != null && (idNumber = result.getIdNumber()) != null) {
                    cardNoText = idNumber.toString();
                } else {
                    cardNoText = null;
                }
                tv_card_no.setText(cardNoText);

                TextView tv_address = (TextView) findCachedView(R.id.tv_address);
                String addressText;
                WordSimple address;
                if (result != null && (address = result.getAddress()) != null) {
                    addressText = address.toString();
                } else {
                    addressText = null;
                }
                tv_address.setText(addressText);
            }

            @Override
            public void onError(OCRError error) {
                // Errors without a message are dropped silently, with no toast.
                String message = error.getMessage();
                if (message != null) {
                    RegisterActivity.this.showToast(message);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Both native resources are released before super.onDestroy.
        IDcardQualityProcess.getInstance().releaseModel();
        OCR.getInstance(this).release();
        super.onDestroy();
    }
}
