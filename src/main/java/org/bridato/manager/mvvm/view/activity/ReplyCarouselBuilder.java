/*
 * Fills a no-snap carousel builder with one reply item per cached reply, showing the replier's
 * name, the reply text and a formatted collect time. MessageBoardController invokes it once for
 * each expanded message that has cached replies.
 */
package org.bridato.manager.mvvm.view.activity;

import app.carousel.CarouselNoSnapModelBuilder;

import app.reply.item.ReplyItemCustomViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bridato.manager.data.Reply;

public final class ReplyCarouselBuilder extends Lambda<Unit> implements Function1<CarouselNoSnapModelBuilder, Unit> {
    public final ArrayList replies;
    public final MessageBoardController controller;
    public final int index;

    @Override
    public Unit invoke(CarouselNoSnapModelBuilder builder) {
        // The carousel id carries the message's list position, so each expanded message's carousel
        // gets its own id.
        String id = "carousel" + index;
        builder.carouselNoSnapModel.id(id);
        Iterable iterable = replies;
        // A null reply list leaves the carousel with no items.
        if (iterable != null) {
            int i = 0;
            for (Object item : iterable) {
                int next = i + 1;
                Reply reply = (Reply) item;
                ReplyItemCustomViewModel model = new ReplyItemCustomViewModel();
                // Item ids are positions within this one carousel, for example "carousel 0" and
                // "carousel 1" for two replies.
                model.id("carousel " + i);
                model.name(reply.getUserName());
                model.msg(reply.getReply());
                model.time(app.util.Helpers.formatCollectTime(reply.getCollectTime()));
                builder.add(model);
                i = next;
            }
        }
        return Unit.INSTANCE;
    }

    public ReplyCarouselBuilder(int i, ArrayList arrayList, MessageBoardController messageBoardController) {
        super(1);
        this.index = i;
        this.replies = arrayList;
        this.controller = messageBoardController;
    }
}
