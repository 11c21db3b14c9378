/*
 * Shows one problem record. The launcher puts id, processInstanceId and onlyLook into the intent,
 * and initViews reads them to ask the view model for details. An observer on the view model's
 * detail then fills the text views and a four-column image grid. Every click goes through one
 * inner listener that picks its action by an integer tag.
 */
package org.bridato.manager.mvvm.view.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.activity_problem_detail.*

import app.common.util.extension.format.time.date.toTime

import org.bridato.manager.mvvm.viewmodel.ProblemDetailViewModel

import org.bridato.manager.R

class ProblemDetailActivity :
    Hilt_ProblemDetailActivity<ProblemDetailViewModel>(R.layout.activity_problem_detail) {
    override fun getViewModelClass(): Class<ProblemDetailViewModel> =
        ProblemDetailViewModel::class.java

    override fun getToolbar(): Toolbar = top_toolbar

    override fun showBackButton(): Boolean = true


    override fun getTitleResId(): Int = R.string.problem_detail

    /**
     * The observer is registered here and getDetail is then called with the intent extras, so the
     * fields fill in once detail receives a value.
     */
    override fun initViews() {
        with(tv_action_menu) {
            setText(R.string.check_process)
            setOnClickListener(ProblemDetailClickListener(0))
        }
        iv_expand.setOnClickListener(ProblemDetailClickListener(1))
        iv_expand1.setOnClickListener(ProblemDetailClickListener(2))

        viewModel?.detail?.observe(this) {
            tv_problem_title.setText(it.title)
            tv_problem_num.text = it.id
            tv_problem_type.text = it.typeName
            tv_problem_area.text = it.areaName
            tv_problem_loc.text = it.detailLocation
            tv_problem_level.text = it.levelName
            tv_problem_state.text = it.statusName
            tv_problem_submitter.text = it.submitUserName
            tv_problem_time.setText(it.submitTime.toTime("yyyy-MM-dd HH:mm:ss"))

            tv_category.text = it.majorTypeName
            tv_problem_des.text = it.description
            it.problemImages.forEachIndexed { index, s ->
                addImage(index, s)
            }
            // Fill the rest of the last grid row with empty cells
            if (it.problemImages.size % 4 != 0) {
                for (i in it.problemImages.size until it.problemImages.size + 4 - it.problemImages.size % 4)
                    addImage(i, null)
            }
        }


        viewModel?.run {
            // The !! throws if the extra is missing; start always puts it.
            val processInstanceId = intent.getStringExtra("processInstanceId")!!
            val onlyLook = intent.getBooleanExtra("onlyLook", false)
            getDetail(processInstanceId, onlyLook)
        }
        tv_approve.setOnClickListener(ProblemDetailClickListener(3))

        // A view-only launch hides the approve button, so tag 3 cannot be triggered.
        if (intent.getBooleanExtra("onlyLook", false)) tv_approve.visibility = View.GONE
    }

    /**
     * Places one cell at row index / 4 and column index % 4, so index 5 goes to row 1, column 1. A
     * null imageUrl gives an empty cell with no image and no click handler.
     */
    private fun addImage(index: Int, imageUrl: String?) {
        val row = index / 4
        val col = index % 4
        val layoutParams = GridLayout.LayoutParams(GridLayout.spec(row, 1), GridLayout.spec(col, 1))
        with(gv_pics) {
            // Each cell is a quarter of the grid's current width, and its height is 6/9 of that. A
            // 400 px grid gives cells 100 px wide and 66 px high.
            layoutParams.width = gv_pics.width / 4
        }
        layoutParams.height = (gv_pics.width / 4 * 6F / 9).toInt()
        layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.dp_8)
        // Only the two middle columns, 1 and 2, get side margins. The outer columns 0 and 3 stay
        // flush with the grid edges.
        if (0 < col && col < 3) {
            layoutParams.leftMargin = resources.getDimensionPixelSize(R.dimen.dp_8)
            layoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.dp_8)
        }
        val view =
            LayoutInflater.from(this).inflate(R.layout.item_problem_img, null) as ViewGroup
        gv_pics.addView(view, layoutParams)
        imageUrl?.let {
            Glide.with(this).load(imageUrl)
                .into(view.findViewById<ImageView>(org.bridato.manager.R.id.iv_problem_img))
            // Tapping an image opens BigImageActivity and passes the URL under the "avatar" key.
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    this@ProblemDetailActivity.startActivity(
                        Intent(
                            this@ProblemDetailActivity,
                            BigImageActivity::class.java
                        ).putExtra("avatar", imageUrl)
                    )

                }

            })
        }
    }

    /**
     * Tag 0 launches the process screen, tags 1 and 2 toggle the two sections, and tag 3 opens
     * approval.
     */
    inner class ProblemDetailClickListener(private val tag: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (tag) {
                // Does nothing until detail has loaded a non-null processId.
                0 -> this@ProblemDetailActivity.viewModel?.detail?.value?.processId?.let {
                    ApproveProcessActivity.launch(this@ProblemDetailActivity, it)
                }
                1 -> {
                    with(this@ProblemDetailActivity) {
                        // Expanding shows the section and rotates the arrow to 270 degrees.
                        // Collapsing hides it and rotates the arrow back to 180.
                        if (ll_subItem.visibility == View.GONE) {
                            ll_subItem.visibility = View.VISIBLE
                            iv_expand.rotation = 270f
                        } else {
                            ll_subItem.visibility = View.GONE
                            iv_expand.rotation = 180f
                        }
                    }
                }
                2 -> {
                    with(this@ProblemDetailActivity) {
                        if (ll_subItem1.visibility == View.GONE) {
                            ll_subItem1.visibility = View.VISIBLE
                            iv_expand1.rotation = 270f
                        } else {
                            ll_subItem1.visibility = View.GONE
                            iv_expand1.rotation = 180f
                        }
                    }
                }
                3 -> {
                    // Needs the id extra. finish() closes this screen, so going back from approval
                    // skips it.
                    ApproveActivity.start(this@ProblemDetailActivity, intent.getStringExtra("id")!!)
                    finish()
                }
            }
        }
    }

    companion object {

        /**
         * All three extras read by this activity are set here.
         */
        fun start(context: Context, id: String, processInstanceId: String, onlyLook: Boolean) {
            val intent = Intent(context, ProblemDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("onlyLook", onlyLook)
            intent.putExtra("processInstanceId", processInstanceId)
            context.startActivity(intent)
        }
    }
}
