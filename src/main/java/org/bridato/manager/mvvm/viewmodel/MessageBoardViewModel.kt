/*
 * Loads pages of board messages for a list screen, using the paging counters, loading flag and
 * listLiveData from BaseListViewModel. Each loadData call requests pageSize records at pageNum
 * from the injected repository's API and pushes them, paired with isRefresh, into listLiveData.
 */
package org.bridato.manager.mvvm.viewmodel

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData

import app.network.AddMsgRepository

import java.util.ArrayList

import app.util.Helpers

import org.bridato.manager.data.Message
import org.bridato.manager.data.Reply

class MessageBoardViewModel @ViewModelInject constructor(
    @JvmField val mModel: AddMsgRepository
) : BaseListViewModel<Message>() {

    val replyLiveData by lazy { MutableLiveData<Pair<Long, ArrayList<Reply>>>() }

    override fun loadData(isLoadingMore: Boolean, isRefresh: Boolean, params: Map<String, String>?) {

        when (isLoadingMore) {
            // Loading more advances the page before the request, so page 3 asks for page 4, and
            // both failure handlers step it back to 3 so a retry requests the same page.
            true -> pageNum++
            false -> if (!isRefresh) setLoading(true)
        }

        // Helpers.subscribeResponse and Helpers.ioToMain are named by one letter, so what they do is not described here.
        Helpers.subscribeResponse(Helpers.ioToMain(mModel.api().listMessage(pageSize, pageNum)),
            {
                if (!isLoadingMore)
                    setLoading(false)
            }, {
                // Pairing the records with isRefresh lets observers tell a refresh page from other
                // pages.
                listLiveData.value = it.data?.records!! to isRefresh
            }, { code, msg ->
                if (isLoadingMore) pageNum--
                if (!isLoadingMore) {
                    if (!isRefresh) setLoading(false)
                }
            }, {
                Helpers.logInfo("加载留言错误:${it.message}")

                if (isLoadingMore) pageNum--
                if (!isLoadingMore) {
                    if (!isRefresh) setLoading(false)
                }
            })


    }
}
