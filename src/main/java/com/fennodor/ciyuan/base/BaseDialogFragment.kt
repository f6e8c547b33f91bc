package com.fennodor.ciyuan.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

/**
 * Inflates getLayoutId, then runs initView, bindListeners and initData; setupWindow gets the
 * dialog's window each time the dialog starts.
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun getLayoutId(): Int

    open fun initView() {}

    open fun bindListeners() {}

    open fun initData() {}

    open fun setupWindow(window: Window?) {}

    fun <T : View> findViewById(id: Int): T = requireView().findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindListeners()
        initData()
    }

    override fun onStart() {
        super.onStart()
        setupWindow(dialog?.window)
    }
}
