/*
 * Drives the message board screens under Robolectric against TestBackend, logged in as one seeded
 * user before each test and stopped after. The helpers walk the view tree: views gathers every
 * view of a type, withText picks the first TextView showing a string, row climbs from it to the
 * list's direct child, and showsReply looks for a ReplyItemView with a given text. A RecyclerView
 * only binds rows when laid out, so every check lays the list out first at a fixed size. One test
 * opens replies on two messages and posts a reply through AddMessageActivity; the other posts a
 * new message and finds it on a fresh board.
 */
package org.bridato.manager.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.reply.item.ReplyItemView;

import java.util.ArrayList;
import java.util.List;

import org.bridato.manager.R;
import org.bridato.manager.TestBackend;
import org.bridato.manager.mvvm.view.activity.AddMessageActivity;
import org.bridato.manager.mvvm.view.activity.MessageBoardActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Message board: browse the messages and open their replies, reply to one; post a message, which then shows. */
@RunWith(RobolectricTestRunner.class)
public class MessageBoardTest {
    @Before public void setUp() {
        TestBackend.start();
        TestBackend.login("13800000004", "Passw0rd4");
    }

    @After public void tearDown() {
        TestBackend.stop();
    }

    /**
     * Depth-first, with the root checked before its children, so matches come back in view-tree
     * order and the root itself counts when it matches.
     */
    static List<View> views(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Returns the first match in tree order, or null; contentEquals takes the CharSequence from
     * getText, so styled text still matches its plain string.
     */
    static TextView withText(View root, String text) {
        for (View v : views(root, TextView.class)) {
            if (text.contentEquals(((TextView) v).getText())) {
                return (TextView) v;
            }
        }
        return null;
    }

    /**
     * Measuring exactly at 1080 by 5000 pixels and laying out at that size makes the list bind its
     * rows, and a tall height lets many be bound at once; calling it before each look picks up
     * data that arrived since.
     */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
    }

    /** The list row of the message that shows text. */
    static View row(RecyclerView list, String text) {
        // If no TextView shows the text, withText gives null and this throws NullPointerException;
        // the climb stops at the view whose parent is the list, the whole row, so its own buttons
        // can be found by id.
        View row = withText(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }

    static boolean showsReply(RecyclerView list, String text) {
        layout(list);
        // msgView is read straight from each ReplyItemView; laying out first binds reply rows
        // added since the last check.
        return views(list, ReplyItemView.class).stream().anyMatch(r -> text.contentEquals(((ReplyItemView) r).msgView.getText()));
    }

    @Test public void browseAndOpenReplies() {
        // setup() creates, starts and resumes the activity and makes it visible, so its views are
        // attached and the list can be laid out.
        ActivityController<MessageBoardActivity> screen = Robolectric.buildActivity(MessageBoardActivity.class).setup();
        MessageBoardActivity board = screen.get();
        RecyclerView list = board.findViewById(R.id.rlv_content);
        String drill = "本周五进行消防演练，请各单位提前做好准备。";
        String lighting = "东湖站材料堆场照明不足，夜间施工有隐患。";
        // Only the later message is waited for; the drill is then asserted without waiting, so
        // both must be there in the same list.
        TestBackend.waitFor(() -> { layout(list); return withText(list, lighting) != null; });
        assertNotNull(withText(list, drill));

        // each message's "more" control opens its replies, the second tapped before the first's arrive
        row(list, drill).findViewById(R.id.item_tv_more).performClick();
        row(list, lighting).findViewById(R.id.item_tv_more).performClick();
        // Both replies must show at once, so the answer for the second message must not replace
        // the first message's replies.
        TestBackend.waitFor(() -> showsReply(list, "收到，施工队已安排人员参加。") && showsReply(list, "已通知电工今天加装照明。"));

        // a reply to the drill, back on the board: opening its replies again shows it
        row(list, drill).findViewById(R.id.item_tv_replay).performClick();
        // The reply control only starts an Intent; building AddMessageActivity from that Intent
        // hands it the same extras.
        AddMessageActivity reply = Robolectric.buildActivity(AddMessageActivity.class, shadowOf(board).getNextStartedActivity()).setup().get();
        ((EditText) reply.findViewById(R.id.et_input)).setText("三号口班组也参加。");
        reply.findViewById(R.id.tv_submit).performClick();
        // Finishing is taken as the reply having been posted, so the board is refreshed only after
        // that.
        TestBackend.waitFor(reply::isFinishing);
        // Stands in for returning to the board; the next wait expects the replies shown before to
        // be gone afterwards.
        screen.pause().resume();
        TestBackend.waitFor(() -> !showsReply(list, "收到，施工队已安排人员参加。"));
        // The replies are opened again and must now include the new one, so they are fetched anew
        // rather than kept from before.
        row(list, drill).findViewById(R.id.item_tv_more).performClick();
        TestBackend.waitFor(() -> showsReply(list, "三号口班组也参加。"));
    }

    @Test public void postMessageShowsOnBoard() {
        // Built with no Intent, unlike the reply screen above, so the text is posted as a new
        // message.
        AddMessageActivity add = Robolectric.buildActivity(AddMessageActivity.class).setup().get();
        add.findViewById(R.id.tv_submit).performClick();
        // an empty message is refused before any request
        assertEquals(add.getString(R.string.input_message_tip), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_input)).setText("二号门口积水，请安排抽水。");
        add.findViewById(R.id.tv_submit).performClick();
        TestBackend.waitFor(add::isFinishing);

        // A fresh board, so the new text can only come from the server's list.
        MessageBoardActivity board = Robolectric.buildActivity(MessageBoardActivity.class).setup().get();
        RecyclerView list = board.findViewById(R.id.rlv_content);
        TestBackend.waitFor(() -> { layout(list); return withText(list, "二号门口积水，请安排抽水。") != null; });
    }
}
