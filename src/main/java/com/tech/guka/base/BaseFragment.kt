/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the binding with the container as
 * its parent. onViewCreated registers with EventBus and runs initView, then initData.
 * onDestroyView unregisters, so registration follows the view's life rather than the fragment's.
 */
package com.tech.guka.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    lateinit var binding: VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false here, because the fragment manager adds the returned root
        // itself.
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
        initView()
        initData()
    }

    override fun onDestroyView() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    open fun useEventBus(): Boolean = false

    abstract fun initView()

    abstract fun initData()

    /**
     * The loading dialog is the hosting activity's.
     */
    fun showLoading() {
        (activity as? BaseActivity<*>)?.showLoading()
    }

    /**
     * Does nothing when the fragment is detached or its host is not a BaseActivity.
     */
    fun disLoading() {
        (activity as? BaseActivity<*>)?.disLoading()
    }
}
