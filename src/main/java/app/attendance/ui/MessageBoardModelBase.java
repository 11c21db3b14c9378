/*
 * Binds one message to a row showing the author name, status, body and formatted collection time,
 * plus a reply action and an unfold toggle. Callers set the public fields before binding. bind
 * throws if replyListener or message is still null, while unfoldListener is read only when the
 * toggle is tapped. A tap does not change the model: it reports the message id and the opposite of
 * the current unfold flag. The row's look changes only when a model carrying the new flag is
 * bound.
 */
package app.attendance.ui;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.bridato.manager.data.Message;

import org.bridato.manager.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class MessageBoardModelBase extends EpoxyModelWithHolder<app.attendance.ui.MessageBoardModelBase.MessageHolder> {
    /**
     * Required at bind time; it becomes the click handler of the reply view.
     */
    public View.OnClickListener replyListener;
    public UnfoldListener unfoldListener;
    /**
     * True while the row is expanded; it hides the divider, and a tap on the more view reports its
     * inverse.
     */
    public boolean unfold;
    public Message message;

    public MessageBoardModelBase() {
    }

    @Override
    public void bind(MessageHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MessageHolder messageHolder = holder;
        View.OnClickListener onClickListener = this.replyListener;
        // Kotlin runtime call that throws UninitializedPropertyAccessException, so a model bound
        // without a reply listener fails here instead of showing a dead button.
        if (onClickListener == null) Intrinsics.throwUninitializedPropertyAccessException("replyListener");
        ((TextView) messageHolder.reply.getValue(messageHolder, MessageHolder.viewProperties[4])).setOnClickListener(onClickListener);
        // The message is required too, because every text below is read from it.
        if (message == null) Intrinsics.throwUninitializedPropertyAccessException("message");
        ((TextView) messageHolder.name.getValue(messageHolder, MessageHolder.viewProperties[0])).setText(message.getUserName());
        ((TextView) messageHolder.state.getValue(messageHolder, MessageHolder.viewProperties[1])).setText(message.getStatus());
        ((TextView) messageHolder.msg.getValue(messageHolder, MessageHolder.viewProperties[2])).setText(message.getMessage());
        ((TextView) messageHolder.time.getValue(messageHolder, MessageHolder.viewProperties[3])).setText(app.util.Helpers.formatCollectTime(message.getCollectTime()));
        // divider is hidden while the message is unfolded
        ((ImageView) messageHolder.divider.getValue(messageHolder, MessageHolder.viewProperties[6])).setVisibility(((Number) app.util.Helpers.orElse(app.util.Helpers.valueIf(unfold, GoneValue.INSTANCE), VisibleValue.INSTANCE)).intValue());
        // The more view appears only for messages with replies. Otherwise it is hidden and its
        // listener cleared, so a recycled row keeps no handler from an earlier message.
        if (message.getReplyCount() > 0) {
            app.util.Helpers.show((TextView) messageHolder.more.getValue(messageHolder, MessageHolder.viewProperties[5]));
            ((TextView) messageHolder.more.getValue(messageHolder, MessageHolder.viewProperties[5])).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Fields are read when the tap happens, not at bind time, so a missing
                    // unfoldListener throws only on the first tap.
                    UnfoldListener listener = MessageBoardModelBase.this.unfoldListener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("unfoldListener");
                    }

                    Message clicked = MessageBoardModelBase.this.message;
                    if (clicked == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("message");
                    }

                    // Example: a folded row (unfold false) reports onUnfold(messageId, true); the
                    // model's own flag stays as it was.
                    boolean unfoldNext = !MessageBoardModelBase.this.unfold;
                    listener.onUnfold(clicked.getMessageId(), unfoldNext);
                }
            });
        } else {
            ((TextView) messageHolder.more.getValue(messageHolder, MessageHolder.viewProperties[5])).setOnClickListener(null);
            ((TextView) messageHolder.more.getValue(messageHolder, MessageHolder.viewProperties[5])).setVisibility(View.GONE);
        }

    }

    /**
     * Function0 returning View.VISIBLE, used as the fallback visibility for the divider; the
     * single INSTANCE is shared.
     */
    public static final class VisibleValue extends kotlin.jvm.internal.Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {
        public static final VisibleValue INSTANCE = new VisibleValue();

        @Override
        public final Integer invoke() {
            return View.VISIBLE;
        }

        public VisibleValue() {
            super(0);
        }
    }

    /**
     * Function0 returning View.GONE, offered for the divider when unfold is true; the single
     * INSTANCE is shared.
     */
    public static final class GoneValue extends kotlin.jvm.internal.Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {
        public static final GoneValue INSTANCE = new GoneValue();

        @Override
        public final Integer invoke() {
            return View.GONE;
        }

        public GoneValue() {
            super(0);
        }
    }

    /**
     * Holds one delegate per widget of the row, and each is read through getValue with its
     * matching viewProperties entry.
     */
    public static final class MessageHolder extends ViewHolderBase {

        public final kotlin.properties.ReadOnlyProperty name = bindViewById(R.id.item_tv_name);
        public final kotlin.properties.ReadOnlyProperty state = bindViewById(R.id.item_tv_state);
        public final kotlin.properties.ReadOnlyProperty msg = bindViewById(R.id.item_tv_msg);
        public final kotlin.properties.ReadOnlyProperty time = bindViewById(R.id.item_tv_time);
        public final kotlin.properties.ReadOnlyProperty reply = bindViewById(R.id.item_tv_replay);
        public final kotlin.properties.ReadOnlyProperty more = bindViewById(R.id.item_tv_more);
        public final kotlin.properties.ReadOnlyProperty divider = bindViewById(R.id.iv_divider);
        /**
         * The order of this array must match the indexes used in bind(): name 0, state 1, msg 2, time
         * 3, reply 4, more 5, divider 6.
         */
        public static final kotlin.reflect.KProperty[] viewProperties = new kotlin.reflect.KProperty[]{Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MessageHolder.class), "name", "getName()Landroid/widget/TextView;")), Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MessageHolder.class), "state", "getState()Landroid/widget/TextView;")), Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MessageHolder.class), "msg", "getMsg()Landroid/widget/TextView;")), Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MessageHolder.class), "time", "getTime()Landroid/widget/TextView;")), Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MessageHolder.class), "reply", "getReply()Landroid/widget/TextView;")), Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MessageHolder.class), "more", "getMore()Landroid/widget/TextView;")), Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MessageHolder.class), "divider", "getDivider()Landroid/widget/ImageView;"))};

    }
}
