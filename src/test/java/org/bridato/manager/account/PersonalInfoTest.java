/*
 * Logs in as the seeded administrator, opens the Me tab and taps the avatar. It then checks the
 * phone and name rows of PersonalInfoActivity against the seeded values, with a fresh backend for
 * each test.
 */
package org.bridato.manager.account;

import static org.junit.Assert.assertEquals;

import org.bridato.manager.R;
import org.bridato.manager.TestBackend;
import org.bridato.manager.Ui;
import org.bridato.manager.mvvm.view.activity.MainActivity;
import org.bridato.manager.mvvm.view.activity.PersonalInfoActivity;
import org.bridato.manager.widget.ItemInfoView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One's own personal information (the administrator), opened from the avatar on the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {
    @Before public void setUp() {
        TestBackend.start();
    }

    @After public void tearDown() {
        TestBackend.stop();
    }

    /**
     * Reads the right-hand value of the ItemInfoView row with the given id.
     */
    static String right(PersonalInfoActivity activity, int id) {
        return String.valueOf(((ItemInfoView) activity.findViewById(id)).getRightText());
    }

    @Test public void ownInformationIsShown() {
        MainActivity main = Ui.loginToMain("13800000000", "Root12345");
        Ui.click(main, R.id.navigation_me);
        Ui.click(main, R.id.iv_avatar);
        // Ui.next fails unless the avatar tap started PersonalInfoActivity.
        PersonalInfoActivity info = Ui.next(main, PersonalInfoActivity.class);
        assertEquals("13800000000", right(info, R.id.item_phone_num));
        assertEquals("系统管理员", right(info, R.id.item_name));
    }
}
