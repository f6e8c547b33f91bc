package com.fennodor.ciyuan.base

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import event.Event
import event.EventDispatcher

/**
 * Sets the layout from getLayoutId, then runs initView, onPrepare, bindListeners and initData in
 * that order. Events posted through EventDispatcher reach onEvent while the screen is alive.
 */
abstract class BaseActivity : AppCompatActivity() {
    private var loadingDialog: Dialog? = null
    private val eventReceiver: (Event) -> Unit = { onEvent(it) }

    abstract fun getLayoutId(): Int

    open fun initView() {}

    open fun onPrepare() {}

    open fun bindListeners() {}

    open fun initData() {}

    open fun onEvent(event: Event) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        EventDispatcher.register(eventReceiver)
        initView()
        onPrepare()
        bindListeners()
        initData()
    }

    override fun onDestroy() {
        EventDispatcher.unregister(eventReceiver)
        hideLoading()
        super.onDestroy()
    }

    /**
     * Keeps the window's content out from under the system bars.
     */
    fun initWindow() {
        window.decorView.fitsSystemWindows = true
    }

    fun showLoading() {
        if (loadingDialog?.isShowing == true) return
        loadingDialog = Dialog(this).apply {
            setContentView(FrameLayout(context).apply { addView(ProgressBar(context), FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)) })
            setCancelable(false)
            show()
        }
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun toast(message: String) {
        showToast(message)
    }

    fun showTipDialog(
        title: String,
        message: String,
        confirmText: String,
        listener: AlertCallback? = null,
        cancelable: Boolean = true,
        singleButton: Boolean = false
    ) {
        val builder = AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(confirmText) { _, _ -> listener?.onConfirm() }
        if (!singleButton) {
            builder.setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onCancel() }
        }
        builder.show()
    }

    fun showConfirmDialog(title: String, content: String, confirmText: String, cancelText: String, callback: ConfirmCallback) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(confirmText) { _, _ -> callback.onConfirm() }
            .setNegativeButton(cancelText) { _, _ -> callback.onCancel() }
            .show()
    }

    interface ConfirmCallback {
        fun onCancel()
        fun onConfirm()
    }

    interface AlertCallback {
        fun onConfirm()
        fun onCancel()
    }
}
