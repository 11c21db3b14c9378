/*
 * Loads the project regions once and then serves every later load from a companion-object cache
 * shared by all instances.
 */
package org.bridato.manager.mvvm.viewmodel

import androidx.hilt.lifecycle.ViewModelInject

import app.mvvm.callbacks.ProblemSubmitPlaceholder

import java.util.ArrayList

import app.util.Helpers

import org.bridato.manager.data.TertiaryArea

class TertiaryAreaViewModel @ViewModelInject constructor(
    private val mModel: ProblemSubmitPlaceholder
) : BaseListViewModel<TertiaryArea>() {

    companion object {
        // Areas loaded once and reused by every later load
        @JvmField var cachedAreas: ArrayList<TertiaryArea>? = null
    }

    override fun loadData(isLoadingMore: Boolean, isRefresh: Boolean, params: Map<String, String>?) {
        val hasCache = cachedAreas != null
        // With a cache present, the list is published at once, flagged false, and no request is
        // made.
        if (hasCache) listLiveData.value = cachedAreas!! to false


        if (!hasCache)
            Helpers.startAndSubscribe(Helpers.ioToMain(mModel.api().listProjectRegion()),
                { setLoading(true) },
                { setLoading(false) },
                {
                    // Storing before publishing means any later loadData, from this or another
                    // instance, takes the cached branch.
                    cachedAreas = it.data!!
                    listLiveData.value = cachedAreas!! to false
                }, { code, msg ->
                    if (msg != null) BaseViewModel.`setMessageOrToast$default`(this, msg, 0, 2, null)
                }, { e -> Helpers.logInfo(e.message.toString()) }, refreshing)
    }
}
