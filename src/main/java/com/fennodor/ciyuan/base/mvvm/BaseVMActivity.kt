package com.fennodor.ciyuan.base.mvvm

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.fennodor.ciyuan.base.BaseActivity
import java.lang.reflect.ParameterizedType

/**
 * Creates the VM named by the subclass's type argument before the BaseActivity hooks run.
 */
abstract class BaseVMActivity<VM : AbsViewModel> : BaseActivity() {
    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        val cls = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        viewModel = ViewModelProvider(this)[cls]
        super.onCreate(savedInstanceState)
    }
}
