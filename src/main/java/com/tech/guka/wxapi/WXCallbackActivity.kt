/*
 * Receives the WeChat SDK's result: the lazily built api reads the Intent that opened the screen
 * and calls onReq or onResp here, and subclasses implement onResp. A screen opened by an Intent
 * the api cannot handle closes at once.
 */
package com.tech.guka.wxapi

import android.content.Intent
import com.tech.guka.base.BaseActivity
import com.tech.guka.databinding.WxEntryLoginBinding
import com.tech.guka.utils.WXClient
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * A screen WeChat returns to: it hands WeChat's answer to onResp and closes.
 */
abstract class WXCallbackActivity : BaseActivity<WxEntryLoginBinding>(), IWXAPIEventHandler {

    private val api by lazy { WXAPIFactory.createWXAPI(this, WXClient.APP_ID) }

    override fun initView() {
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun initData() {
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored so that a later read of intent sees this delivery, not the first one.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }
}
