package app.mvvm.callbacks

import org.bridato.manager.data.DealRequest
import org.bridato.manager.http.ResponseData
import org.bridato.manager.mvvm.viewmodel.ApproveViewModel

class ApproveUploadCallback(
    private val viewModel: ApproveViewModel,
    private val reason: DealRequest
) : (ResponseData<String>) -> Unit {
    override fun invoke(
        response: ResponseData<String>
    ) {
        // Sends the values of every upload recorded in formCache, not just this
        // response's, as the handleImages array.
        reason.data["handleImages"] = viewModel.formCache.values.toTypedArray()
        viewModel.submitApproval(reason)
    }
}
