package com.tech.guka.feature

import androidx.viewbinding.ViewBinding
import com.tech.guka.base.BaseActivity
import com.tech.guka.utils.FragmentUtil

/**
 * Base of the tab screen: it switches its tab fragments through fragmentUtil.
 */
abstract class TRBaseActivity<VB : ViewBinding> : BaseActivity<VB>() {
    val fragmentUtil by lazy { FragmentUtil(supportFragmentManager) }
}
