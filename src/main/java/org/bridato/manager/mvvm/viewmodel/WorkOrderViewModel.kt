/*
 * Loads work orders a page at a time, filtered by the status and section code taken from params.
 * It uses the same paging, loading-flag and rollback pattern as the message board list.
 */
package org.bridato.manager.mvvm.viewmodel

import android.content.Context

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData

import app.network.WorkOrderModel

import app.util.Helpers

import org.bridato.manager.data.WorkOrder
import org.bridato.manager.data.WorkOrderDetail

class WorkOrderViewModel @ViewModelInject constructor(
    @JvmField val mModel: WorkOrderModel,
    val ctx: Context
) : BaseListViewModel<WorkOrder>() {

    /**
     * Holds one work order's details and is created on first access.
     */
    val workOrderDetailLiveData by lazy { MutableLiveData<WorkOrderDetail>() }

    override fun loadData(isLoadingMore: Boolean, isRefresh: Boolean, params: Map<String, String>?) {

        when (isLoadingMore) {
            true -> pageNum++
            false -> if (!isRefresh) setLoading(true)
        }

        // Missing params or a missing status gives 1, and a status that is not an integer makes
        // toInt throw before any request is made.
        val status = params?.get("status")?.toInt() ?: 1
        val code = params?.get("code") ?: ""
        Helpers.subscribeResponse(Helpers.ioToMain(mModel.api().listWorkOrder(pageSize, pageNum, status = status, sectionId = code)),
            {
            if (!isLoadingMore)
                setLoading(false)
        }, { listLiveData.value = it.data?.records!! to isRefresh },
            { code, msg ->
            if (isLoadingMore) pageNum--
            if (!isLoadingMore) {
                if (!isRefresh) setLoading(false)
            }
        }, {
            Helpers.logInfo("加载留言错误:${it.message}")

            // This steps back the page advanced at the top, so a failed load-more can be retried
            // for the same page.
            if (isLoadingMore) pageNum--
            if (!isLoadingMore) {
                if (!isRefresh) setLoading(false)
            }
        })
    }
}
