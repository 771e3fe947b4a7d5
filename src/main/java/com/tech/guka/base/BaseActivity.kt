/*
 * Base screen: onCreate inflates the binding named by the subclass's type argument, sets its root
 * as the content view, registers with EventBus if asked, then calls initView and then initData.
 * onDestroy undoes the registration and closes the loading dialog.
 */
package com.tech.guka.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.tech.guka.databinding.DialogProgressBinding
import com.tech.guka.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    private var loadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater, null)
        setContentView(binding.root)
        // Registering before initView and initData lets events posted during setup reach this
        // screen. EventBus rejects registering a class that has no @Subscribe methods, so only
        // screens that have them should return true.
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
        initView()
        initData()
    }

    override fun onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        // Dismissing before super.onDestroy keeps a still-showing dialog from outliving the
        // activity's window.
        disLoading()
        super.onDestroy()
    }

    /**
     * Screens with @Subscribe methods return true to be registered while they live.
     */
    open fun useEventBus(): Boolean = false

    abstract fun initView()

    abstract fun initData()

    fun showLoading() {
        // A second call while the dialog shows keeps the single dialog, and a finishing activity
        // never opens one.
        if (loadingDialog?.isShowing == true || isFinishing) return
        loadingDialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(DialogProgressBinding.inflate(layoutInflater).root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Not cancelable, so only disLoading closes it.
            setCancelable(false)
            show()
        }
    }

    fun disLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    fun String.showToast() = ToastUtil.showToast(this@BaseActivity, this)
}
