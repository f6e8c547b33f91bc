package com.fennodor.ciyuan.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A Material bottom sheet: inflates getLayoutRes, then runs updateState and bindClickListeners.
 */
abstract class BaseBottomDialogFragment : BottomSheetDialogFragment() {

    abstract fun getLayoutRes(): Int

    open fun updateState() {}

    open fun bindClickListeners() {}

    fun <T : View> findView(id: Int): T = requireView().findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutRes(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateState()
        bindClickListeners()
    }
}
