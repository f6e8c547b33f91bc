package com.fennodor.ciyuan.base.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.fennodor.ciyuan.base.BaseActivity
import event.Event
import event.EventDispatcher
import java.lang.reflect.ParameterizedType

/**
 * Inflates getLayoutId, then runs initViewModel, initView, bindListeners and initData. The
 * default initViewModel creates the VM named by the subclass's type argument in this fragment's
 * scope; subclasses may assign viewModel themselves instead.
 */
abstract class BaseVMFragment<VM : AbsViewModel> : Fragment() {
    lateinit var viewModel: VM
    private val eventReceiver: (Event) -> Unit = { onEvent(it) }

    abstract fun getLayoutId(): Int

    open fun initViewModel() {
        @Suppress("UNCHECKED_CAST")
        val cls = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        viewModel = ViewModelProvider(this)[cls]
    }

    open fun initView() {}

    open fun bindListeners() {}

    open fun initData() {}

    open fun onPageShown() {}

    open fun onEvent(event: Event) {}

    fun showLoading() {
        (activity as? BaseActivity)?.showLoading()
    }

    fun hideLoading() {
        (activity as? BaseActivity)?.hideLoading()
    }

    fun showToast(message: String) {
        (activity as? BaseActivity)?.showToast(message)
    }

    fun <T : View> findView(id: Int): T = requireView().findViewById(id)

    fun findViewById(id: Int): View = requireView().findViewById(id)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventDispatcher.register(eventReceiver)
        initViewModel()
        initView()
        bindListeners()
        initData()
    }

    override fun onResume() {
        super.onResume()
        onPageShown()
    }

    override fun onDestroyView() {
        EventDispatcher.unregister(eventReceiver)
        super.onDestroyView()
    }
}
