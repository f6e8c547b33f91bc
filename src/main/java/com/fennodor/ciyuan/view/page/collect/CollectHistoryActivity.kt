/*
 * Hosts a two-page pager in which page 0 lists collects and page 1 lists history, and keeps two
 * tab labels in step with the visible page. A toggle icon switches an edit mode that shows a
 * bottom bar. The bar's select-all, delete and cancel actions go to the shared view model, which
 * picks the collect or history operation from the pager's current index. A full-screen ad is
 * requested when the view is built, and again whenever an event of type 2 arrives.
 */
package com.fennodor.ciyuan.view.page.collect

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.fennodor.ciyuan.CYApplication
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.base.mvvm.BaseVMActivity
import event.Event

class CollectHistoryActivity : BaseVMActivity<CollectHistoryViewModel>(), View.OnClickListener {
    private val constraintLayout: ConstraintLayout by lazy { findViewById(R.id.constraintLayout) }
    private val backIcon: ImageView by lazy { findViewById(R.id.backIcon) }
    private val collectTab: TextView by lazy { findViewById(R.id.collectTab) }
    private val historyTab: TextView by lazy { findViewById(R.id.historyTab) }
    private val selectAllIcon: ImageView by lazy { findViewById(R.id.selectAllIcon) }
    private val viewPager: ViewPager2 by lazy { findViewById(R.id.viewPager) }
    private val editBar: LinearLayout by lazy { findViewById(R.id.editBar) }
    private val selectAllText: TextView by lazy { findViewById(R.id.selectAllText) }
    private val deleteText: TextView by lazy { findViewById(R.id.deleteText) }
    private val cancelText: TextView by lazy { findViewById(R.id.cancelText) }

    private val pagerAdapter by lazy {
        CollectHistoryPagerAdapter(this)
    }

    override fun getLayoutId() = R.layout.activity_collect_history

    override fun initView() {
        super.initView()
        viewPager.adapter = pagerAdapter
        // The "page_position" extra chooses the opening page and defaults to 0. The jump is not
        // animated, so the pager opens directly on that page.
        val pagePosition = intent.getIntExtra("page_position", 0)
        viewPager.setCurrentItem(pagePosition, false)
        // 监听页面切换
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // This changes only the tabs' selected state. Positions other than 0 and 1 leave
                // both tabs untouched.
                when (position) {
                    0 -> {
                        collectTab.isSelected = true
                        historyTab.isSelected = false
                    }

                    1 -> {
                        collectTab.isSelected = false
                        historyTab.isSelected = true
                    }
                }
            }
        })

        CYApplication.instance.showFullScreenAd(this)
    }

    override fun onPrepare() {
        super.onPrepare()
    }

    override fun onEvent(event: Event) {
        // Events of any other type are ignored.
        if (event.type == 2) {
            CYApplication.instance.showFullScreenAd(this)
        }
    }

    override fun bindListeners() {
        backIcon.setOnClickListener(this)
        collectTab.setOnClickListener(this)
        historyTab.setOnClickListener(this)
        selectAllIcon.setOnClickListener(this)
        selectAllText.setOnClickListener(this)
        deleteText.setOnClickListener(this)
        cancelText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIcon -> {
                finish()
            }

            R.id.collectTab -> {
                viewPager.currentItem = 0
            }

            R.id.historyTab -> {
                viewPager.currentItem = 1
            }

            // A tap flips the icon's selected state. The new value then drives both the edit bar's
            // visibility and the view model's editor flag, so a second tap returns to normal mode.
            R.id.selectAllIcon -> {
                val selected = !selectAllIcon.isSelected
                selectAllIcon.isSelected = selected
                if (selected) {
                    editBar.visibility = View.VISIBLE
                } else {
                    editBar.visibility = View.GONE
                }
                viewModel.setEditorMode(selected)

            }

            // This only selects and never deselects. It acts only on the list of the page
            // currently shown.
            R.id.selectAllText -> {
                if (viewPager.currentItem == 0) {
                    viewModel.selectAllCollects(true)
                } else {
                    viewModel.selectAllHistories(true)
                }
            }

            R.id.deleteText -> {
                if (viewPager.currentItem == 0) {
                    viewModel.deleteSelectedCollects()
                } else {
                    viewModel.deleteSelectedHistories()
                }
            }

            // Cancel resets both lists, not just the visible one. Calling selectAll*(false) clears
            // the selected and editor flags of every item, which also hides each row's checkbox,
            // the same effect on the editor flag as setEditorMode(false).
            R.id.cancelText -> {
                selectAllIcon.isSelected = false
                editBar.visibility = View.GONE
                viewModel.selectAllCollects(false)
                viewModel.selectAllHistories(false)
            }
        }
    }

}
