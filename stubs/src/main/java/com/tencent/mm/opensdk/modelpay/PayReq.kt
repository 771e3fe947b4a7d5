// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the pay request built from the server's order, and its
// answer.
package com.tencent.mm.opensdk.modelpay

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp

class PayReq : BaseReq() {
    override val type = ConstantsAPI.COMMAND_PAY_BY_WX
    var appId: String? = null
    var partnerId: String? = null
    var prepayId: String? = null
    var packageValue: String? = null
    var nonceStr: String? = null
    var timeStamp: String? = null
    var sign: String? = null
}

class PayResp : BaseResp() {
    override val type = ConstantsAPI.COMMAND_PAY_BY_WX
    var prepayId: String? = null
}
