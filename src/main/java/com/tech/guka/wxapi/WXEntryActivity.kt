package com.tech.guka.wxapi

import com.tech.guka.event.EventBusModel
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.EventBus

/**
 * WeChat returns here after sign-in; a granted auth code is handed on as "wxLoinData".
 */
class WXEntryActivity : WXCallbackActivity() {

    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK && !resp.code.isNullOrEmpty()) {
            EventBus.getDefault().post(EventBusModel("wxLoinData", resp.code))
        }
        finish()
    }
}
