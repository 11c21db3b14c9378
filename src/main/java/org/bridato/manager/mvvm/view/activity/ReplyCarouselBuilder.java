package org.bridato.manager.mvvm.view.activity;

import app.core.view.carousel.CarouselNoSnapBuilder;

import app.reply.item.c;

import java.util.ArrayList;

import l.f;
import l.q;
import l.v.b.l_2;
import l.v.c.k_2;

import org.bridato.manager.data.Reply;

/**
 * Fills a reply carousel whose id is unique per message position.
 */
@f(d1 = {}, d2 = {}, mv = {1, 1, 15})
public final class ReplyCarouselBuilder extends k_2 implements l_2<CarouselNoSnapBuilder, q> {
    public final ArrayList replies;
    public final MessageBoardController controller;
    public final int index;

    @Override
    public q invoke(CarouselNoSnapBuilder builder) {
        // Position 3 gives id "carousel3"; ids must differ per row so Epoxy can tell carousels
        // apart.
        String id = "carousel" + index;
        builder.carouselModel.m(id);
        Iterable iterable = replies;
        if (iterable != null) {
            int i = 0;
            for (Object item : iterable) {
                int next = i + 1;
                Reply reply = (Reply) item;
                c model = new c();
                // Item ids such as "carousel 0" repeat across carousels but are unique within each
                // one.
                model.x("carousel " + i);
                model.z(reply.getUserName());
                model.y(reply.getReply());
                // The collect time is formatted for display before it is set on the item.
                model.A(l.z.o.b.z0.m.o1.c.x(reply.getCollectTime()));
                builder.add(model);
                i = next;
            }
        }
        return q.a;
    }

    public ReplyCarouselBuilder(int i, ArrayList arrayList, MessageBoardController messageBoardController) {
        super(1);
        this.index = i;
        this.replies = arrayList;
        this.controller = messageBoardController;
    }
}
