/*
 * Screen showing a feedback web page: initView sets up the status bar and the back button, and
 * initData configures the WebView and loads the page.
 */
package com.tech.guka.feature.main

import com.gyf.immersionbar.ImmersionBar
import com.tech.guka.base.BaseActivity
import com.tech.guka.databinding.ActivityFeedbackBinding
import com.tech.guka.ktx.click

/**
 * The feedback web page.
 */
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {

    override fun initView() {
        ImmersionBar.with(this, false).statusBarDarkFont(true, 0.2f).statusBarView(binding.statusBarView).init()
        binding.ivBackImg.click {
            finish()
        }
    }

    override fun initData() {
        val settings = binding.wvContent.settings
        // JavaScript and DOM storage are enabled before loadUrl so they apply from the first load.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        binding.wvContent.loadUrl("https://app-docs.example/feedback/")
    }
}
