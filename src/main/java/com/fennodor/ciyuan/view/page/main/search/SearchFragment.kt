/*
 * Shows the search screen inside MainFragment, with a history list read from GlobalData and a
 * hot-word list fed by the shared MainViewModel. Back, the system back gesture and search all go
 * to mainFragment, which removes this screen or runs the query. Tapping a history or hot item
 * copies its text into searchInput and performs a click on searchButton, so every search reaches
 * mainFragment.onSearch through onClick. The engine icon reflects Settings.searchEngine and is
 * redrawn after the engine dialog reports a choice.
 */
package com.fennodor.ciyuan.view.page.main.search

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fennodor.ciyuan.CYApplication
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.base.mvvm.BaseVMFragment
import com.fennodor.ciyuan.database.Settings
import com.fennodor.ciyuan.model.entity.local.GlobalData
import com.fennodor.ciyuan.view.page.main.MainActivity
import com.fennodor.ciyuan.view.page.main.MainFragment
import com.fennodor.ciyuan.view.page.main.MainViewModel

import app.config.SearchEngine
import app.log.Logger

/**
 * mainFragment is held for the fragment's lifetime because the back and search actions are
 * delegated to it.
 */
class SearchFragment(val mainFragment: MainFragment) : BaseVMFragment<MainViewModel>(),
    View.OnClickListener {


    /**
     * Each view below is looked up once, on first access, and then cached by lazy.
     */
    private val backButton: ImageView by lazy { findView(R.id.back_button) }
    /**
     * The nullable cast gives null while the fragment is detached, but a host activity of any
     * other type would throw ClassCastException.
     */
    private val mainActivity: MainActivity?
        get() = activity as MainActivity?

    private val searchInput: EditText by lazy { findView(R.id.search_input) }
    private val engineIcon: ImageView by lazy { findView(R.id.search_engine_icon) }
    private val searchButton: TextView by lazy { findView(R.id.search_button) }
    private val historyLayout: LinearLayout by lazy { findView(R.id.search_history_layout) }
    private val historyTitle: TextView by lazy { findView(R.id.history_search_title) }
    private val clearHistoryButton: ImageView by lazy { findView(R.id.clear_history) }
    private val historyList: RecyclerView by lazy { findView(R.id.history_list) }
    private val hotTitle: TextView by lazy { findView(R.id.hot_search_title) }
    private val hotList: RecyclerView by lazy { findView(R.id.hot_search_list) }
    /**
     * Both adapters are created once and keep their items across calls to initData.
     */
    private val hotAdapter: SearchHotAdapter by lazy { SearchHotAdapter() }
    private val historyAdapter: SearchHistoryAdapter by lazy { SearchHistoryAdapter() }


    override fun bindListeners() {
        backButton.setOnClickListener(this)
        searchButton.setOnClickListener(this)
        engineIcon.setOnClickListener(this)
        clearHistoryButton.setOnClickListener(this)

        // Passing this fragment as lifecycle owner keeps the callback active only while the
        // fragment is started and removes it when the fragment is destroyed. While enabled, it
        // consumes back presses so they close the search screen instead of reaching the activity.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Logger.d("onBackPressedCallback")
                    mainFragment.removeSearchFragment()
                }
            }
        )

        // Draws the icon for the stored engine as soon as the listeners are set up.
        updateEngineIcon()
    }

    /**
     * Scoping to the activity returns the same MainViewModel instance that other fragments of
     * MainActivity receive; the base implementation is used only when no activity is attached.
     */
    override fun initViewModel() {
        val activity = mainActivity
        if (activity != null) {
            viewModel = ViewModelProvider(activity).get(MainViewModel::class.java)
        } else {
            super.initViewModel()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.search_fragment
    }

    /**
     * The stored setting is an int compared against enum ordinals; for example, a value equal to
     * SearchEngine.BING.ordinal selects svg_bing. A value matching no case leaves the current icon
     * unchanged.
     */
    private fun updateEngineIcon() {
        when (Settings.searchEngine) {
            SearchEngine.BAIDU.ordinal -> {
                engineIcon.setImageResource(R.drawable.svg_baidu)
            }

            SearchEngine.S360.ordinal -> {
                engineIcon.setImageResource(R.drawable.svg_360)
            }

            SearchEngine.WUZHUI.ordinal -> {
                engineIcon.setImageResource(R.drawable.svg_wuzhui)
            }

            SearchEngine.BING.ordinal -> {
                engineIcon.setImageResource(R.drawable.svg_bing)
            }

            SearchEngine.KUAKE.ordinal -> {
                engineIcon.setImageResource(R.drawable.svg_shenma)
            }

            SearchEngine.GOOGLE.ordinal -> {
                engineIcon.setImageResource(R.drawable.svg_google_search)
            }
        }
    }

    /**
     * showNow commits the dialog synchronously before the listener is attached.
     */
    fun showEngineDialog() {
        val dialog = SearchEnginDialog()
        dialog.showNow(requireActivity().supportFragmentManager, "search_engine_dialog")
        // The selected engine argument is ignored; the icon is redrawn from whatever
        // Settings.searchEngine holds at that moment.
        dialog.setOnEngineSelectedListener { engine ->
            updateEngineIcon()
        }
    }

    override fun initData() {
        super.initData()
        // 从本地存储读取搜索历史
        historyList.layoutManager = GridLayoutManager(mainActivity, 2, RecyclerView.VERTICAL, false)
        historyList.adapter = historyAdapter
        // A null history hides the whole section, including its title and clear button.
        if (GlobalData.getSearchHistory() == null) {
            // 如果本地存储没有搜索历史，隐藏搜索历史布局
            historyLayout.visibility = View.GONE
        } else {
            // 如果本地存储有搜索历史，填充搜索历史列表
            historyAdapter.setItems(GlobalData.getSearchHistory()!!)
            // The click handler is installed only when a history exists, so rows without it do
            // nothing.
            historyAdapter.setOnItemClickListener {
                // 点击搜索历史项时，填充搜索输入框并触发搜索按钮点击事件
                searchInput.setText(it)
                searchButton.performClick()
            }

        }
        hotList.adapter = hotAdapter
        // Each emitted list replaces every hot word; observation stops with this fragment's
        // lifecycle.
        viewModel.getHotWords().observe(this) { words ->
            hotAdapter.setItems(words!!)
        }
        hotAdapter.setOnItemClickListener {
            // 点击热词项时，填充搜索输入框并触发搜索按钮点击事件
            searchInput.setText(it)
            searchButton.performClick()
        }

        Logger.d("initFullScreen: init SearchFragment")
        // The full-screen ad is requested each time initData runs, and it needs an attached
        // MainActivity.
        CYApplication.instance.showFullScreenAd(mainActivity!!)


    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.back_button -> {
                mainFragment.removeSearchFragment()
            }

            R.id.search_button -> {
                // The input text is passed exactly as typed, with no trimming done here.
                mainFragment.onSearch(searchInput.text.toString())
            }

            R.id.search_engine_icon -> {
                showEngineDialog()
            }

            // Hiding the layout is how the cleared history disappears from the screen.
            R.id.clear_history -> {
                // 清空搜索历史
                GlobalData.clearSearchHistory()
                historyLayout.visibility = View.GONE
            }
        }
    }


}
