/*
 * Registration runs through the UI except for the OCR step. card builds an IDCardResult by
 * reflection, and recognized feeds it to RegisterActivity's own OnResultListener, after which the
 * form shows the card number. The SMS code the backend recorded for PHONE is typed in both for
 * registration and for the later code login, so each wait on lastCode must come before the code is
 * read.
 */
package org.bridato.manager.account;

import static org.junit.Assert.assertEquals;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.WordSimple;

import android.view.View;
import android.widget.CheckBox;

import org.bridato.manager.R;
import org.bridato.manager.TestBackend;
import org.bridato.manager.Ui;
import org.bridato.manager.mvvm.view.activity.LoginActivity;
import org.bridato.manager.mvvm.view.activity.MainActivity;
import org.bridato.manager.mvvm.view.activity.RegisterActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Registering by ID card and SMS code. The OCR licence is refused (no licence server), so the test
 * starts behind it: the recognition result goes to RegisterActivity's own result handler, as the
 * SDK would hand it over. The new user then logs in with an SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * One phone number, used both to register and for the later login.
     */
    static final String PHONE = "13900000009";

    @Before public void setUp() {
        TestBackend.start();
    }

    @After public void tearDown() {
        TestBackend.stop();
    }

    /** The result the SDK hands over for a recognised card: field name, words, ... */
    static IDCardResult card(String... fieldsAndWords) throws Exception {
        IDCardResult result = new IDCardResult();
        // Arguments come in name–value pairs, with the field name at i and its word at i + 1. An
        // odd count throws ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < fieldsAndWords.length; i += 2) {
            // getDeclaredField looks only at IDCardResult itself and throws NoSuchFieldException
            // for an unknown name.
            java.lang.reflect.Field field = IDCardResult.class.getDeclaredField(fieldsAndWords[i]);
            field.setAccessible(true);
            field.set(result, new WordSimple(fieldsAndWords[i + 1]));
        }
        return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void recognized(RegisterActivity activity, IDCardResult result) throws Exception {
        // Tries the anonymous classes RegisterActivity$1 upward and uses the first one that
        // implements OnResultListener. A gap in the numbering throws ClassNotFoundException, and
        // finding none up to $19 ends in the AssertionError below.
        for (int i = 1; i < 20; i++) {
            Class<?> inner = Class.forName(RegisterActivity.class.getName() + "$" + i);
            if (OnResultListener.class.isAssignableFrom(inner)) {
                // Assumes the handler's only constructor takes the enclosing activity and nothing
                // else.
                java.lang.reflect.Constructor<?> constructor = inner.getDeclaredConstructors()[0];
                constructor.setAccessible(true);
                ((OnResultListener) constructor.newInstance(activity)).onResult(result);
                return;
            }
        }
        throw new AssertionError("no OCR result handler");
    }

    @Test public void registerByIdCardThenLogInByCode() throws Exception {
        LoginActivity login = Ui.launch();
        Ui.click(login, R.id.tv_register);
        RegisterActivity register = Ui.next(login, RegisterActivity.class);

        recognized(register, card("name", "周新工", "gender", "男", "ethnic", "汉", "birthday", "19900101",
                "idNumber", "110101199001010011", "address", "北京市东城区"));
        assertEquals("110101199001010011", Ui.text(register, R.id.tv_card_no));

        Ui.type(register, R.id.et_user_phone, PHONE);
        Ui.click(register, R.id.tv_verify_code);
        // Waits until the backend has recorded a code for this phone, since the request answers on
        // another thread.
        TestBackend.waitFor(() -> TestBackend.server.lastCode(PHONE) != null);
        Ui.type(register, R.id.et_verify_code, TestBackend.server.lastCode(PHONE));
        ((CheckBox) register.findViewById(R.id.cb_agree)).setChecked(true);
        Ui.click(register, R.id.btn_submit);
        // Registration ends by finishing RegisterActivity; the latest toast then has to be the
        // register_success string.
        TestBackend.waitFor(register::isFinishing);
        assertEquals(register.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());

        // A second launcher instance, used for the login by SMS code.
        LoginActivity again = Ui.launch();
        Ui.click(again, R.id.tv_login_with_phone);
        Ui.type(again, R.id.et_user_phone, PHONE);
        Ui.click(again, R.id.tv_get_verify_code);
        // Waits for the tv_verify_code view to become visible before typing in the code the
        // backend recorded.
        TestBackend.waitFor(() -> again.findViewById(R.id.tv_verify_code).getVisibility() == View.VISIBLE);
        Ui.type(again, R.id.et_verify_code, TestBackend.server.lastCode(PHONE));
        Ui.click(again, R.id.btn_login);
        TestBackend.waitFor(again::isFinishing);
        // Ui.started takes the next explicit intent, so this checks that the login opened
        // MainActivity.
        assertEquals(MainActivity.class.getName(), Ui.started(again));
    }
}
