/*
 * Shows the collect list from the CollectHistoryViewModel that it shares with the host
 * CollectHistoryActivity. initView attaches the adapter, asks the view model to load collects, and
 * then observes its live data. Each emitted list toggles the empty view and is pushed into the
 * adapter. Clicks in editor mode go to the view model. Otherwise the entry's url is returned to
 * the activity as a result and the activity finishes.
 */
package com.fennodor.ciyuan.view.page.collect

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.base.mvvm.BaseVMFragment

/**
 * 收藏页
 */
class CollectFragment : BaseVMFragment<CollectHistoryViewModel>() ,View.OnClickListener{

    private val searchInput by lazy {findView<EditText>(R.id.collect_search_input)}
    private val recyclerView by lazy { findView<RecyclerView>(R.id.collect_recycler_view) }
    private val adapter by lazy { CollectAdapter() }
    private val emptyView by lazy { findView<ConstraintLayout>(R.id.collect_empty_view) }




    /**
     * The cast yields null when there is no host, and a host of another type throws
     * ClassCastException.
     */
    fun getHostActivity(): CollectHistoryActivity? = activity as CollectHistoryActivity?

    override fun onPageShown() {
    }

    override fun initViewModel() {
        // The view model is scoped to the host activity, so other fragments of that activity get
        // the same instance. With no host the method returns early and viewModel stays unassigned.
        viewModel = ViewModelProvider(getHostActivity()?:return).get(CollectHistoryViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        recyclerView.adapter = adapter
        // Loading starts before the observers are bound. LiveData delivers its latest value once
        // an observer becomes active, so a result set in between still reaches the adapter.
        viewModel.loadCollects()
        bindObservers()
    }

    private fun bindObservers() {
        // 数据监听
        viewModel.getCollectLiveData().observe(this) { data ->
            if (data.isEmpty()) {
                emptyView.visibility = View.VISIBLE
            } else {
                emptyView.visibility = View.GONE
            }
            // The list is passed even when empty, so previous rows are cleared.
            adapter.setItems(data)
        }
        // 点击事件
        adapter.setOnItemClickListener {
            // The adapter has already flipped selected before this runs, so the view model
            // receives the entry in its new state.
            if(it.editor){ // 编辑模式 - 更新选择状态
                viewModel.updateCollectSelection(it)
            }else{ // 选择模式 - 直接使用并结束
                // The chosen entry's url goes back with RESULT_OK under the extra key "url".
                activity?.setResult(Activity.RESULT_OK, Intent().putExtra("url", it.url))
                activity?.finish()
            }
        }
    }

    override fun getLayoutId(): Int {
        // This shared list layout must contain the collect_* ids looked up above.
        return R.layout.base_list_controller_view
    }

    override fun onClick(v: View?) {
        v?.id
    }
}
