package com.fennodor.ciyuan.view.widget

import android.widget.TextView
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.base.BaseDialogFragment

/**
 * Offers the 24-hour no-ad reward; confirm runs the callback, then both buttons close.
 */
class NoAdDialog : BaseDialogFragment() {
    private val cancelText: TextView by lazy { findViewById(R.id.no_ad_cancel) }
    private val confirmText: TextView by lazy { findViewById(R.id.no_ad_confirm) }
    private var confirmCallback: (() -> Unit)? = null

    override fun getLayoutId() = R.layout.dialog_no_ad

    override fun bindListeners() {
        cancelText.setOnClickListener { dismiss() }
        confirmText.setOnClickListener {
            confirmCallback?.invoke()
            dismiss()
        }
    }

    fun setConfirmCallback(callback: () -> Unit) {
        confirmCallback = callback
    }
}
