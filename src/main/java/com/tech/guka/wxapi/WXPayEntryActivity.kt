package com.tech.guka.wxapi

import android.content.Intent
import com.tech.guka.base.BaseActivity
import com.tech.guka.databinding.WxEntryLoginBinding
import com.tech.guka.event.EventBusModel
import com.tech.guka.utils.WXClient
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * WeChat returns here after a payment; the result is posted as "pay_success", "pay_cancel" or "pay_error".
 */
class WXPayEntryActivity : BaseActivity<WxEntryLoginBinding>(), IWXAPIEventHandler {

    private val api by lazy { WXAPIFactory.createWXAPI(this, WXClient.APP_ID) }

    override fun initView() {
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun initData() {
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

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
