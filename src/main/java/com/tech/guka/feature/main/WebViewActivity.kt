/*
 * Opens either the terms-of-use or the privacy-policy page in a WebView under an immersive status
 * bar, with a back button that closes the activity. initView picks mUrl and sets the title.
 * initData configures the WebView and loads mUrl, so it relies on initView having run first.
 */
package com.tech.guka.feature.main

import android.webkit.WebSettings
import com.gyf.immersionbar.ImmersionBar
import com.tech.guka.R
import com.tech.guka.base.BaseActivity
import com.tech.guka.databinding.ActivityPrivacyBinding
import com.tech.guka.ktx.click

class WebViewActivity : BaseActivity<ActivityPrivacyBinding>() {
    var mUrl = ""
    override fun initView() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.statusBarView(binding.statusBarView)
        immersionBar.init()

        // A type extra equal to 1 selects terms of use. Any other value, including a missing
        // extra, falls to the privacy URL and keeps the layout's default title.
        val mType = intent.getStringExtra("type")
        if (mType == "1") {
            binding.tvTitleName.text = getString(R.string.set_terms)
            mUrl = "https://app-docs.example/terms-of-use/"
        } else {
            mUrl = "https://app-docs.example/privacy-policy/"
        }
        binding.ivBackImg.click {
            finish()
        }
    }

    override fun initData() {
        val webSet = binding.wvContent.settings

        webSet.cacheMode = WebSettings.LOAD_NO_CACHE//关闭缓存
        webSet.allowFileAccess = true
        webSet.databaseEnabled = false
        webSet.setSupportMultipleWindows(true)
        webSet.useWideViewPort = true//自适应
        webSet.loadWithOverviewMode = true//自适应
        webSet.loadsImagesAutomatically = true//图像加载
        webSet.domStorageEnabled = true//启用或禁用DOM缓存
        webSet.javaScriptCanOpenWindowsAutomatically = true // 支持通过JS打开新窗口

        webSet.javaScriptEnabled = true

        //Android 5.0 以上 Http/https混合问题 1 是不允许 0是允许
        binding.wvContent.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        // Caching is off, so each opening fetches the page again, and mixed content is allowed, so
        // an https page can also load http resources.
        binding.wvContent.loadUrl(mUrl)

    }
}
