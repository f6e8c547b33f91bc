package com.fennodor.ciyuan.view.widget.common

import android.widget.TextView
import app.util.setAgreementText
import com.fennodor.ciyuan.R
import com.fennodor.ciyuan.base.BaseDialogFragment

/**
 * The consent dialog: shows the agreement text with its links and reports the user's choice.
 */
class AuthorizationDialog : BaseDialogFragment() {
    private val messageText: TextView by lazy { findViewById(R.id.auth_message) }
    private val cancelText: TextView by lazy { findViewById(R.id.auth_cancel) }
    private val confirmText: TextView by lazy { findViewById(R.id.auth_confirm) }
    private var callback: AuthorizationCallback? = null

    override fun getLayoutId() = R.layout.dialog_authorization

    override fun initView() {
        isCancelable = false
        setAgreementText(requireActivity(), messageText)
    }

    override fun bindListeners() {
        cancelText.setOnClickListener { callback?.onCancel() }
        confirmText.setOnClickListener { callback?.onConfirm() }
    }

    fun setCallback(callback: AuthorizationCallback) {
        this.callback = callback
    }

    interface AuthorizationCallback {
        fun onCancel()
        fun onConfirm()
    }
}
