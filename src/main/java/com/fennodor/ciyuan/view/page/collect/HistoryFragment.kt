/*
 * Shows the history entries held by a view model shared with the host activity, and hands a picked
 * entry's url back to the activity's caller. initView attaches the adapter, starts the load and
 * then observes the history LiveData, which drives both the empty layout and the adapter items.
 */
package com.fennodor.ciyuan.view.page.collect

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.base.mvvm.BaseVMFragment

class HistoryFragment : BaseVMFragment<CollectHistoryViewModel>(), View.OnClickListener {

    val searchInput: EditText by lazy { findView(R.id.searchInput) }
    private val emptyLayout: ConstraintLayout by lazy { findView(R.id.emptyLayout) }
    private val deleteView: ImageView by lazy { findView(R.id.deleteView) }
    private val emptyText: TextView by lazy { findView(R.id.emptyText) }
    private val recyclerView: RecyclerView by lazy { findView(R.id.recyclerView) }
    val adapter: HistoryAdapter by lazy { HistoryAdapter() }


    override fun getLayoutId(): Int {
        return R.layout.frg_collect_single
    }

    override fun initView() {
        super.initView()
        searchInput.hint = getString(R.string.search_record)
        recyclerView.adapter = adapter
        viewModel.loadHistories()
        observeHistory()
    }

    private fun observeHistory() {
        // Each emission replaces the adapter items; a list of 0 entries makes emptyLayout VISIBLE
        // and leaves the adapter empty.
        viewModel.getHistoryLiveData().observe(this) {
            if (it.isEmpty()) {
                emptyLayout.visibility = View.VISIBLE
            } else {
                emptyLayout.visibility = View.GONE
            }
            adapter.setItems(it)
        }
        adapter.setOnItemClickListener {
            // In edit mode a click toggles the selection; otherwise the URL is returned to the caller
            if (it.editor) {
                viewModel.updateHistorySelection(it)
            } else {
                activity?.apply {
                    // The url is returned under the extra key "url" with RESULT_OK, and finish
                    // hands that result to whoever started the activity.
                    setResult(Activity.RESULT_OK, Intent().putExtra("url", it.url))
                    finish()
                }
            }

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    override fun initViewModel() {
        // Scoping to the host activity means the fragment and the activity share one
        // CollectHistoryViewModel; with no activity attached nothing is assigned here.
        getHostActivity()?.let {
            viewModel = ViewModelProvider(it)[CollectHistoryViewModel::class.java]
        }
    }

    private fun getHostActivity(): CollectHistoryActivity? {
        return (activity as CollectHistoryActivity?)
    }

    override fun initData() {

    }
}
