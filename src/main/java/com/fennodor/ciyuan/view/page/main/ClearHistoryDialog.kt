/*
 * Shows a bottom sheet of clearing options where each option TextView works as a toggle through
 * its selected state. Confirm first runs the callback registered with setOnConfirmListener, then
 * clears whatever is selected at that moment, then dismisses; cancel only dismisses.
 */
package com.fennodor.ciyuan.view.page.main

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.CookieManager
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.base.BaseDialogFragment
import com.fennodor.ciyuan.database.HistoryDataManager
import com.fennodor.ciyuan.model.entity.local.GlobalData

class ClearHistoryDialog: BaseDialogFragment(), View.OnClickListener{

    private val containerLayout: LinearLayout by lazy { findViewById(R.id.dialog_container) }
    private val historyOption: TextView by lazy { findViewById(R.id.history_option) }
    val cacheOption: TextView by lazy { findViewById(R.id.cache_option) }
    val cookieOption: TextView by lazy { findViewById(R.id.cookie_option) }
    val searchOption: TextView by lazy { findViewById(R.id.search_option) }
    val otherOption: TextView by lazy { findViewById(R.id.other_option) }

    val cancelButton: TextView by lazy { findViewById(R.id.cancel) }
    val confirmButton: TextView by lazy { findViewById(R.id.confirm) }
    /**
     * Optional; when it is unset, confirm still clears and dismisses.
     */
    private var onConfirm:(() -> Unit) ?= null

    override fun initView() {
    }

    override fun bindListeners() {
        historyOption.setOnClickListener(this)
        cacheOption.setOnClickListener(this)
        cookieOption.setOnClickListener(this)
        searchOption.setOnClickListener(this)
        otherOption.setOnClickListener(this)
        cancelButton.setOnClickListener(this)
        confirmButton.setOnClickListener(this)
    }

    /**
     * Makes the window transparent, screen-wide and anchored to the bottom, dims the screen behind
     * by 0.3, and takes its height from the container_height dimension truncated to whole pixels.
     * The !! throws if the base class passes a null window.
     */
    override fun setupWindow(window: Window?) {
        window!!.setBackgroundDrawable(ColorDrawable(requireContext().getColor(android.R.color.transparent)))
        window.attributes.width = ScreenUtils.getScreenWidth()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND,
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        window.setDimAmount(0.3f)
        window.attributes.height = resources.getDimension(R.dimen.container_height).toInt()
        window.attributes.gravity = Gravity.BOTTOM
        isCancelable = true
    }

    override fun getLayoutId(): Int = R.layout.clear_history_dialog

    /**
     * Reads each toggle and acts only on the selected ones; with nothing selected it changes
     * nothing.
     */
    private fun clearSelected(){
        if (historyOption.isSelected){
            HistoryDataManager.clear()
        }
        if (cacheOption.isSelected){
            // Skipped without error when the fragment has no context; deleteRecursively removes
            // the cache directory itself as well as its contents.
            context?.cacheDir?.deleteRecursively()
        }
        if (cookieOption.isSelected){
            // Removal runs asynchronously with no callback; flush then writes the cookie store to
            // persistent storage.
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        }
        if (searchOption.isSelected){
            GlobalData.clearSearchHistory()
        }
        if (otherOption.isSelected){
        }
    }

    override fun onClick(view: View?) {
        // Option ids flip that option's selection, so a second tap deselects it.
        when(view?.id){
            R.id.history_option->{
                historyOption.isSelected = !historyOption.isSelected
            }
            R.id.cache_option->{
                cacheOption.isSelected = !cacheOption.isSelected
            }
            R.id.cookie_option->{
                cookieOption.isSelected = !cookieOption.isSelected
            }
            R.id.search_option->{
                searchOption.isSelected = !searchOption.isSelected
            }
            R.id.other_option->{
                otherOption.isSelected = !otherOption.isSelected
            }
            R.id.cancel->{
                dismiss()
            }
            R.id.confirm->{
                // The callback runs before clearSelected, so it sees the data before anything is
                // removed.
                onConfirm?.invoke()
                clearSelected()
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    fun setOnConfirmListener(callBack:() -> Unit){
        onConfirm = callBack
    }
}
