/*
 * Concrete Epoxy model for a message-board row. It creates the holder, names the
 * item_message_board layout and runs Epoxy's debug checks around binding. It also defines
 * equality, hashing and text output over the four fields kept in MessageBoardModelBase. Binding
 * itself comes from the base class, so a change to what a row shows belongs there. A new field in
 * the base class must also be added to equals, hashCode and toString here.
 */
package app.attendance.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyViewHolder;

import org.bridato.manager.R;
import kotlin.jvm.internal.Intrinsics;

public class MessageBoardEpoxyModel extends MessageBoardModelBase implements GeneratedModel<MessageBoardModelBase.MessageHolder> {

    public MessageBoardEpoxyModel() {
    }

    @Override
    public MessageBoardModelBase.MessageHolder createNewHolder() {
        return new MessageBoardModelBase.MessageHolder();
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return R.layout.item_message_board;
    }

    @Override
    public void handlePostBind(MessageBoardModelBase.MessageHolder holder, int position) {
        // Fails with this message if the model's fields differ from the state recorded when it was
        // added, which catches a bind that changes the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, MessageBoardModelBase.MessageHolder holder, int position) {
        // Runs the same check before binding: the model must not change between addTo and the
        // moment Epoxy binds it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state, which the two validation calls above compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof MessageBoardEpoxyModel)) {
            return false;
        } else if(!super.equals(o)) {
            return false;
        } else {
            MessageBoardEpoxyModel that = (MessageBoardEpoxyModel)o;
            // Listeners count only by whether they are set, so a new listener instance leaves the
            // models equal and does not by itself cause a rebind; unfold and message do.
            if(this.replyListener == null != (that.replyListener == null)) {
                return false;
            } else if(this.unfoldListener == null != (that.unfoldListener == null)) {
                return false;
            } else if(this.unfold != that.unfold) {
                return false;
            } else {
                return this.message != null?this.message.equals(that.message):that.message == null;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Matches equals: each listener adds 1 or 0, so models that are equal keep equal hashes.
        result = 31 * result + (this.replyListener != null?1:0);
        result = 31 * result + (this.unfoldListener != null?1:0);
        result = 31 * result + (this.unfold?1:0);
        result = 31 * result + (this.message != null?this.message.hashCode():0);
        return result;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MessageBoardEpoxyModel_{");
        builder.append("replyListener=").append(this.replyListener);
        builder.append(", ");
        builder.append("unfoldListener=").append(this.unfoldListener);
        builder.append(", ");
        builder.append("unfold=").append(this.unfold);
        builder.append(", ");
        builder.append("message=").append(this.message);
        builder.append("}");
        // The base model's description follows after the closing brace.
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public void unbind(MessageBoardModelBase.MessageHolder holder) {
        // Only checks that the holder is non-null; nothing is released, and the next bind writes
        // every view of the row again.
        Intrinsics.checkNotNullParameter(holder, "holder");
    }

}
