/*
 * Shows the gallery-saved message by passing the su_save_gallery string and 0 to setCountOrTotal.
 */
package app.mvvm.callbacks

import org.bridato.manager.mvvm.viewmodel.BaseViewModel
import org.bridato.manager.mvvm.viewmodel.WorkOrderViewModel

import org.bridato.manager.R

class SaveImageToGalleryJob(private val viewModel: WorkOrderViewModel) {
    fun run() {
        BaseViewModel.`setCountOrTotal$default`(viewModel, R.string.su_save_gallery, 0, 2, null)
    }
}
