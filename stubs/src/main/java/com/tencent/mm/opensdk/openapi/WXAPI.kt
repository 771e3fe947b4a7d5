// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), whose sign-in and pay need the WeChat app. StandInWeChat
// plays that app: it answers a sign-in with an auth code for its signed-in account and a pay request with "not paid"
// (user cancelled) unless a test sets answerPaid; it hands each answer back the way WeChat does, by starting the
// app's wxapi.WXEntryActivity or wxapi.WXPayEntryActivity, whose handleIntent call reads it.
package com.tencent.mm.opensdk.openapi

import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import java.util.UUID

interface IWXAPIEventHandler {
    fun onReq(req: BaseReq)
    fun onResp(resp: BaseResp)
}

interface IWXAPI {
    fun registerApp(appId: String): Boolean
    val isWXAppInstalled: Boolean
    fun sendReq(req: BaseReq): Boolean
    fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler): Boolean
}

object WXAPIFactory {
    @JvmStatic
    @JvmOverloads
    fun createWXAPI(context: Context, appId: String?, checkSignature: Boolean = false): IWXAPI =
        StandInWeChat.Api(context.applicationContext, appId)
}

object StandInWeChat {
    /** The WeChat account signed in on this device; its auth codes read "<account>:<nonce>". */
    var account = "wx_user"

    /** Set only by a test: the pay answer is "paid" instead of "cancelled". */
    var answerPaid = false

    private const val EXTRA_TYPE = "standin_wx_type"
    private const val EXTRA_ERR = "standin_wx_err"
    private const val EXTRA_CODE = "standin_wx_code"
    private const val EXTRA_STATE = "standin_wx_state"

    internal class Api(private val context: Context, private var appId: String?) : IWXAPI {
        private var registered = false

        override fun registerApp(appId: String): Boolean {
            this.appId = appId
            registered = true
            return true
        }

        override val isWXAppInstalled = true

        override fun sendReq(req: BaseReq): Boolean {
            if (!registered) return false
            val intent = when (req) {
                is SendAuth.Req -> answer("WXEntryActivity", ConstantsAPI.COMMAND_SENDAUTH, BaseResp.ErrCode.ERR_OK)
                    .putExtra(EXTRA_CODE, "$account:${UUID.randomUUID()}")
                    .putExtra(EXTRA_STATE, req.state)
                is PayReq -> answer(
                    "WXPayEntryActivity", ConstantsAPI.COMMAND_PAY_BY_WX,
                    if (answerPaid) BaseResp.ErrCode.ERR_OK else BaseResp.ErrCode.ERR_USER_CANCEL
                ).putExtra(EXTRA_CODE, req.prepayId)
                else -> return false
            }
            context.startActivity(intent)
            return true
        }

        private fun answer(activity: String, type: Int, errCode: Int) = Intent()
            .setClassName(context.packageName, "${context.packageName}.wxapi.$activity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(EXTRA_TYPE, type)
            .putExtra(EXTRA_ERR, errCode)

        override fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler): Boolean {
            val resp: BaseResp = when (intent?.getIntExtra(EXTRA_TYPE, 0)) {
                ConstantsAPI.COMMAND_SENDAUTH -> SendAuth.Resp().apply {
                    code = intent.getStringExtra(EXTRA_CODE)
                    state = intent.getStringExtra(EXTRA_STATE)
                }
                ConstantsAPI.COMMAND_PAY_BY_WX -> PayResp().apply { prepayId = intent.getStringExtra(EXTRA_CODE) }
                else -> return false
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR, BaseResp.ErrCode.ERR_COMM)
            handler.onResp(resp)
            return true
        }
    }
}
