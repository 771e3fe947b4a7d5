// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk): the sign-in request and its answer, an auth code.
package com.tencent.mm.opensdk.modelmsg

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp

class SendAuth {
    class Req : BaseReq() {
        override val type = ConstantsAPI.COMMAND_SENDAUTH
        var scope: String? = null
        var state: String? = null
    }

    class Resp : BaseResp() {
        override val type = ConstantsAPI.COMMAND_SENDAUTH
        var code: String? = null
        var state: String? = null
    }
}
