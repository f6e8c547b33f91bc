/*
 * Shows a centred dialog that cannot be cancelled, with a confirm row and a cancel text. Each one
 * passes the choice to a single Boolean callback, true for confirm and false for cancel, and then
 * dismisses. setupWindow gives the dialog a transparent background, a 0.3 dim behind it, a width
 * from a dimension with wrapped height, and an upward shift from the centre.
 */
package com.fennodor.ciyuan.view.page.main

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.base.BaseDialogFragment

class RewardDialog : BaseDialogFragment() {

    private val messageText by lazy { findViewById(R.id.messageText) as TextView }
    private val titleText by lazy { findViewById(R.id.titleText) as TextView }
    private val buttonRow by lazy { findViewById(R.id.buttonRow) as LinearLayout }
    private val cancelText by lazy { findViewById(R.id.cancelText) as TextView }
    private val rewardIcon by lazy { findViewById(R.id.rewardIcon) as ImageView }


    /**
     * Null until setConfirmCallback is called. Without it, both buttons only close the dialog.
     */
    private var confirmCallback: ((Boolean) -> Unit)? = null

    override fun initView() {
    }

    override fun bindListeners() {
        buttonRow.setOnClickListener(::onConfirmClicked)
        cancelText.setOnClickListener(::onCancelClicked)
    }

    override fun setupWindow(window: Window?) {
        window!!.setBackgroundDrawable(ColorDrawable(requireContext().getColor(android.R.color.transparent)))
        window.attributes.width = ScreenUtils.getScreenWidth()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND,
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        window.setDimAmount(0.3f)
        window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes.width = resources.getDimension(R.dimen.rewardDialogWidth).toInt()
        window.attributes.gravity = Gravity.CENTER
        // With CENTER gravity, a negative y moves the window up from the centre by
        // rewardDialogOffsetY.
        window.attributes.y = -resources.getDimension(R.dimen.rewardDialogOffsetY).toInt()
        // Back presses and outside taps do not close it. The only way to close it is one of the
        // two buttons, so a set callback runs before the dialog goes away.
        setCancelable(false)
    }

    override fun getLayoutId() = R.layout.dialog_reward

    private fun onConfirmClicked(view: View) {
        confirmCallback?.invoke(true)
        dismiss()
    }

    fun setConfirmCallback(callBack: (Boolean) -> Unit) {
        this.confirmCallback = callBack
    }

    private fun onCancelClicked(view: View) {
        confirmCallback?.invoke(false)
        dismiss()
    }
}
