/*
 * Turns the message list into Epoxy rows and adds, under each expanded message, a horizontal
 * carousel of its cached replies. Each row gets a reply listener that opens the reply screen and
 * an unfold listener that changes the activity's expansion state. The activity's expandedIds and
 * repliesByMessage decide which rows show unfolded and which get a carousel. A null list builds no
 * rows.
 */
package org.bridato.manager.mvvm.view.activity;

import app.carousel.CarouselNoSnapModelBuilder;
import app.attendance.ui.MessageBoardEpoxyModel;

import com.airbnb.epoxy.TypedEpoxyController;

import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.bridato.manager.data.Message;
import org.bridato.manager.data.Reply;

public final class MessageBoardController extends TypedEpoxyController<List<Message>> {
    public final MessageBoardActivity activity;

    @Override
    public void buildModels(List<Message> list) {
        if (list != null) {
            int i = 0;
            for (Message message : list) {
                int i2 = i + 1;
                MessageBoardEpoxyModel model = new MessageBoardEpoxyModel();
                // Row ids are list positions, not message ids, and the carousel below reuses that
                // position in its string id.
                model.id(i);
                model.message = message;
                ReplyClickListener replyClickListener = new ReplyClickListener<>(message, this);
                model.replyListener = new WrappedEpoxyModelClickListener<>(replyClickListener);
                ReplyExpandListener expandListener = new ReplyExpandListener(this);
                model.unfoldListener = expandListener;
                boolean contains = this.activity.expandedIds.contains(message.getMessageId());
                model.unfold = contains;
                model.addTo(this);
                // Expanded messages with cached replies get a carousel of their replies
                if (message.getReplyCount() > 0 && this.activity.expandedIds.contains(message.getMessageId())) {
                    ArrayList<Reply> arrayList = this.activity.repliesByMessage.get(message.getMessageId());
                    if (!(arrayList == null || arrayList.isEmpty())) {
                        Function1 replyCarouselBuilder = new ReplyCarouselBuilder(i, arrayList, this);
                        CarouselNoSnapModelBuilder bVar = new CarouselNoSnapModelBuilder(null, 1);
                        replyCarouselBuilder.invoke(bVar);
                        add(bVar.carouselNoSnapModel);
                    }
                }
                i = i2;
            }
        }
    }

    public MessageBoardController(MessageBoardActivity messageBoardActivity) {
        this.activity = messageBoardActivity;
    }
}
