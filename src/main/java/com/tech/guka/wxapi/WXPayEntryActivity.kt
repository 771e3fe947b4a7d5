package com.tech.guka.wxapi

import com.tech.guka.event.EventBusModel
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.greenrobot.eventbus.EventBus

/**
 * WeChat returns here after a payment; the result is posted as "pay_success", "pay_cancel" or "pay_error".
 */
class WXPayEntryActivity : WXCallbackActivity() {

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val code = when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> "pay_success"
                BaseResp.ErrCode.ERR_USER_CANCEL -> "pay_cancel"
                else -> "pay_error"
            }
            EventBus.getDefault().post(EventBusModel(code))
        }
        finish()
    }
}
