/*
 * Lists message board posts and lets each one be expanded to show its replies beneath it. The
 * activity holds the expansion state that MessageBoardController reads on every rebuild and that
 * ReplyExpandListener changes. Replies fetched on demand arrive through the view model's reply
 * live data; they are cached here and mark their message as expanded. Resuming the screen drops
 * that state and refreshes the list. The toolbar action opens AddMessageActivity to write a new
 * post.
 */
package org.bridato.manager.mvvm.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.TypedEpoxyController;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import app.util.Helpers;

import org.bridato.manager.data.Message;
import org.bridato.manager.data.Reply;
import org.bridato.manager.mvvm.viewmodel.MessageBoardViewModel;

import org.bridato.manager.R;

public final class MessageBoardActivity extends Hilt_MessageBoardActivity {
    /**
     * Id of the message most recently expanded or collapsed.
     */
    public long selectedMessageId;
    /**
     * Ids of messages currently drawn expanded. The controller checks this list both to set each
     * row's unfold flag and to decide whether to add a reply carousel under it.
     */
    public final ArrayList<Long> expandedIds = new ArrayList();
    /**
     * Replies already fetched, keyed by message id, kept until the board resumes so
     * re-expanding skips the network.
     */
    public Map<Long, ArrayList<Reply>> repliesByMessage = new LinkedHashMap();
    public HashMap viewCache;

    @Override
    public void onResume() {
        super.onResume();
        // A reply added there shows too: cached replies are dropped and their messages folded.
        repliesByMessage.clear();
        expandedIds.clear();
        ((SmartRefreshLayout) findCachedView(R.id.srl_activity_list)).autoRefresh();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        MessageBoardViewModel viewModel = (MessageBoardViewModel) this.viewModel;
        // The view model field may be null. In that case no reply observer is registered and
        // loaded replies are never shown.
        if (viewModel != null) {
            ((MutableLiveData) viewModel.getReplyLiveData()).observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    // Cache the loaded replies and expand the message that requested them
                    Pair pair = (Pair) o;
                    ((Map) MessageBoardActivity.this.repliesByMessage).put(pair.getFirst(), pair.getSecond());
                    MessageBoardActivity activity = MessageBoardActivity.this;
                    activity.expandedIds.add((Long) pair.getFirst());
                    MessageBoardActivity.this.refreshList();
                }
            });
        }
    }

    public MessageBoardActivity() {
        super(R.layout.activity_base_list);
    }

    @Override
    public int getTitleResId() {
        return R.string.title_message_board;
    }

    @Override
    public Class<MessageBoardViewModel> getViewModelClass() {
        return MessageBoardViewModel.class;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public int getDividerHeightResId() {
        return R.dimen.divider_height;
    }

    @Override
    public int getDividerColorResId() {
        return R.color.grayEEEEEE;
    }

    @Override
    public int getBackgroundColorRes() {
        return 17170443;
    }

    @Override
    public TypedEpoxyController<List<Message>> createController() {
        // The controller keeps this activity so it can read the expansion state while building
        // rows.
        return new MessageBoardController(this);
    }

    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void initViews() {
        TextView tv_action_menu = (TextView) findCachedView(R.id.tv_action_menu);
        Helpers.show(tv_action_menu);
        tv_action_menu.setText(R.string.add_msg);
        tv_action_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the add-message screen with no reply id, unlike a row's reply action,
                // which passes the message id as "replyId".
                startActivity(new Intent(MessageBoardActivity.this, AddMessageActivity.class));
            }
        });
        super.initViews();
    }
}
