/*
 * Reads the trimmed input when submit is tapped and sends it through AddMsgViewModel, choosing
 * addReply when the intent carries replyId and addMsg otherwise, then closes the screen whenever
 * the view model's boolean LiveData emits.
 */
package org.bridato.manager.mvvm.view.activity;

import android.widget.EditText;


import dagger.hilt.android.AndroidEntryPoint;


import org.bridato.manager.R;
import org.bridato.manager.mvvm.viewmodel.AddMsgViewModel;

/**
 * Writes a new message to the board, or a reply to the message whose id comes under "replyId".
 */
@AndroidEntryPoint
public final class AddMessageActivity extends Hilt_AddMessageActivity<AddMsgViewModel> {

    public AddMessageActivity() {
        super(R.layout.activity_add_message);
    }

    @Override
    public int getTitleResId() {
        // The same replyId check picks the title, so the title and the submit action always agree.
        return getIntent().hasExtra("replyId") ? R.string.title_add_reply : R.string.title_add_message;
    }

    @Override
    public Class<AddMsgViewModel> getViewModelClass() {
        return AddMsgViewModel.class;
    }

    @Override
    public void initViews() {
        findCachedView(R.id.tv_submit).setOnClickListener(view -> {
            String text = ((EditText) findCachedView(R.id.et_input)).getText().toString().trim();
            // An empty text is not sent.
            if (text.isEmpty()) {
                showToast(R.string.input_message_tip);
            } else if (getIntent().hasExtra("replyId")) {
                // The 0L default is never used here, since this branch only runs when replyId is
                // present.
                viewModel.addReply(getIntent().getLongExtra("replyId", 0L), text);
            } else {
                viewModel.addMsg(text);
            }
        });
        // The view model sets true once the server took the message.
        viewModel.getBooleanLiveData().observe(this, sent -> finish());
    }
}
