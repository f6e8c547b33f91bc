/*
 * Bottom dialog that lets the user pick one of six search engines, or close without choosing. When
 * it opens, it reads the stored engine ordinal from Settings and marks the matching row as
 * selected. A tap on an engine row writes that engine's ordinal back to Settings, passes the enum
 * value to the optional listener, then dismisses. The view properties are resolved lazily through
 * findViewById on first access, so they can only be used once the layout named by getLayoutId has
 * been inflated.
 */
package com.fennodor.ciyuan.view.page.main.search

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.base.BaseDialogFragment
import com.fennodor.ciyuan.database.Settings
import app.config.SearchEngine

class SearchEnginDialog() : BaseDialogFragment(), View.OnClickListener {
    /**
     * Each lookup runs once, on first use, and the result is reused after that.
     */
    private val baiduView: TextView by lazy { findViewById(R.id.baidu) }
    private val s360View: TextView by lazy { findViewById(R.id.s360) }
    private val wuzhuiView: TextView by lazy { findViewById(R.id.wuzhui) }
    private val bingView: TextView by lazy { findViewById(R.id.bing) }
    private val kuakeView: TextView by lazy { findViewById(R.id.kuake) }
    private val googleView: TextView by lazy { findViewById(R.id.google) }
    private val closeView: TextView by lazy { findViewById(R.id.close) }
    /**
     * Stays null until setOnEngineSelectedListener is called; a choice is still saved to Settings
     * without a listener.
     */
    private var engineCallback: ((SearchEngine) -> Unit)? = null


    override fun initData() {
        selectCurrentEngine()
    }

    override fun bindListeners() {
        baiduView.setOnClickListener(this)
        s360View.setOnClickListener(this)
        wuzhuiView.setOnClickListener(this)
        bingView.setOnClickListener(this)
        kuakeView.setOnClickListener(this)
        googleView.setOnClickListener(this)
        closeView.setOnClickListener(this)
    }

    override fun setupWindow(window: Window?) {
        // A transparent window background lets the layout's own background show; the window is
        // full screen width, only as tall as its content, and pinned to the bottom edge.
        window!!.setBackgroundDrawable(ColorDrawable(requireContext().getColor(android.R.color.transparent)))
        window.attributes.width = ScreenUtils.getScreenWidth()
        window.setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Darkens the content behind the dialog to 30 percent dim.
        window.setDimAmount(0.3f)
        window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes.gravity = Gravity.BOTTOM
        // Back presses and outside taps do not close the dialog, so it closes only through an
        // engine row or the close button.
        this.isCancelable = false
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_search_engine
    }

    // The chosen engine is persisted by its ordinal
    override fun onClick(v: View?) {
        // A null view or an unlisted id matches no branch and leaves the dialog open.
        when (v?.id) {
            R.id.baidu -> {
                // Settings is written before the listener runs, so a listener that reads Settings
                // already sees the new choice.
                Settings.searchEngine = SearchEngine.BAIDU.ordinal
                engineCallback?.invoke(SearchEngine.BAIDU)
                this@SearchEnginDialog.dismiss()
            }

            R.id.s360 -> {
                Settings.searchEngine = SearchEngine.S360.ordinal
                engineCallback?.invoke(SearchEngine.S360)
                this@SearchEnginDialog.dismiss()
            }

            R.id.wuzhui -> {
                Settings.searchEngine = SearchEngine.WUZHUI.ordinal
                engineCallback?.invoke(SearchEngine.WUZHUI)
                this@SearchEnginDialog.dismiss()
            }

            R.id.bing -> {
                Settings.searchEngine = SearchEngine.BING.ordinal
                engineCallback?.invoke(SearchEngine.BING)
                this@SearchEnginDialog.dismiss()

            }

            R.id.kuake -> {
                Settings.searchEngine = SearchEngine.KUAKE.ordinal
                engineCallback?.invoke(SearchEngine.KUAKE)
                this@SearchEnginDialog.dismiss()

            }

            R.id.google -> {
                Settings.searchEngine = SearchEngine.GOOGLE.ordinal
                engineCallback?.invoke(SearchEngine.GOOGLE)
                this@SearchEnginDialog.dismiss()

            }

            // Leaves Settings unchanged and does not call the listener.
            R.id.close -> {

                this@SearchEnginDialog.dismiss()
            }
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setOnEngineSelectedListener(callback: (SearchEngine) -> Unit) {
        this.engineCallback = callback
    }

    /**
     * Stored values are enum ordinals, so reordering SearchEngine changes which engine a saved
     * value maps to; a value that matches none of these six ordinals leaves every row unselected.
     */
    private fun selectCurrentEngine() {
        when (Settings.searchEngine) {
            SearchEngine.BAIDU.ordinal -> {
                baiduView.isSelected = true
            }

            SearchEngine.S360.ordinal -> {
                s360View.isSelected = true
            }

            SearchEngine.WUZHUI.ordinal -> {
                wuzhuiView.isSelected = true
            }

            SearchEngine.BING.ordinal -> {
                bingView.isSelected = true
            }

            SearchEngine.KUAKE.ordinal -> {
                kuakeView.isSelected = true
            }

            SearchEngine.GOOGLE.ordinal -> {
                googleView.isSelected = true
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

}
