/*
 * Lets the user pick a font size level on a SeekBar, nudged one step at a time by the decrease and
 * increase buttons. The bar starts from Settings.fontSize, and every progress change, whether
 * dragged or set by a button, is passed to the OnSizeChangedListener; the dialog itself doesn't
 * write the value back to Settings.
 */
package com.fennodor.ciyuan.view.page.main

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import com.blankj.utilcode.util.ScreenUtils
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.base.BaseDialogFragment
import com.fennodor.ciyuan.database.Settings

class FontSizeDialog: BaseDialogFragment(), View.OnClickListener {

    private val containerLayout: LinearLayout by lazy { findViewById(R.id.dialog_container) }
    val decreaseButton: ImageView by lazy { findViewById(R.id.decrease) }
    private val iconView: ImageView by lazy { findViewById(R.id.font_icon) }
    val seekBar: SeekBar by lazy { findViewById(R.id.font_size) }
    val increaseButton: ImageView by lazy { findViewById(R.id.increase) }

    private var sizeChangedListener: OnSizeChangedListener ?= null

    override fun initView() {
        // Set before the change listener is attached, so the starting value doesn't trigger
        // onSizeChanged.
        seekBar.progress = Settings.fontSize
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so programmatic changes from the buttons also reach the
            // listener; nothing is delivered if no listener has been set.
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                sizeChangedListener?.onSizeChanged(progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
            }

        })
    }

    override fun bindListeners() {
        decreaseButton.setOnClickListener(this)
        increaseButton.setOnClickListener(this)
    }

    /**
     * Same window setup as ClearHistoryDialog: transparent, full screen width, bottom-anchored,
     * dimmed by 0.3.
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

    override fun getLayoutId(): Int = R.layout.font_size_dialog

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.decrease->{
                // The buttons keep progress within 0 to 16 and step by one; for example at 16
                // further increase taps are ignored, and at 0 decrease taps are ignored.
                if (seekBar.progress > 0){
                    seekBar.progress--
                }
            }
            R.id.increase->{
                if (seekBar.progress < 16){
                    seekBar.progress++
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    fun setOnSizeChangedListener(callBack: OnSizeChangedListener){
        sizeChangedListener = callBack
    }

    interface OnSizeChangedListener{
        fun onSizeChanged(size:Int)
    }
}
