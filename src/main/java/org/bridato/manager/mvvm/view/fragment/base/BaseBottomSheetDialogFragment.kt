/*
 * Base bottom sheet dialog that inflates the layout from providerLayout and keeps its view and
 * sheet behavior for subclasses. It opens fully expanded on every start and replaces any fragment
 * already shown under the same tag.
 */
package org.bridato.manager.mvvm.view.fragment.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    lateinit var mDialogView: View
    lateinit var mBehavior: BottomSheetBehavior<View>

    @LayoutRes
    abstract fun providerLayout(): Int

    open fun initViews() {}

    open fun clearViewCache() {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        mDialogView = View.inflate(context, providerLayout(), null)
        dialog.setContentView(mDialogView)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(true)
        // BottomSheetBehavior.from needs the content view's parent, which must carry the behavior
        // or from throws.
        val layoutParams = mDialogView.parent as View
        mBehavior = BottomSheetBehavior.from(layoutParams)
        // Runs after mDialogView and mBehavior are set, so overrides may use both.
        initViews()
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onStart() {
        super.onStart()
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Removing an earlier instance first keeps at most one dialog per tag when show is called
        // twice.
        val fragment = manager.findFragmentByTag(tag)
        if (null != fragment) {
            fragment.let {
                manager.beginTransaction().remove(it).commit()
            }
        }
        super.show(manager, tag)
    }
}
