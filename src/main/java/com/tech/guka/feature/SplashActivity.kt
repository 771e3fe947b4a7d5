/*
 * Shows the splash screen with dark status-bar text, then after two seconds initializes the Umeng
 * SDK, opens the main tab screen and closes itself.
 */
package com.tech.guka.feature

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.tech.guka.base.BaseActivity
import com.tech.guka.databinding.ActivitySplashBinding
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 描述 : 默认闪屏页
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun initView() {
        ImmersionBar.with(this,false).statusBarDarkFont(true, 1.0f).init()
    }

    override fun initData() {
        lifecycleScope.launch {
            // The wait runs in lifecycleScope, so destroying the activity before two seconds pass
            // cancels it, and both SDK setup and navigation are skipped.
            delay(2000)
            UMConfigure.init(this@SplashActivity,
                "UMENG_APP_KEY_PLACEHOLDER","", UMConfigure.DEVICE_TYPE_PHONE, "")
            startActivityForResult(Intent(this@SplashActivity, MainTabActivity::class.java),-1)
            // Finishing removes the splash from the back stack.
            this@SplashActivity.finish()
        }

    }

}
