/*
 * Vertical row view for one reply: the constructor inflates item_reply into itself and keeps its
 * name, state and message TextViews. The model writes resolved text into the msg, name and time
 * fields during bind, then copies them to the TextViews. The getters throw until those fields are
 * set.
 */
package app.reply.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import org.bridato.manager.R;

public final class ReplyItemView extends LinearLayout {

    /**
     * These hold the text last bound by the model and are null until the first bind.
     */
    public CharSequence msg;
    public CharSequence name;
    public CharSequence time;
    public final TextView nameView;
    public final TextView msgView;
    public final TextView stateView;

    public ReplyItemView(Context context) {
        super(context, null, 0);
        // Inflating with this as root attaches the layout's children directly, so the lookups
        // below must come after it.
        LinearLayout.inflate(context, R.layout.item_reply, this);
        setOrientation(LinearLayout.VERTICAL);
        View findViewById = findViewById(R.id.item_tv_name);
        TextView textView = (TextView) findViewById;
        this.nameView = textView;
        View findViewById2 = findViewById(R.id.item_tv_state);
        TextView textView2 = (TextView) findViewById2;
        // The time text is displayed in this view.
        this.stateView = textView2;
        View findViewById3 = findViewById(R.id.item_tv_msg);
        TextView textView3 = (TextView) findViewById3;
        this.msgView = textView3;
    }

    /**
     * Throws UninitializedPropertyAccessException while msg is null, and the trailing throw null
     * is never reached; getName and getTime behave the same way.
     */
    public final CharSequence getMsg() {
        CharSequence charSequence = this.msg;
        if (charSequence == null) {
            Intrinsics.throwUninitializedPropertyAccessException("msg");
            throw null;
        }
        return charSequence;
    }

    public final CharSequence getName() {
        CharSequence charSequence = this.name;
        if (charSequence == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
            throw null;
        }
        return charSequence;
    }

    public final CharSequence getTime() {
        CharSequence charSequence = this.time;
        if (charSequence == null) {
            Intrinsics.throwUninitializedPropertyAccessException("time");
            throw null;
        }
        return charSequence;
    }

    public final void setMsg(CharSequence charSequence) {
        this.msg = charSequence;
    }

    public final void setName(CharSequence charSequence) {
        this.name = charSequence;
    }

    public final void setTime(CharSequence charSequence) {
        this.time = charSequence;
    }
}
