package com.tech.guka.utils

import com.tech.guka.MyApp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat sign-in: WeChat answers through wxapi.WXEntryActivity.
 */
class WXClient {
    private var api: IWXAPI? = null

    fun createAndRegister() {
        api = WXAPIFactory.createWXAPI(MyApp.mContext, APP_ID, true).also { it.registerApp(APP_ID) }
    }

    /**
     * False when WeChat is not installed (or not registered yet), so no sign-in was started.
     */
    fun wxLogin(): Boolean {
        val wxApi = api ?: return false
        if (!wxApi.isWXAppInstalled) return false
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "guka_login"
        return wxApi.sendReq(req)
    }

    companion object {
        const val APP_ID = "YOUR_WECHAT_APP_ID"
    }
}
